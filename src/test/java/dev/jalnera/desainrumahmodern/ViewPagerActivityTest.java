/*
 * Robolectric tests of ViewPager_Activity as opened from the CAT2 grid. They cover the start
 * position, wrap-around of the next and previous buttons, saving, sharing and wallpaper through a
 * PNG in external storage's "Desain Rumah" folder, and pinch zoom with pan on a
 * TouchImage_Activity page. Buttons are pressed through click, which returns the next started
 * intent or null when nothing started.
 */
package dev.jalnera.desainrumahmodern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.example.util.ExtendedViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {
	/**
	 * Both fields are set by open and read by every test after it.
	 */
	private ViewPager_Activity pager;
	private ExtendedViewPager view;

	// opens the pager as the grid of CAT2 starts it on a tap at position
	private void open(int position) {
		// Building the grid first gives the pager the exact intent that the grid starts, extras
		// included.
		List_Activity grid = Robolectric.buildActivity(List_Activity.class,
				new Intent().putExtra("Folder", "CAT2")).setup().get();
		GridView cells = grid.findViewById(R.id.home_gridview);
		// The item id passed equals the position.
		cells.performItemClick(cells.getChildAt(position), position, position);
		pager = Robolectric.buildActivity(ViewPager_Activity.class,
				shadowOf(grid).getNextStartedActivity()).setup().get();
		view = pager.findViewById(R.id.view_pager);
	}

	private Intent click(int button) {
		pager.findViewById(button).performClick();
		return shadowOf(pager).getNextStartedActivity();
	}

	/**
	 * A saved file must sit directly in "Desain Rumah", be named Story_Images_ followed by digits
	 * and .png, and be non-empty.
	 */
	private static void assertSaved(Uri uri) {
		File file = new File(uri.getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Desain Rumah"),
				file.getParentFile());
		assertTrue(file.getName().matches("Story_Images_\\d+\\.png"));
		assertTrue(file.length() > 0);
	}

	@Test
	public void opensAtPositionAndWrapsAtBothEnds() {
		open(2);
		assertEquals(2, view.getCurrentItem());
		// From page 2, next must land on page 0, and prev from page 0 on page 2. That holds only
		// if page 2 is the last page, so CAT2 must hold three images.
		click(R.id.next_image);
		assertEquals(0, view.getCurrentItem());
		click(R.id.prev_image);
		assertEquals(2, view.getCurrentItem());
	}

	@Test
	public void saveWritesThePageAndToasts() {
		open(0);
		click(R.id.setwall_down);
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Desain Rumah").listFiles();
		// A single save must leave exactly one file.
		assertEquals(1, saved.length);
		assertSaved(Uri.fromFile(saved[0]));
		assertEquals("Image Save Sucessfull", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFileThatCannotBeCreatedIsNoSuccess() throws Exception {
		open(0);
		// a plain file where the save folder should be: the folder can't be made, nor a file in it
		new File(Environment.getExternalStorageDirectory(), "Desain Rumah").createNewFile();
		// With a plain file at the folder's path, the save toasts failure, and share and wallpaper
		// start nothing.
		click(R.id.setwall_down);
		assertEquals("Image Save Failed", ShadowToast.getTextOfLatestToast());
		assertNull(click(R.id.share_image));
		assertNull(click(R.id.wallpaper_image));
	}

	@Test
	public void shareSendsTheSavedFile() {
		open(1);
		Intent chooser = click(R.id.share_image);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertSaved((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void wallpaperOffersTheSavedFile() {
		open(1);
		Intent intent = click(R.id.wallpaper_image);
		assertEquals(Intent.ACTION_ATTACH_DATA, intent.getAction());
		assertEquals("image/png", intent.getType());
		assertEquals("image/png", intent.getStringExtra("mimeType"));
		assertSaved(intent.getData());
	}

	private void touch(int action, float... xs) {
		// Builds one event with count pointers, ids 0 to count-1, each at the pager's vertical
		// middle.
		int count = xs.length;
		MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			ids[i] = new MotionEvent.PointerProperties();
			ids[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xs[i];
			coords[i].y = view.getHeight() / 2f;
		}
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		// The event is dispatched to the pager, not to the page, so the pager's interception logic
		// sees it first.
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static float[] values(TouchImage_Activity page) {
		float[] values = new float[9];
		page.getImageMatrix().getValues(values);
		return values;
	}

	@Test
	public void pinchZoomsAndAZoomedPagePansInsteadOfTurning() {
		open(1);
		TouchImage_Activity page = null;
		// The page on screen is the child whose left edge equals the pager's scroll offset.
		for (int i = 0; i < view.getChildCount(); i++) {
			if (view.getChildAt(i).getLeft() == view.getScrollX()) {
				page = (TouchImage_Activity) view.getChildAt(i);
			}
		}
		float fit = values(page)[Matrix.MSCALE_X];
		// At fit scale the image does not overflow the view, so the page reports nothing to
		// scroll.
		assertFalse(page.canScrollHorizontally(1));

		float c = view.getWidth() / 2f;
		// fingers move faster than the pager's slop, so that it would take them but for the image
		touch(MotionEvent.ACTION_DOWN, c - 90);
		// Pointer index 1 shifted into the action bits marks the second finger going down, which
		// makes the page block the pager from intercepting.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, c - 90, c + 90);
		for (int step = 1; step <= 4; step++) {
			// Each step moves both fingers 25 px outward, so the span grows by 50 px per step,
			// from 180 to 380 after four steps.
			touch(MotionEvent.ACTION_MOVE, c - 90 - 25 * step, c + 90 + 25 * step);
		}
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, c - 190, c + 190);
		touch(MotionEvent.ACTION_UP, c - 190);
		// Zoom must end above 1.2 times the fit scale.
		assertTrue(values(page)[Matrix.MSCALE_X] > fit * 1.2f);
		// The pinch is centred on c, so the zoomed image overflows both sides and can scroll
		// either way.
		assertTrue(page.canScrollHorizontally(1) && page.canScrollHorizontally(-1));

		float before = values(page)[Matrix.MTRANS_X];
		// A one-finger drag of 3 × 20 = 60 px to the left should move MTRANS_X by -60, within 1
		// px, while the pager stays on page 1.
		touch(MotionEvent.ACTION_DOWN, c);
		for (int step = 1; step <= 3; step++) {
			touch(MotionEvent.ACTION_MOVE, c - 20 * step);
		}
		touch(MotionEvent.ACTION_UP, c - 60);
		assertEquals(before - 60, values(page)[Matrix.MTRANS_X], 1);
		assertEquals(1, view.getCurrentItem());
	}
}
