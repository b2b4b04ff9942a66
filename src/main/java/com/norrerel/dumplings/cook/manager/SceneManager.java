/*
 * Keeps one shared record of the scene the engine shows and tears scenes down when leaving them.
 * setScene switches the engine and records the scene. clearCurrentScene stops a scene's updates,
 * touches and modifiers at once, and detaches it on the update thread.
 */
package com.norrerel.dumplings.cook.manager;

import com.norrerel.dumplings.cook.MainActivity;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager {
	private MainActivity activity;
	private static SceneManager INSTANCE;
	private Scene currentScene;
	/**
	 * Read once when the singleton is built, so prepareManager must have run before the first
	 * getInstance, or engine stays null.
	 */
	private Engine engine = ResourcesManager.getInstance().getGameEngine();

	public void setScene(Scene scene) {
		engine.setScene(scene);
		currentScene = scene;
	}

	public static SceneManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SceneManager();
		}
		return INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public void clearCurrentScene(final Scene scene) {
		activity = MainActivity.getInstance();
		detachAllChildren(scene);
		scene.unregisterUpdateHandler(scene);
		scene.setIgnoreUpdate(true);
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		scene.clearUpdateHandlers();
	}

	private void detachAllChildren(final Scene scene) {
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				scene.clearChildScene();
				scene.detachSelf();
				scene.detachChildren();
			}
		});
	}
}
