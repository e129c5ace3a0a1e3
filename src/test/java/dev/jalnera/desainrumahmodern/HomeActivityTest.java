/*
 * Robolectric tests of Home_Activity against the loaded Model. They check the row titles and where
 * taps on a folder row and on the row without a folder lead. Each test gets a fresh activity
 * through setup(), which runs onCreate.
 */
package dev.jalnera.desainrumahmodern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	private final Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
	private final ListView list = home.findViewById(R.id.listView_main);

	/**
	 * The adapter's item id is passed, so the listener receives the CatItem Id as it would on a
	 * real tap. The started intent is then read back from the activity's shadow.
	 */
	private Intent tap(int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getItemIdAtPosition(position));
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void listShowsEveryCategoryTitle() {
		// The loaded model holds seven entries.
		assertEquals(7, list.getCount());
		for (int i = 0; i < 7; i++) {
			TextView title = list.getAdapter().getView(i, null, list).findViewById(R.id.item_title);
			assertEquals(Model.Items.get(i).Title, title.getText().toString());
		}
	}

	@Test
	public void categoryRowOpensItsGrid() {
		Intent intent = tap(1);
		assertEquals(List_Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals("CAT1", intent.getStringExtra("Folder"));
		assertEquals(2, intent.getIntExtra("urutan", 0));
	}

	@Test
	public void moreAppsRowOpensTheStoreAndNoGrid() {
		// Row 6 has an empty folder. Its intent has only an action and a market URI with no
		// component, and no second activity is started after it.
		Intent intent = tap(6);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=dev.jalnera.desainrumahmodern", intent.getDataString());
		assertNull(intent.getComponent());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void getByIdOfAnIdNotLoadedIsNull() {
		// Ids that were never loaded, such as 8, give null.
		assertNull(Model.GetbyId(8));
	}
}
