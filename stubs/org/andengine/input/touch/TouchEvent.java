/* Stand-in for AndEngine's TouchEvent: a touch in camera coordinates. */
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int action, pointerID;
	private final float x, y;

	public TouchEvent(int action, int pointerID, float x, float y) {
		this.action = action;
		this.pointerID = pointerID;
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getPointerID() {
		return pointerID;
	}

	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
	}

	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
	}

	public boolean isActionMove() {
		return action == MotionEvent.ACTION_MOVE;
	}

	public boolean isActionCancel() {
		return action == MotionEvent.ACTION_CANCEL;
	}
}
