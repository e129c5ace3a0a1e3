/*
 * Checks that the splash and wait screens each finish on their own after a pause, the splash
 * having first started Home_Activity.
 */
package dev.jalnera.desainrumahmodern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Waits 2.5 seconds and then runs what the main looper has queued. The tests pass only if the
	 * screens' delayed work falls due within that wait.
	 */
	private static void waitOut() throws InterruptedException {
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void splashHandsOverToHomeAndFinishes() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
		waitOut();
		assertTrue(splash.isFinishing());
		assertEquals(Home_Activity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void waitScreenClosesItself() throws Exception {
		Activity wait = Robolectric.buildActivity(wait_Activity.class).setup().get();
		waitOut();
		assertTrue(wait.isFinishing());
	}
}
