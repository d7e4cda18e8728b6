package com.draberex.commons;

/**
 * Values shared between screens: the heading of the last question shown and the last file read.
 */
public class GlobalClass {
	public static String Q_TITLE = "";
	public static String FILE_DATA = "";
}
