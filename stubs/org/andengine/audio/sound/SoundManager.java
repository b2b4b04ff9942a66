/* Stand-in for AndEngine's SoundManager: keeps the master volume; no sound is output. */
package org.andengine.audio.sound;

public class SoundManager {
	private float masterVolume = 1;

	public void setMasterVolume(float masterVolume) {
		this.masterVolume = masterVolume;
	}
}
