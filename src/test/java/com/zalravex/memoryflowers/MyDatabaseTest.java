/*
 * Checks the game database on the Robolectric application context. A new database holds 35 levels
 * with only level 1 unlocked, a score of 0, a last level of 1 and sound on, and its flags read
 * back as the strings "true" and "false". Each setter changes only its own value, and every value
 * survives closing and reopening the database.
 */
package com.zalravex.memoryflowers;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

	@Test
	public void aNewDatabaseHasLevelOneUnlockedNoScoreAndSoundOn() {
		myDatabase myDB = new myDatabase(RuntimeEnvironment.getApplication());
		assertEquals(35, myDB.countOfLevels());
		assertEquals("true", myDB.isLevelUnLocked(1));
		for (int level = 2; level <= 35; level++) {
			assertEquals("false", myDB.isLevelUnLocked(level));
		}
		assertEquals(0, myDB.totalScoreIs(1));
		assertEquals(1, myDB.lastLevelIs(1));
		assertEquals("true", myDB.isSoundTurn(1));
	}

	@Test
	public void eachPutChangesItsOwnRowAndAllOfItSurvivesARestart() {
		myDatabase myDB = new myDatabase(RuntimeEnvironment.getApplication());
		myDB.putTotalScore(70);
		assertEquals(1, myDB.lastLevelIs(1));
		myDB.putLastLevel(4);
		assertEquals(70, myDB.totalScoreIs(1));
		myDB.unLockLevel(4);
		// Unlocking level 4 leaves its neighbours locked, so each level is unlocked on its own,
		// not every level up to a number.
		assertEquals("false", myDB.isLevelUnLocked(3));
		assertEquals("false", myDB.isLevelUnLocked(5));
		myDB.soundTornOff(1);
		myDB.close();

		myDB = new myDatabase(RuntimeEnvironment.getApplication());
		assertEquals(70, myDB.totalScoreIs(1));
		assertEquals(4, myDB.lastLevelIs(1));
		assertEquals("true", myDB.isLevelUnLocked(4));
		assertEquals("false", myDB.isSoundTurn(1));
		myDB.soundTornOn(1);
		assertEquals("true", myDB.isSoundTurn(1));
		assertEquals(35, myDB.countOfLevels());
	}
}
