/*
 * Checks the menu's sound switch. With sound stored as off before the menu appears, the menu
 * starts silent with button frame 1. Each tap at (240, 420) flips the shared sound flag, stores it
 * as the string "true" or "false", swaps the frame between 0 and 1, and plays or pauses the
 * background music.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuSoundTest {

	@Test
	public void theStoredSettingHoldsAndSoundTogglesStoresShowsAndPausesTheMusic() {
		Player player = new Player();
		ResourcesManager resources = ResourcesManager.getInstance();
		resources.myDB.soundTornOff(1);
		player.menu();
		AnimatedSprite soundButton = player.field("soundButton");
		assertFalse(MainMenuScene.booleanSounds);
		assertEquals(1, soundButton.getCurrentTileIndex());
		assertFalse(resources.backgroundMusic.isPlaying());

		player.tap(240, 420);
		assertTrue(MainMenuScene.booleanSounds);
		assertEquals("true", resources.myDB.isSoundTurn(1));
		assertEquals(0, soundButton.getCurrentTileIndex());
		assertTrue(resources.backgroundMusic.isPlaying());
		player.tap(240, 420);
		assertFalse(MainMenuScene.booleanSounds);
		assertEquals("false", resources.myDB.isSoundTurn(1));
		assertEquals(1, soundButton.getCurrentTileIndex());
		assertFalse(resources.backgroundMusic.isPlaying());
	}
}
