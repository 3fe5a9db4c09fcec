// Stand-in for AndEngine's AlphaModifier: sets its entity's alpha over its duration, then tells its
// listeners it is finished (the entity drops it).
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public class AlphaModifier implements IModifier<IEntity> {
	private final float mDuration;
	private final float mFromAlpha;
	private final float mToAlpha;
	private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();
	private float mSecondsElapsed;
	private boolean mStarted;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this.mDuration = pDuration;
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}

	@Override
	public boolean onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (!this.mStarted) {
			this.mStarted = true;
			for (final IModifierListener<IEntity> modifierListener : this.mModifierListeners) {
				modifierListener.onModifierStarted(this, pItem);
			}
		}
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		pItem.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * this.mSecondsElapsed / this.mDuration);
		if (this.mSecondsElapsed < this.mDuration) {
			return false;
		}
		// Nothing marks the modifier finished, so a later update fires onModifierFinished again.
		// AndEngine's modifiers ignore updates once finished and return the seconds used, not a
		// flag.
		for (final IModifierListener<IEntity> modifierListener : this.mModifierListeners) {
			modifierListener.onModifierFinished(this, pItem);
		}
		return true;
	}
}
