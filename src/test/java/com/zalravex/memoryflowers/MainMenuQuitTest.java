/*
 * Checks the quit button at (240, 220) on the main menu. It opens the rate popup, which blocks the
 * sound, play and more-apps buttons beneath it. The popup's button at (150, 260) opens the app's
 * market page and keeps the activity; the one at (330, 260) finishes the activity.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuQuitTest {

	@Test
	public void quitShowsTheRatePopupWhoseButtonsRateOrQuit() {
		Player player = new Player();
		player.menu();
		player.tap(240, 220);
		assertTrue(((Sprite) player.field("ratePopupBg")).isVisible());
		player.tap(240, 420);
		player.tap(240, 520);
		player.tap(240, 320);
		assertTrue(player.scene() instanceof MainMenuScene);
		assertTrue(MainMenuScene.booleanSounds);
		assertNull(shadowOf(player.activity).getNextStartedActivity());

		player.tap(150, 260);
		assertEquals("market://details?id=com.zalravex.memoryflowers", shadowOf(player.activity).getNextStartedActivity().getDataString());
		assertFalse(player.activity.isFinishing());
		player.tap(330, 260);
		assertTrue(player.activity.isFinishing());
	}
}
