/*
 * Checks the menu. The play point leads to the ingredient scene, where the meat bowl slides in.
 * The sound point pauses the theme music and then plays it again, swapping its on and off buttons.
 * Pausing and resuming the activity keeps whatever the sound button chose. BACK spins in the exit
 * dialog, which blocks play until no hides it.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrerel.dumplings.cook.scene.MenuScene;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class MenuTest extends GamePlay {
	/**
	 * These are render-view coordinates, sent as MotionEvents on the 800x480 surface.
	 */
	private static final float PLAY_X = 384, PLAY_Y = 269, SOUND_X = 168, SOUND_Y = 372;

	@Test
	public void playLeadsToAddItemsSceneWhereTheMeatBowlSlidesIn() throws Exception {
		play(2.0);
		tap(PLAY_X, PLAY_Y);
		assertEquals(activity.getAddItemsScene(), current());
		play(0.5);
		assertEquals(480, this.<GameAnimatedSprite>field(current(), "meatbowl").getX(), 0.01);
	}

	@Test
	public void soundButtonsPauseAndPlayTheThemeMusic() throws Exception {
		play(2.0);
		Music music = activity.getMusic()[0];
		// The first tap turns the sound off and the second turns it back on; the button shown
		// follows the state.
		tap(SOUND_X, SOUND_Y);
		assertFalse(music.isPlaying());
		assertEquals(1, this.<GameAnimatedSprite>field(current(), "soundofbutton").getScale(), 0);
		tap(SOUND_X, SOUND_Y);
		assertTrue(music.isPlaying());
		assertEquals(1, this.<GameAnimatedSprite>field(current(), "soundonbutton").getScale(), 0);
	}

	@Test
	public void pauseAndResumeFollowTheSoundButton() {
		play(2.0);
		Music music = activity.getMusic()[0];
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());

		// With the sound turned off, resuming the activity does not restart the music.
		tap(SOUND_X, SOUND_Y);
		controller.pause();
		controller.resume();
		assertFalse(music.isPlaying());
	}

	@Test
	public void backSpinsTheExitDialogInAndNoHidesIt() throws Exception {
		play(2.0);
		MenuScene menu = activity.getMenuScene();
		back();
		play(0.4);
		GameAnimatedSprite dialog = field(menu, "dialog");
		assertEquals(1, dialog.getScale(), 0);
		assertEquals(720, dialog.getRotation(), 0);

		// While the dialog is up, a tap on the play point does not leave the menu.
		tap(PLAY_X, PLAY_Y);
		assertEquals(menu, current());

		tap(this.<GameAnimatedSprite>field(menu, "noButton"));
		assertEquals(0, this.<GameAnimatedSprite>field(menu, "transImgnew").getScale(), 0);
		tap(PLAY_X, PLAY_Y);
		assertEquals(activity.getAddItemsScene(), current());
	}
}
