/*
 * Receives touch callbacks from game sprites. Each callback carries the string id the sprite was
 * tagged with, so one implementing scene can serve many sprites by branching on that id. There is
 * one drag overload for each sprite type.
 */
package com.norrerel.dumplings.cook.interfaces;

import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

public interface SpriteClickHandler {

	public void identifyClickButton(TouchEvent pSceneTouchEvent,
			String currentobject);

	public void stopDesireFunction(String currentobject);

	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite currentsprite, String currentobject);

	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite currentAnimatedsprite, String currentobject);
}
