/*
 * Runs one level of a memory matching game: twenty covered boxes in a 4-by-5 grid hide ten pairs
 * of icons, and a countdown limits each attempt. createScene reads the level count, the last
 * reached level and the stored total score from myDB, then builds the background, board, top
 * buttons, texts and popups and starts a one-second timer. Taps on boxes go through each box's own
 * touch handler, which uses the shared fields prevBlock, prevTmpBlock and oneClick to pair two
 * picks and then calls plusScore or minusScore. Finishing all ten pairs saves progress and deals a
 * fresh shuffle for the next level, while reaching zero seconds locks the board until the refresh
 * button is pressed.
 */
package com.zalravex.memoryflowers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.modifier.IModifier;

public class GameScene extends BaseScene implements IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener{

	/**
	 * Pair values for the current deal: two each of 1 to 10, shuffled, where index i belongs to
	 * box sprite i and icon sprite i.
	 */
	public int[] arrayGameBlock;
	/**
	 * Cover sprites, one per grid cell; each carries its pair value as user data, which the touch
	 * handler compares.
	 */
	public Sprite[] arrayGameBlockSprites;
	/**
	 * Icon sprites drawn under the covers; a cover is hidden to reveal the icon at the same index.
	 */
	public AnimatedSprite[] arrayGameBlockSpritesIcon;
	private final int GAME_MENU = 0;
	/**
	 * Count of pairs matched in the current attempt; ten completes the level.
	 */
	private int levelFinished;
	private final int GAME_REFRESH_MENU = 1;
	/**
	 * Pair value of the first pick of a pair, or 0 while no pick is pending or a mismatch is still
	 * being shown.
	 */
	private int prevBlock;
	/**
	 * Cover sprite of the first pick, so a match can unregister it and a mismatch can cover it
	 * again.
	 */
	private Sprite prevTmpBlock;
	/**
	 * True between the first and second pick of a pair.
	 */
	private boolean oneClick;
	private TimerHandler ourTimer;
	private Sprite gLeftButton;
	private Sprite gRightButton;
	private Sprite gGameOver;
	private Sprite gGameRefresh;
	private Sprite gFinishFirst;
	private Sprite gLevelCompleted;
	private Sprite gLastLevelCompleted;
	private Sprite gGameMore;
	private Text currentLevelText;
	private Text scoreText;
	/**
	 * Seconds left in the current attempt, counted down by the timer from startTimer.
	 */
	private int timeOut;
	/**
	 * Level currently on the board; the left and right buttons move it and dbNextLevel advances
	 * it.
	 */
	private int startLevel;
	/**
	 * Highest level the player may move to; the right button stops here and shows the finish-first
	 * popup.
	 */
	private int endLevel;
	/**
	 * Score shown on screen; it is written to myDB only when a level is completed.
	 */
	private int scoreStatus;
	private int countOfLevels;
	private Text timeText;
	private ITiledTextureRegion iconRegion;
	private ITextureRegion boxRegion;
	static final String APP_DEVELOPER = "examplepublisher";
	public GameScene() {
		levelFinished = 0;
		prevBlock = 0;
		oneClick = false;
	}
	/**
	 * Order matters: the board arrays must exist before createPlayZone fills them, and the Text
	 * objects from createFonts must exist before scoreForGame and timeForLevel set them. Both
	 * level fields start at the stored last level, so a new scene resumes there.
	 */
	@Override
	public void createScene() {
		countOfLevels = myDB.countOfLevels();
 		startLevel = myDB.lastLevelIs(1);
 		endLevel = startLevel;
 		scoreStatus = myDB.totalScoreIs(1);
		createBackground();
    	createGameBoxPositions();
    	createTopMenu();
		createPlayZone();
		createFonts();
		createPops();
		scoreForGame();
		sortChildren();
		timeForLevel();
		setOnSceneTouchListener(this);

	}
	
	
	private void createPops() {
		gameOverPopup();
		levelCompletedPopup();
		levelLastCompletedPopup();
		levelFinishFirstPopup();
	}
	
	/**
	 * Popup shown after the final level, plus a button that opens a store search via an Intent on
	 * finger-up; the button stays hidden and untouchable until showLevelCompleted registers it.
	 */
	private void levelLastCompletedPopup() {
		gLastLevelCompleted = new Sprite(0, 0, resourcesManager.g_last_level_completed, vbom);
		gLastLevelCompleted.setAnchorCenter(0, 0);
 		gLastLevelCompleted.setPosition(61, 220);
 		gLastLevelCompleted.setVisible(false);
 		attachChild(gLastLevelCompleted);
 		
 		gGameMore = new Sprite(0, 0, resourcesManager.g_more, vbom)
        {
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (touchEvent.isActionDown()) {
					buttonClickSound();

				}
				if (touchEvent.isActionUp())
				{
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + APP_DEVELOPER)));
				}
				return true;
			}
        };
		gGameMore.setAnchorCenter(0, 0);
 		gGameMore.setPosition(138, 181);
 		gGameMore.setVisible(false);
 		attachChild(gGameMore);
	}
	
	/**
	 * Moves to the next level if one exists. Example: with 40 levels and a stored last level of 3,
	 * finishing level 3 gives 4 > 3, so level 4 is stored, unlocked and becomes endLevel;
	 * replaying level 2 gives 3, which is not above 3, so only the score is saved.
	 */
	private void dbNextLevel() {
		int nextLevelTmp = startLevel + 1;
 		if(nextLevelTmp <= countOfLevels) {
 			if (nextLevelTmp > myDB.lastLevelIs(1)) {
				myDB.putLastLevel(nextLevelTmp);
				myDB.unLockLevel(nextLevelTmp);
				endLevel = nextLevelTmp;
			}
			myDB.putTotalScore(scoreStatus);
 			currentLevelText.setText(nextLevelTmp+" of "+countOfLevels);
 			startLevel = nextLevelTmp;
 		}
	}
	
	/**
	 * The board is locked first so no taps land while the popup shows.
	 */
	private void showLevelCompleted() {
		winnerSound();

		unregisterAllBlocks();
		
		// An alpha change from 1 to 1 leaves the popup unchanged; the modifier serves only as a
		// three-second delay whose finish listener loads the next level.
		final AlphaModifier alphaMod = new AlphaModifier(3f, 1, 1);
    	int nextLevelTmpIns = startLevel + 1;
 		if (nextLevelTmpIns <= countOfLevels) {
 			gLevelCompleted.registerEntityModifier(alphaMod);
 			gLevelCompleted.setVisible(true);
 			alphaMod.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					gLevelCompleted.setVisible(false);
					dbNextLevel();
					nextLevel ();
				}
 			});
 		}
 		else {
 			// Last level done: the score is saved and the final popup with its button is shown,
 			// and the board stays locked.
 			myDB.putTotalScore(scoreStatus);
 			gLastLevelCompleted.setVisible(true);
 			gGameMore.setVisible(true);
 			registerTouchArea(gGameMore);
 		}
	}

	/**
	 * Resets pair tracking and the timer, deals a new shuffle onto the existing sprites and
	 * registers touch again; levelFinished is not reset here because plusScore already set it to
	 * 0.
	 */
	private void nextLevel () {
		prevBlock = 0;
		oneClick = false;
		gGameOver.setVisible(false);
		gGameRefresh.setVisible(false);
		timeForLevel();
		startTimer();
		// Setting userData rewrites every box's pair value, and setVisible(true) covers any icons
		// revealed in the last level.
		arrayGameBlock = new int[] {1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10};
		shuffleArray(arrayGameBlock);
		int startInt = -1;
		for(int y = 1; y <= 5; y++) {
			for(int i = 1; i <= 4; i++) {
				startInt++;	
				arrayGameBlockSprites[startInt].setVisible(true);
				arrayGameBlockSprites[startInt].setUserData(arrayGameBlock[startInt]);
				// Each icon tile index is the pair value minus one, so value 7 shows tile 6.
				if(arrayGameBlock[startInt] == 1) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(0);
				}
				else if (arrayGameBlock[startInt] == 2) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(1);
				}
				else if (arrayGameBlock[startInt] == 3) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(2);
				}
				else if (arrayGameBlock[startInt] == 4) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(3);
				}
				else if (arrayGameBlock[startInt] == 5) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(4);
				}
				else if (arrayGameBlock[startInt] == 6) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(5);
				}
				else if (arrayGameBlock[startInt] == 7) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(6);
				}
				else if (arrayGameBlock[startInt] == 8) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(7);
				}
				else if (arrayGameBlock[startInt] == 9) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(8);
				}
				else if (arrayGameBlock[startInt] == 10) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(9);
				}
			}
		}
		registerAllBlocks();
		bannerCounterInc();
	}

	/**
	 * Shown by the timer at zero: taps on boxes and level buttons are ignored until the refresh
	 * button calls refreshLevel.
	 */
	private void showGameOverPopup() {
		loseSound();
		gGameRefresh.setVisible(true);
		gGameOver.setVisible(true);
		unregisterAllBlocks();
		registerTouchArea(gGameRefresh);
	}
	
	/**
	 * Indices 0 to 19 match the 20 boxes created by createPlayZoneBlocks.
	 */
	private void unregisterAllBlocks() {
		unregisterTouchArea(gLeftButton);
		unregisterTouchArea(gRightButton);
		for(int x = 0; x <= 19; x++) {
			unregisterTouchArea(arrayGameBlockSprites[x]);
		}
	} 
	
	private void registerAllBlocks() {
		registerTouchArea(gLeftButton);
		registerTouchArea(gRightButton);
		for(int x = 0; x <= 19; x++) {
			registerTouchArea(arrayGameBlockSprites[x]);
		}
	} 
	


	private void levelCompletedPopup() {
		gLevelCompleted = new Sprite(0, 0, resourcesManager.g_level_completed, vbom);
		gLevelCompleted.setAnchorCenter(0, 0);
 		gLevelCompleted.setPosition(0, 200);
 		gLevelCompleted.setVisible(false);
 		attachChild(gLevelCompleted);
	}
	
	private void levelFinishFirstPopup() {
		gFinishFirst = new Sprite(0, 0, resourcesManager.g_finish_level, vbom);
		gFinishFirst.setAnchorCenter(0, 0);
 		gFinishFirst.setPosition(62, 496);
 		gFinishFirst.setVisible(false);
 		attachChild(gFinishFirst);
	}
	
	/**
	 * Locks the level buttons for two seconds while the popup shows; the same constant-alpha delay
	 * trick as in showLevelCompleted is used, and the listener restores both buttons.
	 */
	private void showLevelFinishFirstPopup() {
		unregisterTouchArea(gLeftButton);
		unregisterTouchArea(gRightButton);
		gFinishFirst.setVisible(true);
		final AlphaModifier alphaMod = new AlphaModifier(2f, 1, 1);
    	gFinishFirst.registerEntityModifier(alphaMod);
    	alphaMod.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				gFinishFirst.setVisible(false);
				registerTouchArea(gLeftButton);
				registerTouchArea(gRightButton);
			}
		});
 
	}
	private void gameOverPopup() {
		gGameOver = new Sprite(0, 0, resourcesManager.g_game_over, vbom);
		gGameOver.setAnchorCenter(0, 0);
 		gGameOver.setPosition(62, 496);
 		gGameOver.setVisible(false);
 		attachChild(gGameOver);
 		
 		// On finger-down the score is reloaded from myDB, dropping points earned in the failed
 		// attempt; on finger-up the level is dealt again.
 		gGameRefresh = new Sprite(0, 0, resourcesManager.g_refresh, vbom)
        {
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (touchEvent.isActionDown()) {
					scoreGetFromDb ();
					buttonClickSound();

				}
				if (touchEvent.isActionUp())
				{
					refreshLevel();
				}
				return true;
			}
        };
		gGameRefresh.setAnchorCenter(0, 0);
 		gGameRefresh.setPosition(135, 450);
 		gGameRefresh.setVisible(false);
 		attachChild(gGameRefresh);

	}
	
	/**
	 * Used by the left and right buttons, which may fire mid-level while some boxes are still
	 * registered. Unregistering all before registering all means each box ends up registered once,
	 * and boxes already matched become tappable again.
	 */
	private void prevNextLevel () {
		prevBlock = 0;
		oneClick = false;
		levelFinished = 0;
		gGameOver.setVisible(false);
		gGameRefresh.setVisible(false);
		unregisterTouchArea(gGameRefresh);
		timeForLevel();
		startTimer();		
		arrayGameBlock = new int[] {1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10};
		shuffleArray(arrayGameBlock);
		int startInt = -1;
		for(int y = 1; y <= 5; y++) {
			for(int i = 1; i <= 4; i++) {
				startInt++;	
				arrayGameBlockSprites[startInt].setVisible(true);
				arrayGameBlockSprites[startInt].setUserData(arrayGameBlock[startInt]);
				if(arrayGameBlock[startInt] == 1) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(0);
				}
				else if (arrayGameBlock[startInt] == 2) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(1);
				}
				else if (arrayGameBlock[startInt] == 3) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(2);
				}
				else if (arrayGameBlock[startInt] == 4) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(3);
				}
				else if (arrayGameBlock[startInt] == 5) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(4);
				}
				else if (arrayGameBlock[startInt] == 6) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(5);
				}
				else if (arrayGameBlock[startInt] == 7) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(6);
				}
				else if (arrayGameBlock[startInt] == 8) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(7);
				}
				else if (arrayGameBlock[startInt] == 9) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(8);
				}
				else if (arrayGameBlock[startInt] == 10) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(9);
				}
			}
		}
		unregisterAllBlocks();
		registerAllBlocks();
		bannerCounterInc();
	}
	
	/**
	 * Called after game over, when showGameOverPopup has already unregistered every box, so
	 * registering them directly cannot add a box twice.
	 */
	private void refreshLevel () {
		prevBlock = 0;
		oneClick = false;
		levelFinished = 0;
		gGameOver.setVisible(false);
		gGameRefresh.setVisible(false);
		unregisterTouchArea(gGameRefresh);
		timeForLevel();
		startTimer();		
		arrayGameBlock = new int[] {1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10};
		shuffleArray(arrayGameBlock);
		int startInt = -1;
		for(int y = 1; y <= 5; y++) {
			for(int i = 1; i <= 4; i++) {
				startInt++;	
				arrayGameBlockSprites[startInt].setVisible(true);
				arrayGameBlockSprites[startInt].setUserData(arrayGameBlock[startInt]);
				if(arrayGameBlock[startInt] == 1) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(0);
				}
				else if (arrayGameBlock[startInt] == 2) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(1);
				}
				else if (arrayGameBlock[startInt] == 3) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(2);
				}
				else if (arrayGameBlock[startInt] == 4) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(3);
				}
				else if (arrayGameBlock[startInt] == 5) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(4);
				}
				else if (arrayGameBlock[startInt] == 6) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(5);
				}
				else if (arrayGameBlock[startInt] == 7) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(6);
				}
				else if (arrayGameBlock[startInt] == 8) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(7);
				}
				else if (arrayGameBlock[startInt] == 9) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(8);
				}
				else if (arrayGameBlock[startInt] == 10) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(9);
				}
			}
		}
		registerAllBlocks();
	}
	
	private void scoreForGame() {
		scoreText.setText("Score: "+String.valueOf(scoreStatus));
	}
	
	/**
	 * Restores the last saved total, so points from an unfinished attempt are discarded whenever a
	 * level is left or restarted.
	 */
	private void scoreGetFromDb () {
 		scoreStatus = myDB.totalScoreIs(1);
 		scoreText.setText("Score: "+String.valueOf(scoreStatus));
    }
	
	/**
	 * Levels 1 to 35 get 420 minus ten times the level in seconds, e.g. level 5 gets 370 and level
	 * 35 gets 70; any other level, including ones above 35, gets 60.
	 */
	private void timeForLevel () {
		int intLevel = startLevel;
		if(intLevel==1) {
			timeOut=410;
		}
		else if(intLevel==2) {
			timeOut=400;
		}
		else if(intLevel==3) {
			timeOut=390;
		}
		else if(intLevel==4) {
			timeOut=380;
		}
		else if(intLevel==5) {
			timeOut=370;
		}
		else if(intLevel==6) {
			timeOut=360;
		}
		else if(intLevel==7) {
			timeOut=350;
		}
		else if(intLevel==8) {
			timeOut=340;
		}
		else if(intLevel==9) {
			timeOut=330;
		}
		else if(intLevel==10) {
			timeOut=320;
		}
		else if(intLevel==11) {
			timeOut=310;
		}
		else if(intLevel==12) {
			timeOut=300;
		}
		else if(intLevel==13) {
			timeOut=290;
		}
		else if(intLevel==14) {
			timeOut=280;
		}
		else if(intLevel==15) {
			timeOut=270;
		}
		else if(intLevel==16) {
			timeOut=260;
		}
		else if(intLevel==17) {
			timeOut=250;
		}
		else if(intLevel==18) {
			timeOut=240;
		}
		else if(intLevel==19) {
			timeOut=230;
		}
		else if(intLevel==20) {
			timeOut=220;
		}
		else if(intLevel==21) {
			timeOut=210;
		}
		else if(intLevel==22) {
			timeOut=200;
		}
		else if(intLevel==23) {
			timeOut=190;
		}
		else if(intLevel==24) {
			timeOut=180;
		}
		else if(intLevel==25) {
			timeOut=170;
		}
		else if(intLevel==26) {
			timeOut=160;
		}
		else if(intLevel==27) {
			timeOut=150;
		}
		else if(intLevel==28) {
			timeOut=140;
		}
		else if(intLevel==29) {
			timeOut=130;
		}
		else if(intLevel==30) {
			timeOut=120;
		}
		else if(intLevel==31) {
			timeOut=110;
		}
		else if(intLevel==32) {
			timeOut=100;
		}
		else if(intLevel==33) {
			timeOut=90;
		}
		else if(intLevel==34) {
			timeOut=80;
		}
		else if(intLevel==35) {
			timeOut=70;
		}
		else {
			timeOut=60;
		}
		
			// Shows the full time at once, before the first timer tick.
			timeText.setText("Time: "+timeOut);	
	}

    /**
     * Only the values are shuffled here; the sprite arrays are filled later by createPlayZone and
     * createPlayZoneBlocks.
     */
    private void createGameBoxPositions () {
		arrayGameBlock = new int[] {1,1,2,2,3,3,4,4,5,5,6,6,7,7,8,8,9,9,10,10};
		arrayGameBlockSprites = new Sprite[20];
		arrayGameBlockSprites[0] = null;
		arrayGameBlockSprites[1] = null;
		arrayGameBlockSprites[2] = null;
		arrayGameBlockSprites[3] = null;
		arrayGameBlockSprites[4] = null;
		arrayGameBlockSprites[5] = null;
		arrayGameBlockSprites[6] = null;
		arrayGameBlockSprites[7] = null;
		arrayGameBlockSprites[8] = null;
		arrayGameBlockSprites[9] = null;
		arrayGameBlockSprites[10] = null;
		arrayGameBlockSprites[11] = null;
		arrayGameBlockSprites[12] = null;
		arrayGameBlockSprites[13] = null;
		arrayGameBlockSprites[14] = null;
		arrayGameBlockSprites[15] = null;
		arrayGameBlockSprites[16] = null;
		arrayGameBlockSprites[17] = null;
		arrayGameBlockSprites[18] = null;
		arrayGameBlockSprites[19] = null;
		arrayGameBlockSpritesIcon = new AnimatedSprite[20];
		arrayGameBlockSpritesIcon[0] = null;
		arrayGameBlockSpritesIcon[1] = null;
		arrayGameBlockSpritesIcon[2] = null;
		arrayGameBlockSpritesIcon[3] = null;
		arrayGameBlockSpritesIcon[4] = null;
		arrayGameBlockSpritesIcon[5] = null;
		arrayGameBlockSpritesIcon[6] = null;
		arrayGameBlockSpritesIcon[7] = null;
		arrayGameBlockSpritesIcon[8] = null;
		arrayGameBlockSpritesIcon[9] = null;
		arrayGameBlockSpritesIcon[10] = null;
		arrayGameBlockSpritesIcon[11] = null;
		arrayGameBlockSpritesIcon[12] = null;
		arrayGameBlockSpritesIcon[13] = null;
		arrayGameBlockSpritesIcon[14] = null;
		arrayGameBlockSpritesIcon[15] = null;
		arrayGameBlockSpritesIcon[16] = null;
		arrayGameBlockSpritesIcon[17] = null;
		arrayGameBlockSpritesIcon[18] = null;
		arrayGameBlockSpritesIcon[19] = null;
		shuffleArray(arrayGameBlock);

    }

	/**
	 * Fisher-Yates shuffle in place: each step swaps position i with a random index from 0 to i,
	 * so every ordering is equally likely. An empty array skips the loop.
	 */
	private void shuffleArray(int[] ar)
	  {
	    Random rnd = new Random();
	    for (int i = ar.length - 1; i >= 0; i--)
	    {
	      int index = rnd.nextInt(i + 1);
	      // Simple swap
	      int a = ar[index];
	      ar[index] = ar[i];
	      ar[i] = a;
	    }
	  }
	
	private void createFonts() {
	    Text levelText = new Text(0, 0, resourcesManager.fontGameTextAmount, "Level", new TextOptions(HorizontalAlign.LEFT), vbom);
		levelText.setAnchorCenter(0, 0);
 		levelText.setPosition(30, 748);
 		levelText.setText("Level");
 		attachChild(levelText);

		// With AndEngine Text the initial string sets how many characters the text can hold;
		// setText then replaces the shown text.
		currentLevelText = new Text(0, 0, resourcesManager.fontGameTextAmount, "0123456789of", new TextOptions(HorizontalAlign.CENTER), vbom);
		currentLevelText.setPosition(130, 767);
		currentLevelText.setText(startLevel+" of "+countOfLevels);
 		attachChild(currentLevelText);
 		
	    scoreText = new Text(0, 0, resourcesManager.fontGameTextAmount, "Score:0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
	    scoreText.setAnchorCenter(0, 0);
	    scoreText.setPosition(200, 749);
	    scoreText.setText("Score:");
	    attachChild(scoreText);
	    
	    timeText = new Text(0, 0, resourcesManager.fontGameTextAmount, "Time:0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
	    timeText.setAnchorCenter(0, 0);
	    timeText.setPosition(335, 749);
	    attachChild(timeText);
	    
	    // The timer's first tick writes to timeText, which is why it starts only after timeText is
	    // created.
	    startTimer();
	    
	}
	
	private void stopTimer() {
		unregisterUpdateHandler(ourTimer);
		ourTimer = null;
	}
	
	/**
	 * Repeats every second; each tick takes one second off, and at zero it shows game over and
	 * unregisters itself, so the countdown stops at 0. Callers stop any running timer first, since
	 * this overwrites ourTimer.
	 */
	private void startTimer() {
		ourTimer = new TimerHandler(1f, true, new ITimerCallback()
         {
                 public void onTimePassed(final TimerHandler pTimerHandler)
                 {
                         timeOut=timeOut-1;
             			if (timeOut <= 0) {
     	                    showGameOverPopup();
     	                   stopTimer();
             			}
                         timeText.setText("Time: "+timeOut);
                }
         });
     	registerUpdateHandler(ourTimer);
	}
	/**
	 * Cell i is column i % 4 and row i / 4; columns start at x = 28 and step 107 (28, 135, 242,
	 * 349), rows start at y = 553 and step down 107 to 125.
	 */
	private void createPlayZone () {
		int boxStartX = 28;
		int boxStartY = 553;
		int boxX = 107;
		int startInt = -1;
		for(int y = 1; y <= 5; y++) {
			for(int i = 1; i <= 4; i++) {
				startInt++;
				arrayGameBlockSpritesIcon[startInt] = new AnimatedSprite(0, 0, resourcesManager.g_icon_list, vbom);
				arrayGameBlockSpritesIcon[startInt].setAnchorCenter(0, 0);
				arrayGameBlockSpritesIcon[startInt].setPosition(boxStartX, boxStartY);
				if(arrayGameBlock[startInt] == 1) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(0);
				}
				else if (arrayGameBlock[startInt] == 2) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(1);
				}
				else if (arrayGameBlock[startInt] == 3) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(2);
				}
				else if (arrayGameBlock[startInt] == 4) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(3);
				}
				else if (arrayGameBlock[startInt] == 5) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(4);
				}
				else if (arrayGameBlock[startInt] == 6) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(5);
				}
				else if (arrayGameBlock[startInt] == 7) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(6);
				}
				else if (arrayGameBlock[startInt] == 8) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(7);
				}
				else if (arrayGameBlock[startInt] == 9) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(8);
				}
				else if (arrayGameBlock[startInt] == 10) {
					arrayGameBlockSpritesIcon[startInt].setCurrentTileIndex(9);
				}
				// Icons are attached before the covers, so each cover is drawn on top of its icon
				// until it is hidden.
				attachChild(arrayGameBlockSpritesIcon[startInt]);
				boxStartX = boxStartX + boxX;
			}
			boxStartX = 28;
			boxStartY = boxStartY - boxX;
		}
		createPlayZoneBlocks();
	}
	/**
	 * Each match adds 50, so a level with no mistakes adds 500. The tenth match stops the timer
	 * and starts the level-complete sequence before the counter is cleared.
	 */
	private void plusScore() {
		buttonClickSound();
		scoreStatus = scoreStatus+50;
		scoreText.setText("Score: "+String.valueOf(scoreStatus));
 		levelFinished++;
		if(levelFinished >= 10) {
			stopTimer();
			showLevelCompleted();
			levelFinished = 0;
		}
	}
	
	/**
	 * Each mismatch costs 5 points and the score never drops below 0, e.g. 3 becomes 0 rather than
	 * -2.
	 */
	private void minusScore() {
		scoreStatus = scoreStatus-5;
		if(scoreStatus < 0) {
			scoreStatus = 0;
		}
		scoreText.setText("Score: "+String.valueOf(scoreStatus));
	}
	/**
	 * Builds the tappable covers over the same grid as createPlayZone, so cover i lies exactly
	 * over icon i.
	 */
	private void createPlayZoneBlocks () {
		int boxStartX = 28;
		int boxStartY = 553;
		int boxX = 107;
		int startInt = -1;
		for(int y = 1; y <= 5; y++) {
			for(int i = 1; i <= 4; i++) {
				startInt++;

				boxRegion = resourcesManager.g_box;
			    Sprite gBoxButton = new Sprite(0, 0, boxRegion, vbom)
			    {
					public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
					{
						if (touchEvent.isActionDown())
						{
							// First pick: hide this cover to reveal its icon and remember its
							// value and sprite.
							if(prevBlock == 0 && !oneClick) {
								oneClick = true;
								prevTmpBlock = this;
								prevBlock=(Integer)this.getUserData();
					    		setVisible(false);
							}
							else {
								// Second pick with the same value: a tap on the first pick's own
								// sprite is ignored; any other sprite completes the pair.
								if(prevBlock==(Integer)this.getUserData() && oneClick) {
									if(prevTmpBlock == this) {
										
									}
									else {
										plusScore();
										// Both matched covers leave the touch list so they cannot
										// be picked again while hidden.
										unregisterTouchArea(prevTmpBlock);
										unregisterTouchArea(this);
										oneClick = false;
										prevTmpBlock = this;
										prevBlock = 0;
							    		setVisible(false);
									}				
								} 
								else {
									// Second pick that differs: oneClick is cleared at once while
									// prevBlock stays non-zero, so no branch acts on further taps
									// until the timer below resets prevBlock to 0.
									if(oneClick) {
										oneClick = false;
										setVisible(false);
										// Show the mismatched pair briefly, then cover both again
										registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
										        {
										                public void onTimePassed(final TimerHandler pTimerHandler)
										                {
										                        // The handler repeats but removes itself on its
										                        // first run, so it fires once after half a second
										                        // and re-covers both boxes.
										                        unregisterUpdateHandler(pTimerHandler);
										            			minusScore();
										            			prevBlock = 0;
										            			oneClick = false;
										            			setVisible(true);
										            			prevTmpBlock.setVisible(true);
										            			prevTmpBlock = null;
										                }
										        }));
									}
								}
							}
						}
						if (touchEvent.isActionUp())
						{
							
						}
						
						return true;
					}
			    };
				gBoxButton.setAnchorCenter(0, 0);
				gBoxButton.setPosition(boxStartX, boxStartY);
				// Initial pair value; nextLevel, prevNextLevel and refreshLevel overwrite it on
				// each new deal.
				gBoxButton.setUserData(arrayGameBlock[startInt]);
				arrayGameBlockSprites[startInt] = gBoxButton;
				attachChild(gBoxButton);
				
		 		registerTouchArea(gBoxButton);

				boxStartX = boxStartX + boxX;
			}
			boxStartX = 28;
			boxStartY = boxStartY - boxX;
		}
	}
	
	/**
	 * Sets the tile index on the shared icon region and returns that region: values 1 to 9 use
	 * tile index equal to the value, and value 10 uses tile 9.
	 */
	private ITiledTextureRegion getCurrentIcon(int startInt) {
		iconRegion = resourcesManager.g_icon_list;
		if(arrayGameBlock[startInt] == 1) {
			iconRegion.setCurrentTileIndex(1);
		}
		else if (arrayGameBlock[startInt] == 2) {
			iconRegion.setCurrentTileIndex(2);
		}
		else if (arrayGameBlock[startInt] == 3) {
			iconRegion.setCurrentTileIndex(3);
		}
		else if (arrayGameBlock[startInt] == 4) {
			iconRegion.setCurrentTileIndex(4);
		}
		else if (arrayGameBlock[startInt] == 5) {
			iconRegion.setCurrentTileIndex(5);
		}
		else if (arrayGameBlock[startInt] == 6) {
			iconRegion.setCurrentTileIndex(6);
		}
		else if (arrayGameBlock[startInt] == 7) {
			iconRegion.setCurrentTileIndex(7);
		}
		else if (arrayGameBlock[startInt] == 8) {
			iconRegion.setCurrentTileIndex(8);
		}
		else if (arrayGameBlock[startInt] == 9) {
			iconRegion.setCurrentTileIndex(9);
		}
		else if (arrayGameBlock[startInt] == 10) {
			iconRegion.setCurrentTileIndex(9);
		}
		return iconRegion;	
	}
	
	private void createTopMenu () {
		Sprite gBackButton = new Sprite(0, 0, resourcesManager.g_button_back, vbom)
        {
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (touchEvent.isActionDown()) {
					buttonClickSound();

				}
				if (touchEvent.isActionUp())
				{
	 				// Unregistering the button before switching scenes keeps a second finger-up
	 				// from loading the menu scene again.
	 				unregisterTouchArea(this);
					SceneManager.getInstance().loadMenuScene(engine);
				}
				
				return true;
			}
        };
        gBackButton.setAnchorCenter(0, 0);
        gBackButton.setPosition(30, 687);
        attachChild(gBackButton);
		registerTouchArea(gBackButton);
		
		gLeftButton = new Sprite(0, 0, resourcesManager.g_button_left, vbom)
        {
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Like the refresh button, both level buttons reload the saved score on
				// finger-down before any level change.
				if (touchEvent.isActionDown()) {
					scoreGetFromDb ();
					buttonClickSound();

				}
				if (touchEvent.isActionUp())
				{
					// Level 1 is the lower bound; the timer is stopped before prevNextLevel starts
					// a new one.
					if(startLevel > 1){
						startLevel = startLevel-1;
						currentLevelText.setText(startLevel+" of "+countOfLevels);
	 					stopTimer();
						prevNextLevel(); 	
					}
				}
				return true;
			}
        };
        gLeftButton.setAnchorCenter(0, 0);
        gLeftButton.setPosition(248, 686);
        attachChild(gLeftButton);
		registerTouchArea(gLeftButton);
		
		gRightButton = new Sprite(0, 0, resourcesManager.g_button_right, vbom)
        {
			public boolean onAreaTouched(final TouchEvent touchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (touchEvent.isActionDown()) {
					scoreGetFromDb ();
					buttonClickSound();

				}
				if (touchEvent.isActionUp())
				{
					// Moving forward is allowed only below countOfLevels and below endLevel, the
					// highest unlocked level; at endLevel the finish-first popup is shown instead.
					if(startLevel < countOfLevels){
						if(startLevel == endLevel) {
							showLevelFinishFirstPopup();
						}
						else {
							startLevel = startLevel+1;
							currentLevelText.setText(startLevel+" of "+countOfLevels);
		 					stopTimer();
							prevNextLevel(); 	
						}
					}
				}
				return true;
			}
        };
        gRightButton.setAnchorCenter(0, 0);
        gRightButton.setPosition(323, 686);
        attachChild(gRightButton);
		registerTouchArea(gRightButton);
		
	}

	private void createBackground()
    {
		// Dithering is turned on before the background draws, smoothing colour banding in the
		// image.
		Sprite tmpBg = new Sprite(0, 0, resourcesManager.game_background_region, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera)
            {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
     	tmpBg.setAnchorCenter(0, 0);
        tmpBg.setPosition(0, 0);
        attachChild(tmpBg);
    }
	
	@Override
	public void onBackKeyPressed() {
		SceneManager.getInstance().loadMenuScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {

	}

	/**
	 * Returning false leaves scene touches unhandled, so only the registered touch areas react to
	 * input.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {

				}
		return false;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
	{
		// No menu items are handled, so every click returns false.
		switch(pMenuItem.getID())
		{
			default:
			return false;
		}
	}
	
	/**
	 * Each sound plays only while the main menu's sound setting is on.
	 */
	static void buttonClickSound() {
		if(MainMenuScene.booleanSounds){
			ResourcesManager.getInstance().buttonClickSound.setVolume(0.3f);
			ResourcesManager.getInstance().buttonClickSound.play();

		}
	}
	private static void winnerSound() {
		if(MainMenuScene.booleanSounds){
			ResourcesManager.getInstance().winnerSound.setVolume(0.2f);
			ResourcesManager.getInstance().winnerSound.play();

		}
	}
	private static void loseSound() {
		if(MainMenuScene.booleanSounds){
			ResourcesManager.getInstance().loseSound.play();

		}
	}
	
	/**
	 * Counts new deals from nextLevel and prevNextLevel on the activity; on every fourth it resets
	 * the count and shows the activity's ads popup.
	 */
	private void bannerCounterInc() {
		resourcesManager.activity.bannerShowCounter++;
		Log.e("counter", String.valueOf(resourcesManager.activity.bannerShowCounter));
		if(resourcesManager.activity.bannerShowCounter >= 4) {
			resourcesManager.activity.bannerShowCounter = 0;
			resourcesManager.activity.showAdsPopup();
		}
	}
}
