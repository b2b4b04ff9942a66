/*
 * The player drags a bowl onto the pan, which plays a pouring animation and then a dumpling
 * animation, and only then reveals a looping next arrow that moves on to the decoration scene.
 * createResource must run before createScene, which resets the scene, attaches sprites in draw
 * order and builds a hidden exit dialog. Sprites tagged in performActionOnSprite report to this
 * scene by string id. Animation completion is chained through GameAnimationListioner, and the
 * bowlPoured flag keeps the pour from starting twice.
 */
package com.norrerel.dumplings.cook.scene;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;
import com.norrerel.dumplings.cook.manager.ResourcesManager;
import com.norrerel.dumplings.cook.manager.SceneManager;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class FinalScene extends Scene implements SpriteClickHandler {
	MainActivity activity;
	TextureRegion bgregion;
	TiledTextureRegion region;
	private TiledTextureRegion dialogRegion;

	GameSprite bg;
	FinalScene instance;

	private GameAnimatedSprite transImgnew, dialog, yesButton, noButton, stove,
			next, bowl, fire, animatedbowl, animatedumpling, pan;

	private boolean bowlPoured;

	/**
	 * Loads the sprite pack, an 800x480 background atlas and the shared dialog frames; createScene
	 * reads all of these fields.
	 */
	public void createResource() {
		activity = MainActivity.getInstance();
		instance = this;
		// The positions are ignored, because regionCount 21 loads regions 0 to 20 in order.
		region = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/making_scene3/", "making3_scene.xml", new int[] { 0 }, 21);
		bgregion = ResourcesManager.getInstance().getSimpleRegion(800, 480,
				"gfx/additem_screen/bg.png");
		dialogRegion = activity.getDialogResource();
	}

	/**
	 * Attach order sets draw order: the background goes first and the dialog overlay last, so the
	 * dialog covers everything when shown.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		stove();
		fire();
		pan();
		bowl();
		animatedbowl();
		animateddumpling();
		next();
		dialog();
		activity.admobInterstial();
	}

	private void initilazeVariable() {
		// Cleared on each build, so a rebuilt scene lets the bowl pour again.
		bowlPoured = false;
	}

	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		// Front-to-back traversal checks the most recently registered touch areas first, so later
		// sprites win overlapping touches.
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
		// Unregistering then registering moves each area to the end of the touch list, which
		// front-to-back traversal checks first, without registering it twice.
		unregisterTouchArea(transImgnew);
		registerTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		registerTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(noButton);
		// The backdrop appears at once, while the panel pops in, scaling from 0 to 1 with two full
		// turns over 0.4 seconds; clearing first drops a half-finished pop.
		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f,
						0.0f, 720.0f)));
	}
	private void dialog() {

		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, dialogRegion);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		// Each dialog sprite shows one fixed frame of the dialog strip: backdrop 4, panel 2, yes 3
		// and no 0.
		transImgnew.animate(new long[] { 1 }, new int[] { 4 });
		transImgnew.setScale(0.0f);

		dialog = activity.getAnimatedSprite(15.0f, 30.0f, 70.0f, 70.0f,
				dialogRegion);
		// Children scale with their parent, so setting transImgnew to scale 0 hides the whole
		// dialog.
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = activity.getAnimatedSprite(10.0f, 28.0f, 18.0f, 15.0f,
				dialogRegion);
		dialog.attachChild(yesButton);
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

	private void stove() {

		stove = activity
				.getAnimatedSprite(45.0f, 58.0f, 40.0f, 30.0f, region);
		stove.animate(new long[] { 1 }, new int[] { 15 });
		attachChild(stove);
	}

	private void pan() {
		pan = activity.getAnimatedSprite(40.0f, 35.0f, 50.0f, 32.0f, region);
		pan.animate(new long[] { 1 }, new int[] { 12 });
		attachChild(pan);
	}

	private void bowl() {
		bowl = activity.getAnimatedSprite(18.0f, 52.0f, 25.0f, 30.0f, region);
		bowl.animate(new long[] { 1 }, new int[] { 6 });
		attachChild(bowl);

		performActionOnSprite(bowl, "bowl");
		registerTouchArea(bowl);
	}

	private void animatedbowl() {
		animatedbowl = activity.getAnimatedSprite(46.5f, 23.0f, 33.0f, 37.0f,
				region);
		attachChild(animatedbowl);
		// Hidden by scale 0 until the bowl reaches the pan.
		animatedbowl.setScale(0);
	}

	private void fire() {
		fire = activity.getAnimatedSprite(59.0f, 54.0f, 12.0f, 15.0f, region);
		// Alternates frames 19 and 20 every 120 ms in an endless loop.
		fire.animate(new long[] { 120, 120 }, new int[] { 19, 20 });
		attachChild(fire);
		fire.setScale(1.0f);
	}

	private void animateddumpling() {
		animatedumpling = activity.getAnimatedSprite(45.0f, 26.0f, 35.0f,
				40.0f, region);
		attachChild(animatedumpling);
		// Hidden until the pouring animation finishes.
		animatedumpling.setScale(0);
	}

	private void next() {
		next = activity.getAnimatedSprite(80.0f, 10.0f, 11.0f, 16.0f, region);
		next.animate(new long[] { 1 }, new int[] { 18 });
		attachChild(next);
		performActionOnSprite(next, "next");
		registerTouchArea(next);
		// Sweeps x from 670 to 710 and back, 1.5 seconds each way, forever; the arrow stays
		// invisible at scale 0 until the dumpling animation ends.
		next.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(1.5f, 670.0f,
						710.0f), new MoveXModifier(1.5f, 710.0f, 670.0f))));
		next.setScale(0);
	}

	/*
	 * Do action over current sprite in-terms of click, move etc
	 */
	private void performActionOnSprite(GameAnimatedSprite onSprite,
			String setCurrentObject) {
		onSprite.updateCurrentObject(setCurrentObject);
		onSprite.setClickHander(this);
		// The buttons are already children of the dialog, and bowl and next are already attached,
		// so only transImgnew is attached to the scene here.
		if (!onSprite.hasParent()) {
			attachChild(onSprite);
		}
	}

	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent,
			String currentobject) {

		if (currentobject.equals("transImgnew")) {

		} else if (currentobject.equals("yesButton")) {
			// Ends the whole process immediately.
			System.exit(0);
		} else if (currentobject.equals("noButton")) {

			// Hides the dialog again and drops any running pop-in, so the panel cannot grow back.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} else if (currentobject.equals("next")) {
			// The old scene's detach is queued on the update thread, while the decoration scene is
			// built and shown right away.
			SceneManager.getInstance().clearCurrentScene(this);
			activity.getDecorationScene().createScene();
			SceneManager.getInstance().setScene(activity.getDecorationScene());
		}

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite currentsprite, String currentobject) {

	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite currentAnimatedsprite, String currentobject) {

		if (currentobject.equals("bowl")) {

			// Centres the bowl on the finger; a 100x120 bowl touched at (400, 300) moves to (350,
			// 240).
			currentAnimatedsprite.setPosition(pSceneTouchEvent.getX()
					- (currentAnimatedsprite.getWidth() / 2),
					pSceneTouchEvent.getY()
							- (currentAnimatedsprite.getHeight() / 2));

			// The flag makes only the first overlap with the pan start the pour; later drags over
			// the pan do nothing more.
			if (bowl.collidesWith(pan) && bowlPoured == false) {
				bowl.setScale(0.0f);
				bowlPoured = true;
				animatedbowl.setScale(1);
				// Plays frames 1, 0 and 2 for 700 ms each, once (false means no loop), so the
				// listener fires after about 2.1 seconds.
				animatedbowl.animate(new long[] { 700, 700, 700 },
						new int[] { 1, 0, 2 }, false,
						new GameAnimationListioner("animatedbowl"));
			}

		}

	}

	@Override
	public void stopDesireFunction(String currentobject) {

	}

	/**
	 * One listener class, told apart by the id passed in; only onAnimationFinished acts.
	 */
	public class GameAnimationListioner implements
			AnimatedSprite.IAnimationListener {
		private String spriteId;

		public GameAnimationListioner(String id) {
			spriteId = id;
		}

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

			// When the pour ends, the pouring bowl is swapped for the dumpling, which plays frames
			// 3, 4 and 5 for 2 seconds each, once.
			if (spriteId.equals("animatedbowl")) {
				animatedumpling.setScale(1);
				animatedbowl.setScale(0);
				animatedumpling.animate(new long[] { 2000, 2000, 2000 },
						new int[] { 3, 4, 5 }, false,
						new GameAnimationListioner("animatedumpling"));
			} else if (spriteId.equals("animatedumpling")) {
				// After the roughly 6-second dumpling animation, the next arrow becomes visible;
				// its sweep loop has been running while it was hidden.
				next.setScale(1);
			}
		}
	}
}
