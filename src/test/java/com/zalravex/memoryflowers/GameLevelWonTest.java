/*
 * Wins level 1 by matching all ten pairs and checks the three-second handover. At 2.9 s the
 * completed popup shows, the clock has stopped at 410 and the stored level is still 1. By 3.1 s
 * level 2 is stored, unlocked and shown with 400 s, and the 500 points are stored. A fresh board
 * then holds each of the ten flowers exactly twice.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLevelWonTest {

	@Test
	public void tenPairsStoreAndShowTheNextLevelAfterThreeSeconds() {
		Player player = new Player();
		player.menu();
		GameScene game = player.play();
		myDatabase myDB = ResourcesManager.getInstance().myDB;
		player.matchAllPairs();
		player.waitSeconds(2.9);
		assertTrue(((Sprite) player.field("gLevelCompleted")).isVisible());
		assertEquals("Time: 410", player.text("timeText"));
		assertEquals(1, myDB.lastLevelIs(1));

		player.waitSeconds(0.2);
		assertFalse(((Sprite) player.field("gLevelCompleted")).isVisible());
		assertEquals(2, myDB.lastLevelIs(1));
		assertEquals("true", myDB.isLevelUnLocked(2));
		assertEquals(500, myDB.totalScoreIs(1));
		assertEquals("2 of 35", player.text("currentLevelText"));
		assertEquals("Time: 400", player.text("timeText"));
		int[] flowers = game.arrayGameBlock.clone();
		Arrays.sort(flowers);
		assertEquals("[1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10]", Arrays.toString(flowers));
		// A visible cover means a closed box, so every box of the new board starts closed.
		for (Sprite box : game.arrayGameBlockSprites) {
			assertTrue(box.isVisible());
		}
	}
}
