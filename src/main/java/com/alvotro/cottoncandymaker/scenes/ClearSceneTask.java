/*
 * Runnable that stops every entity modifier on a MakerScene and then detaches all of its children.
 */
package com.alvotro.cottoncandymaker.scenes;

/*package*/ class ClearSceneTask implements Runnable
{
    /*package*/ final MakerScene scene;

    /*package*/ ClearSceneTask(final MakerScene scene)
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
