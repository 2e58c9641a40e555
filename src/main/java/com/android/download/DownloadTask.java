/*
 * Downloads one queued photo over HTTP into a public Pictures folder while a progress dialog shows
 * the percentage. onPreExecute posts ShowDialogRunnable to create the dialog, and doInBackground
 * names the file, prepares the folder and copies the response. Progress flows through
 * updateProgress into ProgressUpdateRunnable. onPostExecute or onCancelled ends in finishDownload,
 * which dismisses the dialog, clears a failed file and reports to the callback. Cancelling from
 * the dialog stops the copy loop through isCancelled() and routes the end through onCancelled.
 */
package com.android.download;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;

import com.android.api.PhotoUrls;
import com.android.objects.MyQueue;
import com.android.permission.PermissionHelper;
import com.android.util.Logger;
import com.android.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Long, Boolean> {

    DownloadProgressDialog progressDialog;
    MyQueue queueItem;
    private PermissionHelper permissionHelper = new PermissionHelper();
    private long contentLength;
    private InputStream inputStream;
    private FileOutputStream outputStream;
    private DownloadCallback callback;
    String tag = getClass().getSimpleName();
    int progress;
    /**
     * Volatile because onCancelled clears it on the UI thread; handleResult treats a cleared flag
     * as failure whatever doInBackground returned.
     */
    private volatile boolean active = true;
    private String fileName;
    /**
     * Last percentage pushed to the dialog; updates are sent only when the new percentage exceeds
     * it.
     */
    private int lastPercent = 0;
    Activity activity;
    /**
     * Read by ShowDialogRunnable when choosing the dialog title.
     */
    int mode = 1;

    public DownloadTask(Activity activity, MyQueue item, int mode, DownloadCallback downloadCallback) {
        super();
        this.activity = activity;
        this.queueItem = item;
        this.mode = mode;
        this.callback = downloadCallback;
    }

    /**
     * Runs on the UI thread from handleResult or onCancelled. Dismissing is wrapped so a missing
     * or failing dialog is logged and the callback still runs. On failure, the expected file under
     * Pictures/Photo Shapes is passed to Utils.removeFromDownloads only if its path resolves
     * inside that folder.
     */
    private void finishDownload(boolean result) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        if (result) {
            Logger.log(tag, "Wallpaper has been download successfully.");
        } else {
            File folder = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "Photo Shapes");
            File file = new File(folder, fileName);
            if (isInsideFolder(folder, file)) {
                Utils.removeFromDownloads(activity, file);
            }
            Logger.log(tag, "Wallpaper failed to download.");
        }

        if (callback != null) {
            callback.onFinished(result, queueItem);
        }
    }

    /**
     * Compares canonical paths, so '..' and symbolic links are resolved first. The target must
     * start with the folder path plus a separator, so the folder itself does not count. For
     * example, folder /x/Photo Shapes and name ../a.jpg resolve to /x/a.jpg and fail. Any
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            Logger.logException(e);
            return false;
        }
    }

    @Override
    protected Boolean doInBackground(String... params) {
        boolean success = true;
        try {
            String photoId = queueItem.photo.id;
            String photoFile = queueItem.photo.file;

            // A name already containing .jpg is kept; otherwise .jpg is appended, e.g. id 42 and
            // file sunset give Featured_42_sunset.jpg.
            if (photoFile.contains(".jpg")) {
                fileName = "Featured_" + photoId + "_" + photoFile;
            } else {
                fileName = "Featured_" + photoId + "_" + photoFile + ".jpg";
            }
            Logger.log(tag, "starting downloading..." + fileName);

            boolean result = false;
            String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
            File directory = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "Photo Shapes");

            // Prefers Pictures/Photo Shapes; if that cannot be created, falls back to a Photo
            // Shapes folder at the external storage root. result ends true only when the chosen
            // folder exists or was created.
            if (!directory.exists()) {
                result = directory.mkdirs();
                if (!result) {
                    Logger.log(tag, "saveing" + directory + " not success");
                    directory = new File(sd, "Photo Shapes");
                    if (!directory.exists()) {
                        result = directory.mkdirs();
                    } else {
                        result = true;
                    }
                }
            } else {
                result = true;
            }

            int response = -1;
            HttpURLConnection c = null;

            try {

                URL url = new URL(PhotoUrls.getDownloadUrl(activity, queueItem.photo));
                Logger.log(tag, "url:" + url);
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                // Only read: asking for output would turn the GET into a POST.
                c.setDoInput(true);
                c.connect();
                contentLength = c.getContentLength();
                Logger.log(tag, "Length of file: " + contentLength);

                // The response code is only logged; success is decided later by the content length
                // and the byte count.
                try {
                    if (c instanceof HttpURLConnection) {
                        HttpURLConnection httpConnection = (HttpURLConnection) c;
                        int responseCode = httpConnection.getResponseCode();
                        Logger.log(tag, "Length of code: " + responseCode);
                    } else {
                        Logger.log(tag, "error - not a http request!");
                    }

                } catch (Exception e) {
                    Logger.logException(e);
                }

                // An unknown length (-1) leaves response at -1, so the task reports failure
                // without writing a file.
                if (contentLength == -1) {
                    response = -1;
                } else {
                    Logger.log(tag, "success:" + result);

                    if (result) {
                        File file = new File(directory, fileName);
                        // A name that escapes the folder throws here, is caught below, and leaves
                        // response at -1.
                        if (!isInsideFolder(directory, file)) {
                            throw new IOException("Invalid file name: " + fileName);
                        }
                        if (file.createNewFile()) {
                            file.createNewFile();
                        }

                        Logger.log(tag, "Saving Path:" + file.getPath());

                        outputStream = new FileOutputStream(file);

                        // Read from the given open connection
                        inputStream = c.getInputStream();
                        long total = 0;
                        byte data[] = new byte[1024];
                        int count;
                        // Checking isCancelled() on each chunk stops the copy soon after the
                        // dialog's close icon cancels the task; each chunk publishes the running
                        // byte total.
                        while (!isCancelled() && (count = inputStream.read(data, 0, data.length)) >= 0) {
                            total += count;
                            publishProgress(total);
                            outputStream.write(data, 0, count);
                        }

                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();

                        // Set only after the streams close, and only when every byte arrived,
                        // so a path is recorded only for a completed copy.
                        if (total == contentLength) {
                            queueItem.photo.sdcardPath = file.toString();

                            Logger.log(tag, "Saving Path:" + queueItem.photo.sdcardPath);

                            response = 1;
                        }
                    }

                }

            } catch (Exception e) {
                // Any failure while connecting or copying is logged and leaves response at -1.
                Logger.logException(e);
            } finally {
                // The streams are fields, so this closes whatever an exception left open before
                // disconnecting.
                try {
                    if (outputStream != null) outputStream.close();
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    Logger.logException(e);
                }
                if (c != null) c.disconnect();
            }

            if (response != -1) {
                Logger.log(tag, "successfully to download");
            } else {
                success = false;
                Logger.log(tag, "failed to download");
            }
        } catch (Exception e) {
            success = false;
            Logger.logException(e);
        }
        return success;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            activity.runOnUiThread(new ShowDialogRunnable(this));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void onProgressUpdate(Long... progressArgs) {
        super.onProgressUpdate(progressArgs);
        updateProgress(progressArgs);
    }

    protected void updateProgress(Long... progressArgs) {
        try {
            // Percentage of contentLength received, e.g. 1536 of 2048 bytes gives 75.
            progress = (int) ((progressArgs[0] * 100) / contentLength);
            // Posting only on a rise keeps dialog updates to one per whole percent instead of one
            // per 1024-byte chunk.
            if (progress > lastPercent) {
                Logger.log(tag, "percent:" + progress);
                lastPercent = progress;
                activity.runOnUiThread(new ProgressUpdateRunnable(this));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    /**
     * When onCancelled has cleared active, the result is forced to false.
     */
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        try {
            Logger.log(tag, "onPostExecute running::" + active);

            if (active) {
                finishDownload(result);
            } else {
                finishDownload(false);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel(); it marks the task inactive and
     * finishes as a failure.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        active = false;
        Logger.log(tag, "onCancelled running::" + active);
        finishDownload(false);
    }

}
