package com.alvotro.cottoncandymaker.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CloseButton extends Sprite
{
  final SelectionScene scene;
  
  CloseButton(SelectionScene scene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
  {
    super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    this.scene = scene;
  }
  
  public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    // Only ACTION_UP (1) closes, but all actions are consumed. As after a pick, no selection is
    // showing any more, so the next back leaves the scene.
    if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
      this.scene.settings.hudVisible = false;
      this.scene.hideScene();
    }
    return true;
  }
  
  public void onAttached()
  {
    // Receives touches only while attached, and unregisters on detach.
    this.scene.registerTouchArea(this);
    super.onAttached();
  }
  
  public void onDetached()
  {
    // Clears modifiers on the scene's closeButton, which is this sprite when SelectionScene
    // created it.
    this.scene.closeButton.clearEntityModifiers();
    this.scene.unregisterTouchArea(this);
    super.onDetached();
  }
}
