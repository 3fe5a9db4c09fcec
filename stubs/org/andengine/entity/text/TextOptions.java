// Stand-in for AndEngine's TextOptions: the alignment only matters to drawing, which the stand-in doesn't do.
package org.andengine.entity.text;

import org.andengine.util.adt.align.HorizontalAlign;

public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
