/*
 * Stand-in for AndEngine's Scene: a root entity that walks its touch areas for each touch, back to
 * front or front to back, and keeps a touched area bound to the pointer when binding is on, so that
 * the bound area gets the following moves and the up.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final List<Sprite> touchAreas = new ArrayList<Sprite>();
	private final Map<Integer, Sprite> touchAreaBindings = new HashMap<Integer, Sprite>();
	private boolean frontToBack;
	private boolean sceneTouchListenerBindingOnActionDown;
	private boolean touchAreaBindingOnActionDown;
	private boolean touchAreaBindingOnActionMove;
	private Background background;

	public void registerTouchArea(Sprite touchArea) {
		touchAreas.add(touchArea);
	}

	public void unregisterTouchArea(Sprite touchArea) {
		touchAreas.remove(touchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		frontToBack = true;
	}

	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean enabled) {
		sceneTouchListenerBindingOnActionDown = enabled;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		touchAreaBindingOnActionDown = enabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
		touchAreaBindingOnActionMove = enabled;
	}

	public void setBackground(Background background) {
		this.background = background;
	}

	/** The game sets no child scenes, so there is none to clear. */
	public void clearChildScene() {
	}

	@Override
	public void reset() {
		super.reset();
		clearChildScene();
	}

	public boolean onSceneTouchEvent(TouchEvent touchEvent) {
		if (!touchEvent.isActionDown() && touchAreaBindingOnActionDown) {
			Sprite boundTouchArea = touchAreaBindings.get(touchEvent.getPointerID());
			if (boundTouchArea != null) {
				if (touchEvent.isActionUp() || touchEvent.isActionCancel()) {
					touchAreaBindings.remove(touchEvent.getPointerID());
				}
				// Both calls pass the touch in scene coordinates, while AndEngine first converts
				// it to the area's local coordinates.
				if (boundTouchArea.onAreaTouched(touchEvent, touchEvent.getX(), touchEvent.getY())) {
					return true;
				}
			}
		}
		List<Sprite> areas = new ArrayList<Sprite>(touchAreas);
		for (int i = 0; i < areas.size(); i++) {
			Sprite touchArea = areas.get(frontToBack ? areas.size() - 1 - i : i);
			if (touchArea.contains(touchEvent.getX(), touchEvent.getY())
					&& touchArea.onAreaTouched(touchEvent, touchEvent.getX(), touchEvent.getY())) {
				if ((touchAreaBindingOnActionDown && touchEvent.isActionDown())
						|| (touchAreaBindingOnActionMove && touchEvent.isActionMove())) {
					touchAreaBindings.put(touchEvent.getPointerID(), touchArea);
				}
				return true;
			}
		}
		return false;
	}
}
