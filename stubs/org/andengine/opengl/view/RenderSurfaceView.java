/* Stand-in for AndEngine's RenderSurfaceView: a plain view that draws nothing and hands its touches to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine engine;

	public RenderSurfaceView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public void setRenderer(Engine engine) {
		this.engine = engine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		engine.onTouch(motionEvent, getWidth(), getHeight());
		return true;
	}
}
