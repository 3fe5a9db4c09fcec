/*
 * Switches the engine between the splash, menu, loading and game screens and records which one is
 * showing. It is a single shared instance whose engine reference is copied from ResourcesManager
 * when the instance is created, so ResourcesManager.prepareManager must run first. Startup runs
 * createSplashScene and then createMenuScene, which loads the menu resources and disposes the
 * splash. Later moves go through loadGameScene or loadMenuScene: each shows the loading scene,
 * frees the game textures and then loads the target's resources in a one-shot timer.
 */
package com.zalravex.memoryflowers;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	 
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
   
    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameScene;
    private BaseScene levelScene;
    private BaseScene loadingScene;
   
    private static final SceneManager INSTANCE = new SceneManager();
    /**
     * Read once at construction, so a later prepareManager call does not update it; the
     * single-argument setScene uses this copy.
     */
    private Engine engine = ResourcesManager.getInstance().engine;
    private BaseScene currentScene;
    /**
     * Starts as splash because createSplashScene sets currentScene without calling setScene, so
     * the type would otherwise not match the scene.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    public int gameLevel = 2;
     
    //---------------------------------------------
    // CALCULATIONS
    //---------------------------------------------
     
    public void setScene(BaseScene scene) {
        engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }
     
    /**
     * Maps the type to the stored scene object; a scene that was never created, or was disposed
     * like the splash, is null here and fails inside setScene.
     */
    public void setScene(SceneType sceneType) {
    	
        switch (sceneType) {
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_LEVEL:
                setScene(levelScene);
                break;
            case SCENE_GAME:
                setScene(gameScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
        }
    }
     
    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------
    
    public static SceneManager getInstance() {
        return INSTANCE;
    }
     
    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }
     
    public BaseScene getCurrentScene() {
        return currentScene;
    }
    
    //---------------------------------------------
    // SPLASH SCENE
    //---------------------------------------------
    
    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_LEVEL,
        SCENE_GAME,
        SCENE_LOADING
    }
    
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        // Hands the scene to the engine through the creation callback instead of engine.setScene.
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }
     
    private void disposeSplashScene() {
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;  
    }
    
	// ---------------------------------------------
	// MENU SCENE
	// ---------------------------------------------
 
    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        loadingScene = new LoadingScene();      
        getInstance().setScene(menuScene);
        // Disposed only after the menu is showing, so the splash stays on screen while the menu
        // resources load.
        disposeSplashScene();
    }
    
	// ---------------------------------------------
	// LOAD GAME SCENE
	// ---------------------------------------------
  
    public void loadGameScene(final Engine mEngine) {
        setScene(loadingScene);
        // Frees the textures of any earlier game before they are loaded again; on the first game
        // nothing is freed, because the exception is swallowed.
        ResourcesManager.getInstance().unloadGameTextures();
        // The 0.1 s timer moves the heavy load to a later engine update so the loading scene can
        // be drawn first; the handler unregisters itself, so it fires only once.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadGameResources();
     
                // A new GameScene is built on each call, only after its resources have loaded.
                gameScene = new GameScene();
                setScene(gameScene);
            }
        }));
    }
     
	// ---------------------------------------------
	// LOAD MENU SCENE
	// ---------------------------------------------
  
    public void loadMenuScene(final Engine mEngine) {
        setScene(loadingScene);
        // The game textures are freed here because the game scene is being left.
        ResourcesManager.getInstance().unloadGameTextures();
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
        {
            public void onTimePassed(final TimerHandler pTimerHandler) 
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadMenuTextures();
                setScene(menuScene);
            }
        }));
    }
}
