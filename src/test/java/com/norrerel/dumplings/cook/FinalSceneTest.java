/*
 * Drops the bowl on the pan and follows the cooking by game time. The animated bowl shows at once,
 * and the cooked dumplings show 2.1 s later on tile 3. next is still hidden 7.6 s after the drop
 * and shown by 8.1 s, and tapping it leads to the decoration scene.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;

import com.norrerel.dumplings.cook.scene.FinalScene;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class FinalSceneTest extends GamePlay {

	@Test
	public void theBowlPoursIntoThePanTheDumplingsCookAndNextLeadsToDecoration() throws Exception {
		play(2.0);
		FinalScene scene = activity.getFinalScene();
		moveTo(current(), scene);

		drag(field(scene, "bowl"), field(scene, "pan"));
		assertEquals(1, this.<GameAnimatedSprite>field(scene, "animatedbowl").getScale(), 0);
		play(2.1);
		GameAnimatedSprite dumplings = field(scene, "animatedumpling");
		assertEquals(1, dumplings.getScale(), 0);
		assertEquals(3, dumplings.getCurrentTileIndex());
		GameAnimatedSprite next = field(scene, "next");
		play(5.5);
		assertEquals(0, next.getScale(), 0);
		play(0.5);
		assertEquals(1, next.getScale(), 0);

		tap(next);
		assertEquals(activity.getDecorationScene(), current());
	}
}
