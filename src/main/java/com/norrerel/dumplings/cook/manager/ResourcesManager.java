/*
 * Process-wide holder of the engine, activity, camera and vertex buffer manager, plus loaders that
 * turn asset files into textures, regions, music, sounds and fonts. prepareManager must run first,
 * because every loader reaches the engine or activity through the fields it fills. The
 * texture-pack loaders share getTexturePack, which parses the pack XML and loads its texture, then
 * pick regions either by listed index or as the first N. Single and tiled sprites each get a
 * freshly loaded atlas per call, so repeated calls create repeated textures.
 */
package com.norrerel.dumplings.cook.manager;

import com.norrerel.dumplings.cook.MainActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

@SuppressWarnings("unused")
public class ResourcesManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ResourcesManager INSTANCE;
    private Engine engine;
    private MainActivity activity;
    private Camera camera;
    private VertexBufferObjectManager vbom;

    /**
     * Fills the singleton in place; loaders called before this see a null engine and activity.
     */
    public static void prepareManager(Engine engine, MainActivity activity,
                                      Camera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().setCamera(camera);
        getInstance().setVbom(vbom);
    }

    /**
     * Reads through getInstance, which is the same object as this once the singleton exists.
     */
    public Engine getGameEngine() {
        return getInstance().engine;
    }

    /**
     * Lazy creation with no locking; the first call builds an empty manager whose fields stay null
     * until prepareManager.
     */
    public static ResourcesManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResourcesManager();
        }
        return INSTANCE;
    }

    /*
     * regionCount == 0 picks the regions at imagePositions; otherwise the first regionCount regions are used
     */
    public TiledTextureRegion getAnimatedRegion(String absolutePath, String texturePackerXml, int[] imagePositions, int regionCount) {
        TexturePackTextureRegionLibrary animatedTexturePackTextureRegionLibrary;
        TexturePack mAnimatedSpriteTexturePack = getTexturePack(absolutePath, texturePackerXml);
        animatedTexturePackTextureRegionLibrary = mAnimatedSpriteTexturePack.getTexturePackTextureRegionLibrary();
        if (regionCount == 0) {
            // Example: imagePositions {4, 7} yields a two-frame tiled region holding pack regions
            // 4 and 7, in that order.
            TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[imagePositions.length];
            for (int i = 0; i < regions.length; i++) {
                regions[i] = animatedTexturePackTextureRegionLibrary.get(imagePositions[i]);
            }
            return new TiledTextureRegion(mAnimatedSpriteTexturePack.getTexture(), regions);
        }
        // Any nonzero regionCount takes pack regions 0 to regionCount - 1 in order, and
        // imagePositions is not read on this path.
        TexturePackerTextureRegion[] regions = new TexturePackerTextureRegion[regionCount];
        for (int i = 0; i < regions.length; i++) {
            regions[i] = animatedTexturePackTextureRegionLibrary.get(i);
        }
        return new TiledTextureRegion(mAnimatedSpriteTexturePack.getTexture(), regions);
    }

    /**
     * Parses the pack XML from assets, with absolutePath as the pack's asset folder, then loads
     * its texture; on any exception the stack trace is printed and null is returned.
     */
    private TexturePack getTexturePack(String absolutePath, String texturePackerXml) {
        TexturePack texturepack = null;
        try {
            texturepack = new TexturePackLoader(activity.getTextureManager(), absolutePath).loadFromAsset(activity.getAssets(), texturePackerXml);
            // Hands the texture to the texture manager so regions built from it can be drawn.
            texturepack.loadTexture();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return texturepack;
    }

    /**
     * Returns plain regions for the listed pack indices in the listed order; an empty
     * imagePositions gives an empty array.
     */
    public TextureRegion[] loadResource(String absolutePath, String texturePackerXml, int[] imagePositions) {
        TexturePackTextureRegionLibrary animatedTexturePackTextureRegionLibrary;
        TexturePack texturePack = getTexturePack(absolutePath, texturePackerXml);
        animatedTexturePackTextureRegionLibrary = texturePack.getTexturePackTextureRegionLibrary();
        TextureRegion[] texture = new TextureRegion[imagePositions.length];
        for (int i = 0; i < texture.length; i++) {
            texture[i] = animatedTexturePackTextureRegionLibrary.get(imagePositions[i]);
        }
        return texture;
    }

    /**
     * Returns pack regions 0 to imageCount - 1; imageCount 0 gives an empty array.
     */
    public TextureRegion[] loadEntireResource(String absolutePath, String texturePackerXml, int imageCount) {
        TexturePackTextureRegionLibrary animatedTexturePackTextureRegionLibrary;
        TexturePack entireTexturePack = getTexturePack(absolutePath, texturePackerXml);
        animatedTexturePackTextureRegionLibrary = entireTexturePack.getTexturePackTextureRegionLibrary();
        TextureRegion[] entiretexture = new TextureRegion[imageCount];
        for (int i = 0; i < entiretexture.length; i++) {
            entiretexture[i] = animatedTexturePackTextureRegionLibrary.get(i);
        }
        return entiretexture;
    }

    /*MUSIC*/
    public Music getCurrentMusic() {
        // Builds a new Music object on every call, so each caller gets its own player.
        Music themeMusic = null;
        try {
            // The file name is resolved against MusicFactory's global asset base path, which is
            // mfx/ once loadMusicResource has run.
            themeMusic = MusicFactory.createMusicFromAsset(activity.getEngine()
                    .getMusicManager(), activity, "themeSound.ogg");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return themeMusic;
    }

    public Music[] loadMusicResource(String[] musicFile) {
        // The base path is static in MusicFactory, so it stays mfx/ for every later music load in
        // the process, not just this one.
        MusicFactory.setAssetBasePath("mfx/");
        Music[] music = new Music[musicFile.length];
        // The try surrounds the whole loop: if one file fails, the remaining files are skipped and
        // their slots stay null, while slots already filled are kept.
        try {
            for (int i = 0; i < music.length; i++) {
                music[i] = MusicFactory.createMusicFromAsset(activity
                        .getEngine().getMusicManager(), activity, musicFile[i]);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return music;

    }

    /*SOUND*/
    public Sound[] loadSoundResource(String[] soundFile) {
        // Same global base-path effect as for music, here applied to SoundFactory.
        SoundFactory.setAssetBasePath("mfx/");
        Sound[] sounds = new Sound[soundFile.length];
        // As with music, the first failing file ends the loop and leaves later slots null.
        try {
            for (int i = 0; i < sounds.length; i++) {
                sounds[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, soundFile[i]);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return sounds;
    }

	/*SINGLE SPRITE*/

    public TextureRegion getSimpleRegion(int width, int height, String singleSprite) {
        // Each call makes and loads a new atlas just for this image, placed at 0,0. The atlas must
        // be at least as large as the image, for example 800x480 for an 800x480 background.
        BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(),
                width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        engine.getTextureManager().loadTexture(commonAtlas);
        return BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(commonAtlas, activity, singleSprite, 0, 0);
    }

	/*TILED SPRITE*/

    public TiledTextureRegion getTiledRegion(int width, int height, String tiledSprite, int col, int row) {
        // Like getSimpleRegion, but the image is split into col by row tiles; a 400x100 image with
        // col 4 and row 1 gives four 100x100 tiles.
        BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
                engine.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        engine.getTextureManager().loadTexture(commonTiledTextureAtlas);

        return BitmapTextureAtlasTextureRegionFactory
                .createTiledFromAsset(commonTiledTextureAtlas, activity,
                        tiledSprite, 0, 0, col, row);
    }

    /*FONT*/

    public Font loadFont(String fontName, float fontSize) {
        Font mfont;
        // Uses a 512x512 antialiased font atlas with black as the default color. The size passed
        // to the factory comes from activity.getSize with "w" and fontSize, not from fontSize
        // directly.
        mfont = FontFactory.createFromAsset(activity.getEngine()
                        .getFontManager(), activity.getEngine().getTextureManager(),
                512, 512, TextureOptions.BILINEAR, activity.getAssets(), fontName,
                activity.getSize("w", fontSize), true, Color.BLACK_ARGB_PACKED_INT);
        // The font must be loaded before text can render with it.
        mfont.load();
        return mfont;
    }

	/*ENTITY*/

    public Camera getCamera() {
        return camera;
    }

    /**
     * Set from prepareManager; reassigning it later changes what every getCamera caller sees.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public VertexBufferObjectManager getVbom() {
        return vbom;
    }

    public void setVbom(VertexBufferObjectManager vbom) {
        this.vbom = vbom;
    }
}
