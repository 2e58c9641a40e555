/*
 * Plain fields filled from the server's page answer: a status code, the total count and the list
 * of pictures.
 */
package com.android.objects;

import java.util.ArrayList;

/**
 * One page of featured pictures as the server answers it.
 */
public class Category {
    public int statuscode;
    public String total_count;
    public ArrayList<ImageData> imageData;
}
