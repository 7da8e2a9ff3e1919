// Stand-in for AndEngine's MathUtils: random numbers in a range.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	private MathUtils() {
	}

	// Both bounds inclusive.
	public static int random(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	// Between min and max; min may exceed max.
	public static float random(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}
}
