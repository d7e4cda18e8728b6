package com.garsaria.ourotherapps;

/**
 * One of the maker's apps: its name, description, package name and icon file in assets.
 */
public class AppObject {

	String name, description, packageName, icon;

	public void set(String name, String description, String packageName, String icon) {
		this.name = name;
		this.description = description;
		this.packageName = packageName;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getIcon() {
		return icon;
	}
}
