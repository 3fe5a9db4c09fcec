// Stand-in for AndEngine's Font: no glyphs are drawn, so loading and unloading do nothing.
package org.andengine.opengl.font;

public class Font {
	public void load() {
	}

	public void unload() {
	}
}
