/*
 * Plays the bread-cutting step. The knife is dragged onto the bread, and each of five taps moves
 * the bread one tile on, from 2 to 6. After next, four pieces tagged "", "a", "b" and "c" are each
 * taken through their three taps and then slid away, and next2 leads to the third making scene.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;

import com.norrerel.dumplings.cook.scene.MakingScene2;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class MakingScene2Test extends GamePlay {
	private MakingScene2 scene;

	private GameAnimatedSprite sprite(String name) throws Exception {
		return field(scene, name);
	}

	@Test
	public void cuttingTheBreadAndTappingFourPiecesLeadsToMakingScene3() throws Exception {
		play(2.0);
		scene = activity.getMakingScene2();
		moveTo(current(), scene);

		drag(sprite("knife1"), sprite("breadimg1"));
		assertEquals(1, sprite("knife2").getScale(), 0);
		for (int frame = 2; frame <= 6; frame++) {
			tap(sprite("knife2"));
			assertEquals(frame, sprite("breadimg1").getCurrentTileIndex());
		}
		// After the fifth cut, the knife is hidden.
		assertEquals(0, sprite("knife2").getScale(), 0);

		tap(sprite("next"));
		play(0.8);
		for (String piece : new String[] { "", "a", "b", "c" }) {
			assertEquals(piece, 160, sprite("breadimg2" + piece).getX(), 0.01);
			tap(sprite("breadimg2" + piece));
			tap(sprite("breadimg3" + piece));
			tap(sprite("breadimg4" + piece));
			// 1.6 s lets the finished piece reach its end position before the next piece is
			// checked.
			play(1.6);
			assertEquals(piece, 960, sprite("breadimg5" + piece).getX(), 0.01);
		}
		assertEquals(1, sprite("next2").getScale(), 0);

		tap(sprite("next2"));
		assertEquals(activity.getMakingScene3(), current());
	}
}
