package com.norrerel.dumplings.cook.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.norrerel.dumplings.cook.GamePlay;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class ResourcesManagerTest extends GamePlay {

	@Test
	public void loadsPacksImagesMusicAndSoundsFromTheAssets() {
		ResourcesManager resources = ResourcesManager.getInstance();
		// regionCount 0 picks the given regions; otherwise the first regionCount, by id.
		TiledTextureRegion picked = resources.getAnimatedRegion("gfx/mixing_scene/", "mix_items.xml", new int[] { 22, 25 }, 0);
		// Tile 0 of picked is region 22 and tile 1 is region 25.
		assertEquals(300, picked.getWidth(0), 0);
		assertEquals(120, picked.getHeight(1), 0);
		TiledTextureRegion all = resources.getAnimatedRegion("gfx/mixing_scene/", "mix_items.xml", new int[1], 31);
		// Region 22 is the 23rd of the 31 taken, at index 22.
		assertEquals(200, all.getHeight(22), 0);

		assertEquals(480, resources.getSimpleRegion(800, 480, "gfx/mixing_scene/bg.png").getHeight(), 0);
		// 800 split into 4 columns gives tiles 200 wide; 480 in 2 rows gives 240 high.
		assertEquals(200, resources.getTiledRegion(800, 480, "gfx/splash_screen/splash.png", 4, 2).getWidth(3), 0);

		// A missing file leaves its slot and every later one empty.
		Music[] music = resources.loadMusicResource(new String[] { "themeSound.mp3", "missing.mp3", "themeSound.mp3" });
		assertNotNull(music[0]);
		assertNull(music[1]);
		assertNull(music[2]);
		// The theme music is found under the mfx/ base path that loading the music has set.
		assertNotNull(resources.getCurrentMusic());
		Sound[] sounds = resources.loadSoundResource(new String[] { "click.ogg", "eat.ogg" });
		assertNotNull(sounds[1]);
	}
}
