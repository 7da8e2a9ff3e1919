// Stand-in for AndEngine's AnimatedSprite: a sprite stepping through the frames of a tiled region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draws whichever frame is current but extends Sprite here, whereas AndEngine's AnimatedSprite
 * extends TiledSprite.
 */
public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion tiles;
	private int tileIndex;
	private long frameMillis;
	private boolean loop, running;
	private float frameElapsedMillis;

	public AnimatedSprite(float x, float y, TiledTextureRegion tiles, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, tiles.getTextureRegion(0), vertexBufferObjectManager);
		this.tiles = tiles;
	}

	// Starts from the first frame; each frame shows frameMillis ms.
	public void animate(long frameMillis, boolean loop) {
		this.frameMillis = frameMillis;
		this.loop = loop;
		running = frameMillis > 0;
		tileIndex = 0;
		frameElapsedMillis = 0;
	}

	public void stopAnimation() {
		running = false;
	}

	public boolean isAnimationRunning() {
		return running;
	}

	public int getCurrentTileIndex() {
		return tileIndex;
	}

	@Override
	public ITextureRegion getTextureRegion() {
		return tiles.getTextureRegion(tileIndex);
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (running) {
			frameElapsedMillis += secondsElapsed * 1000;
			while (running && frameElapsedMillis >= frameMillis) {
				frameElapsedMillis -= frameMillis;
				if (tileIndex + 1 < tiles.getTileCount()) {
					tileIndex++;
				} else if (loop) {
					tileIndex = 0;
				} else {
					running = false;
				}
			}
		}
		super.onUpdate(secondsElapsed);
	}
}
