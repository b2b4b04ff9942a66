/*
 * Stand-in for AndEngine's Engine. While started it runs a frame every 1/60 s on the main looper,
 * so game time follows the looper's clock. A frame runs the queued update-thread runnables, the
 * update handlers, then the HUD and the current scene. Touches from the render view are turned
 * into camera coordinates and offered to the HUD, then the scene. Nothing is drawn.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long FRAME_MILLISECONDS = 1000 / 60;

	private final Camera camera;
	private final TextureManager textureManager = new TextureManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private final FontManager fontManager = new FontManager();
	private final List<IUpdateHandler> updateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();
	private final List<Runnable> updateThreadRunnables = new ArrayList<Runnable>();
	/**
	 * Frames run on the main looper's thread, whereas AndEngine's engine runs updates on an update
	 * thread of its own. Here runOnUpdateThread only queues the runnable until the next frame on
	 * that main thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private boolean running;
	private long lastFrameTime;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onUpdate((now - lastFrameTime) / 1000f);
			lastFrameTime = now;
			if (running) {
				handler.postDelayed(this, FRAME_MILLISECONDS);
			}
		}
	};

	public Engine(EngineOptions engineOptions) {
		camera = engineOptions.getCamera();
	}

	public synchronized void start() {
		if (!running) {
			running = true;
			lastFrameTime = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLISECONDS);
		}
	}

	public synchronized void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void onUpdate(float secondsElapsed) {
		List<Runnable> runnables;
		synchronized (updateThreadRunnables) {
			runnables = new ArrayList<Runnable>(updateThreadRunnables);
			updateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : updateHandlers) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().onUpdate(secondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}

	public void runOnUpdateThread(Runnable runnable) {
		synchronized (updateThreadRunnables) {
			updateThreadRunnables.add(runnable);
		}
	}

	public void registerUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.add(updateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler updateHandler) {
		updateHandlers.remove(updateHandler);
	}

	/** Called by the render view with its size; the touch is scaled to the camera. */
	public boolean onTouch(MotionEvent motionEvent, int viewWidth, int viewHeight) {
		float x = motionEvent.getX() * camera.getWidth() / viewWidth + camera.getXMin();
		float y = motionEvent.getY() * camera.getHeight() / viewHeight + camera.getYMin();
		TouchEvent touchEvent = new TouchEvent(motionEvent.getActionMasked(), motionEvent.getPointerId(motionEvent.getActionIndex()), x, y);
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(touchEvent)) {
			return true;
		}
		return scene != null && scene.onSceneTouchEvent(touchEvent);
	}

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	/**
	 * Given whether or not the EngineOptions asked for sound, as getMusicManager is for music;
	 * AndEngine throws an IllegalStateException from these getters when the options did not enable
	 * them.
	 */
	public SoundManager getSoundManager() {
		return soundManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}
}
