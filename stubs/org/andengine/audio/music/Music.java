/* Stand-in for AndEngine's Music: keeps its playing, volume and looping state; no sound is output. */
package org.andengine.audio.music;

public class Music {
	private boolean playing, looping;
	private float volume = 1;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}
}
