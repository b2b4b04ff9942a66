/* Stand-in for AndEngine's TimerHandler: calls back once after its seconds of game time. */
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float timerSeconds;
	private final ITimerCallback timerCallback;
	private float secondsElapsed;
	private boolean triggered;

	public TimerHandler(float timerSeconds, ITimerCallback timerCallback) {
		this.timerSeconds = timerSeconds;
		this.timerCallback = timerCallback;
	}

	@Override
	public void onUpdate(float seconds) {
		if (!triggered) {
			secondsElapsed += seconds;
			if (secondsElapsed >= timerSeconds) {
				triggered = true;
				timerCallback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		triggered = false;
		secondsElapsed = 0;
	}
}
