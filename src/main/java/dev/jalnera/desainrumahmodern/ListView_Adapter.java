package dev.jalnera.desainrumahmodern;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Fills List_Activity's grid: each cell shows the asset file of its List_Item from the folder.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {
	private final int resource;
	private final String folder;

	public ListView_Adapter(Context context, int resource,
			ArrayList<List_Item> items, String folder) {
		super(context, resource, items);
		this.resource = resource;
		this.folder = folder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused when the grid offers one; a new cell is inflated only
		// otherwise.
		View cell = convertView != null ? convertView : LayoutInflater.from(
				getContext()).inflate(resource, parent, false);
		Picasso.with(getContext())
				.load(Uri.parse("file:///android_asset/" + folder + "/"
						+ getItem(position).getimg()))
				.into((ImageView) cell.findViewById(R.id.griditem_image));
		return cell;
	}
}
