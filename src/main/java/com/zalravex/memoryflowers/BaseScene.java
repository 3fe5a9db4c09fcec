/*
 * Common base of the game's scenes: copies the shared engine, activity, camera, buffer manager and
 * database from the ResourcesManager singleton, then builds the scene, while subclasses supply
 * back-key, type and dispose behaviour.
 */
package com.zalravex.memoryflowers;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	protected Engine engine;
	protected GameActivity activity;
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected Camera camera;
	protected myDatabase myDB;

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		this.myDB = resourcesManager.myDB;
		// Runs inside this constructor, so before any subclass field initialisers;
		// ResourcesManager must already be prepared.
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
