// Stand-in for AndEngine's TextureManager: nothing to manage when textures are Bitmaps.
package org.andengine.opengl.texture;

public class TextureManager {
}
