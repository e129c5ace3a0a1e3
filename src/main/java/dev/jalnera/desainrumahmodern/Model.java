/*
 * Keeps a static in-memory category list and finds entries by numeric id; LoadModel must run
 * before GetbyId, as Items is null until then.
 */
package dev.jalnera.desainrumahmodern;

import java.util.ArrayList;
import java.util.Iterator;

public class Model
{
	public static ArrayList<CatItem> Items;

	public static void LoadModel()
	{
		// Each call replaces the list rather than appending to it.
		Items = new ArrayList<CatItem>();
		Items.add(new CatItem(1, "rumahnew1.jpg", "50 Ide Desain Rumah Impian", "CAT6"));
		Items.add(new CatItem(2, "rumah1.jpg", "1-30 Ide Desain Rumah Modern", "CAT1"));
		Items.add(new CatItem(3, "rumah2.jpg", "31-60 Ide Desain Rumah Modern", "CAT2"));
		Items.add(new CatItem(4, "rumah3.jpg", "61-90 Ide Desain Rumah Modern", "CAT3"));
		Items.add(new CatItem(5, "rumah4.jpg", "91-110 Ide Desain Rumah Modern", "CAT4"));
		Items.add(new CatItem(6, "taman1.jpg", "1-50 Ide Desain Taman", "CAT5"));
		Items.add(new CatItem(7, "more.jpg", "Download more App", ""));
	}

	/**
	 * Returns the first item with a matching Id, or null; with the list loaded, id 8 gives null.
	 */
	public static CatItem GetbyId(int id) {
		Iterator<CatItem> iterator = Items.iterator();
		while (iterator.hasNext()) {
			CatItem item = iterator.next();
			if(item.Id==id){
				return item;
			}
		}
		return null;
	}
}
