// Stand-in for AndEngine's IEntity: what an entity modifier changes.
package org.andengine.entity;

public interface IEntity {
	public void setAlpha(final float pAlpha);
}
