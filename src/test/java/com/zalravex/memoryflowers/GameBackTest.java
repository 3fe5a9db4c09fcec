/*
 * Checks both ways back from a game to the main menu. The on-screen button at (65, 714) and the
 * Android back key each pass through a LoadingScene and, within 0.2 s, make the very same
 * MainMenuScene object current again.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBackTest {

	@Test
	public void theBackButtonAndTheBackKeyReturnToTheMenu() {
		Player player = new Player();
		MainMenuScene menu = player.menu();
		player.play();
		player.tap(65, 714);
		assertTrue(player.scene() instanceof LoadingScene);
		player.waitSeconds(0.2);
		assertSame(menu, player.scene());

		assertTrue(player.play() instanceof GameScene);
		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.waitSeconds(0.2);
		assertSame(menu, player.scene());

		// On the menu itself the back key does not leave the app; it opens the rate popup, as the
		// quit button at (240, 220) does.
		player.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(((Sprite) player.field("ratePopupBg")).isVisible());
	}
}
