// Stand-in for AndEngine's Entity: scene tree node with a transform, modifiers, update handlers and Canvas drawing.
package org.andengine.entity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Unlike AndEngine's Entity, which draws through OpenGL ES with a GLState and a Camera, this one
 * paints on a Canvas. onDraw concatenates the local matrix, and subclasses override draw(Canvas),
 * with newPaint and drawRegion as helpers.
 */
public class Entity implements IEntity {
	private IEntity parent;
	private final List<IEntity> children = new ArrayList<>();
	private final List<IEntityModifier> modifiers = new ArrayList<>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<>();
	private boolean visible = true;
	private float x, y;
	protected float width, height;
	private float scaleX = 1, scaleY = 1;
	// NaN means the centre of the entity.
	private float rotation, rotationCenterX = Float.NaN, rotationCenterY = Float.NaN;
	private float alpha = 1, red = 1, green = 1, blue = 1;
	private Object userData;

	public Entity() {
	}

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean hasParent() {
		return parent != null;
	}

	@Override
	public IEntity getParent() {
		return parent;
	}

	@Override
	public void setParent(IEntity parent) {
		this.parent = parent;
	}

	@Override
	public void attachChild(IEntity child) {
		if (child.hasParent()) {
			throw new IllegalStateException("Entity already has a parent: " + child);
		}
		children.add(child);
		child.setParent(this);
		child.onAttached();
	}

	@Override
	public boolean detachChild(IEntity child) {
		if (!children.remove(child)) {
			return false;
		}
		child.setParent(null);
		child.onDetached();
		return true;
	}

	@Override
	public void detachChildren() {
		for (IEntity child : new ArrayList<>(children)) {
			detachChild(child);
		}
	}

	@Override
	public int getChildCount() {
		return children.size();
	}

	@Override
	public IEntity getChildByIndex(int index) {
		return children.get(index);
	}

	@Override
	public void onAttached() {
	}

	@Override
	public void onDetached() {
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public float getScaleX() {
		return scaleX;
	}

	@Override
	public float getScaleY() {
		return scaleY;
	}

	@Override
	public void setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	@Override
	public float getRotation() {
		return rotation;
	}

	@Override
	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	@Override
	public void setRotationCenter(float centerX, float centerY) {
		rotationCenterX = centerX;
		rotationCenterY = centerY;
	}

	@Override
	public float getAlpha() {
		return alpha;
	}

	@Override
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	@Override
	public void setColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public Object getUserData() {
		return userData;
	}

	@Override
	public void setUserData(Object userData) {
		this.userData = userData;
	}

	@Override
	public void registerEntityModifier(IEntityModifier modifier) {
		modifiers.add(modifier);
	}

	@Override
	public void clearEntityModifiers() {
		modifiers.clear();
	}

	@Override
	public int getEntityModifierCount() {
		return modifiers.size();
	}

	@Override
	public void registerUpdateHandler(IUpdateHandler handler) {
		updateHandlers.add(handler);
	}

	@Override
	public void unregisterUpdateHandler(IUpdateHandler handler) {
		updateHandlers.remove(handler);
	}

	// Local point -> parent point: scale about the centre, rotate about the rotation centre, then translate.
	protected Matrix getLocalMatrix() {
		Matrix matrix = new Matrix();
		matrix.setScale(scaleX, scaleY, width / 2, height / 2);
		matrix.postRotate(rotation, Float.isNaN(rotationCenterX) ? width / 2 : rotationCenterX,
				Float.isNaN(rotationCenterY) ? height / 2 : rotationCenterY);
		matrix.postTranslate(x, y);
		return matrix;
	}

	@Override
	public float[] convertLocalToSceneCoordinates(float x, float y) {
		float[] point = {x, y};
		getLocalMatrix().mapPoints(point);
		return parent == null ? point : parent.convertLocalToSceneCoordinates(point[0], point[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		float[] point = parent == null ? new float[] {x, y} : parent.convertSceneToLocalCoordinates(x, y);
		Matrix inverse = new Matrix();
		if (!getLocalMatrix().invert(inverse)) {
			return new float[] {Float.NaN, Float.NaN};
		}
		inverse.mapPoints(point);
		return point;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}

	// Handlers, then modifiers, then children; copies are iterated since callbacks may change the lists.
	@Override
	public void onUpdate(float secondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<>(updateHandlers)) {
			if (updateHandlers.contains(handler)) {
				handler.onUpdate(secondsElapsed);
			}
		}
		for (IEntityModifier modifier : new ArrayList<>(modifiers)) {
			if (modifiers.contains(modifier)) {
				modifier.onUpdate(secondsElapsed, this);
				if (modifier.isFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		for (IEntity child : new ArrayList<>(children)) {
			if (child.getParent() == this) {
				child.onUpdate(secondsElapsed);
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (!visible) {
			return;
		}
		int saved = canvas.save();
		canvas.concat(getLocalMatrix());
		draw(canvas);
		for (IEntity child : new ArrayList<>(children)) {
			child.onDraw(canvas);
		}
		canvas.restoreToCount(saved);
	}

	// Draws this entity alone, in local coordinates.
	protected void draw(Canvas canvas) {
	}

	// A paint in this entity's colour and alpha.
	protected Paint newPaint() {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		paint.setColor(Color.argb(channel(alpha), channel(red), channel(green), channel(blue)));
		return paint;
	}

	private static int channel(float value) {
		return Math.round(Math.max(0, Math.min(1, value)) * 255);
	}

	// Draws the region's part of its texture into the given rectangle, tinted by the paint's colour.
	protected static void drawRegion(Canvas canvas, ITextureRegion region, float left, float top, float width, float height, Paint paint) {
		// AndEngine tints a sprite through its vertex colours. Here any colour other than white
		// becomes a LightingColorFilter that multiplies the bitmap's RGB, so a white entity draws
		// its texture unchanged and alpha comes only from the paint.
		int rgb = paint.getColor() & 0xFFFFFF;
		if (rgb != 0xFFFFFF) {
			paint.setColorFilter(new LightingColorFilter(rgb, 0));
		}
		int x = Math.round(region.getTextureX()), y = Math.round(region.getTextureY());
		Rect source = new Rect(x, y, x + Math.round(region.getWidth()), y + Math.round(region.getHeight()));
		canvas.drawBitmap(region.getTexture().getBitmap(), source, new RectF(left, top, left + width, top + height), paint);
	}
}
