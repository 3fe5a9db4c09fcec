/*
 * Main menu: a background, four tiled buttons for play, sound, more apps and quit, and a hidden
 * rate-or-later popup opened by quit or back. The sound choice is read from myDatabase row 1 into
 * the static booleanSounds, and toggling it writes it back and plays or pauses the looping music.
 * A button press shows tile 1 and plays a click on touch down, then acts on touch up.
 */
package com.zalravex.memoryflowers;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class MainMenuScene extends BaseScene {

	/**
	 * Public and static, so it outlives this scene; it is reset from the database whenever a menu
	 * is built.
	 */
	public static boolean booleanSounds;
	private final int MENU_PLAY = 0;
	private final int MENU_SOUND = 1;
	private final int MENU_MORE_APPS = 2;
	private final int MENU_QUIT = 3;
	private final int MENU_RATE = 4;
	private final int MENU_LATER = 5;
	private AnimatedSprite playButton;
	private AnimatedSprite soundButton;
	private AnimatedSprite moreAppsButton;
	private AnimatedSprite quitButton;
	private AnimatedSprite rateButton;
	private AnimatedSprite laterButton;
	private Sprite ratePopupBg;
	private Sprite ratePopupText;

	@Override
	public void createScene() {
		// Parsed from text: only "true", in any case, turns sound on, and anything else, null
		// included, gives false.
		booleanSounds = Boolean.parseBoolean(myDB.isSoundTurn(1));
		attachChild(new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, resourcesManager.menu_background_region, vbom));
		playButton = createButton(240, 520, resourcesManager.menu_play_button, MENU_PLAY);
		soundButton = createButton(240, 420, resourcesManager.menu_sound_button, MENU_SOUND);
		// Tile 0 means sound on and tile 1 off.
		soundButton.setCurrentTileIndex(booleanSounds ? 0 : 1);
		moreAppsButton = createButton(240, 320, resourcesManager.menu_more_app_button, MENU_MORE_APPS);
		quitButton = createButton(240, 220, resourcesManager.menu_quit_button, MENU_QUIT);
		createRatePopup();
		resourcesManager.backgroundMusic.setLooping(true);
		if (booleanSounds) {
			resourcesManager.backgroundMusic.play();
		}
	}

	private AnimatedSprite createButton(final float pX, final float pY, final ITiledTextureRegion pRegion, final int pButtonID) {
		AnimatedSprite button = new AnimatedSprite(pX, pY, pRegion, vbom)
		{
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (touchEvent.isActionDown()) {
					// The sound button does not flash tile 1 while held, because its tile encodes
					// the on/off state.
					if (pButtonID != MENU_SOUND) {
						setCurrentTileIndex(1);
					}
					GameScene.buttonClickSound();
				}
				if (touchEvent.isActionUp())
				{
					if (pButtonID != MENU_SOUND) {
						setCurrentTileIndex(0);
					}
					onButtonClicked(pButtonID);
				}
				return true;
			}
		};
		attachChild(button);
		registerTouchArea(button);
		return button;
	}

	private void createRatePopup() {
		ratePopupBg = new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, resourcesManager.menu_popup_rate_bg, vbom);
		ratePopupBg.setVisible(false);
		attachChild(ratePopupBg);
		ratePopupText = new Sprite(240, 450, resourcesManager.menu_popup_text, vbom);
		ratePopupText.setVisible(false);
		attachChild(ratePopupText);
		rateButton = createButton(150, 260, resourcesManager.menu_popup_rate_button, MENU_RATE);
		rateButton.setVisible(false);
		// Hiding a sprite does not stop touches on a registered area, so the popup buttons are
		// unregistered until the popup opens.
		unregisterTouchArea(rateButton);
		laterButton = createButton(330, 260, resourcesManager.menu_popup_later_button, MENU_LATER);
		laterButton.setVisible(false);
		unregisterTouchArea(laterButton);
	}

	private void showRatePopup() {
		// Makes repeated quit or back presses harmless: the popup buttons are not registered a
		// second time.
		if (ratePopupBg.isVisible()) {
			return;
		}
		// The menu buttons stop taking touches while the popup is up, and nothing here registers
		// them again, so only rate and later respond.
		unregisterTouchArea(playButton);
		unregisterTouchArea(soundButton);
		unregisterTouchArea(moreAppsButton);
		unregisterTouchArea(quitButton);
		ratePopupBg.setVisible(true);
		ratePopupText.setVisible(true);
		rateButton.setVisible(true);
		laterButton.setVisible(true);
		registerTouchArea(rateButton);
		registerTouchArea(laterButton);
	}

	private void onButtonClicked(final int pButtonID) {
		switch (pButtonID) {
			case MENU_PLAY:
				SceneManager.getInstance().loadGameScene(engine);
				break;
			case MENU_SOUND:
				booleanSounds = !booleanSounds;
				if (booleanSounds) {
					myDB.soundTornOn(1);
					resourcesManager.backgroundMusic.play();
				}
				else {
					myDB.soundTornOff(1);
					resourcesManager.backgroundMusic.pause();
				}
				soundButton.setCurrentTileIndex(booleanSounds ? 0 : 1);
				break;
			case MENU_MORE_APPS:
				// Opens a store search for the developer name held in GameScene.APP_DEVELOPER,
				// through a market: URI.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + GameScene.APP_DEVELOPER)));
				break;
			case MENU_QUIT:
				showRatePopup();
				break;
			case MENU_RATE:
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
				break;
			case MENU_LATER:
				// Finishing leads to GameActivity.onDestroy, which exits the process.
				activity.finish();
				break;
		}
	}

	@Override
	public void onBackKeyPressed() {
		showRatePopup();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
	}
}
