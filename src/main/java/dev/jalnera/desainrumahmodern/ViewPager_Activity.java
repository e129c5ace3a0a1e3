package dev.jalnera.desainrumahmodern;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.model.AutoInterstitialPreferences;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pages through the images of one asset folder. The current page can be saved, shared or offered
 * as a wallpaper.
 */
public class ViewPager_Activity extends Activity {
	/**
	 * This field is static and shared by every instance. TouchImageAdapter reads it for the count
	 * and the file names.
	 */
	private static String[] arrImagesStrings;
	ImageView imagprev, imageshare,
			imagenext, imgdown, imagesetwallpaper;
	/**
	 * The last valid page index: 12 files give 11.
	 */
	private static int lastPosition;
	private int currentPosition = 0;
	ExtendedViewPager mViewPager;
	int pos;
	String Foldername;
	StringBuilder sb;

	// Activity Object
	TouchImage_Activity img;
	static Dialog d;
	TextView tv;
	
		private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
	
		// Saved images go to a folder named after app_name at the root of external storage.
		sb = new StringBuilder();
		sb.append(Environment.getExternalStorageDirectory().toString()).append(File.separator)
				.append(getString(R.string.app_name));

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	    StartAppAd.disableSplash();
		startAppAd.showAd();
		// An automatic interstitial may show after every 6 activity transitions.
		StartAppAd.setAutoInterstitialPreferences(
			    new AutoInterstitialPreferences()
			        .setActivitiesBetweenAds(6)
			);

		// objects to the UI manage components
		mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
		imagprev = (ImageView) findViewById(R.id.prev_image);
		imageshare = (ImageView) findViewById(R.id.share_image);
		imagenext = (ImageView) findViewById(R.id.next_image);
		imgdown = (ImageView) findViewById(R.id.setwall_down);
		imagesetwallpaper = (ImageView) findViewById(R.id.wallpaper_image);

		// receive the intent values and store
		Intent intent = getIntent();
		pos = intent.getIntExtra("position", 0);
		Foldername = intent.getStringExtra("Folder");
		// This has to run before setAdapter, because getCount reads arrImagesStrings.
		arrImagesStrings = listAssetFiles(Foldername);
		// set Pageradapter to the viewpager which has loaded user selected
		// image from the list
		mViewPager.setAdapter(new TouchImageAdapter());
		// set selected item from the grid to the backend on the viewpager
		mViewPager.setCurrentItem(pos);
		lastPosition = arrImagesStrings.length - 1;

		// build a Picasso request for the assets location (not loaded into any view)
		Picasso.with(getApplicationContext()).load(
				Uri.parse("file:///android_asset/" + Foldername
						+ "/" + mViewPager));
		// Implement OnPageChangelistener to the viewpager
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Event for Previous Image Button
		imagprev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();

				// Stepping back from the first page wraps to the last one.
				int positionToMoveTo = currentPosition - 1;
				if (positionToMoveTo < 0) {
					positionToMoveTo = lastPosition;
				}

				mViewPager.setCurrentItem(positionToMoveTo);

			}
		});
		// Event for Next Image Button
		imagenext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				currentPosition = mViewPager.getCurrentItem();

				int positionToMoveTo = currentPosition + 1;
				// Stepping forward from the last page wraps to the first one.
				if (currentPosition == lastPosition) {
					positionToMoveTo = 0;
				}

				mViewPager.setCurrentItem(positionToMoveTo);

			}
		});
		imageshare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each share writes a new PNG file and sends its file URI.
				String save = SaveBackground();
				if (save == null) return;
				File fileWithinMyDir = new File(save);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("image/png");
				Uri screenshotUri = Uri
						.fromFile(fileWithinMyDir);
				sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(sharingIntent,
						"Share Image"));
			}
		});
		// Click Event to set the Wallpaper of new Image
		imagesetwallpaper.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The saved file is handed to whichever app the user picks for ACTION_ATTACH_DATA,
				// for example a wallpaper setter.
				String save = SaveBackground();
				if (save == null) return;
				File fileWithinMyDir = new File(save);
				Intent intent = new Intent(
						Intent.ACTION_ATTACH_DATA);
				intent.setDataAndType(
						Uri.fromFile(fileWithinMyDir),
						"image/png");
				intent.putExtra("mimeType", "image/png");
				startActivity(intent);
					
			}
		});
		
		imgdown.setOnClickListener(new View.OnClickListener() {
			// Click Event to save the Current Image
			@Override
			public void onClick(View v) {
				String save = SaveBackground();
				if (save != null)
				 Toast.makeText(ViewPager_Activity.this,"Image Save Sucessfull",Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Creates one page per asset file. Each page view also serves as its own key object.
	 */
	public class TouchImageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return arrImagesStrings.length;
		}

		@Override
		public View instantiateItem(final ViewGroup container,
				final int position) {
			// create TouchImage object and load the asset location images to
			// the view
			img = new TouchImage_Activity(container.getContext());
			InputStream stream = null;
			try {
				stream = getAssets().open(
						Foldername + "/"
								+ arrImagesStrings[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Drawable image = Drawable.createFromStream(stream, null);
			try {
				if (stream != null) stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			img.setImageDrawable(image);
			container.addView(img, ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			// The returned view is the key, so isViewFromObject compares by identity and
			// destroyItem removes this same view.
			return img;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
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
	 * Captures what the pager currently draws, not the original asset, and returns the absolute
	 * path of the PNG, or null, after a toast, when the file can't be created. The file is named
	 * Story_Images_<millis>.png, so each save creates a new file.
	 */
	public String SaveBackground() {

		mViewPager.invalidate();
		mViewPager.setDrawingCacheEnabled(true);
		mViewPager.buildDrawingCache();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		// Copies the cache so the bitmap stays valid after the next line disables caching and
		// releases it.
		Bitmap bitmap = Bitmap.createBitmap(mViewPager.getDrawingCache());
		mViewPager.setDrawingCacheEnabled(false);
		File myDir = new File(sb.toString());

		// mkdir creates only the last directory level.
		if (!myDir.isDirectory()) {
			myDir.mkdir();
		}
		FileOutputStream fos = null;
		String fileName = "Story" + "_Images_" + System.currentTimeMillis()
				+ ".png";
		try {
			fos = new FileOutputStream(new File(myDir, fileName));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(this, "Image Save Failed", Toast.LENGTH_SHORT).show();
			return null;
		}
		// PNG is lossless, so the quality value 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

		StringBuilder sb1 = new StringBuilder();
		sb1.append(sb.toString()).append(File.separator).append(fileName);
		try {
			fos.flush();
			fos.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		String[] strarry = new String[] { sb1.toString() };

		// let the media scanner index the saved image so it shows up in the gallery
		MediaScannerConnection.scanFile(ViewPager_Activity.this, strarry, null,
				new MediaScannerConnection.OnScanCompletedListener() {

					@Override
					public void onScanCompleted(String path, Uri uri) {

					}

				});
		return sb1.toString();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
