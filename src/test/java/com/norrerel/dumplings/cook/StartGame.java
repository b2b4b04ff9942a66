package com.norrerel.dumplings.cook;

import org.andengine.entity.scene.Scene;
import org.junit.Test;

/**
 * The start command: runs MainActivity as Android would, lets 3 s of game time pass and prints
 * each scene as it becomes current and whether the theme music plays. Not matched by the test
 * run's includes; run it with -Dtest=StartGame.
 */
public class StartGame extends GamePlay {

	@Test
	public void start() {
		Scene shown = null;
		// 180 frames of 1/60 s, each rounded to 17 ms, make 3.06 s of game time.
		for (int frame = 0; frame < 3 * 60; frame++) {
			// Compared by reference, so a line is printed only when the engine's scene changes.
			if (activity.getEngine().getScene() != shown) {
				shown = activity.getEngine().getScene();
				System.out.println("scene: " + shown.getClass().getSimpleName());
			}
			play(1.0 / 60);
		}
		System.out.println("theme music playing: " + activity.getMusic()[0].isPlaying());
	}
}
