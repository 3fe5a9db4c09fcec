/*
 * Checks the level arrows and the boards they bring. Right on the furthest level reached stays put
 * and shows the finish-first popup for less than 2.1 s. Left and right otherwise move between
 * reached levels, each new board takes taps afresh, and a win still advances.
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
public class GameLeftRightTest {

	@Test
	public void rightOnTheFurthestLevelWaitsAndEveryMoveGivesABoardThatAnswers() {
		Player player = new Player();
		player.menu();
		Sprite[] boxes = player.play().arrayGameBlockSprites;
		player.tap(358, 713);
		assertTrue(((Sprite) player.field("gFinishFirst")).isVisible());
		assertEquals("1 of 35", player.text("currentLevelText"));
		player.waitSeconds(2.1);
		assertFalse(((Sprite) player.field("gFinishFirst")).isVisible());

		player.matchAllPairs();
		player.waitSeconds(3.1);
		player.tapBox(0);
		player.tapBox(player.twin(0));
		// With level 2 now reached, left returns to level 1, whose board is played next, so the
		// twin is looked up again below.
		player.tap(283, 713);
		assertEquals("1 of 35", player.text("currentLevelText"));

		// a matched box answers no more: the next box opens as a first pick
		int twin = player.twin(0);
		player.tapBox(0);
		player.tapBox(twin);
		player.tapBox(twin);
		int other = twin == 1 ? 2 : 1;
		player.tapBox(other);
		// A mismatched pair would have closed by 0.6 s; this lone box stays open, so it was taken
		// as a first pick.
		player.waitSeconds(0.6);
		assertFalse(boxes[other].isVisible());

		player.tap(358, 713);
		assertEquals("2 of 35", player.text("currentLevelText"));
		player.matchAllPairs();
		player.waitSeconds(3.1);
		assertEquals("3 of 35", player.text("currentLevelText"));
	}
}
