/*
 * Shows the category list and sends a tap either to the grid of that category's asset folder or to
 * this app's store page. onCreate loads the Model first and then binds CatAdapter over
 * Model.Items. The adapter reports each row's id as its CatItem's Id, and the click listener looks
 * the item up again by that id rather than by position. An item with an empty Folder fires an
 * ACTION_VIEW market intent; any other item opens List_Activity with its folder and Id as extras.
 */
package dev.jalnera.desainrumahmodern;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Lists the categories of the Model. Tapping a category opens its grid; the entry without a
 * folder opens the app store instead.
 */
public class Home_Activity extends Activity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this call has to come
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The model must be loaded before CatAdapter is built, because its constructor hands
		// Model.Items to ArrayAdapter.
		Model.LoadModel();
		listView = (ListView) findViewById(R.id.listView_main);
		listView.setAdapter(new CatAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the adapter gives each row the Id of its CatItem
				CatItem item = Model.GetbyId((int) id);
				if (item.Folder.isEmpty()) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + getPackageName())));
				} else {
					Intent intent = new Intent(getApplicationContext(),
							List_Activity.class);
					intent.putExtra("Folder", item.Folder);
					// "urutan" carries the CatItem's Id. The tests show the row at position 1
					// sending Folder "CAT1" with urutan 2.
					intent.putExtra("urutan", item.Id);
					startActivity(intent);
				}
			}
		});
	}

	// one row per CatItem: its thumbnail and its title
	class CatAdapter extends ArrayAdapter<CatItem> {
		CatAdapter() {
			super(Home_Activity.this, R.layout.gridview_item, Model.Items);
		}

		@Override
		public long getItemId(int position) {
			// Without this override ArrayAdapter returns the position, and GetbyId would get 1
			// instead of 2 for the row at position 1.
			return getItem(position).Id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The ListView's recycled row is reused when one is passed in; gridview_item is
			// inflated only when none is.
			View row = convertView != null ? convertView : getLayoutInflater()
					.inflate(R.layout.gridview_item, parent, false);
			CatItem item = getItem(position);
			Picasso.with(getContext())
					.load(Uri.parse("file:///android_asset/" + item.Image))
					.into((ImageView) row.findViewById(R.id.item_image));
			((TextView) row.findViewById(R.id.item_title)).setText(item.Title);
			return row;
		}
	}
}
