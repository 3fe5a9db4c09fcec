package com.zalravex.memoryflowers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Launches the game as Android does and plays it by touching GameActivity's content view. */
class Player {
	final GameActivity activity;

	Player() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalravex.memoryflowers");
		// setup() runs create, start and resume, so the splash is already the current scene on
		// return.
		activity = Robolectric.buildActivity(GameActivity.class, launch).setup().get();
	}

	void waitSeconds(double seconds) {
		// Runs the main Looper's due tasks, and with them the engine's frames, over fake time:
		// 0.25 s becomes 250 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A tap at camera coordinates (480x800, y up from the bottom). */
	void tap(float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Camera to view: x scales by width/480 and y flips, so camera (240, 800) is the top
		// centre of the view.
		float viewX = x * view.getWidth() / 480, viewY = (800 - y) * view.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
	}

	BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** The main menu, about 2 s after the start. */
	MainMenuScene menu() {
		waitSeconds(2.1);
		return (MainMenuScene) scene();
	}

	/** Play, from the main menu. */
	GameScene play() {
		tap(240, 520);
		waitSeconds(0.2);
		return (GameScene) scene();
	}

	void tapBox(int box) {
		// The board has 4 columns and 107-unit steps; box 0's corner is at (28, 553) and +50
		// reaches the centre, so box 5 is at (185, 496).
		tap(28 + 107 * (box % 4) + 50, 553 - 107 * (box / 4) + 50);
	}

	int flower(int box) {
		// Each box sprite's user data is its flower number, and two boxes with the same number are
		// a pair.
		return (Integer) ((GameScene) scene()).arrayGameBlockSprites[box].getUserData();
	}

	int twin(int box) {
		int twin = 0;
		// Every flower needs a twin among the 20 boxes, or the index runs past the array and this
		// throws.
		while (twin == box || flower(twin) != flower(box)) {
			twin++;
		}
		return twin;
	}

	/** Taps every box and its twin, pair after pair. */
	void matchAllPairs() {
		for (int box = 0; box < 20; box++) {
			// Only the lower box of each pair starts it, so each pair is tapped once.
			if (twin(box) > box) {
				tapBox(box);
				tapBox(twin(box));
			}
		}
	}

	/** A private field of the current scene (its texts and popups). */
	<T> T field(String name) {
		return ReflectionHelpers.getField(scene(), name);
	}

	String text(String name) {
		return ((org.andengine.entity.text.Text) field(name)).getText().toString();
	}
}
