/*
 * Builds the main menu from tiles of two tiled regions: a background, a pulsing play button, a
 * sound on/off toggle, a swaying icon and a hidden exit dialog. createResource must run before
 * createScene, because createScene reads the activity and regions it stores. Touchable sprites go
 * through performActionOnSprite, which names each one and makes this scene its click handler.
 * identifyClickButton then branches on those names. Sprites are shown and hidden by setting their
 * scale to 1 or 0 rather than by detaching them, and the play button hands off to the add-items
 * scene.
 */
package com.norrerel.dumplings.cook.scene;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;
import com.norrerel.dumplings.cook.manager.ResourcesManager;
import com.norrerel.dumplings.cook.manager.SceneManager;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene implements SpriteClickHandler {

	private MenuScene instance;
	private MainActivity activity;
	private TiledTextureRegion menuScreenRegion,dialogRegion;
	private GameAnimatedSprite menubg,playbutton,soundonbutton,soundofbutton,icon,dialog,yesButton,noButton,transImgnew;

	public MenuScene getMenuSceneInstance(){
		return instance ;
	}
	
    public ResourcesManager getResourcesManagerInstance() {
		return ResourcesManager.getInstance();
	}

	public void createResource() {
    	instance = this;
    	activity = MainActivity.getInstance();
		menuScreenRegion = getResourcesManagerInstance().getAnimatedRegion("gfx/menu_screen/", "menu_screen.xml", new int[1], 5);
		dialogRegion=activity.getDialogResource();
	}

	/**
	 * Order sets drawing order. menuBg is attached first so it lies beneath everything, and dialog
	 * runs last so its overlay is attached last and drawn on top.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		menuBg();
		playButton();
		soundonbutton();
		sounofbutton();
		icon();
		dialog();
	}

	private void initilazeVariable() {
		
	}

	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		// Binding on down and move keeps later move events going to the area first touched, even
		// when the finger leaves it.
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	private void menuBg() {
		menubg=activity.getAnimatedSprite(0, 0, 100, 100, menuScreenRegion);
		attachChild(menubg);
		// A one-entry frame list with a 1 ms duration shows only tile 1. Every animate call in
		// this file picks its tile this way.
		menubg.animate(new long[]{1}, new int[]{1});
		
	}
	/**
	 * Touch areas that dialog() already registered are unregistered and registered again here, so
	 * they come first in the front-to-back walk without being listed twice.
	 */
	public void appearDialog(){
		unregisterTouchArea(transImgnew);
		registerTouchArea(transImgnew);
		unregisterTouchArea(yesButton);
		registerTouchArea(yesButton);
		unregisterTouchArea(noButton);
		registerTouchArea(noButton);
		
		// Scaling the overlay to 1 also shows the dialog tree under it, since children take their
		// parent's scale. The dialog then grows from 0 to 1 over 0.4 s while turning 720 degrees.
		// Modifiers are cleared first so a half-finished pop-in does not run alongside the new
		// one.
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)));
	}
	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,dialogRegion);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[]{1}, new int[]{4});
		// Overlay and dialog both start at scale 0, so the exit dialog stays hidden until
		// appearDialog.
		transImgnew.setScale(0);
		 
		dialog = activity.getAnimatedSprite(15, 30, 70, 70,dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0);
		
		yesButton = activity.getAnimatedSprite(10, 28, 18, 15, dialogRegion);
		// The button is attached to the dialog before performActionOnSprite, so the hasParent
		// check there keeps it under the panel, and it scales and spins with it.
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});
		
		noButton= activity.getAnimatedSprite(40, 28, 18, 15, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
		
	}

	

	private void playButton() {
		playbutton=activity.getAnimatedSprite(38, 40, 20, 32,menuScreenRegion);
		playbutton.animate(new long[]{1}, new int[]{2});
		// Pulses between scale 1 and 1.2, two seconds each way, until clicked.
		playbutton.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
				new ScaleModifier(2, 1, 1.2f),
				new ScaleModifier(2, 1.2f, 1))));
		performActionOnSprite(playbutton, "playbutton");
		registerTouchArea(playbutton);
	}
	
	private void soundonbutton() {
		// Both sound buttons sit at (12, 65). sounofbutton starts at scale 0, so the pair acts as
		// one toggle whose visible face identifyClickButton swaps.
		soundonbutton=activity.getAnimatedSprite(12, 65, 18, 25,menuScreenRegion);
		soundonbutton.animate(new long[]{1}, new int[]{4});
		performActionOnSprite(soundonbutton, "soundonbutton");
		registerTouchArea(soundonbutton);
	}
	
	private void sounofbutton() {
		soundofbutton=activity.getAnimatedSprite(12, 65, 18, 25,menuScreenRegion);
		soundofbutton.animate(new long[]{1}, new int[]{3});
		performActionOnSprite(soundofbutton, "soundofbutton");
		registerTouchArea(soundofbutton);
		soundofbutton.setScale(0);
	}

	private void icon() {
		icon=activity.getAnimatedSprite(20, 15, 60, 20, menuScreenRegion);
		attachChild(icon);
		icon.animate(new long[]{1}, new int[]{0});
		// Sways between -10 and 10 degrees, 0.8 s each way, a 1.6 s cycle.
		icon.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
				new RotationModifier(0.8f, -10, 10),
				new RotationModifier(0.8f, 10, -10))));
	}

	private void performActionOnSprite(GameAnimatedSprite gameMenuSprite,
			String distinguish) {
		// This name is the string identifyClickButton compares, so it must match those literals
		// exactly.
		gameMenuSprite.updateCurrentObject(distinguish);
		gameMenuSprite.setClickHander(this);
		// Only sprites with no parent yet are attached to the scene, so a sprite attached
		// elsewhere first keeps that parent.
		if(!gameMenuSprite.hasParent())
			attachChild(gameMenuSprite);
	}

	private void moveNextScene() {
		SceneManager.getInstance().clearCurrentScene(this);
		activity.getAddItemsScene().createScene();
		SceneManager.getInstance().setScene(activity.getAddItemsScene());
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite currentTouchOverSprite, String nameString) {
		
	}

	@Override
	public void identifyClickButton(TouchEvent pTouchEvent, String buttonName) {
		if(buttonName.equals("playbutton")){
			playbutton.clearEntityModifiers();
			// The pulse is stopped and the scale reset, so the button is at rest if the menu is
			// built again.
			playbutton.setScale(1);
			moveNextScene();
		}
		if(buttonName.equals("soundonbutton")){
			// Sound off: show the other face, pause the first music track and store 1 under
			// soundInfo. The next branch reverses each step and stores 0.
			soundonbutton.setScale(0);
			soundofbutton.setScale(1);
			activity.getMusic()[0].pause();
			activity.getEditor().putInt("soundInfo", 1).commit();
		}
		if(buttonName.equals("soundofbutton")){
			soundonbutton.setScale(1);
			soundofbutton.setScale(0);
			activity.getMusic()[0].play();
			activity.getEditor().putInt("soundInfo", 0).commit();
		}
		// Exit dialog: the overlay swallows touches, yes quits, no hides the dialog
		if(buttonName.equals("transImgnew")){
			
		}
		else if(buttonName.equals("yesButton")){
			
		System.exit(0);
			
		}else if(buttonName.equals("noButton")){
			// The dialog's own scale is also reset to 0 and its modifiers cleared, so the next
			// appearDialog starts its pop-in from nothing.
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}
	}

	@Override
	public void stopDesireFunction(String currentObject) {
		
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite currentTouchOverSprite, String nameString) {
		
	}
	
}
