/*
 * Holds, as one shared instance, the engine objects, the database handle and the texture regions,
 * fonts and sounds used by the splash, menu, loading and game screens. prepareManager must run
 * first, because every loader reads textures, sounds and assets through the stored activity. Each
 * graphics loader follows one pattern: set the static asset base path, create regions inside an
 * atlas, then pack the atlas and load it onto the GPU. The unload methods free atlases so that
 * scene switches can load them again. Loaded objects stay in public fields that other code reads
 * directly.
 */
package com.zalravex.memoryflowers;

import android.content.Context;
import android.os.Vibrator;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	public Font fontLevelBlack;
	public Font fontLevelWhite;
	public Font fontLevelInt;
	public Font fontLevelIntBlack;
	/**
	 * Created eagerly when the class is first used; its public fields start null until
	 * prepareManager or a load method assigns them.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public Engine engine;
	public GameActivity activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;
	public Font font, fontGameTextAmount;
	//sounds
	public Sound buttonClickSound, winnerSound, loseSound;
	public Music backgroundMusic;
	//texture atlas regions
	public ITextureRegion splash_region, menu_background_region, loading_region, game_background_region;
	private BitmapTextureAtlas splashTextureAtlas;
	/**
	 * Buildable atlases receive regions without positions and only pack them when build runs, so
	 * build must come before load.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas, menuButtonTextureAtlas;
	public BuildableBitmapTextureAtlas loadingTextureAtlas, gameTextureAtlas, gameTwoTextureAtlas;

	// Main Menu scene
	public ITiledTextureRegion menu_play_button, menu_sound_button, menu_more_app_button, menu_quit_button; // MENU BUTTONS
	public ITextureRegion menu_popup_rate_bg, menu_popup_text;
	public ITiledTextureRegion menu_popup_rate_button, menu_popup_later_button; // MENU RATE POPUP

	// Game scene
	public ITextureRegion g_button_left, g_button_right, g_button_back;
	public ITextureRegion g_box, g_game_over, g_level_completed, g_finish_level;
	public ITextureRegion g_last_level_completed, g_more, g_refresh;
	/**
	 * Cut into 2 columns by 5 rows, which gives 10 frames.
	 */
	public ITiledTextureRegion g_icon_list;

	/**
	 * Fetched from the system service again each time loadMenuResources runs.
	 */
	public Vibrator vibr;

	public myDatabase myDB;
	
	/**
	 * Besides the menu atlases and audio, this also packs and loads the loading image through
	 * loadMenuFonts, so loading_region is ready once this call returns.
	 */
	public void loadMenuResources() {
		vibr = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadGameResources() {
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}

	private void loadMenuGraphics() {
		// The base path is static and shared by every createFromAsset call, so each loader sets it
		// again before naming files; bg.png here resolves to gfx/menu/bg.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// 1024 by 1024 with bilinear filtering; every region added to this atlas must fit, or
		// build throws.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "bg.png");

		menuButtonTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		menu_play_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuButtonTextureAtlas, activity, "button_1.png", 1, 2);
		menu_sound_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuButtonTextureAtlas, activity, "button_sound.png", 1, 2);
		menu_more_app_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuButtonTextureAtlas, activity, "button_2.png", 1, 2);
		menu_quit_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuButtonTextureAtlas, activity, "button_3.png", 1, 2);
		
		menu_popup_rate_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonTextureAtlas, activity, "g_rate_bg.png");
		menu_popup_text = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonTextureAtlas, activity, "g_rate_popup.png");
		menu_popup_rate_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuButtonTextureAtlas, activity, "g_rate_button.png", 1, 2);
		menu_popup_later_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuButtonTextureAtlas, activity, "g_rate_close.png", 1, 2);

		try {
			// The arguments 0, 1, 1 set the atlas border spacing, the gap between packed images
			// and the padding around each image, which keeps bilinear filtering from pulling
			// neighbouring pixels into a region. Because the load calls come after both builds, a
			// failed build skips loading entirely and is only logged.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			menuButtonTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			menuTextureAtlas.load();
			menuButtonTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * If reading either file fails, the error is only printed and the fields not yet created are
	 * left unassigned.
	 */
	private void loadMenuAudio() {
		try {
			backgroundMusic = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "mfx/bg_music.ogg");
			buttonClickSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mfx/two_blocks.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	private void loadGameGraphics() {

		// The base path switches halfway through: game_bg.png comes from gfx/level/, and every
		// file after the switch comes from gfx/game/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/level/");
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// A second, smaller atlas takes the two images added at the end; it is packed and loaded
		// separately from the main one.
		gameTwoTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		
		game_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "game_bg.png");
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");		
		
		g_button_back = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_button_back.png");
		g_button_left = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_button_left.png");
		g_button_right = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_button_right.png");
		g_box = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_box.png");
		g_game_over = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_game_over.png");
		g_refresh = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_refresh.png");
		g_level_completed = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_level_completed.png");
		g_finish_level = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "g_finish_level.png");
		g_icon_list = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "g_ico_list.png", 2, 5);
		
		g_last_level_completed = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTwoTextureAtlas, activity, "g_genius.png");
		g_more = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTwoTextureAtlas, activity, "g_more.png");
		
		try {
			// Same packing as the menu atlases; a failure is only logged and leaves both game
			// atlases unloaded.
			gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			gameTwoTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			gameTextureAtlas.load();
			gameTwoTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFonts() {
		// Load Game Font
		FontFactory.setAssetBasePath("font/");
		// The font's glyphs are drawn into their own 256 by 256 texture with premultiplied alpha.
		final ITexture bulletAmountFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 30, antialiased, with an opaque black fill (ARGB 0xFF000000), stroke width 0 and a
		// white stroke colour; the base path set above turns the file into font/font.ttf.
		fontGameTextAmount = FontFactory.createStrokeFromAsset(activity.getFontManager(), bulletAmountFontTexture, activity.getAssets(), "font.ttf", 30, true, 0xFF000000, 0, 0xFFFFFFFF);
		// A new font is created and loaded on every game load, matching unloadGameTextures, which
		// unloads it each time.
		fontGameTextAmount.load();
	}
	
	private void loadGameAudio() {
		try {
			// buttonClickSound is reassigned here, so after this call the field holds the object
			// created for the game rather than the one from loadMenuAudio.
			buttonClickSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mfx/two_blocks.ogg");
			winnerSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mfx/next_level.ogg");
			loseSound = SoundFactory.createSoundFromAsset(activity.getSoundManager(), activity, "mfx/game_over.ogg");
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a plain atlas with the image placed explicitly at 0,0, so no build step is needed
	 * before load; it must run before unloadSplashScreen, which dereferences the atlas.
	 */
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		// Dropping the reference releases the region of a texture that is no longer on the GPU.
		splash_region = null;
	}

	/**
	 * On the first call the game fields are still null, so fontGameTextAmount throws a
	 * NullPointerException that is swallowed, and the atlas unloads in the same try are skipped
	 * with it; any other exception is swallowed too.
	 */
	public void unloadGameTextures() {
		try {
			fontGameTextAmount.unload();
			gameTextureAtlas.unload();
			gameTwoTextureAtlas.unload();
		} catch (final Exception e) {
		}//catch exception if there is no game ressources loaded yet
	}

	/**
	 * Reloads the atlases already built by loadMenuGraphics without rebuilding them; calling this
	 * before loadMenuResources throws a NullPointerException.
	 */
	public void loadMenuTextures() {
		menuTextureAtlas.load();
		menuButtonTextureAtlas.load();
	}

	/**
	 * Stores the shared engine objects on the single instance; it must run before any load method
	 * and before SceneManager is first used, because SceneManager copies engine when it is
	 * created.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom, myDatabase myDB) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().myDB = myDB;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Packs loading.png from gfx/ into loadingTextureAtlas and loads it; a failed build is only
	 * logged.
	 */
	private void loadMenuFonts() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		loadingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		loading_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextureAtlas, activity, "loading.png");
		try {
			loadingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
			loadingTextureAtlas.load();
			
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		} 
	}

	/**
	 * Unloads both menu atlases but keeps their regions and packed layout, so loadMenuTextures can
	 * bring them back; exceptions, such as the NullPointerException thrown before loadMenuGraphics
	 * has run, are swallowed.
	 */
	public void unloadMenuTextures() {
		try {
			menuTextureAtlas.unload();
			menuButtonTextureAtlas.unload();
		} catch (final Exception e) {
		}//catch exception if there is no menu ressources loaded yet
	}
}
