/*
 * The first screen: the splash image centred on the camera, with back ignored and its children
 * detached when disposed.
 */
package com.zalravex.memoryflowers;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		detachChildren();
	}
}
