/*
 * Shows a splash image on a red background and calls activity.showStartAp. After two seconds it
 * builds the menu scene and switches to it through SceneManager. createResource must run first,
 * because createScene uses the activity it stores.
 */
package com.norrerel.dumplings.cook.scene;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.manager.SceneManager;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.util.color.Color;

public class SplashScene extends Scene{

	MainActivity activity;
	SplashScene instance;
	GameSprite splashbg;

	public SplashScene getSplashSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
	}

	public void createScene() {
		setBackground(new Background(Color.RED));
		splashBg();
		moveToNext();
		activity.showStartAp();
	}
	// Shows the menu scene after two seconds
	private void moveToNext() {
		registerUpdateHandler(new TimerHandler(2.0f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The handler removes itself from this scene once it fires, before the menu is
				// built and shown.
				unregisterUpdateHandler(pTimerHandler);
				activity.getMenuScene().createScene();
				SceneManager.getInstance()
						.setScene(activity.getMenuScene());
			}
		}));
	}
	private void splashBg() {
		// Uses the first of the activity's splash regions.
		splashbg=activity
				.getSimpleSprite(0, 0, 100, 100,
						activity.getSplashResourceRegion()[0]);
		attachChild(splashbg);
	}
}
