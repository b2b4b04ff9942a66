/*
 * Runs a tap-and-drag step in which five meat pieces are joined, one at a time, with five bread
 * pieces, then hands off to the final scene. createResource must run before createScene, because
 * the builders read the activity and regions it sets. createScene attaches every sprite, and most
 * of them start hidden at scale zero. Touches come back to identifyClickButton and
 * moveParticularSprite as the name string each sprite was tagged with. Those methods advance the
 * pairs in the order 5, 4, 3, 2, 1 by switching scales and chaining MoveX modifiers, while a
 * separate exit dialog is built hidden and shown through appearDialog.
 */
package com.norrerel.dumplings.cook.scene;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;
import com.norrerel.dumplings.cook.manager.ResourcesManager;
import com.norrerel.dumplings.cook.manager.SceneManager;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * The scene is the click handler of every tagged sprite, so all of its game logic lives in the
 * callback methods further down.
 */
public class MakingScene3 extends Scene implements SpriteClickHandler {

	MakingScene3 instance;
	MainActivity activity;
	/**
	 * Tiled atlas shared by the plate, breads, meats, stage sprites and next arrow; each sprite
	 * picks its tile through a one-entry animate call.
	 */
	TiledTextureRegion region;
	TextureRegion bgregion;
	GameSprite bg;

	/**
	 * Each numbered bread and meat form a pair; breadanim1, 2 and 3 with the same suffix are the
	 * three stages shown after that pair is joined: no suffix for pair 5, a for 4, b for 3, c for
	 * 2 and d for 1.
	 */
	private GameAnimatedSprite bread1, bread2, bread3, bread4, bread5, breadanim1, breadanim1a, breadanim1b, breadanim1c, breadanim1d,
			breadanim2, breadanim2a, breadanim2b, breadanim2c, breadanim2d, breadanim3, breadanim3a, breadanim3b, breadanim3c, breadanim3d, meat1,
			meat2, meat3, meat4, meat5, plate, next, transImgnew, yesButton, noButton, dialog;
	/**
	 * Tiles for the exit overlay, the dialog box and its two buttons, taken from the activity
	 * rather than loaded here.
	 */
	private TiledTextureRegion dialogRegion;

	/**
	 * Must be called before createScene: every builder reads activity and the regions set here.
	 */
	public void createResource() {
		activity = MainActivity.getInstance();
		instance = this;
		region = ResourcesManager.getInstance().getAnimatedRegion("gfx/making_scene3/", "making3_scene.xml", new int[1], 21);
		bgregion = ResourcesManager.getInstance().getSimpleRegion(800, 480, "gfx/mixing_scene/bg.png");
		dialogRegion = activity.getDialogResource();
	}

	/**
	 * Attach order sets drawing order, so later builders draw above earlier ones: the background
	 * sits at the bottom, and the dialog, built last, covers everything when shown.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		plate();
		breads();
		meats();
		breadAniateImg1();
		next();
		dialog();

	}

	private void initilazeVariable() {
	}

	/**
	 * reset clears the scene's earlier state before the touch flags are set. Binding on action
	 * down and move keeps a drag delivering events to the sprite it started on, even after the
	 * finger leaves that sprite.
	 */
	private void actionsOnScene() {
		reset();
		this.setCullingEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

	}

	private void bg() {
		bg = activity.getSimpleSprite(0, 0, 100, 100, bgregion);
		this.attachChild(bg);
	}

	/**
	 * Each area is unregistered before it is registered, so it stays listed once however often the
	 * dialog opens. The overlay appears at once, while the box grows from 0 to full size and turns
	 * 720 degrees (two full turns) over 0.4 seconds. Clearing earlier modifiers first keeps an
	 * unfinished run from competing with the new one.
	 */
	public void appearDialog() {
		this.unregisterTouchArea(transImgnew);
		this.registerTouchArea(transImgnew);
		this.unregisterTouchArea(yesButton);
		this.registerTouchArea(yesButton);
		this.unregisterTouchArea(noButton);
		this.registerTouchArea(noButton);
		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1f), new RotationModifier(0.4f, 0.0f, 720f)));
	}

	/**
	 * Builds the overlay, box and buttons hidden at scale zero. The box is a child of the overlay
	 * and the buttons are children of the box, so scaling a parent hides or shows everything
	 * beneath it.
	 */
	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, dialogRegion);
		// transImgnew has no parent yet, so this call also attaches it to the scene.
		this.performActionOnSprite(transImgnew, "transImgnew");
		this.registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1l }, new int[] { 4 });
		transImgnew.setScale(0f);

		dialog = activity.getAnimatedSprite(15, 30, 70, 70, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1l }, new int[] { 2 });
		dialog.setScale(0f);

		yesButton = activity.getAnimatedSprite(10, 28, 18, 15, dialogRegion);
		// Attached to the dialog before performActionOnSprite runs, so that call sees a parent and
		// does not move the button onto the scene.
		dialog.attachChild(yesButton);
		this.performActionOnSprite(yesButton, "yesButton");
		this.registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1l }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(40, 28, 18, 15, dialogRegion);
		dialog.attachChild(noButton);
		this.performActionOnSprite(noButton, "noButton");
		this.registerTouchArea(noButton);
		noButton.animate(new long[] { 1l }, new int[] { 0 });

	}

	private void plate() {

		plate = activity.getAnimatedSprite(14, 60, 15, region);
		// A one-entry animation pins the sprite to a single tile, here tile 14.
		plate.animate(new long[] { 1l }, new int[] { 14 });
		this.attachChild(plate);
	}

	/**
	 * All five breads start left of the visible area, and only bread5 slides in now, reaching
	 * activity.getSize("w", 12) in 0.5 seconds; each other bread waits for the pair before it to
	 * finish. The breads are tagged but are not touch areas yet, because moveParticularSprite
	 * registers each one only once its meat is dragged.
	 */
	private void breads() {
		bread1 = activity.getAnimatedSprite(-50, 20, 36, 43, region);
		bread1.animate(new long[] { 1l }, new int[] { 7 });
		this.attachChild(bread1);
		this.performActionOnSprite(bread1, "bread1");

		bread2 = activity.getAnimatedSprite(-50, 20, 36, 43, region);
		bread2.animate(new long[] { 1l }, new int[] { 7 });
		this.attachChild(bread2);
		this.performActionOnSprite(bread2, "bread2");

		bread3 = activity.getAnimatedSprite(-50, 20, 36, 43, region);
		bread3.animate(new long[] { 1l }, new int[] { 7 });
		this.attachChild(bread3);
		this.performActionOnSprite(bread3, "bread3");

		bread4 = activity.getAnimatedSprite(-50, 20, 36, 43, region);
		bread4.animate(new long[] { 1l }, new int[] { 7 });
		this.attachChild(bread4);
		this.performActionOnSprite(bread4, "bread4");

		bread5 = activity.getAnimatedSprite(-15, 20, 36, 43, region);
		bread5.animate(new long[] { 1l }, new int[] { 7 });
		this.attachChild(bread5);
		this.performActionOnSprite(bread5, "bread5");
		bread5.registerEntityModifier(new MoveXModifier(0.5f, bread5.getX(), activity.getSize("w", 12)));

	}

	/**
	 * Only meat5 is touchable at first, and it pulses between scale 1.0 and 1.3, 0.8 seconds each
	 * way, to mark it as the first piece to drag. The other meats become touchable from the
	 * modifier listeners in identifyClickButton.
	 */
	private void meats() {
		meat1 = activity.getAnimatedSprite(11, 70, 30, region);
		meat1.animate(new long[] { 1l }, new int[] { 11 });
		this.attachChild(meat1);
		this.performActionOnSprite(meat1, "meat1");
		meat1.setScale(1.0f);

		meat2 = activity.getAnimatedSprite(11, 75, 36, region);
		meat2.animate(new long[] { 1l }, new int[] { 11 });
		this.attachChild(meat2);
		this.performActionOnSprite(meat2, "meat2");
		meat2.setScale(1.0f);

		meat3 = activity.getAnimatedSprite(11, 80, 40, region);
		meat3.animate(new long[] { 1l }, new int[] { 11 });
		this.attachChild(meat3);
		this.performActionOnSprite(meat3, "meat3");
		meat3.setScale(1.0f);

		meat4 = activity.getAnimatedSprite(11, 65, 43, region);
		meat4.animate(new long[] { 1l }, new int[] { 11 });
		this.attachChild(meat4);
		this.performActionOnSprite(meat4, "meat4");
		meat4.setScale(1.0f);

		meat5 = activity.getAnimatedSprite(11, 72, 49, region);
		meat5.animate(new long[] { 1l }, new int[] { 11 });
		this.attachChild(meat5);
		this.performActionOnSprite(meat5, "meat5");
		this.registerTouchArea(meat5);
		meat5.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.8f, 1.0f, 1.3f),
				new ScaleModifier(0.8f, 1.3f, 1.0f))));

	}

	/**
	 * Creates three stage sprites for each of the five pairs, all at the same spot and hidden at
	 * scale zero. Stage 1 uses tile 8, stage 2 tile 9 and stage 3 tile 10, and identifyClickButton
	 * reveals them one at a time.
	 */
	private void breadAniateImg1() {

		breadanim1 = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim1.animate(new long[] { 1l }, new int[] { 8 });
		this.attachChild(breadanim1);
		breadanim1.setScale(0.0f);
		this.performActionOnSprite(breadanim1, "breadanim1");
		this.registerTouchArea(breadanim1);

		breadanim1a = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim1a.animate(new long[] { 1l }, new int[] { 8 });
		this.attachChild(breadanim1a);
		breadanim1a.setScale(0.0f);
		this.performActionOnSprite(breadanim1a, "breadanim1a");
		this.registerTouchArea(breadanim1a);

		breadanim1b = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim1b.animate(new long[] { 1l }, new int[] { 8 });
		this.attachChild(breadanim1b);
		breadanim1b.setScale(0.0f);
		this.performActionOnSprite(breadanim1b, "breadanim1b");
		this.registerTouchArea(breadanim1b);

		breadanim1c = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim1c.animate(new long[] { 1l }, new int[] { 8 });
		this.attachChild(breadanim1c);
		breadanim1c.setScale(0.0f);
		this.performActionOnSprite(breadanim1c, "breadanim1c");
		this.registerTouchArea(breadanim1c);

		breadanim1d = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim1d.animate(new long[] { 1l }, new int[] { 8 });
		this.attachChild(breadanim1d);
		breadanim1d.setScale(0.0f);
		this.performActionOnSprite(breadanim1d, "breadanim1d");
		this.registerTouchArea(breadanim1d);

		breadanim2 = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim2.animate(new long[] { 1l }, new int[] { 9 });
		this.attachChild(breadanim2);
		this.performActionOnSprite(breadanim2, "breadanim2");
		this.registerTouchArea(breadanim2);
		breadanim2.setScale(0.0f);

		breadanim2a = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim2a.animate(new long[] { 1l }, new int[] { 9 });
		this.attachChild(breadanim2a);
		this.performActionOnSprite(breadanim2a, "breadanim2a");
		this.registerTouchArea(breadanim2a);
		breadanim2a.setScale(0.0f);

		breadanim2b = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim2b.animate(new long[] { 1l }, new int[] { 9 });
		this.attachChild(breadanim2b);
		this.performActionOnSprite(breadanim2b, "breadanim2b");
		this.registerTouchArea(breadanim2b);
		breadanim2b.setScale(0.0f);

		breadanim2c = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim2c.animate(new long[] { 1l }, new int[] { 9 });
		this.attachChild(breadanim2c);
		this.performActionOnSprite(breadanim2c, "breadanim2c");
		this.registerTouchArea(breadanim2c);
		breadanim2c.setScale(0.0f);

		breadanim2d = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim2d.animate(new long[] { 1l }, new int[] { 9 });
		this.attachChild(breadanim2d);
		this.performActionOnSprite(breadanim2d, "breadanim2d");
		this.registerTouchArea(breadanim2d);
		breadanim2d.setScale(0.0f);

		breadanim3 = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim3.animate(new long[] { 1l }, new int[] { 10 });
		this.attachChild(breadanim3);
		this.performActionOnSprite(breadanim3, "breadanim3");
		this.registerTouchArea(breadanim3);
		breadanim3.setScale(0.0f);

		breadanim3a = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim3a.animate(new long[] { 1l }, new int[] { 10 });
		this.attachChild(breadanim3a);
		this.performActionOnSprite(breadanim3a, "breadanim3a");
		this.registerTouchArea(breadanim3a);
		breadanim3a.setScale(0.0f);

		breadanim3b = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim3b.animate(new long[] { 1l }, new int[] { 10 });
		this.attachChild(breadanim3b);
		this.performActionOnSprite(breadanim3b, "breadanim3b");
		this.registerTouchArea(breadanim3b);
		breadanim3b.setScale(0.0f);

		breadanim3c = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim3c.animate(new long[] { 1l }, new int[] { 10 });
		this.attachChild(breadanim3c);
		this.performActionOnSprite(breadanim3c, "breadanim3c");
		this.registerTouchArea(breadanim3c);
		breadanim3c.setScale(0.0f);

		breadanim3d = activity.getAnimatedSprite(20, 20, 28, 30, region);
		breadanim3d.animate(new long[] { 1l }, new int[] { 10 });
		this.attachChild(breadanim3d);
		this.performActionOnSprite(breadanim3d, "breadanim3d");
		this.registerTouchArea(breadanim3d);
		breadanim3d.setScale(0.0f);

	}

	/**
	 * Tags the sprite with the name later passed back to identifyClickButton and
	 * moveParticularSprite, and routes its touches to this scene. It attaches the sprite to the
	 * scene only when the sprite has no parent, so a sprite already attached elsewhere stays where
	 * it is.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite, String distinguish) {

		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent()) {
			this.attachChild(sprite);
		}
	}

	/**
	 * The arrow swings between x 670 and 710, 1.5 seconds each way, forever. It stays at scale
	 * zero until the last stage sprite has left the screen.
	 */
	private void next() {
		next = activity.getAnimatedSprite(80, 10, 11, 15.3f, region);
		next.animate(new long[] { 1l }, new int[] { 18 });
		this.attachChild(next);
		this.performActionOnSprite(next, "next");
		this.registerTouchArea(next);

		next.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1.5f, 670, 710), new MoveXModifier(1.5f, 710,
				670))));
		next.setScale(0.0f);
	}

	/**
	 * Dispatches on the tag string, and all five pairs follow one pattern. Tapping a bread joins
	 * it with its meat only if the dragged meat overlaps it. Tapping stage 1 swaps it for stage 2,
	 * and tapping stage 2 swaps it for stage 3. Stage 3 then slides to x -200 in 0.4 seconds and,
	 * when that ends, brings in the next bread and makes its meat pulse and become touchable.
	 */
	@Override
	public void identifyClickButton(TouchEvent e, String distinguish) {
		// Touches on the overlay itself have no effect.
		if (distinguish.equals("transImgnew")) {

		} else if (distinguish.equals("yesButton")) {
			// Yes ends the whole process, not just this scene.
			System.exit(0);

		} else if (distinguish.equals("noButton")) {
			// No hides the overlay and the box; clearing the box's modifiers first stops an
			// unfinished pop-in from growing it back.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);
		}

		if (distinguish.equals("next")) {
			// The current scene is cleared before the final scene is built and shown.
			SceneManager.getInstance().clearCurrentScene(this);
			activity.getFinalScene().createScene();
			SceneManager.getInstance().setScene(activity.getFinalScene());
		}
		if (distinguish.equals("bread5")) {
			// A tap on bread5 without overlap does nothing, so the player can drag meat5 again and
			// retry.
			if (meat5.collidesWith(bread5)) {
				breadanim1.setScale(1.0f);
				bread5.setScale(0.0f);
				meat5.setScale(0.0f);

			}
		}
		if (distinguish.equals("breadanim1")) {
			breadanim1.setScale(0.0f);
			breadanim2.setScale(1.0f);
		}
		if (distinguish.equals("breadanim2")) {
			breadanim2.setScale(0.0f);
			breadanim3.setScale(1.0f);
			// When the slide ends, pair 4 starts: bread4 slides in, and meat4 pulses and becomes
			// touchable. Traced through: pair 5 is joined, stage 1 is tapped, stage 2 is tapped,
			// stage 3 leaves, and then pair 4 begins.
			breadanim3.registerEntityModifier(new MoveXModifier(0.4f, breadanim3.getX(), -200, new IEntityModifier.IEntityModifierListener() {

				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					bread4.registerEntityModifier(new MoveXModifier(0.5f, bread4.getX(), activity.getSize("w", 12)));
					meat4.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.2f, 1.0f, 1.3f), new ScaleModifier(
							1.2f, 1.3f, 1.0f))));
					registerTouchArea(meat4);

				}
			}));

		}
		if (distinguish.equals("bread4")) {

			if (meat4.collidesWith(bread4)) {
				breadanim1a.setScale(1.0f);
				bread4.setScale(0.0f);
				meat4.setScale(0.0f);

			}

		}
		if (distinguish.equals("breadanim1a")) {
			breadanim1a.setScale(0.0f);
			breadanim2a.setScale(1.0f);

		}
		if (distinguish.equals("breadanim2a")) {
			breadanim2a.setScale(0.0f);
			breadanim3a.setScale(1.0f);
			breadanim3a.registerEntityModifier(new MoveXModifier(0.4f, breadanim3a.getX(), -200, new IEntityModifier.IEntityModifierListener() {

				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					// The same hand-off as for pair 5, here starting pair 3.
					bread3.registerEntityModifier(new MoveXModifier(0.5f, bread3.getX(), activity.getSize("w", 12)));
					meat3.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.2f, 1.0f, 1.3f), new ScaleModifier(
							1.2f, 1.3f, 1.0f))));
					registerTouchArea(meat3);
				}

			}));

		}
		if (distinguish.equals("bread3")) {
			if (meat3.collidesWith(bread3)) {
				breadanim1b.setScale(1.0f);
				bread3.setScale(0.0f);
				meat3.setScale(0.0f);

			}
		}
		if (distinguish.equals("breadanim1b")) {
			breadanim1b.setScale(0.0f);
			breadanim2b.setScale(1.0f);

		}
		if (distinguish.equals("breadanim2b")) {
			breadanim2b.setScale(0.0f);
			breadanim3b.setScale(1.0f);
			breadanim3b.registerEntityModifier(new MoveXModifier(0.4f, breadanim3b.getX(), -200, new IEntityModifier.IEntityModifierListener() {

				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					// Pairs 2 and 1 slide their bread to getSize("w", 14) instead of 12.
					bread2.registerEntityModifier(new MoveXModifier(0.5f, bread2.getX(), activity.getSize("w", 14)));
					meat2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.2f, 1.0f, 1.3f), new ScaleModifier(
							1.2f, 1.3f, 1.0f))));
					registerTouchArea(meat2);
				}

			}));

		}
		if (distinguish.equals("bread2")) {
			if (meat2.collidesWith(bread2)) {
				if (meat2.collidesWith(bread2)) {
					breadanim1c.setScale(1.0f);
				}
				bread2.setScale(0.0f);
				meat2.setScale(0.0f);
			}
		}
		if (distinguish.equals("breadanim1c")) {
			breadanim1c.setScale(0.0f);
			breadanim2c.setScale(1.0f);

		}
		if (distinguish.equals("breadanim2c")) {
			breadanim2c.setScale(0.0f);
			breadanim3c.setScale(1.0f);
			breadanim3c.registerEntityModifier(new MoveXModifier(0.4f, breadanim3c.getX(), -200, new IEntityModifier.IEntityModifierListener() {

				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					// Last link in the chain of pairs: once pair 1 is joined and its stages are
					// tapped through, the listener of breadanim3d leads to the next arrow.
					bread1.registerEntityModifier(new MoveXModifier(0.5f, bread1.getX(), activity.getSize("w", 14)));
					meat1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.2f, 1.0f, 1.3f), new ScaleModifier(
							1.2f, 1.3f, 1.0f))));
					registerTouchArea(meat1);
				}

			}));

		}
		if (distinguish.equals("bread1")) {

			if (meat1.collidesWith(bread1)) {
				if (meat1.collidesWith(bread1)) {
					breadanim1d.setScale(1.0f);
				}
				bread1.setScale(0.0f);
				meat1.setScale(0.0f);
			}
		}
		if (distinguish.equals("breadanim1d")) {
			breadanim1d.setScale(0.0f);
			breadanim2d.setScale(1.0f);

		}
		if (distinguish.equals("breadanim2d")) {
			breadanim2d.setScale(0.0f);
			breadanim3d.setScale(1.0f);
			breadanim3d.registerEntityModifier(new MoveXModifier(0.4f, breadanim3d.getX(), -200, new IEntityModifier.IEntityModifierListener() {

				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}

				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					// The final pair's exit ends the assembly: the next arrow appears and the
					// plate is hidden.
					next.setScale(1.0f);
					plate.setScale(0.0f);

				}

			}));

		}

	}

	@Override
	public void stopDesireFunction(String distinguish) {

	}

	@Override
	public void moveParticularSprite(TouchEvent e, GameSprite spr, String currentObject) {
	}

	/**
	 * Drags a meat so that its center follows the finger; for a sprite 40 wide touched at x 200,
	 * its left edge goes to 180. Clearing its modifiers stops the pulse and leaves the scale at
	 * whatever value it had reached. The matching bread is registered as a touch area on each move
	 * event, so that bread can only be tapped after its meat has been dragged.
	 */
	@Override
	public void moveParticularSprite(TouchEvent e, GameAnimatedSprite spr, String currentObject) {
		if (currentObject.equals("meat5")) {
			meat5.clearEntityModifiers();
			spr.setPosition(e.getX() - spr.getWidth() / 2, e.getY() - spr.getHeight() / 2);
			this.registerTouchArea(bread5);
		}
		if (currentObject.equals("meat4")) {
			meat4.clearEntityModifiers();
			spr.setPosition(e.getX() - spr.getWidth() / 2, e.getY() - spr.getHeight() / 2);
			this.registerTouchArea(bread4);
		}
		if (currentObject.equals("meat3")) {
			meat3.clearEntityModifiers();
			spr.setPosition(e.getX() - spr.getWidth() / 2, e.getY() - spr.getHeight() / 2);
			this.registerTouchArea(bread3);
		}
		if (currentObject.equals("meat2")) {
			meat2.clearEntityModifiers();
			spr.setPosition(e.getX() - spr.getWidth() / 2, e.getY() - spr.getHeight() / 2);
			this.registerTouchArea(bread2);
		}
		if (currentObject.equals("meat1")) {
			meat1.clearEntityModifiers();
			spr.setPosition(e.getX() - spr.getWidth() / 2, e.getY() - spr.getHeight() / 2);
			this.registerTouchArea(bread1);
		}

	}

}
