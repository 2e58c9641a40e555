/*
 * Plain data that pairs a picture with two flags for how it is used.
 */
package com.android.objects;

/**
 * A picture queued for download, with what it is for.
 */
public class MyQueue {
    public ImageData photo;
    public boolean setAsWallpaper;
    public boolean isShare;
}
