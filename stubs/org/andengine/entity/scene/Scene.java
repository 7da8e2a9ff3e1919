// Stand-in for AndEngine's Scene: root entity with a background, an optional child scene, touch areas and a touch listener.
package org.andengine.entity.scene;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private boolean backgroundEnabled = true;
	private Scene childScene;
	private boolean childModalDraw, childModalUpdate, childModalTouch;
	private final List<IEntity> touchAreas = new ArrayList<>();
	private IOnSceneTouchListener sceneTouchListener;
	private boolean listenerBindingOnDown, areaBindingOnDown, areaBindingOnMove;
	/**
	 * One bound area serves every pointer here, unlike AndEngine's Scene, which keeps a separate
	 * binding for each pointer id.
	 */
	private IEntity boundArea;
	private boolean listenerBound;
	private Engine engine;

	// The engine that last updated this scene (set by the engine on each update).
	public Engine getEngine() {
		return engine;
	}

	public void setEngine(Engine engine) {
		this.engine = engine;
	}

	public void setBackgroundEnabled(boolean enabled) {
		backgroundEnabled = enabled;
	}

	public void setChildScene(Scene child) {
		setChildScene(child, false, false, false);
	}

	public void setChildScene(Scene child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		clearChildScene();
		childScene = child;
		child.setParent(this);
		childModalDraw = modalDraw;
		childModalUpdate = modalUpdate;
		childModalTouch = modalTouch;
	}

	public void clearChildScene() {
		if (childScene != null && childScene.getParent() == this) {
			childScene.setParent(null);
		}
		childScene = null;
	}

	public boolean hasChildScene() {
		return childScene != null;
	}

	public Scene getChildScene() {
		return childScene;
	}

	/**
	 * Registering the same area a second time is ignored here, while AndEngine's Scene adds it to
	 * the list again.
	 */
	public void registerTouchArea(IEntity area) {
		if (!touchAreas.contains(area)) {
			touchAreas.add(area);
		}
	}

	public void unregisterTouchArea(IEntity area) {
		touchAreas.remove(area);
		if (boundArea == area) {
			boundArea = null;
		}
	}

	public List<IEntity> getTouchAreas() {
		return touchAreas;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		sceneTouchListener = listener;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
		listenerBindingOnDown = enabled;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		areaBindingOnDown = enabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
		areaBindingOnMove = enabled;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (childScene == null || !childModalUpdate) {
			super.onUpdate(secondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(secondsElapsed);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		Scene child = childScene;
		if (child == null || !childModalDraw) {
			super.onDraw(canvas);
		}
		if (child != null && isVisible()) {
			int saved = canvas.save();
			canvas.concat(getLocalMatrix());
			child.onDraw(canvas);
			canvas.restoreToCount(saved);
		}
	}

	@Override
	protected void draw(Canvas canvas) {
		if (backgroundEnabled) {
			canvas.drawColor(Color.BLACK);
		}
	}

	// Child scene first, then a bound area or bound listener, then areas from last registered to first, then the listener.
	public boolean onSceneTouchEvent(TouchEvent event) {
		Scene child = childScene;
		if (child != null) {
			if (child.onSceneTouchEvent(event)) {
				return true;
			}
			if (childModalTouch) {
				return false;
			}
		}
		int action = event.getAction();
		boolean down = action == TouchEvent.ACTION_DOWN;
		IEntity bound = down ? null : boundArea;
		boolean toListener = !down && listenerBound;
		if (down || action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
			boundArea = null;
			listenerBound = false;
		}
		if (bound != null) {
			float[] local = bound.convertSceneToLocalCoordinates(event.getX(), event.getY());
			return bound.onAreaTouched(event, local[0], local[1]);
		}
		if (!toListener) {
			List<IEntity> areas = new ArrayList<>(touchAreas);
			for (int i = areas.size() - 1; i >= 0; i--) {
				IEntity area = areas.get(i);
				float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
				if (local[0] >= 0 && local[0] <= area.getWidth() && local[1] >= 0 && local[1] <= area.getHeight()
						&& area.onAreaTouched(event, local[0], local[1])) {
					if (down && areaBindingOnDown || action == TouchEvent.ACTION_MOVE && areaBindingOnMove) {
						boundArea = area;
					}
					return true;
				}
			}
		}
		if (sceneTouchListener == null || !sceneTouchListener.onSceneTouchEvent(this, event)) {
			return false;
		}
		if (down && listenerBindingOnDown) {
			listenerBound = true;
		}
		return true;
	}
}
