/*
 * Plays the ingredient step from the menu's play tap. Each ingredient slides in, is dragged onto
 * the bowl and poured, and only then does the next one slide in. The test also checks that a soup
 * bowl dropped away from the bowl pours nothing and holds up the chain, and that next leads to the
 * mixing scene.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;

import com.norrerel.dumplings.cook.scene.AddItemsScene;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class AddItemsSceneTest extends GamePlay {
	private AddItemsScene scene;

	/**
	 * The scene must be fetched first; until then, field() would be given a null owner.
	 */
	private GameAnimatedSprite sprite(String name) throws Exception {
		return field(scene, name);
	}

	/** Drags the ingredient into the bowl and waits out the turn, the pour and the next slide. */
	private void pour(String ingredient) throws Exception {
		drag(sprite(ingredient), sprite("bowl"));
		play(3.1);
	}

	@Test
	public void theSevenIngredientsGoIntoTheBowlAndNextLeadsToMixing() throws Exception {
		// Two seconds take the game past the splash to the menu, where the play point is tapped.
		play(2.0);
		tap(384, 269);
		scene = activity.getAddItemsScene();
		play(0.5);
		assertEquals(480, sprite("meatbowl").getX(), 0.01);

		pour("meatbowl");
		assertEquals(1, sprite("meat").getAlpha(), 0);
		assertEquals(450, sprite("soupbowl").getX(), 0.01);

		// A soup bowl dropped beside the bowl pours nothing, and the chain waits for it.
		float[] soupbowl = center(sprite("soupbowl"));
		drag(soupbowl[0], soupbowl[1], 720, 90);
		play(3.1);
		assertEquals(0, sprite("soup").getAlpha(), 0);
		assertEquals(1, sprite("soupbowl").getScale(), 0);
		// The salt bottle still sits at its starting x, so it has not slid in.
		assertEquals(-240, sprite("saltbottel").getX(), 0.01);

		pour("soupbowl");
		assertEquals(1, sprite("soup").getAlpha(), 0);
		// The order matters, because each pour brings in the next ingredient in this list.
		for (String ingredient : new String[] { "saltbottel", "sacucebottel", "chives", "oilbottel", "ginger" }) {
			assertEquals(ingredient, 450, sprite(ingredient).getX(), 0.01);
			pour(ingredient);
			assertEquals(ingredient, 0, sprite(ingredient).getScale(), 0);
		}
		assertEquals(1, sprite("ginger2").getScale(), 0);
		assertEquals(1, sprite("next").getScale(), 0);

		tap(sprite("next"));
		assertEquals(activity.getMixingScene(), current());
	}
}
