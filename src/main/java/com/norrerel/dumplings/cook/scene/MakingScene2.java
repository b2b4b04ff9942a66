/*
 * Runs one step of a cooking mini-game in which the player cuts a piece of dough with a knife and
 * then taps four pieces through their shaping stages. createResource must run first, because
 * createScene builds every sprite from the regions it loads. In createScene, dragging knife1 onto
 * breadimg1 swaps it for knife2. Five taps on knife2 cut the dough and reveal next. Each later tap
 * swaps a piece for its next stage, and a finished piece sends the next set in, until next2
 * appears and hands control to MakingScene3. A yes/no overlay built last can be raised with
 * appearDialog.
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

public class MakingScene2 extends Scene implements SpriteClickHandler {

	MainActivity activity;
	TiledTextureRegion region;
	/**
	 * Four sets of pieces, unsuffixed then a, b and c, each showing frames 18, 19, 20 and 21 of
	 * region for its four stages; within a set only one stage is scaled up at a time, and a set
	 * starts only after the previous set finishes.
	 */
	private GameAnimatedSprite breadimg1, breadimg2, breadimg2a, breadimg3,breadimg3a, breadimg2c, breadimg3b, breadimg4, breadimg5, breadimg4a, 
	breadimg5c, breadimg5a, breadimg5b, breadimg3c, breadimg4b, breadimg2b, breadimg4c;
	MakingScene2 instance;
	private GameAnimatedSprite next, yesButton, noButton, next2;
	GameSprite bg;
	TextureRegion bgregion;
	private GameAnimatedSprite dialog, knife1, knife2;

	private GameAnimatedSprite transImgnew;

	private TiledTextureRegion dialogRegion;

	/**
	 * Counts knife2 taps from 0; values 0 to 4 each pick the next cut, and from 5 on a knife2 tap
	 * matches no branch and changes nothing.
	 */
	private int counter;

	

	/**
	 * Must run before createScene, which reads region, bgregion and dialogRegion when it builds
	 * its sprites.
	 */
	public void createResource() {
		activity = MainActivity.getInstance();
		instance = this;
		region = ResourcesManager.getInstance().getAnimatedRegion("gfx/mixing_scene/","mix_items.xml",new int[1], 31);
		bgregion = ResourcesManager.getInstance().getSimpleRegion(800, 480,"gfx/mixing_scene/bg.png");
		dialogRegion = activity.getDialogResource();
	}

	/**
	 * Attach order sets draw order, so bg is built before the pieces and sits behind them, and the
	 * dialog overlay is built last and covers everything. counter is reset here so a rebuilt scene
	 * starts again from the first cut.
	 */
	public void createScene() {
		counter = 0;
		initilazeVariable();
		actionsOnScene();
		bg();
		breadImags();
		knife1();
		knife2();
		next();
		next2();
		breadImg2();
		breadImg3();
		breadImg4();
		breadImg5();
		dialog();
		activity.admobInterstial();
	}

	private void initilazeVariable() {
	}

	/**
	 * Binding touches on action down keeps move events going to the area first pressed, which lets
	 * knife1 follow a drag even when the finger moves faster than the sprite.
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
		bg = activity.getSimpleSprite(0, 0, 100,100,bgregion);
		attachChild(bg);
	}

	/**
	 * Unregistering and re-registering moves these areas to the end of the touch list, and with
	 * front-to-back traversal they are tested before the game sprites beneath. The overlay is
	 * shown, and the dialog spins twice (720 degrees) while growing from scale 0 to 1 in 0.4 s.
	 */
	public void appearDialog() {
		unregisterTouchArea(transImgnew);
		registerTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		registerTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(.4f, 0, 1), new RotationModifier(.4f, 0, 720)));
	}

	/**
	 * Builds the overlay hidden at scale 0; it stays invisible until appearDialog scales it up.
	 */
	private void dialog() {
		//------transImgnew------
				transImgnew= activity.getAnimatedSprite(0, 0, 100,100,dialogRegion);
				performActionOnSprite(transImgnew, "transImgnew");
				registerTouchArea(transImgnew);
				transImgnew.animate(new long[]{1},new int[]{4});
				transImgnew.setScale(0);
				//------dialog------
				dialog = activity.getAnimatedSprite(15, 30, 70,70,dialogRegion);
				// The dialog is a child of transImgnew, so scaling transImgnew to 0 also hides the
				// dialog and both buttons.
				transImgnew.attachChild(dialog);
				dialog.animate(new long[]{1},new int[]{2});
				dialog.setScale(0f);
				//------yesButton------
				yesButton = activity.getAnimatedSprite(10, 28, 18,15,dialogRegion);
				dialog.attachChild(yesButton);
				// yesButton already has the dialog as parent, so performActionOnSprite only tags
				// it and does not move it onto the scene.
				performActionOnSprite(yesButton, "yesButton");
				registerTouchArea(yesButton);
				yesButton.animate(new long[]{1},new int[]{3});
				//------noButton-------
				noButton = activity.getAnimatedSprite(40, 28, 18,15,dialogRegion);
				dialog.attachChild(noButton);
				performActionOnSprite(noButton, "noButton");
				registerTouchArea(noButton);
				noButton.animate(new long[]{1},new int[]{0});
	}

	private void breadImags() {
		breadimg1 = activity.getAnimatedSprite(20-5, 30-5, 30,20,region);
		breadimg1.animate(new long[] { 1 }, new int[] {1});
		attachChild(breadimg1);
	}

	/**
	 * knife1 is the only sprite handled by moveParticularSprite; it can be dragged until it
	 * touches breadimg1.
	 */
	private void knife1() {
		knife1 = activity.getAnimatedSprite(60,35, 7, 55,region);
		knife1.animate(new long[] { 1 }, new int[] {13});
		attachChild(knife1);
		performActionOnSprite(knife1, "knife1");
		registerTouchArea(knife1);
	}

	private void knife2() {
		knife2 = activity.getAnimatedSprite(37-4,31-5, 2+.4f,51+5,region);
		knife2.animate(new long[] { 1 }, new int[] {14});
		attachChild(knife2);
		performActionOnSprite(knife2, "knife2");
		registerTouchArea(knife2);
		// knife2 starts hidden and is revealed when knife1 reaches breadimg1.
		knife2.setScale(0);
	}

	private void breadImg2() {
		// All four stage-2 pieces are stacked at the same off-left x; only the unsuffixed one is
		// slid in by next, and each of the others waits for the previous set to finish.
		breadimg2 = activity.getAnimatedSprite(-0-45, 30-5, 15,19,region);
		breadimg2.animate(new long[] { 1 }, new int[] {18});
		attachChild(breadimg2);
		performActionOnSprite(breadimg2, "breadimg2");
		registerTouchArea(breadimg2);
		//----breadimg2a---------
		breadimg2a = activity.getAnimatedSprite(-0-45, 30-5, 15,19,region);
		breadimg2a.animate(new long[] { 1 }, new int[] {18});
		attachChild(breadimg2a);
		performActionOnSprite(breadimg2a, "breadimg2a");
		registerTouchArea(breadimg2a);
		//----breadimg2b---------
		breadimg2b = activity.getAnimatedSprite(-0-45, 30-5, 15,19,region);
		breadimg2b.animate(new long[] { 1 }, new int[] {18});
		attachChild(breadimg2b);
		performActionOnSprite(breadimg2b, "breadimg2b");
		registerTouchArea(breadimg2b);
		//----breadimg2c---------
		breadimg2c = activity.getAnimatedSprite(-0-45, 30-5, 15,19,region);
		breadimg2c.animate(new long[] { 1 }, new int[] {18});
		attachChild(breadimg2c);
		performActionOnSprite(breadimg2c, "breadimg2c");
		registerTouchArea(breadimg2c);
		
	}

	private void breadImg3() {
		breadimg3 = activity.getAnimatedSprite(23, 30-5, 20,18,region);
		breadimg3.animate(new long[] { 1 }, new int[] {19});
		attachChild(breadimg3);
		performActionOnSprite(breadimg3, "breadimg3");
		registerTouchArea(breadimg3);
		// Stage-3 pieces start hidden at the spot where a stage-2 piece is tapped; a tap on the
		// matching stage-2 piece reveals one of them.
		breadimg3.setScale(0);
		//----breadimg3a---------
		breadimg3a = activity.getAnimatedSprite(23, 30-5, 20,18,region);
		breadimg3a.animate(new long[] { 1 }, new int[] {19});
		attachChild(breadimg3a);
		performActionOnSprite(breadimg3a, "breadimg3a");
		registerTouchArea(breadimg3a);
		breadimg3a.setScale(0);
		//----breadimg3b---------
		breadimg3b = activity.getAnimatedSprite(23, 30-5, 20,18,region);
		breadimg3b.animate(new long[] { 1 }, new int[] {19});
		attachChild(breadimg3b);
		performActionOnSprite(breadimg3b, "breadimg3b");
		registerTouchArea(breadimg3b);
		breadimg3b.setScale(0);
		//----breadimg3c---------
		breadimg3c = activity.getAnimatedSprite(23, 30-5, 20,18,region);
		breadimg3c.animate(new long[] { 1 }, new int[] {19});
		attachChild(breadimg3c);
		performActionOnSprite(breadimg3c, "breadimg3c");
		registerTouchArea(breadimg3c);
		breadimg3c.setScale(0);
	}

	private void breadImg4() {
		breadimg4 = activity.getAnimatedSprite(23, 30-5, 20,18, region);
		breadimg4.animate(new long[] { 1 }, new int[] {20});
		attachChild(breadimg4);
		breadimg4.setScale(0);
		performActionOnSprite(breadimg4, "breadimg4");
		registerTouchArea(breadimg4);
		//---breadimg4a-----
		breadimg4a = activity.getAnimatedSprite(23, 30-5, 20,18, region);
		breadimg4a.animate(new long[] { 1 }, new int[] {20});
		attachChild(breadimg4a);
		breadimg4a.setScale(0);
		performActionOnSprite(breadimg4a, "breadimg4a");
		registerTouchArea(breadimg4a);
		//---breadimg4b-----
		breadimg4b = activity.getAnimatedSprite(23, 30-5, 20,18, region);
		breadimg4b.animate(new long[] { 1 }, new int[] {20});
		attachChild(breadimg4b);
		breadimg4b.setScale(0);
		performActionOnSprite(breadimg4b, "breadimg4b");
		registerTouchArea(breadimg4b);
		//---breadimg4c-----
		breadimg4c = activity.getAnimatedSprite(23, 30-5, 20,18, region);
		breadimg4c.animate(new long[] { 1 }, new int[] {20});
		attachChild(breadimg4c);
		breadimg4c.setScale(0);
		performActionOnSprite(breadimg4c, "breadimg4c");
		registerTouchArea(breadimg4c);
	}

	/**
	 * Final-stage pieces are not registered as touch areas, so they move only through the
	 * modifiers started in identifyClickButton.
	 */
	private void breadImg5() {
		breadimg5 = activity.getAnimatedSprite(23, 30-5, 20,32, region);
		breadimg5.animate(new long[] { 1 }, new int[] {21});
		attachChild(breadimg5);
		breadimg5.setScale(0);
		//---breadimg5a-----
		breadimg5a = activity.getAnimatedSprite(23, 30-5, 20,32, region);
		breadimg5a.animate(new long[] { 1 }, new int[] {21});
		attachChild(breadimg5a);
		breadimg5a.setScale(0);
		//---breadimg5b-----
		breadimg5b = activity.getAnimatedSprite(23, 30-5, 20,32, region);
		breadimg5b.animate(new long[] { 1 }, new int[] {21});
		attachChild(breadimg5b);
		breadimg5b.setScale(0);
		//---breadimg5c-----
		breadimg5c = activity.getAnimatedSprite(23, 30-5, 20,32, region);
		breadimg5c.animate(new long[] { 1 }, new int[] {21});
		attachChild(breadimg5c);
		breadimg5c.setScale(0);
	}

	private void next() {
			next = activity.getAnimatedSprite(80, 10, 12, 9,region);
			next.animate(new long[] { 1 }, new int[] { 30 });
			attachChild(next);
			next.setScale(0);
			performActionOnSprite(next, "next");
			registerTouchArea(next);
			// Once running, the loop moves next's x between 670 and 710, taking 1.5 s each way, so
			// it bobs in place. It stays at scale 0 until the fifth knife2 tap.
			next.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1.5f, 670, 710), new MoveXModifier(1.5f, 710, 670))));
	}

	private void next2() {
		next2 = activity.getAnimatedSprite(80, 10, 12, 9,region);
		next2.animate(new long[] { 1 }, new int[] { 30 });
		attachChild(next2);
		next2.setScale(0);
		next2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(1.5f, 670, 710), new MoveXModifier(1.5f, 710, 670))));
		performActionOnSprite(next2, "next2");
		registerTouchArea(next2);
			
	}

	

	/**
	 * Tags the sprite so click and move callbacks can tell it apart, and routes those callbacks
	 * here. It attaches the sprite to the scene only when it has no parent, so children of the
	 * dialog keep their place.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite,
			String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}

	}

	/**
	 * Dispatches on the tag each sprite received in performActionOnSprite. The outer guard ignores
	 * taps on the overlay itself, so the overlay only blocks touches.
	 */
	@Override
	public void identifyClickButton(TouchEvent event, String distinguish) {
		if(!distinguish.equals("transImgnew")){
			if (distinguish.equals("yesButton")){ 
				 // Tapping yes ends the whole process.
				 System.exit(0);
	      }
	      else if (distinguish.equals("noButton")){
	    	  // Clearing the dialog's modifiers stops a spin-in that is still running, which would
	    	  // otherwise scale the dialog back up after it is hidden.
	    	  transImgnew.setScale(0);
	  	   dialog.clearEntityModifiers();
	  	   dialog.setScale(0);
	      }
			if (distinguish.equals("knife2")) {
				// Each tap advances breadimg1 one cut frame and moves knife2 left. For example,
				// the first tap shows frame 2 and sets x to getSize("w", 32), and later taps use
				// 30, 27 and 23. The fifth tap shows frame 6, hides knife2 and reveals next.
				if (counter == 0) {
					breadimg1.animate(new long[] { 1 }, new int[] {2});
					counter++;
					knife2.setX(activity.getSize("w", 32));
				} 
				else if(counter ==1)
				{
					breadimg1.animate(new long[] { 1 }, new int[] {3});
					counter++;
					knife2.setX(activity.getSize("w", 30));
				}
				else if(counter ==2)
				{
					breadimg1.animate(new long[] { 1 }, new int[] {4});
					counter++;
					knife2.setX(activity.getSize("w", 27));
				}
				else if(counter ==3)
				{
					breadimg1.animate(new long[] { 1 }, new int[] {5});
					counter++;
					knife2.setX(activity.getSize("w", 23));
				}
				else if(counter ==4)
				{
					breadimg1.animate(new long[] { 1 }, new int[] {6});
					counter++;
					knife2.setScale(0);
					next.setScale(1);
				}
			}
			if (distinguish.equals("next")) {
				breadimg1.setScale(0);
				next.setScale(0);
				// Hides the cut dough and next, then slides the first stage-2 piece over 0.8 s
				// from its starting x to getSize("w", 20).
				breadimg2.registerEntityModifier(new MoveXModifier(.8f , breadimg2.getX(),activity.getSize("w", 20)));
			}
			if (distinguish.equals("next2")) {
				// The current scene is cleared before MakingScene3 is built and set, so the scene
				// manager switches away from this scene.
				SceneManager.getInstance().clearCurrentScene(MakingScene2.this);
				activity.getMakingScene3().createScene();
				SceneManager.getInstance().setScene(activity.getMakingScene3());
			}
			// A stage tap swaps the tapped piece for its next stage at the same spot: stage 2
			// becomes 3, and 3 becomes 4.
			if (distinguish.equals("breadimg2")) {
				breadimg3.setScale(1);
				breadimg2.setScale(0);
			}
			if (distinguish.equals("breadimg3")) {
				breadimg4.setScale(1);
				breadimg3.setScale(0);
			}
			if (distinguish.equals("breadimg4")) {
				breadimg5.setScale(1);
				breadimg4.setScale(0);
				// The first move takes breadimg5 to getSize("w", 120). The second move starts at
				// that x with the same target, so x does not change and the step only adds a 0.5 s
				// pause. About 1 s after the tap, the next set's stage-2 piece, breadimg2a, slides
				// in.
				breadimg5.registerEntityModifier(new MoveXModifier(.5f, breadimg5.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						breadimg5.setScale(1);
						breadimg5.registerEntityModifier(new MoveXModifier(.5f, breadimg5.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								breadimg2a.registerEntityModifier(new MoveXModifier(.6f , breadimg2a.getX(),activity.getSize("w", 20)));
							}
						}));
					}
				}));
			}
			
			// Set a repeats the same stage chain, and when its last stage finishes it sends in
			// breadimg2b.
			if (distinguish.equals("breadimg2a")) {
				breadimg3a.setScale(1);
				breadimg2a.setScale(0);
			}
			if (distinguish.equals("breadimg3a")) {
				breadimg4a.setScale(1);
				breadimg3a.setScale(0);
			}
			if (distinguish.equals("breadimg4a")) {
				breadimg5a.setScale(1);
				breadimg4a.setScale(0);
				breadimg5a.registerEntityModifier(new MoveXModifier(.5f, breadimg5a.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						breadimg5a.registerEntityModifier(new MoveXModifier(.5f, breadimg5a.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								breadimg2b.registerEntityModifier(new MoveXModifier(.6f , breadimg2b.getX(),activity.getSize("w", 20)));
							}
						}));
					}
				}));
			}
			
			if (distinguish.equals("breadimg2b")) {
				breadimg3b.setScale(1);
				breadimg2b.setScale(0);
			}
			if (distinguish.equals("breadimg3b")) {
				breadimg4b.setScale(1);
				breadimg3b.setScale(0);
			}
			// Set b repeats the same chain and, at its end, sends in breadimg2c, the first piece
			// of the last set.
			if (distinguish.equals("breadimg4b")) {
				breadimg5b.setScale(1);
				breadimg4b.setScale(0);
				breadimg5b.registerEntityModifier(new MoveXModifier(.5f, breadimg5b.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						breadimg5b.registerEntityModifier(new MoveXModifier(.5f, breadimg5b.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								breadimg2c.registerEntityModifier(new MoveXModifier(.6f , breadimg2c.getX(),activity.getSize("w", 20)));
							}
						}));
					}
				}));
			}
			if (distinguish.equals("breadimg2c")) {
				breadimg3c.setScale(1);
				breadimg2c.setScale(0);
			}
			if (distinguish.equals("breadimg3c")) {
				breadimg4c.setScale(1);
				breadimg3c.setScale(0);
			}
			// After the last set's final piece has moved and paused, next2 is revealed instead of
			// another piece.
			if (distinguish.equals("breadimg4c")) {
				breadimg5c.setScale(1);
				breadimg4c.setScale(0);
				breadimg5c.registerEntityModifier(new MoveXModifier(.5f, breadimg5c.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {
						
					}
					
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						breadimg5c.registerEntityModifier(new MoveXModifier(.5f, breadimg5c.getX(),activity.getSize("w", 120), new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								next2.setScale(1);
							}
						}));
					}
				}));
			}
		}
	}

	/**
	 * No action is taken for plain GameSprite moves; every touchable sprite in this scene is a
	 * GameAnimatedSprite.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String currentObject) {
		
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameSprite,
			String currentObject) {

		// Centres knife1 under the touch point. As soon as it overlaps breadimg1, it is hidden and
		// knife2 takes its place, which starts the tap phase.
		if (currentObject.equals("knife1")) {
			gameSprite.setPosition(event.getX() - gameSprite.getWidth() / 2,
					event.getY() - gameSprite.getHeight() / 2);
			if (knife1.collidesWith(breadimg1)) {
				knife1.setScale(0);
				knife2.setScale(1);
			}
		}
		
	}

	@Override
	public void stopDesireFunction(String distinguish) {
		
	}

	
}
