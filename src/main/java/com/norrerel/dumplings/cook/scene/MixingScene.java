/*
 * Runs the mixing step as drags in a fixed order: the flour bowl onto the plate, then the glass
 * onto the plate, then the spoon over the flour, after which a next button leads to the making
 * scene. Each finished step sets a flag, hides the used item and unlocks the next item by
 * registering its touch area or showing it with a pulse. Progress shows by swapping which of four
 * flour sprites on the plate has scale 1. moveParticularSprite handles drags, and
 * identifyClickButton handles taps on next and on the exit dialog.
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

public class MixingScene extends Scene implements SpriteClickHandler{
MainActivity activity;
GameSprite bg;
TextureRegion bgregion;
MixingScene instance;
private GameAnimatedSprite flour_bowl,plate,flour,flour2,flour3,flour4,glass,spoon,next,dialog,yesButton,noButton,transImgnew;
private TiledTextureRegion dialogRegion;
TiledTextureRegion region;
/**
 * Each flag makes its collision fire only once, though the check runs on every move event.
 * initilazeVariable clears them when the scene is rebuilt.
 */
private boolean flourAdded,glassAdded,stirred;

public void createResource() {
	activity=MainActivity.getInstance();
	instance=this;
	// Every mixing sprite is a tile of this region, and the numbers passed to animate select them.
	region=ResourcesManager.getInstance().getAnimatedRegion("gfx/mixing_scene/", "mix_items.xml", new int[1], 31);
	bgregion=ResourcesManager.getInstance().getSimpleRegion(800, 480, "gfx/mixing_scene/bg.png");
	dialogRegion=activity.getDialogResource();
}
public void createScene() {
	initilazeVariable();
	actionsOnScene();
	bg();
	
	// plate must exist before flour, which attaches four sprites to it. dialog runs last so its
	// overlay is drawn above the rest.
	flourbowl();
	glass();
	plate();
	flour();
	spoon();
	next();
	dialog();
	activity.admobInterstial();
	
}

private void initilazeVariable() {
	flourAdded=false;
	glassAdded=false;
	stirred=false;
}

private void actionsOnScene() {
	reset();
	setCullingEnabled(true);
	setOnAreaTouchTraversalFrontToBack();
	setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	setTouchAreaBindingOnActionDownEnabled(true);
	setTouchAreaBindingOnActionMoveEnabled(true);
	
}

private void bg() {
	bg=activity.getSimpleSprite(0, 0, 100, 100, bgregion);
	attachChild(bg);
	
}
/**
 * Re-registering puts the dialog's areas first in the front-to-back touch walk. The overlay is
 * then shown and the dialog pops in over 0.4 s with two full turns.
 */
public void appearDialog() {
	unregisterTouchArea(transImgnew);
	registerTouchArea(transImgnew);
	unregisterTouchArea(yesButton);
	registerTouchArea(yesButton);
	unregisterTouchArea(noButton);
	registerTouchArea(noButton);
	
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
	transImgnew.setScale(0);
	 
	dialog = activity.getAnimatedSprite(15, 30, 70, 70,dialogRegion);
	transImgnew.attachChild(dialog);
	dialog.animate(new long[]{1}, new int[]{2});
	dialog.setScale(0);
	
	yesButton = activity.getAnimatedSprite(10, 28, 18, 15, dialogRegion);
	// Attached to the dialog first, so the hasParent check in performActionOnSprite leaves it
	// under the panel.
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

private void flourbowl() {
	flour_bowl=activity.getAnimatedSprite(65, 58, 18, 12,region);
	flour_bowl.animate(new long[]{1}, new int[]{0});
	attachChild(flour_bowl);
	// Already attached above, so this only names it and sets the handler. At the start, the bowl
	// is the only pulsing item.
	performActionOnSprite(flour_bowl, "flour_bowl");
	registerTouchArea(flour_bowl);
	flour_bowl.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(
			new ScaleModifier(2, 1, 1.2f),
			new ScaleModifier(2, 1.2f, 1))));
	
}
private void glass() {
	glass=activity.getAnimatedSprite(68, 25, 13, 26,region);
	glass.animate(new long[]{1}, new int[]{11});
	attachChild(glass);
	// Named but given no touch area here; the bowl step registers it.
	performActionOnSprite(glass, "glass");
	
}
private void plate() {
	plate=activity.getAnimatedSprite(22, 9, 10.5f, region);
	plate.animate(new long[]{1}, new int[]{22});
	attachChild(plate);
	
}
private void flour() {
	flour=activity.getAnimatedSprite(7, 3, 3, region);
	flour.animate(new long[]{1}, new int[]{7});
	// The four flour stages are children of the plate and all start at scale 0. Each step sets one
	// to 1.
	plate.attachChild(flour);
	flour.setScale(0);
	
	flour2=activity.getAnimatedSprite(8, 3, 3, region);
	flour2.animate(new long[]{1}, new int[]{8});
	plate.attachChild(flour2);
	flour2.setScale(0);
	
	flour3=activity.getAnimatedSprite(9, 3, 5, region);
	flour3.animate(new long[]{1}, new int[]{9});
	plate.attachChild(flour3);
	flour3.setScale(0);
	
	flour4=activity.getAnimatedSprite(10, 3, 5, region);
	flour4.animate(new long[]{1}, new int[]{10});
	plate.attachChild(flour4);
	flour4.setScale(0);
	
}
private void spoon() {
	spoon=activity.getAnimatedSprite(25, 35, 25, region);
	spoon.animate(new long[]{1}, new int[]{25});
	attachChild(spoon);
	// Starts at scale 0. The glass step sets it to 1 and starts its pulse.
	spoon.setScale(0);
	performActionOnSprite(spoon, "spoon");
	registerTouchArea(spoon);
	
}
private void next() {
	next=activity.getAnimatedSprite(80, 10, 12, 9, region);
	next.animate(new long[]{1}, new int[]{30});
	attachChild(next);
	next.setScale(0);
	// Like the glass, next gets its touch area only when the stir fade finishes.
	performActionOnSprite(next, "next");
	
	
}
private void performActionOnSprite(GameAnimatedSprite gameAnimatedSprite,
		String distinguish) {
	gameAnimatedSprite.updateCurrentObject(distinguish);
	gameAnimatedSprite.setClickHander(this);
	if(!gameAnimatedSprite.hasParent())
		attachChild(gameAnimatedSprite);
}


@Override
public void stopDesireFunction(String currentObject) {
	
}

@Override
public void moveParticularSprite(TouchEvent pSceneTouchEvent,
		GameSprite currentTouchOverSprite, String nameString) {
	
}

@Override
public void moveParticularSprite(TouchEvent event,
		final GameAnimatedSprite currentTouchOverSprite, String currentObject) {
	// Drag steps: flour bowl onto the plate, then the glass, then stir with the spoon
	if(currentObject.equals("flour_bowl"))
	{
	 flour_bowl.clearEntityModifiers();
	 // Centres the dragged sprite on the finger by subtracting half its width and height from the
	 // touch point.
	 currentTouchOverSprite.setPosition(event.getX() - currentTouchOverSprite.getWidth() / 2, event.getY() - currentTouchOverSprite.getHeight() / 2);
	
	 // The check runs on every move event; the first time the bowl overlaps the plate it is hidden
	 // and the glass is unlocked.
	 if(flour_bowl.collidesWith(plate)&&flourAdded==false){
		 flourAdded=true;
		 flour_bowl.setScale(0);
		 flour.setScale(1);
		
		 registerTouchArea(glass);
			glass.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(
			new ScaleModifier(2, 1, 1.2f),
			new ScaleModifier(2, 1.2f, 1))));
	 }
	}
	if(currentObject.equals("glass"))
	{
	 // Clearing the pulse on the first move leaves the glass at whatever scale it had reached.
	 glass.clearEntityModifiers();
	 currentTouchOverSprite.setPosition(event.getX() - currentTouchOverSprite.getWidth() / 2, event.getY() - currentTouchOverSprite.getHeight() / 2);
	 
	 // First overlap: the glass and flour are hidden, flour2 is shown, and the spoon appears with
	 // a slower pulse of 2.5 s each way.
	 if(glass.collidesWith(plate)&&glassAdded==false){
		 glassAdded=true;
		 glass.setScale(0);
		 flour.setScale(0);
		 flour2.setScale(1);
		
		 spoon.setScale(1);
			spoon.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(
			new ScaleModifier(2.5f, 1, 1.2f),
			new ScaleModifier(2.5f, 1.2f, 1))));
	 }
	}
	if(currentObject.equals("spoon"))
	{
	 currentTouchOverSprite.setPosition(event.getX() - currentTouchOverSprite.getWidth() / 2, event.getY() - currentTouchOverSprite.getHeight() / 2);
	 
	 // The first move event that overlaps the flour starts one 3.5 second fade.
	 if(spoon.collidesWith(flour2)&&stirred==false){
		 stirred=true;
		 flour2.registerEntityModifier(new AlphaModifier(3.50f, 1, 0,new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				// flour3 appears as the fade begins, so it shows through while flour2 goes from
				// alpha 1 to 0.
				flour3.setScale(1);
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// When the fade ends, flour4 is shown and the spoon is stopped, unregistered and
				// hidden. next is then shown sliding its x between 670 and 710, 1.5 s each way,
				// and only now becomes touchable.
				flour4.setScale(1);
				spoon.clearEntityModifiers();
				unregisterTouchArea(spoon);
				spoon.setScale(0);
				
				next.setScale(1);
				next.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
					new MoveXModifier(1.5f, 670, 710),
					new MoveXModifier(1.5f, 710, 670))));
				registerTouchArea(next);
			}
		}));
	 }
	}
}
@Override
public void identifyClickButton(TouchEvent pTouchEvent, String buttonName) {
	// The empty overlay branch ends the else-if chain for taps on the overlay, so no later branch
	// runs for them.
	if(buttonName.equals("transImgnew")){
		
	}
	else if(buttonName.equals("yesButton")){
		
	System.exit(0);
		
	}else if(buttonName.equals("noButton")){
		transImgnew.setScale(0);
		dialog.clearEntityModifiers();
		dialog.setScale(0);
	}
	else if(buttonName.equals("next")){
		// The current scene is cleared, then the making scene is rebuilt with createScene before
		// it is set.
		SceneManager.getInstance().clearCurrentScene(this);
		activity.getMakingScene().createScene();
		SceneManager.getInstance().setScene(activity.getMakingScene());
	}
}
}
