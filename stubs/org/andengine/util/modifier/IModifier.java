// Stand-in for AndEngine's IModifier: onUpdate changes the item and answers true once the modifier is finished.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public boolean onUpdate(final float pSecondsElapsed, final T pItem);

	public interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
