package com.norrerel.dumplings.cook;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.norrerel.dumplings.cook.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Plays the game as a user would: MainActivity set up as Android does it, touches as MotionEvents
 * on the render surface view (800x480, the camera's size), BACK through the activity's key
 * handling, and game time by the main looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GamePlay {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startGame() throws Exception {
		// A fresh process per test: the scene manager keeps the engine it first saw.
		Field instance = SceneManager.class.getDeclaredField("INSTANCE");
		instance.setAccessible(true);
		instance.set(null, null);
		// The loader's background work runs at once, so game time alone decides what follows.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	protected void play(double seconds) {
		// Rounds to whole milliseconds: 1.0 / 60 becomes 17 ms, so 60 such frames advance 1020 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	protected Scene current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** Moves on the way the scene before does on its next. */
	protected void moveTo(Scene from, Scene next) throws Exception {
		SceneManager.getInstance().clearCurrentScene(from);
		next.getClass().getMethod("createScene").invoke(next);
		SceneManager.getInstance().setScene(next);
		// A moment of game time after the switch before the test touches the new scene.
		play(0.1);
	}

	protected void back() {
		// Down then up, as a hardware key press reaches the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant, with no meta keys pressed.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.findViewById(R.id.xmllayoutRenderSurfaceView).dispatchTouchEvent(event);
		event.recycle();
		// 20 ms of game time after each event lets the engine handle it before the next; a tap
		// thus takes 40 ms and a drag 240 ms.
		play(0.02);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void tap(Sprite sprite) {
		float[] center = center(sprite);
		tap(center[0], center[1]);
	}

	/** Presses, moves in ten steps and lifts the finger. */
	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int step = 1; step <= 10; step++) {
			// Each move lands step tenths of the way: from 0 to 100 the moves are 10, 20 and so on
			// up to 100, so the last one equals the target.
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	protected void drag(Sprite sprite, Sprite onto) {
		float[] from = center(sprite), to = center(onto);
		drag(from[0], from[1], to[0], to[1]);
	}

	protected float[] center(Sprite sprite) {
		// Scene coordinates include the parents' positions, so a sprite on the plate or dialog is
		// hit where it is drawn.
		return sprite.convertLocalToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
	}

	@SuppressWarnings("unchecked")
	protected <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the owner's own class, not its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		// Unchecked: a wrong type fails with ClassCastException where the caller assigns the
		// result.
		return (T) field.get(owner);
	}
}
