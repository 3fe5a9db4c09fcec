/*
 * Starts the app from its launcher intent and checks the opening sequence on the Robolectric main
 * looper. The splash scene is still current after 1.8 s. By 2.1 s the main menu has replaced it,
 * with the menu scene type set, sound switched on and the background music playing.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void startShowsTheSplashThenTheMenuWithItsMusic() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalravex.memoryflowers");
		assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
		Player player = new Player();
		assertTrue(player.scene() instanceof SplashScene);
		player.waitSeconds(1.8);
		assertTrue(player.scene() instanceof SplashScene);
		// Together with the 1.8 s before, this puts the switch to the menu between 1.8 and 2.1 s,
		// the same 2.1 s that Player.menu waits.
		player.waitSeconds(0.3);
		assertTrue(player.scene() instanceof MainMenuScene);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertTrue(MainMenuScene.booleanSounds);
		assertTrue(ResourcesManager.getInstance().backgroundMusic.isPlaying());
	}
}
