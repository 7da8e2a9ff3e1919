// Stand-in for AndEngine's IEaseFunction: maps elapsed time to a progress that is 0 at the start and 1 at the end.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float secondsElapsed, float duration);
}
