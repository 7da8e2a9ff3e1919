/*
 * Runnable that PourFlavorScene.onUnload posts to the update thread. It stops every modifier on
 * the scene and detaches all of its children.
 */
package com.alvotro.cottoncandymaker.scenes;

/*package*/ class ResetSceneTask implements Runnable
{
    /*package*/ final PourFlavorScene scene;

    /*package*/ ResetSceneTask(final PourFlavorScene scene)
    {
        this.scene = scene;
    }

    @Override
    public void run()
    {
        scene.clearEntityModifiers();
        scene.detachChildren();
    }
}
