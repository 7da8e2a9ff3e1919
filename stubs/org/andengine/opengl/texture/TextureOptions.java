// Stand-in for AndEngine's TextureOptions: only BILINEAR exists; Canvas drawing always filters.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
