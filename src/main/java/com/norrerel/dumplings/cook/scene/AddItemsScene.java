/*
 * Runs the ingredient-adding step of the cooking flow. The player drags each item over a bowl in a
 * fixed order: meat, soup, salt, sauce, chives, oil and ginger. createResource must run before
 * createScene, because createScene builds every sprite from the regions that createResource loads.
 * Each finished drop ends with a modifier callback that slides the next item in from off-screen.
 * The stepStarted flags keep each drop from firing twice. When the ginger step ends, the next
 * arrow appears, and tapping it hands control to the mixing scene. A yes/no dialog layered on top
 * can end the process.
 */
package com.norrerel.dumplings.cook.scene;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;
import com.norrerel.dumplings.cook.manager.ResourcesManager;
import com.norrerel.dumplings.cook.manager.SceneManager;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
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
import org.andengine.util.modifier.IModifier;

public class AddItemsScene extends Scene  implements SpriteClickHandler
{
	
	/**
	 * Set in createResource and used by every builder method to create sprites and reach other
	 * scenes, so it must be assigned before createScene runs.
	 */
	MainActivity activity;
	AddItemsScene instance;
	/**
	 * Main sprite sheet for this screen. Every ingredient, bowl and arrow picks a frame from it,
	 * from frame 0 (bowl) to frame 22 (next arrow).
	 */
	TiledTextureRegion region;
	/**
	 * Separate sheet for the pouring animations shown over the bowl while an ingredient fades in.
	 * The frame pairs used below run from 2 to 17.
	 */
	TiledTextureRegion animationregion;
	/**
	 * Shared dialog sheet from the activity. Frame 4 is the overlay, 2 the dialog panel, 3 the yes
	 * button and 0 the no button.
	 */
	private TiledTextureRegion dialogRegion;
	TextureRegion bgregion;
	GameSprite bg; 
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite bowl;
	private GameAnimatedSprite bowlcover;
	private GameAnimatedSprite meat;
	private GameAnimatedSprite soup;
	private GameAnimatedSprite saltbottel;
	private GameAnimatedSprite meatbowl;
	private GameAnimatedSprite soupbowl;
	private GameAnimatedSprite sacucebottel;
	private GameAnimatedSprite sauce;
	private GameAnimatedSprite chives;
	private GameAnimatedSprite chives2;
	private GameAnimatedSprite oilbottel;
	private GameAnimatedSprite next;
	private GameAnimatedSprite oil;
	private GameAnimatedSprite salt;
	private GameAnimatedSprite ginger;
	private GameAnimatedSprite ginger2;
	private GameAnimatedSprite transImgnew;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	/**
	 * The sprites from here down to animatedsauce sit at scale 0 until their step plays a short
	 * two-frame pour over the bowl. Each step then hides its sprite again.
	 */
	private AnimatedSprite animatchieve;
	private GameAnimatedSprite animatshalot;
	private GameAnimatedSprite animateoil;
	private GameAnimatedSprite animatginger;
	private GameAnimatedSprite animatedsalt;
	private GameAnimatedSprite animmeat;
	private GameAnimatedSprite animatesoup;
	private GameAnimatedSprite animatedsauce;
	/**
	 * One flag per drop step, indexed 0 meat, 1 soup, 2 salt, 3 sauce, 4 chives, 6 oil and 7
	 * ginger. A flag turns true on the first qualifying drag, so later move events for that item
	 * skip the step.
	 */
	public boolean stepStarted[];
	/**
	 * Loads regions only and attaches nothing. Calling it again replaces the regions that later
	 * sprite builders will use.
	 */
	public void createResource()
	{
		activity=MainActivity.getInstance();
		this.instance=this;
	    region=ResourcesManager.getInstance().getAnimatedRegion("gfx/additem_screen/", "adding_items.xml", new int[]{0}, 23);
	    animationregion=ResourcesManager.getInstance().getAnimatedRegion("gfx/decoration_scene/", "animation.xml", new int[]{0}, 18);
	   bgregion=ResourcesManager.getInstance().getSimpleRegion(800,480,"gfx/additem_screen/bg.png");
		dialogRegion=activity.getDialogResource();
	}

	/**
	 * Order matters. bowl() must come before meat, soup, salt, sauce, chievepiece, oildrop and
	 * ginger2, because those attach to the bowl sprite. Children attached later draw on top, so
	 * the pour animations come after the ingredients and dialog() comes last to cover everything.
	 */
	public void createScene()
	{
		initilazeVariable();
		actionsOnScene();
		bg();
		bowl();
		meat();
	    soup();
		salt();
		bowlcover();
		meatbowl();
		soupbowl();
		saltbottel();
		saucebottel();
		sauce();
		chives();
		chievepiece();
		oilbottel();
		oildrop();
		ginger();
		ginger2();
		next();
		Animations();
		dialog();
		activity.admobInterstial();
	}
	/**
	 * Clears all ten step flags, so rebuilding the scene restarts the sequence from the meat step.
	 */
	private void initilazeVariable()
	{
		this.stepStarted=new boolean[10];
		for(int i=0;i<10;i++)
			this.stepStarted[i]=false;
	}
	private void actionsOnScene()
	{
		// Clears modifiers and state left on the scene entity from a previous use before touch
		// settings are applied.
		reset();
		this.setCullingEnabled(true);
		// Touch areas are checked from the most recently registered backward. Areas registered
		// later, such as the dialog buttons, get the first chance at a touch.
		this.setOnAreaTouchTraversalFrontToBack();
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// Binding on down and move keeps a dragged sprite receiving move events even when a fast
		// finger leaves its bounds.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);

		
	}
	private void bg()
	{
		bg=activity.getSimpleSprite(0,0,100,100,bgregion);
		this.attachChild(bg);
	}
	/**
	 * Unregistering before registering keeps each area listed only once, and moves it to the end
	 * of the list so front-to-back traversal checks it first.
	 */
	public void appearDialog()
	{
		 unregisterTouchArea(transImgnew);
		 registerTouchArea(transImgnew);
		 unregisterTouchArea(yesButton);
		 registerTouchArea(yesButton);
		 unregisterTouchArea(noButton);
		 registerTouchArea(noButton);
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		// Pops the panel in from nothing to full size over 0.4 seconds while it spins two full
		// turns (720 degrees). Clearing first stops a half-finished pop from fighting the new one.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f,0,1),new RotationModifier(0.4f,0,720)));
	}
	private void dialog()
	{
		// Full-screen overlay that parents the dialog. Its scale of 0 hides the whole dialog tree
		// until appearDialog sets it to 1.
		transImgnew=activity.getAnimatedSprite(0,0, 100,100,dialogRegion);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea( transImgnew);
		transImgnew.animate(new long[]{1},new int[]{4});
		transImgnew.setScale(0);
		
		// Child of the overlay, so its position is relative to it. It also starts at scale 0 and
		// only appears through the modifier in appearDialog.
		dialog=activity.getAnimatedSprite(15, 30, 70, 70, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);
		
		// The buttons are children of the dialog panel, so they scale and rotate with it.
		// performActionOnSprite leaves them there because they already have a parent.
		yesButton=activity.getAnimatedSprite(10, 28, 18, 15, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea( yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		noButton=activity.getAnimatedSprite(40, 28, 18, 15, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea( noButton);
		noButton.animate(new long[]{1},new int[]{0});
		
	}
	private void bowl()
	{
		// Parent for every ingredient that appears inside the bowl, so those children use
		// bowl-relative positions and move with it.
		bowl=activity.getAnimatedSprite(30, 50, 38, 48 , region);
		bowl.animate(new long[]{1},new int[]{0});
		attachChild(bowl);
	}
	private void next()
	{
		next=activity.getAnimatedSprite(80, 10, 10, 15, region);
		next.animate(new long[]{1},new int[]{22});
		attachChild(next);
		// Slides the arrow from x 670 to 710 and back, 1.5 seconds each way, looping forever as a
		// 3-second bob. It stays invisible until the ginger step sets its scale to 1.
		next.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(1.5f, 670, 710),
				
				new MoveXModifier(1.5f, 710, 670)
				)));
		performActionOnSprite(next, "next");
		registerTouchArea(next);
		next.setScale(0);

	}
	private void bowlcover()
	{
		bowlcover=activity.getAnimatedSprite(30, 50, 38, 48 , region);
		bowlcover.animate(new long[]{1},new int[]{1});
		attachChild(bowlcover);
	}
	private void meatbowl()
	{
		meatbowl=activity.getAnimatedSprite(-30, 10, 20, 25 , region);
		meatbowl.animate(new long[]{1},new int[]{8});
		attachChild(meatbowl);
		// Only the first item slides in at creation, over 0.5 seconds. The others wait at x -30
		// until the previous step's fade finishes.
		meatbowl.registerEntityModifier(new MoveXModifier(0.5f,-30,activity.getSize("w",60)));
		performActionOnSprite(meatbowl, "meatbowl");
		registerTouchArea(meatbowl);
		
	}
	private void soupbowl()
	{
		soupbowl=activity.getAnimatedSprite(-30, 13, 20, 25 , region);
		soupbowl.animate(new long[]{1},new int[]{18});
		attachChild(soupbowl);
		performActionOnSprite(soupbowl, "soupbowl");
		registerTouchArea(soupbowl);
		
	}
	private void saltbottel()
	{
		saltbottel=activity.getAnimatedSprite(-30,18, 32, 36, region);
		saltbottel.animate(new long[]{1},new int[]{11});
		attachChild(saltbottel);
		performActionOnSprite(saltbottel, "saltbottel");
		registerTouchArea(saltbottel);
	}
	private void salt()
	{
		salt=activity.getAnimatedSprite(1, 10, 40, 25, region);
		salt.animate(new long[]{1},new int[]{12});
		// Starts at scale 0 rather than alpha 0. Its later alpha fade stays invisible until the
		// step's final callback sets the scale to 1.
		bowl.attachChild(salt);
		salt.setScale(0);
	}
	private void meat()
	{
		meat=activity.getAnimatedSprite(-1, 11, 38, 43, region);
		meat.animate(new long[]{1},new int[]{7});
		bowl.attachChild(meat);
		// Hidden by alpha, so the 0 to 1 AlphaModifier in the meat step fades it in visibly.
		meat.setAlpha(0);
	
	}
	private void soup()
	{
		soup=activity.getAnimatedSprite(5, 14, 30, 26,region);
		soup.animate(new long[]{1},new int[]{17});
		bowl.attachChild(soup);
		soup.setAlpha(0);	
	}
	private void saucebottel()
	{
		sacucebottel=activity.getAnimatedSprite(-30, 15, 12, 25, region);
		sacucebottel.animate(new long[]{1},new int[]{13});
		attachChild(sacucebottel);
		performActionOnSprite(sacucebottel, "sacucebottel");
		registerTouchArea(sacucebottel);
	}
	/**
	 * Every pour sprite sits near the bowl at scale 0. A step shows one by setting scale 1 and
	 * playing two frames, then hides it when the ingredient fade completes.
	 */
	private void Animations()
	{
	animmeat=activity.getAnimatedSprite(50,40,20,25, animationregion);
	attachChild(animmeat);
	animmeat.setScale(0);
	animatesoup=activity.getAnimatedSprite(50,40,20,25, animationregion);
	attachChild(animatesoup);
	animatesoup.setScale(0);
	animatedsauce=activity.getAnimatedSprite(55,40,22,28, animationregion);
	attachChild(animatedsauce);
	animatedsauce.setScale(0);
	animateoil=activity.getAnimatedSprite(54,40,22,28, animationregion);
	attachChild(animateoil);
	animateoil.setScale(0);
	animatchieve=activity.getAnimatedSprite(54,40,20,35, animationregion);
	attachChild(animatchieve);
	animatchieve.setScale(0);
	animatshalot=activity.getAnimatedSprite(54,40,20,35, animationregion);
	attachChild(animatshalot);
	animatshalot.setScale(0);
	animatginger=activity.getAnimatedSprite(54,40,20,35, animationregion);
	attachChild(animatginger);
	animatginger.setScale(0);
	animatedsalt=activity.getAnimatedSprite(54,40,20,35, animationregion);
	attachChild(animatedsalt);
	animatedsalt.setScale(0);

	}
	private void sauce()
	{
		sauce=activity.getAnimatedSprite(3, 16, 52, 22, region);
		sauce.animate(new long[]{1},new int[]{14});
		bowl.attachChild(sauce);
		sauce.setAlpha(0);	}

	private void chives()
	{
		chives=activity.getAnimatedSprite(-30,15, 17, 24, region);
		chives.animate(new long[]{1},new int[]{4});
		attachChild(chives);
		performActionOnSprite(chives, "chives");
		registerTouchArea(chives);
	}
	private void chievepiece()
	{
		chives2=activity.getAnimatedSprite(2, 11, 40, 24, region);
		chives2.animate(new long[]{1},new int[]{20});
		bowl.attachChild(chives2);
		chives2.setAlpha(0);
	}
	private void oilbottel()
	{
		oilbottel=activity.getAnimatedSprite(-30, 15, 12, 32, region);
		oilbottel.animate(new long[]{1},new int[]{9});
		attachChild(oilbottel);
		performActionOnSprite(oilbottel, "oilbottel");
		registerTouchArea(oilbottel);
	}
	private void oildrop()
	{
		oil=activity.getAnimatedSprite(12, 13,26, 16, region);
		oil.animate(new long[]{1},new int[]{10});
		bowl.attachChild(oil);
		oil.setScale(0);
	}
	private void ginger()
	{
		ginger=activity.getAnimatedSprite(-30, 15, 17, 24, region);
		ginger.animate(new long[]{1},new int[]{5});
		attachChild(ginger);
		performActionOnSprite(ginger, "ginger");
		registerTouchArea(ginger);
	}
	private void ginger2()
	{
		ginger2=activity.getAnimatedSprite(2, 15, 45, 15, region);
		ginger2.animate(new long[]{1},new int[]{21});
		bowl.attachChild(ginger2);
		ginger2.setScale(0);
	}
	/**
	 * Tags the sprite with the string that identifyClickButton and moveParticularSprite compare
	 * against, and routes its touch callbacks to this scene.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite,String distinguish)
	{
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		// Sprites already parented, such as the dialog buttons, stay where they are. Attaching
		// them twice would throw in the engine.
		if(!sprite.hasParent())
		attachChild(sprite);
	}
	@Override
	public void identifyClickButton(TouchEvent event, String text) {
		
		// Dispatches on the tag set by performActionOnSprite. A touch on the overlay matches first
		// and does nothing.
		if(text.equals("transImgnew"))
		{
		
		}
		else if(text.equals("yesButton"))
		{
			// Ends the whole process immediately, with no scene cleanup.
			System.exit(0);
		}
		else if(text.equals("noButton"))
		{
			// Hides the overlay tree and stops any pop-in still running, so a later appearDialog
			// starts again from scale 0.
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}
		else if(text.equals("next"))
		{
			// The current scene is cleared before the mixing scene is built and shown, so its
			// sprites are released first.
			SceneManager.getInstance().clearCurrentScene(this);
		activity.getMixingScene().createScene();
		SceneManager.getInstance().setScene(activity.getMixingScene());
		}
	}
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String currentObject) {
		}
	@Override
	public void moveParticularSprite(TouchEvent event,GameAnimatedSprite gameAnimatedSprite, String currentObject) {
		
		// Each branch follows the same pattern. It centres the sprite on the finger and checks a
		// trigger (y past 15 or overlap with the bowl). It then locks the step with its flag, tips
		// the item, plays a pour, fades the bowl contents in and finally slides the next item in.
		if(currentObject.equals("meatbowl"))
		{
		// Centres the sprite under the touch point. For example, a 40x50 sprite touched at (300,
		// 200) is placed at (280, 175).
		gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
		// Dragging the bowl so its top edge passes y 15 starts the pour. For example, a 50-high
		// bowl dragged to touch y 60 gives getY 35, which triggers.
		if(meatbowl.getY()>15&&stepStarted[0]==false){
			stepStarted[0]=true;
			
		// Dropping the touch area stops further drags while the rotation and fades run.
		unregisterTouchArea(meatbowl);
		// The step runs as nested callbacks: a 0.5 second tilt of -90 degrees, then a 2 second
		// fade. Only when the fade finishes does the next item start moving.
		meatbowl.registerEntityModifier(new RotationModifier(0.5f,0,-90,new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						meatbowl.setScale(0);
                        animmeat.setScale(1);
                        // Plays animation frames 6 and 7 at 200 ms each as the pour effect over
                        // the bowl.
                        animmeat.animate(new long[]{200,200},new int[]{6,7},1);
                        
						meat.registerEntityModifier(new AlphaModifier(2,0,1,new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								animmeat.setScale(0);
								// Brings the soup bowl from x -300 to 450 over 0.5 seconds, which
								// makes it the next draggable item.
								soupbowl.registerEntityModifier(new MoveXModifier(0.5f,-300,450));
								
							}
						}));
						
					}
				}));
		}
		}
		 if(currentObject.equals("soupbowl"))
		 {
			 gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
			 // Unlike the meat step, this one needs the soup bowl's bounds to overlap the bowl,
			 // not just a y threshold.
			 if(soupbowl.collidesWith(bowl)&&stepStarted[1]==false)
			 {
				 stepStarted[1]=true;
				 unregisterTouchArea(soupbowl);
				 soupbowl.registerEntityModifier(new RotationModifier(0.5f,0,-90,new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								soupbowl.setScale(0);
				                animatesoup.setScale(1);
				                animatesoup.animate(new long[]{200,200},new int[]{10,11},1);
								soup.registerEntityModifier(new AlphaModifier(2,0,1,new IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										animatesoup.setScale(0);
										saltbottel.registerEntityModifier(new MoveXModifier(0.5f,-300,450));
										
									}
								}));
								
							}
						}));
			 }
		 }
		if(currentObject.equals("saltbottel"))
		{
			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
			if(saltbottel.collidesWith(bowl)&&stepStarted[2]==false)
			{
				stepStarted[2]=true;
				// Tilts the salt bottle further, to -120 degrees.
				saltbottel.registerEntityModifier(new RotationModifier(0.5f,0,-120,new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						animatedsalt.setScale(1);
						saltbottel.setScale(0);
						animatedsalt.animate(new long[]{200,200},new int[]{16,17},1);
						// Salt sits at scale 0, so this fade cannot be seen. The salt shows only
						// when the callback below sets scale 1 after 2 seconds.
						salt.registerEntityModifier(new AlphaModifier(2,0,1,new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								salt.setScale(1);
								animatedsalt.setScale(0);
								saltbottel.setScale(0);
								sacucebottel.registerEntityModifier(new MoveXModifier(0.5f,-300,450));

								
							}
						}));
						
					}
				}));
			
			}
		}
		if(currentObject.equals("sacucebottel"))
		{
			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
			// Same y-past-15 trigger as the meat step, guarded by flag 3.
			if(sacucebottel.getY()>15&&stepStarted[3]==false)
			{
				stepStarted[3]=true;
				unregisterTouchArea(sacucebottel);
				sacucebottel.registerEntityModifier(new RotationModifier(0.5f,0,-90,new IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								sacucebottel.setScale(0);
                        		animatedsauce.setScale(1);
                        		animatedsauce.animate(new long[]{200,200},new int[]{14,15},1);
								sauce.registerEntityModifier(new AlphaModifier(2,0,1,new IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										
									}
									
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										animatedsauce.setScale(0);
										chives.registerEntityModifier(new MoveXModifier(0.5f,-300,450));

									}
								}));
								
							}
						}));
				
			}
		}
		// The flag is also checked here, so once the chives step starts, further move events no
		// longer reposition the chives.
		if(currentObject.equals("chives")&&stepStarted[4]==false)
		{
			gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
			if(chives.getY()>15&&stepStarted[4]==false)
			{
				stepStarted[4]=true;
				unregisterTouchArea(chives);
				chives.registerEntityModifier(new RotationModifier(0.5f,0,-90,new IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						
					}
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
						chives.setScale(0);
                        animatchieve.setScale(1);
                        // The chives, oil and ginger pours use 700 ms frames instead of 200 ms, so
                        // their effect lasts longer.
                        animatchieve.animate(new long[]{700,700},new int[]{2,3},1);
                        chives2.registerEntityModifier(new AlphaModifier(2,0,1,new IEntityModifierListener() {
						
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
							
						}
						
						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							animatchieve.setScale(0);
							oilbottel.registerEntityModifier(new MoveXModifier(0.5f,-300,450));
							
						}
					}));
						
					}
				}));
			}
		}
				if(currentObject.equals("oilbottel"))
				{
					gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
					// The oil step uses flag 6, so index 5 stays false.
					if(oilbottel.getY()>15&&stepStarted[6]==false)
					{
						stepStarted[6]=true;
						unregisterTouchArea(oilbottel);
						oilbottel.registerEntityModifier(new RotationModifier(0.5f,0,-90,new IEntityModifierListener() {
									
									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
										
									}
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										oilbottel.setScale(0);
										animateoil.setScale(1);
										animateoil.animate(new long[]{700,700},new int[]{12,13},1);
										oil.registerEntityModifier(new AlphaModifier(2,0,1,new IEntityModifierListener() {
											
											@Override
											public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
												
											}
											
											@Override
											public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
												
												animateoil.setScale(0);
												// Oil was hidden by scale, so it becomes visible
												// only here, after the 2-second fade has already
												// taken its alpha to 1.
												oil.setScale(1);
												ginger.registerEntityModifier(new MoveXModifier(0.5f,-300,450));
												
											}
										}));
										
									}
								}));
						}
					}

				 if(currentObject.equals("ginger"))
				 {

				 gameAnimatedSprite.setPosition(event.getX() - gameAnimatedSprite.getWidth() / 2, event.getY() - gameAnimatedSprite.getHeight() / 2);
				// Last drop step, guarded by flag 7. Its completion reveals the next arrow instead
				// of sliding in another item.
				if(ginger.getY()>15&&stepStarted[7]==false)
				{
					stepStarted[7]=true;
					unregisterTouchArea(ginger);
					ginger.registerEntityModifier(new RotationModifier(0.5f,0,-90,new IEntityModifierListener() {
								
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
									
								}
								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									ginger.setScale(0);
									animatginger.setScale(1);
									animatginger.animate(new long[]{700,700},new int[]{4,5},1);
									ginger2.registerEntityModifier(new AlphaModifier(2,0,1,new IEntityModifierListener() {
										
										@Override
										public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
											
										}
										@Override
										public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
											animatginger.setScale(0);
											ginger2.setScale(1);
											// Showing the arrow makes its looping bob visible. Its
											// touch area has been registered since createScene.
											next.setScale(1);
										}
									}));
									
								}
							}));
					}

				 }
		
		}
	@Override
	public void stopDesireFunction(String currentObject) {
		
		
	}
}
