/*
 * Plays the mixing step. The flour bowl and the glass are each dragged onto the plate, which shows
 * the flour and then the wet flour along with the spoon. One stir then fades the flour until next
 * appears, and next leads to the making scene.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrerel.dumplings.cook.scene.MixingScene;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class MixingSceneTest extends GamePlay {

	@Test
	public void flourGlassAndSpoonLeadToMakingScene() throws Exception {
		play(2.0);
		MixingScene scene = activity.getMixingScene();
		moveTo(current(), scene);
		GameAnimatedSprite plate = field(scene, "plate");

		drag(field(scene, "flour_bowl"), plate);
		assertEquals(1, this.<GameAnimatedSprite>field(scene, "flour").getScale(), 0);

		drag(field(scene, "glass"), plate);
		assertEquals(1, this.<GameAnimatedSprite>field(scene, "flour2").getScale(), 0);
		GameAnimatedSprite spoon = field(scene, "spoon");
		assertTrue(spoon.getScale() >= 1);

		// One stir fades the flour once: when next appears, no later fade brings it back.
		GameAnimatedSprite flour2 = field(scene, "flour2"), next = field(scene, "next");
		drag(spoon, flour2);
		// Steps 1/60 s at a time for at most 240 frames (4 s) and stops as soon as next shows, so
		// the checks below see the state at that moment.
		for (int frame = 0; frame < 4 * 60 && next.getScale() == 0; frame++) {
			play(1.0 / 60);
		}
		assertEquals(0, flour2.getAlpha(), 0);
		assertEquals(1, this.<GameAnimatedSprite>field(scene, "flour4").getScale(), 0);
		assertEquals(0, spoon.getScale(), 0);

		tap(next);
		assertEquals(activity.getMakingScene(), current());
	}
}
