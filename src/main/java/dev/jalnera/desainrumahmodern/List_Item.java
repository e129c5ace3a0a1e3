/*
 * Holds one image file name for a grid cell, set by constructor or setter.
 */
package dev.jalnera.desainrumahmodern;

public class List_Item {
	String img;

	public List_Item(String img) {
		this.img = img;
	}

	public List_Item() {
	}

	public String getimg() {
		return this.img;
	}

	public void setimg(String img) {
		this.img = img;
	}
}
