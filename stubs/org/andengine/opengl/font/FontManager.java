// Stand-in for AndEngine's FontManager: the fonts' manager, which keeps nothing here.
package org.andengine.opengl.font;

public class FontManager {
}
