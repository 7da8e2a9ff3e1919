// Stand-in for AndEngine's BaseGameActivity: an activity owning the engine, whose clock runs while it is resumed.
package org.andengine.ui.activity;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseGameActivity extends Activity {
	protected Engine mEngine;

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void runOnUpdateThread(Runnable runnable) {
		mEngine.runOnUpdateThread(runnable);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mEngine != null) {
			mEngine.start();
		}
	}

	@Override
	protected void onPause() {
		if (mEngine != null) {
			mEngine.stop();
		}
		super.onPause();
	}
}
