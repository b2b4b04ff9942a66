package com.norrerel.dumplings.cook.scene;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;
import com.norrerel.dumplings.cook.manager.ResourcesManager;
import com.norrerel.dumplings.cook.manager.SceneManager;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.entity.modifier.AlphaModifier;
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

/**
 * Dough-rolling step: dragging the roller over the flour fades one image into the next, then shows
 * a looping "next" arrow that moves on to the second making scene.
 */
public class MakingScene extends Scene implements SpriteClickHandler{

	private GameAnimatedSprite roller;
	private GameAnimatedSprite makeimg1,makeimg2,makeimg3,next;
	TextureRegion bgregion;
	TiledTextureRegion region,dialogRegion;
	MainActivity activity;
	MakingScene instance;
	private boolean runOnce;
	GameSprite bg;
	private GameAnimatedSprite transImgnew,dialog,yesButton,noButton;

	public void createResource(){
		activity=MainActivity.getInstance();
		instance=this;
		/* taking region from resources class to make animatedsprite */
	    region=ResourcesManager.getInstance().getAnimatedRegion("gfx/mixing_scene/", "mix_items.xml",new int[]{0},31);
		bgregion=ResourcesManager.getInstance().getSimpleRegion(800, 480, "gfx/mixing_scene/bg.png");
		dialogRegion=activity.getDialogResource();
			}

	/*
	 *create all basic scene elements 
	 */
	public void createScene(){
		initilazeVariable();
		actionsOnScene();
		bg();
		roller();
		flourImages();
		next();
		dialog();
	}

	/*
	 * basic initiation of variable
	 */
	private void initilazeVariable() {
		runOnce=false;
	}

	/*
	* to initiate all action which have to perform on scene
	* like culling and touch area binding
	*/
	private void actionsOnScene() {
		// Clears earlier state before the touch and culling settings are applied again.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/*
	 * to attach background image after creating 
	 */
	private void bg() {
		bg=activity.getSimpleSprite(0, 0,100,100, bgregion);
		attachChild(bg);
	}

	/*
	 * To show dialog box
	 */
	public void appearDialog(){
		unregisterTouchArea(transImgnew);
		registerTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		registerTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(noButton);
		// Scale 1 makes the dialog backdrop visible again, while the dialog itself grows from 0 to
		// full size over 0.4 s and spins two full turns.
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(.4f, 0, 1),
				new RotationModifier(.4f, 0, 720)));
	}
	/*
	 * for dialog image on scene
	 */
	private void dialog(){
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, dialogRegion);
		performActionOnSprite(transImgnew,"transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1}, new int[] { 4});
		// Created hidden at scale 0; appearDialog makes it visible.
		transImgnew.setScale(0);
			
		dialog = activity.getAnimatedSprite(15,30, 70, 70, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1}, new int[] { 2});
		dialog.setScale(0);
		
		yesButton = activity.getAnimatedSprite(10, 28, 18, 15, dialogRegion);
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton,"yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1}, new int[] { 3});
		
		noButton = activity.getAnimatedSprite(40, 28, 18, 15, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton,"noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1}, new int[] { 0});
	}
		
	/*
	* to attach roller on scene so that user can swipe roller on flour
	*/	
	private void roller() {
		
		roller = activity.getAnimatedSprite(12, 50, 30, 12, region);
		roller.animate(new long[] { 1}, new int[] { 24});
		// Attached to the HUD before performActionOnSprite, so that method sees a parent and does
		// not attach it a second time.
		activity.getHud().attachChild(roller);
		performActionOnSprite(roller,"roller");
		registerTouchArea(roller);
	}
	
	/*
		 * To attach flour image on scene 
		 */	
	private void flourImages() {
		makeimg1 = activity.getAnimatedSprite(14.0f, 27.0f, 20, 22, region);
		makeimg1.animate(new long[] { 1}, new int[] { 15});
		attachChild(makeimg1);
		
		makeimg2 = activity.getAnimatedSprite(16.0f, 29.0f,25.00f,26f, region);
		makeimg2.animate(new long[] { 1}, new int[] { 16});
		attachChild(makeimg2);
		makeimg2.setAlpha(0);

		
		makeimg3 = activity.getAnimatedSprite(16.0f, 29.0f,28.00f,24f, region);
		makeimg3.animate(new long[] { 1}, new int[] { 17});
		attachChild(makeimg3);
		makeimg3.setAlpha(0);

		
	} 
	
	/*
	 * To attach 'next' image which have to move on scene 
	 */
	private void next(){
		next = activity.getAnimatedSprite(80,10,12,9, region);
		next.animate(new long[] { 1}, new int[] { 30});
		attachChild(next);
		// Kept hidden at scale 0 until the roll is complete, while it already moves back and forth
		// between x 670 and 710, taking 3 s per round trip.
		next.setScale(0);
		next.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(1.5f, 670, 710),
				new MoveXModifier(1.5f, 710, 670))));
		performActionOnSprite(next,"next");		
		registerTouchArea(next);
	}
	/*
	 * To tag game sprite and set this scene as its click handler,
	 * attaching it to the hud when it has no parent yet
	 */	
	private void performActionOnSprite(GameAnimatedSprite sprite,String distinguish){
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
			// Sprites already attached to a scene or parent are left where they are, because an
			// AndEngine entity may have only one parent.
			if(! sprite.hasParent()){
				activity.getHud().attachChild(sprite);
		}
	}
	
	/*
	 * To identify click event of object
	 */
	@Override
	public void identifyClickButton(TouchEvent event, String distinguish) {
		if(distinguish.equals("yesButton")){
				System.exit(0);
			}
			else if(distinguish.equals("noButton")){
				// The dialog is hidden by scaling to zero, and its touch areas stay registered.
				transImgnew.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			}
			else if(distinguish.equals("next")){
			// The roller lives on the HUD, not in this scene, so it must be hidden here or it
			// would stay visible over the next scene.
			roller.setScale(0);
			// The next scene is built before the current one is cleared and replaced, so it is
			// ready when it is shown.
			activity.getMakingScene2().createScene();
			SceneManager.getInstance().clearCurrentScene(this);
			SceneManager.getInstance().setScene(activity.getMakingScene2());
			}
	}

	@Override
	public void stopDesireFunction(String distinguish) {
		// Drops any running fades when the drag stops, so the images keep their partial alpha
		// until the next collision.
		makeimg1.clearEntityModifiers();
		makeimg2.clearEntityModifiers();
		makeimg3.clearEntityModifiers();
	}
	
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,String currentObject) {

	}

	/*
	 * To move desire sprite as desire by user 
	 *  and make the rolled flour images gradually appear
	 */
	@Override
	public void moveParticularSprite(TouchEvent event,GameAnimatedSprite gameAnimatedSprite,String currentObject) {
		if(currentObject.equals("roller")){
			// Centres the sprite under the finger: a 60-wide sprite touched at x=300 gets its left
			// edge at 270.
			gameAnimatedSprite.setPosition(event.getX()-gameAnimatedSprite.getWidth()/2, event.getY()-gameAnimatedSprite.getHeight()/2);
			if(roller.collidesWith(makeimg1)){
				// A move event that collides registers a 3-second AlphaModifier starting from the
				// current alpha unless one is already running, so the fades run on while the roller
				// stays down and stop where they are when it is lifted.
				if(makeimg1.getAlpha()>0){
					if(makeimg1.getEntityModifierCount()==0)
						makeimg1.registerEntityModifier(new AlphaModifier(3.0f,makeimg1.getAlpha(),0));
				}
				else{
					// Once fully faded, makeimg1 is moved out of the way so later collision checks
					// no longer hit it.
					makeimg1.setX(activity.getSize("w", -100));
				}
				if(makeimg2.getAlpha()<1){
					if(makeimg2.getEntityModifierCount()==0)
						makeimg2.registerEntityModifier(new AlphaModifier(3.0f,makeimg2.getAlpha(),1));
				}
				else{
					makeimg2.setX(activity.getSize("w", -100));
				}
				// "next" only appears after makeimg3 has reached full alpha, that is, after the
				// whole roll has finished.
				if(makeimg3.getAlpha()<1){
					if(makeimg3.getEntityModifierCount()==0)
						makeimg3.registerEntityModifier(new AlphaModifier(3.0f,makeimg3.getAlpha(),1));
				}
				else{
					// runOnce keeps "next" from being re-shown on every later touch move;
					// createScene resets it to false through initilazeVariable.
					if(! runOnce){
						runOnce=true;
						next.setScale(1);
					}
				}
			}
			if(currentObject.equals("knife")){
				gameAnimatedSprite.setPosition(event.getX()-gameAnimatedSprite.getWidth()/2, event.getY()-gameAnimatedSprite.getHeight()/2);
			}
		}
		
	}

}
