/*
 * Plays the sandwich step: for each pair, the meat is dragged onto its bread, and the bread and
 * two sandwich frames are tapped. It first checks that a bread whose meat was dropped elsewhere
 * does not change. When all five sandwiches are done the plate is hidden, and next leads to the
 * final scene.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;

import com.norrerel.dumplings.cook.scene.MakingScene3;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class MakingScene3Test extends GamePlay {
	private MakingScene3 scene;

	private GameAnimatedSprite sprite(String name) throws Exception {
		return field(scene, name);
	}

	@Test
	public void fiveSandwichesLeadToFinalScene() throws Exception {
		play(2.0);
		scene = activity.getMakingScene3();
		moveTo(current(), scene);
		play(0.5);

		// A bread tapped while its meat lies elsewhere stays a bread.
		float[] meat = center(sprite("meat5"));
		// The meat is dropped at 700,400, away from its bread.
		drag(meat[0], meat[1], 700, 400);
		tap(sprite("bread5"));
		assertEquals(1, sprite("bread5").getScale(), 0);
		assertEquals(0, sprite("breadanim1").getScale(), 0);

		String[] sandwiches = { "", "a", "b", "c", "d" };
		// Pairs run from 5 down to 1, and the sandwich tag is sandwiches[5 - pair]: pair 5 uses ""
		// and pair 1 uses "d".
		for (int pair = 5; pair >= 1; pair--) {
			String sandwich = sandwiches[5 - pair];
			drag(sprite("meat" + pair), sprite("bread" + pair));
			tap(sprite("bread" + pair));
			assertEquals(sandwich, 0, sprite("bread" + pair).getScale(), 0);
			tap(sprite("breadanim1" + sandwich));
			tap(sprite("breadanim2" + sandwich));
			play(1.0);
			assertEquals(sandwich, -200, sprite("breadanim3" + sandwich).getX(), 0.01);
		}
		assertEquals(0, sprite("plate").getScale(), 0);

		tap(sprite("next"));
		assertEquals(activity.getFinalScene(), current());
	}
}
