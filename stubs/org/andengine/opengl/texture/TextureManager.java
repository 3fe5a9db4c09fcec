// Stand-in for AndEngine's TextureManager: the textures' manager, which keeps nothing here: no pixels are loaded.
package org.andengine.opengl.texture;

public class TextureManager {
}
