/*
 * A screen showing only the loading image centred on the camera, ignoring back and detaching that
 * image when disposed.
 */
package com.zalravex.memoryflowers;

import org.andengine.entity.sprite.Sprite;

public class LoadingScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, resourcesManager.loading_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {
		detachChildren();
	}
}
