/* Stand-in for AndEngine's Sound: playing it outputs nothing. */
package org.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
