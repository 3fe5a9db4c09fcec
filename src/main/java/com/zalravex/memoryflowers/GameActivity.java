/*
 * Android entry point: a fixed 480×800 portrait camera, the shared ResourcesManager and an
 * interstitial ad are set up, the splash scene is shown, and the menu replaces it two seconds
 * later. The back key is passed to whichever scene SceneManager holds as current, and showAdsPopup
 * shows a loaded interstitial and requests the next one.
 */
package com.zalravex.memoryflowers;

import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	// The publisher's AdMob interstitial unit id: set your own before publishing
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private Camera camera;
	private InterstitialAd interstitial;
	public int bannerShowCounter;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, 480, 800);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), this.camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before any BaseScene is constructed, because BaseScene's constructor reads
		// engine, camera, buffer manager and database from ResourcesManager.
		ResourcesManager.prepareManager(getEngine(), this, camera, getVertexBufferObjectManager(), new myDatabase(this));
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID);
		interstitial.loadAd(new AdRequest.Builder().build());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The timer counts engine update seconds and unregisters itself when it fires, so the menu
		// is created once.
		getEngine().registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				getEngine().unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true keeps Android from handling back itself, so each scene decides what back
		// does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// SceneManager and ResourcesManager keep this activity's engine for the life of the process
		System.exit(0);
	}

	public void showAdsPopup() {
		// The ad object is used on the UI thread, as Google Mobile Ads requires, whatever thread
		// calls this; if no ad is loaded, nothing happens, and after a show a new request is
		// started for the next call.
		runOnUiThread(new Runnable() {
			public void run() {
				if (interstitial.isLoaded()) {
					interstitial.show();
					interstitial.loadAd(new AdRequest.Builder().build());
				}
			}
		});
	}
}
