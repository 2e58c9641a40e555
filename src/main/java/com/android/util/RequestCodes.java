/*
 * Two distinct integer request codes, 101 and 102, held as constants.
 */
package com.android.util;

public class RequestCodes {
    public static final int STORAGE_PERMISSION = 101;
    public static final int SETTINGS_REQUEST = 102;
}
