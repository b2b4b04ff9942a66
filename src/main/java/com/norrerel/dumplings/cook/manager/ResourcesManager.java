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
    private static ResourcesManager INSTANCE;
    private Engine engine;
    private MainActivity activity;
    private Camera camera;
    private VertexBufferObjectManager vbom;

    /**
     * Must run before other calls, since the engine, activity, camera and vbom fields stay null
     * until set.
     */
    public static void prepareManager(Engine engine, MainActivity activity,
                                      Camera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().setCamera(camera);
        getInstance().setVbom(vbom);
    }

    public Engine getGameEngine() {
        return getInstance().engine;
    }

    /**
     * Lazy creation is unsynchronised, so first use should happen on one thread.
     */
    public static ResourcesManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ResourcesManager();
        }
        return INSTANCE;
    }

    /*
     * valueforAll == 0 picks the regions at imagePositions; otherwise the first valueforAll regions are used
     */
    public TiledTextureRegion getAnimatedRegion(String absolutePath, String TexturePakerxml, int[] imagePositions, int valueforAll) {
        TexturePackTextureRegionLibrary animatedTexturePackTextureRegionLibrary;
        TexturePack mAnimatedSpriteTexturePack = getTexturePack(absolutePath, TexturePakerxml);
        animatedTexturePackTextureRegionLibrary = mAnimatedSpriteTexturePack.getTexturePackTextureRegionLibrary();
        TiledTextureRegion mTiledtextureregion;
        if (valueforAll == 0) {
            TexturePackerTextureRegion[] TexturePackerTextureRegion2 = new TexturePackerTextureRegion[imagePositions.length];
            for (int i = 0; i < TexturePackerTextureRegion2.length; i++) {
                TexturePackerTextureRegion2[i] = animatedTexturePackTextureRegionLibrary.get(imagePositions[i]);
            }
            mTiledtextureregion = new TiledTextureRegion(mAnimatedSpriteTexturePack.getTexture(), TexturePackerTextureRegion2);
            return mTiledtextureregion;
        }
        TexturePackerTextureRegion[] TexturePackerTextureRegion1 = new TexturePackerTextureRegion[valueforAll];
        for (int i = 0; i < TexturePackerTextureRegion1.length; i++) {
            TexturePackerTextureRegion1[i] = animatedTexturePackTextureRegionLibrary.get(i);
        }
        mTiledtextureregion = new TiledTextureRegion(mAnimatedSpriteTexturePack.getTexture(), TexturePackerTextureRegion1);
        return mTiledtextureregion;
    }

    /**
     * Returns null if loading throws, so callers that read its region library then fail with a
     * NullPointerException.
     */
    private TexturePack getTexturePack(String absolutePath, String TexturePakerxml) {
        TexturePack texturepack = null;
        try {
            texturepack = new TexturePackLoader(activity.getTextureManager(), absolutePath).loadFromAsset(activity.getAssets(), TexturePakerxml);
            texturepack.loadTexture();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return texturepack;
    }

    public TextureRegion[] loadResource(String absolutePath, String TexturePakerxml, int[] imagePositions) {
        TexturePackTextureRegionLibrary animatedTexturePackTextureRegionLibrary;
        TexturePack textureAnimatedRegion = getTexturePack(absolutePath, TexturePakerxml);
        animatedTexturePackTextureRegionLibrary = textureAnimatedRegion.getTexturePackTextureRegionLibrary();
        TextureRegion[] texture = new TextureRegion[imagePositions.length];
        for (int i = 0; i < texture.length; i++) {
            texture[i] = animatedTexturePackTextureRegionLibrary.get(imagePositions[i]);
        }
        return texture;
    }

    public TextureRegion[] loadEntireResource(String absolutePath, String TexturePakerxml, int imageCount) {
        TexturePackTextureRegionLibrary animatedTexturePackTextureRegionLibrary;
        TexturePack entireTexturePack = getTexturePack(absolutePath, TexturePakerxml);
        animatedTexturePackTextureRegionLibrary = entireTexturePack.getTexturePackTextureRegionLibrary();
        TextureRegion[] entiretexture = new TextureRegion[imageCount];
        for (int i = 0; i < entiretexture.length; i++) {
            entiretexture[i] = animatedTexturePackTextureRegionLibrary.get(i);
        }
        return entiretexture;
    }

    /*MUSIC*/
    public Music getCurrentMusic() {
        Music eat_sound = null;
        try {
            eat_sound = MusicFactory.createMusicFromAsset(activity.getEngine()
                    .getMusicManager(), activity, "themeSound.ogg");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return eat_sound;
    }

    public Music[] loadMusicResource(String[] musicFile) {
        // Sets the asset base path for every later MusicFactory call, so callers' file names are
        // relative to mfx/.
        MusicFactory.setAssetBasePath("mfx/");
        Music[] bgmusicbaby = new Music[musicFile.length];
        // The try wraps the whole loop, so one missing file leaves that slot and every later slot
        // null.
        try {
            for (int i = 0; i < bgmusicbaby.length; i++) {
                bgmusicbaby[i] = MusicFactory.createMusicFromAsset(activity
                        .getEngine().getMusicManager(), activity, musicFile[i]);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return bgmusicbaby;

    }

    /*SOUND*/
    public Sound[] loadSoundResource(String[] soundFile) {
        // Sets the asset base path for every later SoundFactory call, so callers' names are
        // relative to mfx/.
        SoundFactory.setAssetBasePath("mfx/");
        Sound[] Sound = new Sound[soundFile.length];
        // One failing file stops the loop and leaves that slot and the rest null.
        try {
            for (int i = 0; i < Sound.length; i++) {
                Sound[i] = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, soundFile[i]);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return Sound;
    }

	/*SINGLE SPRITE*/

    public TextureRegion getSimpleRegion(int width, int height, String singleSprite) {
        BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(),
                width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        engine.getTextureManager().loadTexture(commonAtlas);
        TextureRegion commonTextureRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(commonAtlas, activity, singleSprite, 0, 0);
        return commonTextureRegion;
    }

	/*TILED SPRITE*/

    public TiledTextureRegion getTiledRegion(int width, int height, String tiledSprite, int col, int row) {
        BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
                engine.getTextureManager(), width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        engine.getTextureManager().loadTexture(commonTiledTextureAtlas);

        TiledTextureRegion commonTileTextureRegion = BitmapTextureAtlasTextureRegionFactory
                .createTiledFromAsset(commonTiledTextureAtlas, activity,
                        tiledSprite, 0, 0, col, row);
        return commonTileTextureRegion;
    }

    /*FONT*/

    public Font loadFont(String fontName, float fontSize) {
        Font mfont;
        mfont = FontFactory.createFromAsset(activity.getEngine()
                        .getFontManager(), activity.getEngine().getTextureManager(),
                512, 512, TextureOptions.BILINEAR, activity.getAssets(), fontName,
                activity.getSize("w", fontSize), true, Color.BLACK_ARGB_PACKED_INT);
        mfont.load();
        return mfont;
    }

	/*ENTITY*/

    public Camera getCamera() {
        return camera;
    }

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
