// Stand-in for AndEngine's VertexBufferObjectManager: the vertex buffers' manager; nothing is drawn, so it keeps nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
