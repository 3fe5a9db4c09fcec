/*
 * Taps the more-apps button at (240, 320) on the main menu. Through the Robolectric record of
 * started activities, it checks that the button asks to view the publisher's market search.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuMoreAppsTest {

	@Test
	public void moreAppsOpensThePublishersMarketSearch() {
		Player player = new Player();
		player.menu();
		player.tap(240, 320);
		Intent intent = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:examplepublisher", intent.getDataString());
	}
}
