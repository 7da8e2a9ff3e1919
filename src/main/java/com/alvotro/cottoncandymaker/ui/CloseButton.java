package com.alvotro.cottoncandymaker.ui;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class CloseButton extends Sprite
{
  final SelectionScene scene;
  
  CloseButton(SelectionScene paramSelectionScene, float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
  {
    super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    this.scene = paramSelectionScene;
  }
  
  public boolean onAreaTouched(TouchEvent paramTouchEvent, float paramFloat1, float paramFloat2)
  {
    // Only ACTION_UP (1) closes, but all actions are consumed. As after a pick, no selection is
    // showing any more, so the next back leaves the scene.
    if (paramTouchEvent.getAction() == 1) {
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
