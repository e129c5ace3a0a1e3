package dev.jalnera.desainrumahmodern;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the files of one asset folder as a grid. Tapping an entry opens ViewPager_Activity at that
 * entry's position.
 */
public class List_Activity extends Activity {
	GridView gridView;
	String Thumbnail;
	String Foldername;
	int Urutan;
	ArrayList<List_Item> arritem;
	ListView_Adapter objAdapter;
	private String[] arrImagesStrings;
	private Context mContext;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	StartAppAd.disableSplash();

		// Get the UI managing GridView Object
		gridView = (GridView) findViewById(R.id.home_gridview);
		// create empty ArrayList Object
		arritem = new ArrayList<List_Item>();
		// receive the asset folder name and the order number from the intent
		Intent intent = getIntent();
		Foldername = intent.getStringExtra("Folder");
		// Defaults to 0 when the intent carries no "urutan" extra.
		Urutan = intent.getIntExtra("urutan", 0);
		// load all the images from the Specific Directory to Array
		arrImagesStrings = listAssetFiles(Foldername);
		// loop based on the size of Image Array
		for (int i = 0; i < arrImagesStrings.length; i++) {
			// add Items one by one to the Item Object
			List_Item objItem = new List_Item();
			objItem.setimg(arrImagesStrings[i]);
			arritem.add(objItem);
		}

		// The adapter receives the folder name so it can build asset paths from each file name.
		Thumbnail = Foldername;
		// Passing the List<Data> to the custom adapter
		objAdapter = new ListView_Adapter(List_Activity.this,
				R.layout.list_item, arritem, Thumbnail);
		// Set the Adapter Object to the GridView
		gridView.setAdapter(objAdapter);
		if (cek_status(List_Activity.this)) {
			gridView.setAdapter(objAdapter);
		} else {
			gridView.setAdapter(objAdapter);
		}

		// Implement On Item click listener
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// open the image viewer at the clicked position of this folder
				Intent intentdraw = new Intent(getApplicationContext(),
						ViewPager_Activity.class);
				// These keys must match the ones ViewPager_Activity reads. That activity lists the
				// same folder again, so position indexes the same file array.
				intentdraw.putExtra("position", position);
				intentdraw.putExtra("Folder", Foldername);
				Log.e("id", "" + Foldername);
				startActivity(intentdraw);
			}
		});
	}

	// returns the asset file names of the folder, or null if it is empty or unreadable
	private String[] listAssetFiles(String path) {

		String[] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {
			return null;
		}

		return null;
	}

	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public boolean cek_status(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	@Override
	public void onBackPressed() {
		// The ad SDK sees the back press before the default handling finishes the activity.
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}
}
