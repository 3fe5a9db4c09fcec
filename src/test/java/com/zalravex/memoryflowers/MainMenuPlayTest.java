/*
 * Checks that Play at (240, 520) goes through a LoadingScene to the game within 0.2 s. The game
 * takes its level, its score and the matching 390 s clock from what the database holds at that
 * moment; these values were stored only after the menu appeared.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuPlayTest {

	@Test
	public void playLoadsTheGameAtTheStoredLevelAndScore() {
		Player player = new Player();
		player.menu();
		ResourcesManager.getInstance().myDB.putLastLevel(3);
		ResourcesManager.getInstance().myDB.putTotalScore(120);
		player.tap(240, 520);
		assertTrue(player.scene() instanceof LoadingScene);
		player.waitSeconds(0.2);
		assertTrue(player.scene() instanceof GameScene);
		assertEquals("3 of 35", player.text("currentLevelText"));
		assertEquals("Score: 120", player.text("scoreText"));
		assertEquals("Time: 390", player.text("timeText"));
	}
}
