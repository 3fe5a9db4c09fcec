/*
 * Plays level 35, the last of 35, to its end. The win shows the last-level and more-apps popups
 * and stores the 500 points, and the more-apps button opens the publisher's market search. After
 * 3.1 s the game stays on level 35 instead of moving on.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameLastLevelTest {

	@Test
	public void winningLevelThirtyFiveStoresTheScoreAndShowsTheGeniusPopupAndMore() {
		Player player = new Player();
		player.menu();
		ResourcesManager.getInstance().myDB.putLastLevel(35);
		player.play();
		// The clock values across these tests, 410 on level 1, 400 on level 2 and 390 on level 3,
		// fit 420 minus 10 per level, which gives 70 here.
		assertEquals("Time: 70", player.text("timeText"));
		player.matchAllPairs();
		assertTrue(((Sprite) player.field("gLastLevelCompleted")).isVisible());
		assertTrue(((Sprite) player.field("gGameMore")).isVisible());
		assertEquals("Score: 500", player.text("scoreText"));
		assertEquals(500, ResourcesManager.getInstance().myDB.totalScoreIs(1));
		player.tap(240, 211);
		assertEquals("market://search?q=pub:examplepublisher", shadowOf(player.activity).getNextStartedActivity().getDataString());
		player.waitSeconds(3.1);
		assertEquals("35 of 35", player.text("currentLevelText"));
		assertEquals(35, ResourcesManager.getInstance().myDB.lastLevelIs(1));
	}
}
