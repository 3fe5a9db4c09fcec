/*
 * Counts interstitial ads across level changes made with the left (283, 713) and right (358, 713)
 * buttons, from a stored last level of 3. The first three changes show no ad, the fourth shows
 * one, and the eighth brings the count to two.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameAdsTest {

	@Test
	public void everyFourthNewBoardShowsAnAd() {
		Player player = new Player();
		player.menu();
		ResourcesManager.getInstance().myDB.putLastLevel(3);
		player.play();
		player.tap(283, 713);
		player.tap(283, 713);
		player.tap(358, 713);
		assertEquals(0, InterstitialAd.getShownCount());
		player.tap(358, 713);
		// Left, left, right, right has moved the levels 3 to 2 to 1 to 2 and back to 3.
		assertEquals("3 of 35", player.text("currentLevelText"));
		assertEquals(1, InterstitialAd.getShownCount());
		player.tap(283, 713);
		player.tap(283, 713);
		player.tap(358, 713);
		player.tap(358, 713);
		assertEquals(2, InterstitialAd.getShownCount());
	}
}
