// Stand-in for AndEngine's IEntity: a node of the scene tree.
package org.andengine.entity;

import android.graphics.Canvas;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

/**
 * Declares only a subset of AndEngine's IEntity. onDraw takes a Canvas, where AndEngine's takes a
 * GLState and a Camera.
 */
public interface IEntity {
	boolean hasParent();
	IEntity getParent();
	void setParent(IEntity parent);
	void attachChild(IEntity child);
	boolean detachChild(IEntity child);
	void detachChildren();
	int getChildCount();
	IEntity getChildByIndex(int index);
	void onAttached();
	void onDetached();

	boolean isVisible();
	void setVisible(boolean visible);
	float getX();
	float getY();
	void setX(float x);
	void setY(float y);
	void setPosition(float x, float y);
	float getWidth();
	float getHeight();
	float getScaleX();
	float getScaleY();
	void setScale(float scale);
	float getRotation();
	void setRotation(float rotation);
	void setRotationCenter(float centerX, float centerY);
	float getAlpha();
	void setAlpha(float alpha);
	void setColor(float red, float green, float blue);
	Object getUserData();
	void setUserData(Object userData);

	void registerEntityModifier(IEntityModifier modifier);
	void clearEntityModifiers();
	int getEntityModifierCount();
	void registerUpdateHandler(IUpdateHandler handler);
	void unregisterUpdateHandler(IUpdateHandler handler);

	float[] convertLocalToSceneCoordinates(float x, float y);
	float[] convertSceneToLocalCoordinates(float x, float y);

	// Called by a scene for a touch inside a registered touch area; true consumes the touch.
	boolean onAreaTouched(TouchEvent event, float localX, float localY);

	void onUpdate(float secondsElapsed);
	void onDraw(Canvas canvas);
}
