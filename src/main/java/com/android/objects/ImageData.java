/*
 * Plain data for one picture; sdcardPath stays null until something sets it.
 */
package com.android.objects;

/**
 * One featured picture: its server id and file name, and where it was saved once downloaded.
 */
public class ImageData {
    public String id;
    public String file;
    public String sdcardPath;
}
