/* Stand-in for AndEngine's EngineOptions: keeps the options the game sets; only the camera is used. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final RatioResolutionPolicy resolutionPolicy;
	private final Camera camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final RenderOptions renderOptions = new RenderOptions();
	private WakeLockOptions wakeLockOptions;

	public EngineOptions(boolean fullscreen, ScreenOrientation screenOrientation, RatioResolutionPolicy resolutionPolicy, Camera camera) {
		this.fullscreen = fullscreen;
		this.screenOrientation = screenOrientation;
		this.resolutionPolicy = resolutionPolicy;
		this.camera = camera;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public void setWakeLockOptions(WakeLockOptions wakeLockOptions) {
		this.wakeLockOptions = wakeLockOptions;
	}

	/**
	 * The flags are only stored: the stub engine always makes both audio managers, where
	 * AndEngine's engine makes each only when its flag is set.
	 */
	public static class AudioOptions {
		private boolean needsMusic, needsSound;

		public AudioOptions setNeedsMusic(boolean needsMusic) {
			this.needsMusic = needsMusic;
			return this;
		}

		public AudioOptions setNeedsSound(boolean needsSound) {
			this.needsSound = needsSound;
			return this;
		}
	}

	public static class RenderOptions {
		private boolean dithering;

		public RenderOptions setDithering(boolean dithering) {
			this.dithering = dithering;
			return this;
		}
	}
}
