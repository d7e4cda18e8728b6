package com.telrilix.objects;

/**
 * One list entry: an optional drawable, its text and an optional asset path.
 */
public class HomeObject {

	Integer drawable;
	String text;
	String path;

	public HomeObject(Integer drawable, String text, String path) {
		this.drawable = drawable;
		this.text = text;
		this.path = path;
	}

	public Integer getDrawable() {
		return drawable;
	}

	public String getText() {
		return text;
	}
}
