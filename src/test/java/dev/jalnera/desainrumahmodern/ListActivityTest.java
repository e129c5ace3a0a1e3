/*
 * Robolectric tests of List_Activity opened on asset folder CAT1. They check the grid size against
 * the folder's asset listing, image loading, the hand-off of a tap to the pager, back handling,
 * and whether cek_status reports a connected network.
 */
package dev.jalnera.desainrumahmodern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
	// as Home_Activity starts it, but without "urutan"
	private final List_Activity grid = Robolectric.buildActivity(List_Activity.class,
			new Intent().putExtra("Folder", "CAT1")).setup().get();
	private final GridView view = grid.findViewById(R.id.home_gridview);

	@Test
	public void gridHasACellPerFileAndShowsItsImage() throws Exception {
		// With no "urutan" extra in the intent, Urutan stays 0.
		assertEquals(0, grid.Urutan);
		// There is one cell per entry that AssetManager lists under CAT1.
		assertEquals(grid.getAssets().list("CAT1").length, view.getCount());
		ImageView cell = (ImageView) view.getChildAt(0);
		// Picasso delivers the bitmap off the test thread, so this loop polls up to 50 times at
		// 100 ms each, about five seconds in all. Each pass idles the main looper so that a posted
		// result can be applied before the assertion.
		for (int i = 0; i < 50 && cell.getDrawable() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(cell.getDrawable() instanceof BitmapDrawable);
	}

	@Test
	public void tappingACellOpensThePagerThere() {
		// Tapping position 1 must start the pager with position 1 and the same folder.
		view.performItemClick(view.getChildAt(1), 1, view.getItemIdAtPosition(1));
		Intent intent = shadowOf(grid).getNextStartedActivity();
		assertEquals(ViewPager_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));
		assertEquals("CAT1", intent.getStringExtra("Folder"));
	}

	@Test
	public void backPressFinishes() {
		grid.onBackPressed();
		assertTrue(grid.isFinishing());
	}

	@Test
	public void statusIsOnlineOnlyWithAConnectedActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) grid.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The default test network counts as connected. A disconnected active network and having
		// no active network at all both give false.
		assertTrue(grid.cek_status(grid));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.DISCONNECTED));
		assertFalse(grid.cek_status(grid));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(grid.cek_status(grid));
	}
}
