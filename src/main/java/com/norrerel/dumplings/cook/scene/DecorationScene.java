/*
 * Builds the last cooking step and applies its touch rules. createResource must run before
 * createScene, because every sprite is built from the regions it loads. createScene clears the
 * progress flags, resets the scene's touch settings, and builds these in order: the background,
 * the plate with its dumplings and hidden toppings, the sauce bowl, the chives and a hidden exit
 * dialog. Each interactive sprite is tagged with a name string and reports to this class. Moves go
 * to moveParticularSprite, which puts the sauce and then the chives on the plate. Taps go to
 * identifyClickButton, which handles the dialog buttons and lets a dumpling be eaten once chivesOn
 * is set.
 */
package com.norrerel.dumplings.cook.scene;

import android.view.View;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;
import com.norrerel.dumplings.cook.manager.ResourcesManager;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Last step: drag the sauce bowl, then the chives, onto the plate of cooked dumplings; then tap
 * each dumpling to eat it, which shows the eat picture for one second.
 */
public class DecorationScene extends Scene implements SpriteClickHandler {
	MainActivity activity;
	TextureRegion bgregion;
	TiledTextureRegion region;
	/**
	 * Dialog artwork shared through the activity, so this dialog looks like the other scenes'
	 * dialogs.
	 */
	private TiledTextureRegion dialogRegion;

	GameSprite bg;
	DecorationScene instance;

	/**
	 * transImgnew is the root of the exit dialog: dialog hangs from it, and the yes and no buttons
	 * hang from dialog, so setting transImgnew's scale to zero hides all of them at once.
	 */
	private GameAnimatedSprite transImgnew, dialog, yesButton, noButton, plate,
			saucebowl, sauce, chives, chivesonplate;
	/**
	 * Three sprites, children of the plate, tagged "dumpling0" to "dumpling2" so that
	 * identifyClickButton can turn the tag back into an index.
	 */
	private GameAnimatedSprite[] dumplings;

	/**
	 * sauceOn is set once the sauce bowl reaches the plate and chivesOn once the chives do; the
	 * chives only become touchable after the sauce, so chivesOn being true means both toppings are
	 * on.
	 */
	private boolean sauceOn, chivesOn;

	public void createResource() {
		activity = MainActivity.getInstance();
		instance = this;
		// Regions: 0 plate, 1 dumpling, 2 sauce bowl, 3 sauce on the plate, 4 chives, 5 chives on
		// the plate.
		region = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/decoration_scene/", "decoration.xml", new int[] { 0 }, 6);
		bgregion = ResourcesManager.getInstance().getSimpleRegion(800, 480,
				"gfx/additem_screen/bg.png");
		dialogRegion = activity.getDialogResource();
	}

	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		plate();
		saucebowl();
		chives();
		dialog();
		activity.admobInterstial();
	}

	/**
	 * Clearing the flags here means a rebuilt scene starts undecorated.
	 */
	private void initilazeVariable() {
		sauceOn = false;
		chivesOn = false;
	}

	/**
	 * Binding a touch area on action down keeps delivering move events to the sprite that was
	 * pressed, even after the finger leaves it; that lets a drag carry the bowl or chives along.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	private void bg() {
		bg = activity.getSimpleSprite(0, 0, 100, 100, bgregion);
		attachChild(bg);
	}

	/*
	 * shows exit dialog
	 */
	public void appearDialog() {
		// Unregistering and registering again moves each area to the end of the touch-area list;
		// with front-to-back traversal that makes the dialog and its buttons the first to receive
		// touches, ahead of the plate and the bowls.
		unregisterTouchArea(transImgnew);
		registerTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		registerTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(noButton);
		// The layer appears at once, while the dialog grows from 0 to 1 and turns 720 degrees over
		// 0.4 s; clearing the modifiers first makes a second BACK restart the spin instead of
		// stacking two of them.
		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f,
						0.0f, 720.0f)));
	}

	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, dialogRegion);
		// transImgnew has no parent yet, so performActionOnSprite attaches it to the scene; it is
		// attached last, so it is drawn over everything else.
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 4 });
		transImgnew.setScale(0.0f);

		dialog = activity.getAnimatedSprite(15.0f, 30.0f, 70.0f, 70.0f,
				dialogRegion);
		// From here on, dialog's position is relative to transImgnew, and the buttons' positions
		// are relative to dialog.
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = activity.getAnimatedSprite(10.0f, 28.0f, 18.0f, 15.0f,
				dialogRegion);
		dialog.attachChild(yesButton);
		// The button is attached to dialog before this call, so the hasParent check keeps it from
		// also being attached to the scene.
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(40.0f, 28.0f, 18.0f, 15.0f,
				dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * The plate carries the three dumplings, and the sauce and chives that stay hidden until they
	 * are put on; positions inside it are relative to the plate.
	 */
	private void plate() {
		plate = activity.getAnimatedSprite(20.0f, 35.0f, 45.0f, 50.0f, region);
		plate.animate(new long[] { 1 }, new int[] { 0 });
		attachChild(plate);

		dumplings = new GameAnimatedSprite[3];
		for (int i = 0; i < dumplings.length; i++) {
			// The x positions are 3 + 13i, which gives 3, 16 and 29 on the plate; each dumpling is
			// 12 wide, so neighbours are one unit apart.
			dumplings[i] = activity.getAnimatedSprite(3.0f + 13.0f * i, 12.0f,
					12.0f, 18.0f, region);
			dumplings[i].animate(new long[] { 1 }, new int[] { 1 });
			plate.attachChild(dumplings[i]);
			performActionOnSprite(dumplings[i], "dumpling" + i);
			registerTouchArea(dumplings[i]);
		}

		sauce = activity.getAnimatedSprite(2.0f, 8.0f, 41.0f, 34.0f, region);
		sauce.animate(new long[] { 1 }, new int[] { 3 });
		plate.attachChild(sauce);
		// The sauce stays attached but is hidden by a zero scale; moveParticularSprite reveals it
		// with scale 1. chivesonplate below works the same way.
		sauce.setScale(0);

		chivesonplate = activity.getAnimatedSprite(5.0f, 10.0f, 35.0f, 28.0f,
				region);
		chivesonplate.animate(new long[] { 1 }, new int[] { 5 });
		plate.attachChild(chivesonplate);
		chivesonplate.setScale(0);
	}

	private void saucebowl() {
		saucebowl = activity.getAnimatedSprite(75.0f, 20.0f, 18.0f, 22.0f,
				region);
		saucebowl.animate(new long[] { 1 }, new int[] { 2 });
		attachChild(saucebowl);
		performActionOnSprite(saucebowl, "saucebowl");
		registerTouchArea(saucebowl);
	}

	/**
	 * The chives become touchable only once the sauce is on the plate.
	 */
	private void chives() {
		// No touch area is registered here; moveParticularSprite registers the chives when the
		// sauce lands.
		chives = activity.getAnimatedSprite(75.0f, 60.0f, 15.0f, 25.0f, region);
		chives.animate(new long[] { 1 }, new int[] { 4 });
		attachChild(chives);
		performActionOnSprite(chives, "chives");
	}

	/*
	 * Do action over current sprite in-terms of click, move etc
	 */
	private void performActionOnSprite(GameAnimatedSprite onSprite,
			String setCurrentObject) {
		// A sprite that already has a parent, such as a dumpling or a dialog button, keeps that
		// parent; only loose sprites are attached to the scene.
		onSprite.updateCurrentObject(setCurrentObject);
		onSprite.setClickHander(this);
		if (!onSprite.hasParent()) {
			attachChild(onSprite);
		}
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent,
			String currentobject) {

		if (currentobject.equals("transImgnew")) {

		} else if (currentobject.equals("yesButton")) {
			// Ends the whole process, not just this scene.
			System.exit(0);
		} else if (currentobject.equals("noButton")) {

			// Hides the dialog and stops any spin still running, so the next appearDialog starts
			// again from scale 0.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} else if (currentobject.startsWith("dumpling") && chivesOn) {
			eat(dumplings[Integer.parseInt(currentobject.substring(8))]);
		}

	}

	/**
	 * Hides the dumpling and shows the eat picture for one second of game time.
	 */
	private void eat(GameAnimatedSprite dumpling) {
		activity.getSound()[1].play();
		// A zero scale hides the dumpling, and removing its touch area stops a second tap from
		// eating it again.
		dumpling.setScale(0);
		unregisterTouchArea(dumpling);
		activity.setVisibleInvisibleToImageView(View.VISIBLE);
		// The handler unregisters itself, so it fires once. If two dumplings are eaten within one
		// second, the first timer to fire hides the picture for both.
		registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				activity.setVisibleInvisibleToImageView(View.INVISIBLE);
			}
		}));
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite currentsprite, String currentobject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite currentAnimatedsprite, String currentobject) {

		// Moves of any other tagged sprite are ignored.
		if (currentobject.equals("saucebowl") || currentobject.equals("chives")) {
			// Centres the sprite on the finger.
			currentAnimatedsprite.setPosition(pSceneTouchEvent.getX()
					- (currentAnimatedsprite.getWidth() / 2),
					pSceneTouchEvent.getY()
							- (currentAnimatedsprite.getHeight() / 2));
		}
		// The collision is checked on every move, not on release, so a topping lands as soon as it
		// overlaps the plate during the drag; the flag check makes this happen only once.
		if (currentobject.equals("saucebowl") && saucebowl.collidesWith(plate)
				&& sauceOn == false) {
			sauceOn = true;
			saucebowl.setScale(0.0f);
			unregisterTouchArea(saucebowl);
			sauce.setScale(1);
			activity.getSound()[0].play();
			// From now on the chives can be dragged; before this line no touch ever reaches them.
			registerTouchArea(chives);
		} else if (currentobject.equals("chives") && chives.collidesWith(plate)
				&& chivesOn == false) {
			chivesOn = true;
			chives.setScale(0.0f);
			unregisterTouchArea(chives);
			chivesonplate.setScale(1);
			activity.getSound()[0].play();
		}

	}

	@Override
	public void stopDesireFunction(String currentobject) {

	}
}
