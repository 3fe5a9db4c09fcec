// Stand-in for AndEngine's IUpdateHandler: called every frame with the seconds since the last one.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
