/* Stand-in for AndEngine's MusicManager: keeps the master volume; no sound is output. */
package org.andengine.audio.music;

public class MusicManager {
	private float masterVolume = 1;

	public void setMasterVolume(float masterVolume) {
		this.masterVolume = masterVolume;
	}
}
