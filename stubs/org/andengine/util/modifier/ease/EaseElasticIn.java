// Stand-in for AndEngine's EaseElasticIn: winds up like a spring before leaving the start (mirror of EaseElasticOut).
package org.andengine.util.modifier.ease;

public class EaseElasticIn implements IEaseFunction {
	private static final EaseElasticIn INSTANCE = new EaseElasticIn();

	private EaseElasticIn() {
	}

	public static EaseElasticIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float secondsElapsed, float duration) {
		return 1 - EaseElasticOut.getInstance().getPercentage(duration - secondsElapsed, duration);
	}
}
