/*
 * Runs the level-1 clock out and then restarts. After 409.5 s the clock shows 1 and play goes on;
 * one more second brings the game-over and refresh popups, and the boxes ignore taps. Refresh at
 * (240, 480) resets the score to 0, the time to 410 and the board, and the clock and boxes work
 * again.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTimeOutTest {

	@Test
	public void theClockRunsOutThenRefreshRestartsTheLevelWithTheStoredScore() {
		Player player = new Player();
		player.menu();
		Sprite[] boxes = player.play().arrayGameBlockSprites;
		int twin = player.twin(0);
		int other = twin == 1 ? 2 : 1;
		player.tapBox(0);
		player.tapBox(twin);
		assertEquals("Score: 50", player.text("scoreText"));
		player.waitSeconds(409.5);
		assertEquals("Time: 1", player.text("timeText"));
		assertFalse(((Sprite) player.field("gGameOver")).isVisible());

		player.waitSeconds(1);
		assertTrue(((Sprite) player.field("gGameOver")).isVisible());
		assertTrue(((Sprite) player.field("gGameRefresh")).isVisible());
		player.tapBox(other);
		// The cover is still visible, so the box stayed closed: taps on the board do nothing after
		// the time-out.
		assertTrue(boxes[other].isVisible());

		player.tap(240, 480);
		assertFalse(((Sprite) player.field("gGameOver")).isVisible());
		assertEquals("Score: 0", player.text("scoreText"));
		assertEquals("Time: 410", player.text("timeText"));
		assertTrue(boxes[0].isVisible());
		player.waitSeconds(1);
		assertEquals("Time: 409", player.text("timeText"));
		player.tapBox(0);
		assertFalse(boxes[0].isVisible());
	}
}
