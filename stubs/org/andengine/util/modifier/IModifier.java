// Stand-in for AndEngine's IModifier: a timed change applied to an item on each update.
package org.andengine.util.modifier;

public interface IModifier<T> {
	// Advances by at most secondsElapsed and returns the seconds actually used.
	float onUpdate(float secondsElapsed, T item);
	boolean isFinished();
	void reset();
	float getDuration();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> modifier, T item);
		void onModifierFinished(IModifier<T> modifier, T item);
	}
}
