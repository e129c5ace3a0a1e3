package dev.jalnera.desainrumahmodern;

/**
 * One category of the home list: its thumbnail (an asset file at the assets root), its title and
 * the asset folder that holds its images. An empty folder marks the "more apps" entry.
 */
public class CatItem {
	public int Id;
	public String Image;
	public String Title;
	public String Folder;

	public CatItem(int Id, String Image, String Title, String Folder) {
		this.Id = Id;
		this.Image = Image;
		this.Title = Title;
		this.Folder = Folder;
	}
}
