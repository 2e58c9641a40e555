/*
 * Callback through which the download dialog reports that it was closed.
 */
package com.android.download;

/**
 * Told when the user closes the download dialog.
 */
public interface CancelCallback {
    void onCancel(Boolean cancel);
}
