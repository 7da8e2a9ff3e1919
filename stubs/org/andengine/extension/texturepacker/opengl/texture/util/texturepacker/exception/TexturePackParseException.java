// Stand-in for AndEngine's TexturePackParseException: a texture pack or its image could not be read.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {
	public TexturePackParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
