/*
 * Checks how picks pair up. A mismatch closes both boxes between 0.4 and 0.6 s after the second
 * pick. A matched pair stays open and scores 50. A later mismatch costs 5, while a mismatch at a
 * score of 0 leaves 0.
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
public class GamePairsTest {

	@Test
	public void twinsStayOpenForFiftyOtherFlowersCloseAfterHalfASecondForFive() {
		Player player = new Player();
		player.menu();
		Sprite[] boxes = player.play().arrayGameBlockSprites;
		int twin = player.twin(0);
		// Each flower lies on exactly two boxes, so box 1, or box 2 when box 1 is the twin, never
		// matches box 0.
		int other = twin == 1 ? 2 : 1;
		int third = 1;
		// Takes the first box from 1 that matches neither box 0 nor other, so other and third make
		// a second mismatch.
		while (third == twin || player.flower(third) == player.flower(other)) {
			third++;
		}

		player.tapBox(0);
		player.tapBox(other);
		assertFalse(boxes[0].isVisible() || boxes[other].isVisible());
		player.waitSeconds(0.6);
		assertTrue(boxes[0].isVisible() && boxes[other].isVisible());
		assertEquals("Score: 0", player.text("scoreText"));

		player.tapBox(0);
		player.tapBox(twin);
		assertEquals("Score: 50", player.text("scoreText"));

		player.tapBox(other);
		player.tapBox(third);
		player.waitSeconds(0.4);
		assertFalse(boxes[other].isVisible());
		player.waitSeconds(0.2);
		assertTrue(boxes[other].isVisible());
		assertFalse(boxes[0].isVisible() || boxes[twin].isVisible());
		assertEquals("Score: 45", player.text("scoreText"));
	}
}
