/*
 * Runnable that detaches all children of a MakerScene2 and leaves its entity modifiers in place.
 */
package com.alvotro.cottoncandymaker.scenes;

/*package*/ class DetachChildrenTask3 implements Runnable
{
	/*package*/ final MakerScene2 scene;

	/*package*/ DetachChildrenTask3(final MakerScene2 scene)
	{
		this.scene = scene;
	}

	@Override
	public void run()
	{
		scene.detachChildren();
	}
}
