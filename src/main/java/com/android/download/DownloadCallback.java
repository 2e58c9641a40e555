/*
 * Callback that reports the end of a download together with the queued entry it concerned.
 */
package com.android.download;

import com.android.objects.MyQueue;

/**
 * Told once a download ends, whether it succeeded.
 */
public interface DownloadCallback {
    void onFinished(Boolean success, MyQueue queue);
}
