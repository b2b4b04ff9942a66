/*
 * Checks that the game opens on the splash scene and, after two seconds, shows the menu as both
 * the scene manager's scene and the engine's scene, with the theme music playing.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrerel.dumplings.cook.scene.SplashScene;

import org.junit.Test;

public class StartTest extends GamePlay {

	@Test
	public void splashLeadsToTheMenuWithTheThemeMusicPlaying() {
		assertTrue(activity.getEngine().getScene() instanceof SplashScene);
		// Two seconds of looper time is enough for the splash to hand over to the menu.
		play(2.0);
		assertEquals(activity.getMenuScene(), current());
		assertEquals(activity.getMenuScene(), activity.getEngine().getScene());
		assertTrue(activity.getMusic()[0].isPlaying());
	}
}
