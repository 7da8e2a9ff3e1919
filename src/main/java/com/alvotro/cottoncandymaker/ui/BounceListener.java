/*
 * Drops the selection scene into view: once the scene's delay modifier finishes, it registers a
 * half-second move of the scene from y -1000 to 10 with bounce-out easing; start events do
 * nothing.
 */
package com.alvotro.cottoncandymaker.ui;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

class BounceListener
  implements IEntityModifierListener
{
  final SelectionScene scene;
  
  BounceListener(SelectionScene scene)
  {
    this.scene = scene;
  }
  
  /**
   * pItem is ignored; the move always targets the stored scene and starts from -1000 whatever the
   * scene's current y is.
   */
  public void handleFinish(IModifier pModifier, IEntity pItem)
  {
    this.scene.registerEntityModifier(new MoveYModifier(0.5F, -1000.0F, 10.0F, EaseBounceOut.getInstance()));
  }
  
  public void handleStart(IModifier pModifier, IEntity pItem) {}
  
  @Override
  public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
  {
	  handleFinish(pModifier, pItem);
  }
  
  @Override
  public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
  {
	  handleStart(pModifier, pItem);
  }
}
