/*
 * Runs the game's Android activity on AndEngine and acts as a shared service point for the scenes,
 * which reach it through the static getInstance. The engine calls onCreateEngineOptions, then
 * onCreateResources, then onCreateScene. The first sets up the fixed 800x480 landscape camera and
 * HUD. The second loads shared assets and schedules construction of every game scene. The third
 * shows the splash scene. Scenes share this object's music, sounds, preferences, HUD and ad views,
 * and use its sprite factories, which turn percentage positions into pixels through getSize. The
 * back key asks whichever stored scene is current to show its dialog.
 */
package com.norrerel.dumplings.cook;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norrerel.dumplings.cook.bgwork.AsyncTaskLoader;
import com.norrerel.dumplings.cook.interfaces.IAsyncCallback;
import com.norrerel.dumplings.cook.manager.ResourcesManager;
import com.norrerel.dumplings.cook.manager.SceneManager;
import com.norrerel.dumplings.cook.scene.AddItemsScene;
import com.norrerel.dumplings.cook.scene.DecorationScene;
import com.norrerel.dumplings.cook.scene.FinalScene;
import com.norrerel.dumplings.cook.scene.MakingScene;
import com.norrerel.dumplings.cook.scene.MakingScene2;
import com.norrerel.dumplings.cook.scene.MakingScene3;
import com.norrerel.dumplings.cook.scene.MenuScene;
import com.norrerel.dumplings.cook.scene.MixingScene;
import com.norrerel.dumplings.cook.scene.SplashScene;
import com.norrerel.dumplings.cook.spritetouch.GameAnimatedSprite;
import com.norrerel.dumplings.cook.spritetouch.GameSprite;
import com.startapp.android.publish.StartAppAd;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class MainActivity extends SimpleLayoutGameActivity {

	/**
	 * Opened in saveData during onCreateResources, so it is null before that; other classes read
	 * it through getSharedPreferences.
	 */
	private SharedPreferences saveData;
	/**
	 * One editor is created once and handed out through getEditor, so every caller writes through
	 * the same instance and must commit itself.
	 */
	private SharedPreferences.Editor editData;
	/**
	 * Static virtual resolution, set in initliazeVariable; getSize and the camera both depend on
	 * it, so it must be assigned before setEngineAndCamera runs.
	 */
	private static int screenHeight, screenWidth;
	public ZoomCamera m_Camera;
	private HUD hud;
	private Music[] music;
	private Sound[] sound;
	/**
	 * Assigned in onCreateEngineOptions, so getInstance returns null until the engine has started
	 * creating this activity.
	 */
	private static MainActivity instance;

	private MenuScene menuScreen;
	private AddItemsScene itemsScene;
	private MixingScene mixingScene;
	private MakingScene makingScene;
	private MakingScene2 makingScene2;
	private MakingScene3 makingScene3;
	private FinalScene finalScene;
	private DecorationScene decorationScene;
	private Music cuurentmusic;
	public ImageView viewForEat;
	protected Handler handler;
	private StartAppAd startAppAd = new StartAppAd(this);
	private TextureRegion[] splashResourceRegion;
	private PointParticleEmitter particleEmitter;
	private TextureRegion particleRegion, particleRegion2;
	private TiledTextureRegion dialogRegion;
	

	/**
	 * Lets scenes and helpers reach this activity without being passed a reference.
	 */
	public static MainActivity getInstance() {
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		// The instance and screen sizes must exist before the camera is built and before any scene
		// asks for them.
		instance = this;
		initliazeVariable();
		return setEngineAndCamera();
	}

	private void initliazeVariable() {
		screenHeight = 480;
		screenWidth = 800;
		hud = new HUD();
		// The Handler is built inside a UI-thread Runnable so it binds to the main looper;
		// getGameHandler returns null until that Runnable has run.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				handler = new Handler();
			}
		});
	}

	public Handler getGameHandler() {
		return handler;
	}

	private EngineOptions setEngineAndCamera() {
		// Camera spans the whole virtual resolution, 800 wide and 480 high, with bounds on so
		// zooming or panning cannot leave that area.
		m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		m_Camera.setHUD(hud);
		m_Camera.setBoundsEnabled(true);
		// The RatioResolutionPolicy keeps the 800:480 aspect on any device, so a game pixel is not
		// stretched on one axis only.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(
						screenWidth, screenHeight), m_Camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources() {

		// The resource manager must be prepared first because every getResourceManager call below,
		// and each scene's createResource, uses its singleton.
		ResourcesManager.prepareManager(this.mEngine, this, m_Camera,
				this.getVertexBufferObjectManager());
		// Scenes are only scheduled here and are built later, so the scene getters return null
		// until the timer fires.
		loadGameAsset(0.01f);
		saveData();
		// The splash image is cut as a single region the size of the full 800x480 view.
		setSplashResourceRegion(new TextureRegion[] { getResourceManager()
				.getSimpleRegion(screenWidth, screenHeight, "gfx/splash_screen/splash.png") });
		// The view comes from the layout that getLayoutID supplies, which is already set as
		// content when resources load.
		setViewForEat(findViewById(R.id.image_for_eat));
		setMusic(getResourceManager().loadMusicResource(
				new String[] { "themeSound.mp3" }));
		// Shared dialog animation region that scenes fetch through getDialogResource.
		dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[1], 5);
		// Index 0 is the click sound and index 1 the eat sound; callers of getSound index by this
		// order.
		setSound(getResourceManager().loadSoundResource(
				new String[] { "click.ogg" ,"eat.ogg"}));
	}

	public ImageView getViewForEat() {
		return viewForEat;
	}

	private void setViewForEat(ImageView viewForEat) {
		this.viewForEat = viewForEat;
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TextureRegion getParticleRegion() {
		return particleRegion;
	}

	public TextureRegion getParticleRegion2() {
		return particleRegion2;
	}

	public void setMusic(Music[] themeMusic) {
		this.music = themeMusic;
	}

	public Music[] getMusic() {
		return music;
	}

	public void setSound(Sound[] sound) {
		this.sound = sound;
	}

	public Sound[] getSound() {
		return sound;
	}

	/**
	 * Only the splash scene is built synchronously, so something can show while the rest load.
	 */
	@Override
	public Scene onCreateScene() {
		SplashScene splashScene = new SplashScene();
		splashScene.createResource();
		splashScene.createScene();

		return splashScene;
	}

	/**
	 * Scene construction is wrapped in a one-shot TimerHandler, so it runs on the engine's update
	 * thread after the delay, here 0.01 seconds. Unregistering the handler inside the callback
	 * stops it from firing again.
	 */
	private void loadGameAsset(final float delay) {
		final IAsyncCallback callback = new IAsyncCallback() {

			@Override
			public void workToDo() {
				mEngine.registerUpdateHandler(new TimerHandler(delay,
						new ITimerCallback() {

							@Override
							public void onTimePassed(
									final TimerHandler pTimerHandler) {
								mEngine.unregisterUpdateHandler(pTimerHandler);
								menuScreenResource();
								addItemSceneResource();
								mixingSceneResource();
								makingSceneResource();
								makingScene2Resource();
								makingScene3Resource();
								finalSceneResource();
								decorationSceneResource();
								
							}
						}));
			}

			@Override
			public void onComplete() {
			}
		};
		// The loader is started from the UI thread; workToDo only registers the timer, and
		// onComplete does nothing.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AsyncTaskLoader().execute(callback);
			}
		});
	}

	/**
	 * Each scene resource method creates a new scene object and loads its assets, replacing any
	 * earlier instance held in the field.
	 */
	private void menuScreenResource() {
		
		menuScreen = new MenuScene();
		menuScreen.createResource();
	}

	public MenuScene getMenuScene() {
		return menuScreen;
	}

	private void addItemSceneResource() {
		itemsScene = new AddItemsScene();
		itemsScene.createResource();
	}

	public AddItemsScene getAddItemsScene() {
		return itemsScene;
	}

	private void mixingSceneResource() {
		mixingScene = new MixingScene();
		mixingScene.createResource();
	}

	public MixingScene getMixingScene() {
		return mixingScene;
	}

	private void makingSceneResource() {
		makingScene = new MakingScene();
		makingScene.createResource();
	}

	public MakingScene getMakingScene() {
		return makingScene;
	}
	private void makingScene2Resource(){
		makingScene2 = new MakingScene2();
		makingScene2.createResource();
	}
	public MakingScene2 getMakingScene2() {
		return makingScene2;
	}
	private void makingScene3Resource(){
		makingScene3 = new MakingScene3();
		makingScene3.createResource();
	}
	public MakingScene3 getMakingScene3() {
		return makingScene3;
	}
	private void finalSceneResource(){
		finalScene = new FinalScene();
		finalScene.createResource();
	}
	public FinalScene getFinalScene() {
		return finalScene;
	}
	private void decorationSceneResource(){
		decorationScene = new DecorationScene();
		decorationScene.createResource();
	}
	public DecorationScene getDecorationScene() {
		return decorationScene;
	}
	public TextureRegion[] getSplashResourceRegion() {
		return splashResourceRegion;
	}

	private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
		this.splashResourceRegion = splashResourceRegion;
	}

	/**
	 * Every launch writes soundInfo as 0, so a value stored in an earlier session never survives a
	 * restart. onResumeGame plays music unless the menu's sound button sets soundInfo to 1 later
	 * in the same session.
	 */
	private void saveData() {
		saveData = getSharedPreferences("Data", MODE_PRIVATE);
		editData = saveData.edit();
		editData.putInt("soundInfo", 0);
		editData.commit();
	}

	public SharedPreferences getSharedPreferences() {
		return saveData;
	}

	public SharedPreferences.Editor getEditor() {
		return editData;
	}

	public HUD getHud() {
		return hud;
	}

	/**
	 * Clearing runs on the update thread so touch areas, modifiers and children are not removed
	 * while the engine is iterating them.
	 */
	public void clearHud() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				getHud().clearTouchAreas();
				getHud().clearEntityModifiers();
				getHud().detachChildren();
			}
		});

	}

	/**
	 * Each call makes its own 512x512 bilinear atlas holding just this image. If building fails,
	 * the stack trace is printed and the region is still returned.
	 */
	public TextureRegion initializeParticleSystem(String imgPath) {
		BuildableBitmapTextureAtlas mBlackPawnTextureAtlas = new BuildableBitmapTextureAtlas(
				this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		TextureRegion particle_system = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBlackPawnTextureAtlas, this, imgPath);

		try {
			// Builder arguments 0, 1, 1 are the atlas border spacing, source spacing and source
			// padding.
			mBlackPawnTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 1));
			mBlackPawnTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}

		return particle_system;
	}
	public TiledTextureRegion getDialogResource() {
		return dialogRegion;
	}


	public void setParticlePos(float xPos, float yPos) {
		particleEmitter.setCenter(xPos, yPos);
	}

	/**
	 * Converts a percentage of the screen to pixels. "w" uses the width and any other string uses
	 * the height. For example, getSize("w", 50) is 0.5 * 800 = 400, and getSize("h", 25) is 0.25 *
	 * 480 = 120.
	 */
	public float getSize(String dimension, float size) {
		if (dimension.equals("w")) {
			return (size / 100) * screenWidth;
		}
		return (size / 100) * screenHeight;
	}

	@Override
	public synchronized void onPauseGame() {
		super.onPauseGame();
		getMusic()[0].pause();
	}

	@Override
	public synchronized void onResumeGame() {
		// Music starts on every resume unless the stored soundInfo is 1; a missing key reads as 0,
		// which plays music.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
			// Sound effects are kept quieter than music, and the track's own volume of 0.8 scales
			// the 0.2 music master.
			getEngine().getSoundManager().setMasterVolume(0.1f);
			getEngine().getMusicManager().setMasterVolume(0.2f);
			getMusic()[0].setVolume(0.8f);
			getMusic()[0].play();
			getMusic()[0].setLooping(true);
		}
		super.onResumeGame();
	}

	/**
	 * On back, the ad hooks run first; then the current scene is compared against each stored
	 * scene, and the first match shows its dialog. If no stored scene matches, as with the splash
	 * scene, only the ad hooks run. The method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startAppAd.onBackPressed();
			showStartAp();
			
			if (getSceneManager().getCurrentScene() != null) {
				if (getSceneManager().getCurrentScene().equals(getMenuScene())) {
					getMenuScene().appearDialog();
				} else if (getSceneManager().getCurrentScene().equals(
						getMixingScene())) {
					getMixingScene().appearDialog();
				} else if (getSceneManager().getCurrentScene().equals(
						getMakingScene())) {
					getMakingScene().appearDialog();
				} else if (getSceneManager().getCurrentScene().equals(
						getMakingScene2())) {
					getMakingScene2().appearDialog();
				} else if (getSceneManager().getCurrentScene().equals(
						getMakingScene3())) {
					getMakingScene3().appearDialog();
				}else if (getSceneManager().getCurrentScene().equals(
						getMakingScene3())) {
					getMakingScene3().appearDialog();
					
				}else if (getSceneManager().getCurrentScene().equals(
						getFinalScene())) {
					getFinalScene().appearDialog();
				}
				else if (getSceneManager().getCurrentScene().equals(
						getAddItemsScene())) {
					getAddItemsScene().appearDialog();
				}
				else if (getSceneManager().getCurrentScene().equals(
						getDecorationScene())) {
					getDecorationScene().appearDialog();
				}
			}
		}
		return false;
	}

	/**
	 * Posts to the UI thread so engine-thread callers can change the view; visibility takes a View
	 * constant such as VISIBLE or INVISIBLE.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				getViewForEat().setVisibility(visibility);
			}
		});
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	public ZoomCamera getCamera() {
		return m_Camera;
	}

	/**
	 * All four values are percentages. For example, (10, 20, 50, 25) gives a sprite at 80,96 sized
	 * 400x120.
	 */
	public GameSprite getSimpleSprite(float xPos, float yPos, float width,
			float height, TextureRegion commonSimpleRegion) {
		return new GameSprite(getSize("w", xPos), getSize("h", yPos),
				getSize("w", width), getSize("h", height), commonSimpleRegion,
				getVertexBufferObjectManager());
	}

	public GameSprite getSimpleSprite(float xPos, float yPos,
			TextureRegion commonSimpleRegion) {
		return new GameSprite(getSize("w", xPos), getSize("h", yPos),
				commonSimpleRegion, getVertexBufferObjectManager());
	}

	public GameAnimatedSprite getAnimatedSprite(float xPos, float yPos,
			ITiledTextureRegion commonAnimatedRegion) {
		return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos),
				commonAnimatedRegion, getVertexBufferObjectManager());
	}

	/**
	 * Only the position is scaled; width and height are the region's own pixel size for tile
	 * regionId.
	 */
	public GameAnimatedSprite getAnimatedSprite(int regionId, float xPos,
			float yPos, TiledTextureRegion commonAnimatedRegion) {
		return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos),
				commonAnimatedRegion.getWidth(regionId), commonAnimatedRegion
						.getHeight(regionId), commonAnimatedRegion,
				getVertexBufferObjectManager());
	}

	

	/**
	 * Position and size are all percentages, converted like the simple sprite overload.
	 */
	public GameAnimatedSprite getAnimatedSprite(float xPos, float yPos,
			float width, float height, ITiledTextureRegion commonAnimatedRegion) {
		return new GameAnimatedSprite(getSize("w", xPos), getSize("h", yPos),
				getSize("w", width), getSize("h", height),
				commonAnimatedRegion, getVertexBufferObjectManager());
	}

	@Override
	protected int getLayoutID() {
		return R.layout.xml_file;
	}

	/**
	 * The layout already exists when this is called, so it is used as the hook to attach the
	 * banner and create the interstitial. It also replaces the StartApp object created at field
	 * initialisation.
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		loadAdMobLatest();
		startAppAd = new StartAppAd(this);
		return R.id.xmllayoutRenderSurfaceView;
	}

	private AdView adViewAdMobBanner;
	private InterstitialAd adMobInterstitial;

	/**
	 * The banner is added into the layout container and requests an ad straight away; the
	 * interstitial is only configured here, not loaded.
	 */
	private void loadAdMobLatest() {

		adViewAdMobBanner = new AdView(this);
		adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));

		RelativeLayout adViewAdMobBannerLayout = findViewById(R.id.lay_admob_banner);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);

		adViewAdMobBanner.loadAd(new AdRequest.Builder().build());

		adMobInterstitial = new InterstitialAd(this);
		adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
	}

	/**
	 * If no interstitial is loaded yet, a fresh load request is made before show is called.
	 */
	public void admobInterstial() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (adMobInterstitial.isLoaded()) {
					adMobInterstitial.show();
				} else {
					adMobInterstitial.loadAd(new AdRequest.Builder().build());
					adMobInterstitial.show();
				}
			}
		});
	}

	/**
	 * Both banner visibility methods post to the UI thread so the engine thread may call them.
	 */
	public void invisibleAdmob() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adViewAdMobBanner.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void visibleAdmob() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				adViewAdMobBanner.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Called on every back press from onKeyDown.
	 */
	public void showStartAp() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				startAppAd.loadAd();
			}
		});
	}
}
