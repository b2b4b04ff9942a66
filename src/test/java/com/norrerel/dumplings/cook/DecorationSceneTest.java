/*
 * Builds the decoration scene directly and plays it. The test checks that eating and the chives
 * are held back until the sauce is on. It then checks that each dumpling hides when tapped while
 * the eat picture shows for one second, and that BACK spins in the exit dialog, which no then
 * hides.
 */
package com.norrerel.dumplings.cook;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norrerel.dumplings.cook.scene.DecorationScene;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;

import org.junit.Test;

public class DecorationSceneTest extends GamePlay {
	private DecorationScene scene;

	private GameAnimatedSprite sprite(String name) throws Exception {
		return field(scene, name);
	}

	@Test
	public void sauceThenChivesThenEachDumplingIsEatenWithTheEatPicture() throws Exception {
		play(2.0);
		scene = activity.getDecorationScene();
		// moveTo runs createScene, so the sauce and chives flags start cleared.
		moveTo(current(), scene);
		GameAnimatedSprite[] dumplings = field(scene, "dumplings");
		View eatPicture = activity.findViewById(R.id.image_for_eat);

		// Undecorated dumplings are not eaten, and the chives wait for the sauce.
		tap(dumplings[0]);
		assertEquals(1, dumplings[0].getScale(), 0);
		// The chives have no touch area yet, so this drag moves nothing.
		drag(sprite("chives"), sprite("plate"));
		assertEquals(0, sprite("chivesonplate").getScale(), 0);

		drag(sprite("saucebowl"), sprite("plate"));
		assertEquals(1, sprite("sauce").getScale(), 0);
		assertEquals(0, sprite("saucebowl").getScale(), 0);
		drag(sprite("chives"), sprite("plate"));
		assertEquals(1, sprite("chivesonplate").getScale(), 0);

		for (GameAnimatedSprite dumpling : dumplings) {
			tap(dumpling);
			assertEquals(0, dumpling.getScale(), 0);
			assertEquals(View.VISIBLE, eatPicture.getVisibility());
			// One second lets the eat timer fire before the next dumpling is tapped.
			play(1.0);
			assertEquals(View.INVISIBLE, eatPicture.getVisibility());
		}

		back();
		// 0.4 s matches the length of the dialog's spin, so the dialog has reached full scale.
		play(0.4);
		assertEquals(1, sprite("dialog").getScale(), 0);
		tap(sprite("noButton"));
		assertEquals(0, sprite("transImgnew").getScale(), 0);
		assertEquals(scene, current());
	}
}
