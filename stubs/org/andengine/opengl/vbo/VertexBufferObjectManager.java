// Stand-in for AndEngine's VertexBufferObjectManager: nothing to manage when drawing with a Canvas.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
