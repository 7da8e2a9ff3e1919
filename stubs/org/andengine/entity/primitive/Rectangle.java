// Stand-in for AndEngine's Rectangle: a rectangle filled with its colour (white by default).
package org.andengine.entity.primitive;

import android.graphics.Canvas;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends Entity {
	public Rectangle(float x, float y, float width, float height, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	@Override
	protected void draw(Canvas canvas) {
		canvas.drawRect(0, 0, width, height, newPaint());
	}
}
