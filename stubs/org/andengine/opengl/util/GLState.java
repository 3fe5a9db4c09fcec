// Stand-in for AndEngine's GLState: nothing is drawn, so no GL state is kept.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
