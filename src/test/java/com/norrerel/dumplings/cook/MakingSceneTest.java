/*
 * Plays the dough-rolling step. A single drag followed by a 3 s wait leaves the dough partly
 * visible and next hidden, because lifting the finger halts the fades. Rolling without a pause
 * clears the dough, shows the final dough frame and next, and tapping next hides the roller and
 * moves to the second making scene.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.norrerel.dumplings.cook.scene.MakingScene;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class MakingSceneTest extends GamePlay {

	@Test
	public void rollingTheDoughShowsNextWhichLeadsToMakingScene2() throws Exception {
		play(2.0);
		MakingScene scene = activity.getMakingScene();
		moveTo(current(), scene);
		GameAnimatedSprite roller = field(scene, "roller"), dough = field(scene, "makeimg1");
		float[] from = center(roller), to = center(dough);

		// Lifting the finger stops the fades where they are.
		drag(from[0], from[1], to[0], to[1]);
		play(3.0);
		assertTrue(dough.getAlpha() > 0);
		assertEquals(0, this.<GameAnimatedSprite>field(scene, "next").getScale(), 0);

		// Rolling on without a pause finishes the dough in 3 s and shows next.
		touch(MotionEvent.ACTION_DOWN, to[0], to[1]);
		// Each touch also plays 0.02 s, so the 160 moves take 3.2 s of game time. step % 2 * 10
		// switches x between +0 and +10, so every move changes the position.
		for (int step = 0; step < 160; step++) {
			touch(MotionEvent.ACTION_MOVE, to[0] + step % 2 * 10, to[1]);
		}
		assertEquals(0, dough.getAlpha(), 0);
		assertEquals(1, this.<GameAnimatedSprite>field(scene, "makeimg3").getAlpha(), 0);
		GameAnimatedSprite next = field(scene, "next");
		assertEquals(1, next.getScale(), 0);
		touch(MotionEvent.ACTION_UP, to[0], to[1]);

		tap(next);
		assertEquals(0, roller.getScale(), 0);
		assertEquals(activity.getMakingScene2(), current());
	}
}
