/*
 * Static helpers for an Android photo app: date arithmetic and formatting, default
 * SharedPreferences access, image picking, saving and locating images in a "Photo Shapes" folder,
 * media-scanner and message calls routed through the application object, and an ad-frequency
 * counter. The class keeps no state of its own beyond TAG; anything shared lives in default
 * SharedPreferences or on external storage. saveBitmap and isFeaturedSaved pick the folder the
 * same way, first the public Pictures directory and then the storage root as fallback.
 * incrementAdCounter and shouldShowAd work as a pair over the "ad_counter" preference.
 */
package com.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.widget.RelativeLayout;

import com.android.objects.ImageData;
import com.android.objects.MyQueue;
import com.app.photoshapes.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    public static String TAG = "Utils";

    /**
     * Returns a value in [minimum, maximum], each equally likely. Example with 1..3: 1 + random*3
     * lies in [1, 4), and its floor is 1, 2 or 3.
     */
    public static int randomInt(int minimum, int maximum) {
        int value = (int) Math.floor(minimum + (Math.random() * (maximum - minimum + 1)));
        // Caps the result at maximum whenever the floored value reaches or passes it.
        return value < maximum ? value : maximum;
    }

    /**
     * Returns endDate minus startDate in whole days, negative when endDate comes first, and 0 when
     * either string fails to parse as yyyy-MM-dd.
     */
    public static int daysBetween(String startDate, String endDate) {
        int totalDays = 0;
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Read as UTC days, so a daylight-saving change between the dates leaves whole days.
        myFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date1 = myFormat.parse(startDate);
            Date date2 = myFormat.parse(endDate);
            if (date1 != null && date2 != null) {
                long diff = date2.getTime() - date1.getTime();
                // 1000*60*60*24 is 86,400,000 and fits in an int; dates one day apart give
                // 86,400,000 / 86,400,000 = 1, and the division truncates any leftover part of a
                // day.
                totalDays = (int) (diff / (1000 * 60 * 60 * 24));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return totalDays;
    }

    /**
     * Treats timestamp as milliseconds since the epoch and formats it in the device's default
     * locale and time zone; "" is returned only when formatting throws.
     */
    public static String formatTimestamp(long timestamp, String dateFormat) {
        String strDate = "";
        SimpleDateFormat formatter1 = new SimpleDateFormat(dateFormat, Locale.getDefault());
        try {
            Date dt = new Date(timestamp);
            strDate = formatter1.format(dt);
        } catch (Exception e) {
            Logger.logException(e);
        }

        return strDate;
    }

    /**
     * Parses with entredFormat, then re-formats the same Date with newFormat; a parse failure is
     * logged and "" is returned.
     */
    public static String convertDateFormat(String entredDateStr, String entredFormat, String newFormat) {
        String strDate = "";
        SimpleDateFormat formatter1 = new SimpleDateFormat(entredFormat, Locale.getDefault());
        try {
            Date dt = formatter1.parse(entredDateStr);
            formatter1 = new SimpleDateFormat(newFormat, Locale.getDefault());
            strDate = formatter1.format(dt);
        } catch (Exception e) {
            Logger.logException(e);
        }

        return strDate;
    }

    /**
     * The picked image comes back to the activity's onActivityResult with request code 292, so the
     * caller must check that code; a launch failure is only logged.
     */
    public static void startImagePicker(Activity context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);

            // Must run before the launch, since setting a package changes which activity handles
            // the intent; with no match the intent stays open to any picker.
            restrictIntentToPackage(context, intent, packageName);
            context.startActivityForResult(intent, 292);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Reads from the default SharedPreferences; a null defaultValue is unboxed and throws
     * NullPointerException.
     */
    public static boolean getBooleanPreference(Context context, String caption, Boolean defaultValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getBoolean(caption, defaultValue);
    }

    public static void setBooleanPreference(Context context, String caption, Boolean value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(caption, value);
        // commit writes synchronously; its success flag is not checked.
        editor.commit();
    }

    public static String getStringPreference(Context context, String caption, String defaultValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(caption, defaultValue);
    }

    public static void setStringPreference(Context context, String caption, String value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(caption, value);
        editor.commit();
    }

    /**
     * A null defaultValue is unboxed by getInt and throws NullPointerException, as it does in
     * setIntPreference.
     */
    public static Integer getIntPreference(Context context, String caption, Integer defaultValue) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getInt(caption, defaultValue);
    }

    public static void setIntPreference(Context context, String caption, Integer value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(caption, value);
        editor.commit();
    }

    /**
     * Returns "Undefined" when the package lookup throws.
     */
    public static String getAppVersion(Context context) {
        String version = "Undefined";
        try {
            PackageInfo mPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = mPackageInfo.versionName;
        } catch (Exception e) {
            Logger.logException(e);
        }
        return version;
    }

    /**
     * Uses the Holo light dialog theme on API 11 and above, and the plain light no-title theme on
     * older devices.
     */
    public static ContextThemeWrapper getDialogTheme(Activity context) {
        ContextThemeWrapper theme;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            theme = new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            theme = new ContextThemeWrapper(context, android.R.style.Theme_Light_NoTitleBar);
        }

        return theme;
    }

    /**
     * Hands the file to MyApplication.scanMediaFileAgain; if the application object is not a
     * MyApplication the cast throws and the exception is only logged.
     */
    public static void scanFile(Context context, File file) {
        try {
            MyApplication mApp = (MyApplication) context.getApplicationContext();
            mApp.scanMediaFileAgain(file);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Creates an empty file named JPEG_<yyyyMMdd_HHmmss>_<unique part>.jpg in Pictures/Photo
     * Shapes; createTempFile supplies the unique part, so two calls in the same second still get
     * distinct files. Returns null when the folder cannot be made or anything throws.
     */
    public static File createImageFile() {
        File dir, file;
        file = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Photo Shapes");

            // The exists check comes first because mkdirs returns false for a folder that is
            // already there.
            if (dir.exists() || dir.mkdirs()) {
                file = File.createTempFile(imageFileName, ".jpg", dir);
            }
        } catch (Exception e) {
            // on failure null is returned
        }
        return file;
    }

    /**
     * Compares each candidate's lowercased package name with startsWith, so packageName must be
     * lowercase to match; the first match in query order wins and its unaltered name is set on the
     * intent.
     */
    public static void restrictIntentToPackage(Context context, Intent intent, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo2 : resolveInfo) {
            Logger.log("packageName:", "" + resolveInfo2.activityInfo.packageName.toLowerCase());
            if (resolveInfo2.activityInfo.packageName.toLowerCase().startsWith(packageName)) {
                intent.setPackage(resolveInfo2.activityInfo.packageName);
                break;
            }
        }
    }

    /**
     * Deletes the file if present, then asks the media scanner about the path either way, so the
     * media store is refreshed even when nothing was deleted.
     */
    public static void removeFromDownloads(Context context, File file) {
        try {

            if (file.exists()) {
                Logger.log("removeFromDownload", "exists");

                if (file.delete()) {
                    Logger.log("removeFromDownload", " deleted from download folder");
                }
            } else {
                //files not exist
                Logger.log("removeFromDownload", " file not exist to delete from download folder");
            }

            unregisterFile(context, file);

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    /**
     * Calls scanMediaFile, not the scanMediaFileAgain used by scanFile; a non-MyApplication
     * application object ends in a logged ClassCastException.
     */
    public static void unregisterFile(Context context, File file) {
        try {
            MyApplication mApp = (MyApplication) context.getApplicationContext();
            mApp.scanMediaFile(file);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Writes the bitmap as Img_<epoch seconds>.<format> into the chosen folder and returns its
     * path, or null when the folder cannot be made or the write fails; a call 5,500 ms after the
     * epoch yields Img_5.png.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, int quality, String format) {

        boolean isSuccess = false;
        String savedFile = null;
        //root of the external storage, used as fallback
        String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();


        // Primary target is Pictures/Photo Shapes; only when it is missing and cannot be created
        // does the code fall back to Photo Shapes at the storage root.
        File paths = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Shapes");

        //check if exists
        if (!paths.exists()) {
            isSuccess = paths.mkdirs();

            //check if not succes use the old file name
            //it will use the old file name as a substitution
            if (!isSuccess) {
                Logger.log("saveing", paths + " not success");
                paths = new File(externalStorage, "Photo Shapes");
                if (!paths.exists()) {
                    isSuccess = paths.mkdirs();
                } else {
                    isSuccess = true;
                }
            }
        } else {
            isSuccess = true;
        }


        if (isSuccess) {
            Logger.log("saveing", paths + " is success");
            File file = new File(paths, "Img_" + (System.currentTimeMillis() / 1000) + "." + format);

            //create the picture file
            try {
                FileOutputStream Ofstream = new FileOutputStream(file);
                try {
                    // Any format other than "jpg" is encoded as PNG, and PNG encoding ignores
                    // quality.
                    if ("png".equals(format)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, Ofstream);
                    } else if ("jpg".equals(format)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, Ofstream);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.PNG, quality, Ofstream);
                    }

                    // The stream is closed before scanning so the scanner sees the complete file.
                    Ofstream.close();
                    Utils.scanFile(context, file);

                    savedFile = file.toString();

                } catch (Exception e) {
                    // The stream is closed on a compress failure too; savedFile stays null, and an
                    // IOException from this close escapes to the outer catch.
                    Ofstream.close();
                    Logger.log("saveing", "cannot save picture");
                    Logger.logException(e);
                }


            } catch (IOException e) {
                Logger.log("saveing", "cannot save picture");
                Logger.logException(e);
            }
        } else {
            Logger.log("saveing", paths + " not success");
        }

        return savedFile;
    }

    /**
     * Copies the drawing cache with createBitmap so the result survives destroyDrawingCache; if
     * the cache is unavailable or anything throws, null is returned.
     */
    public static Bitmap captureLayout(RelativeLayout view) {
        Bitmap bitmap = null;
        try {
            view.buildDrawingCache();
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.destroyDrawingCache();

        } catch (Exception e) {
            Logger.logException(e);
        }

        return bitmap;
    }

    /**
     * Delegates to MyApplication.showMessage; a failure, including a failed cast, is only logged.
     */
    public static void showMessage(Activity context, String message) {
        try {
            MyApplication mApp = (MyApplication) context.getApplicationContext();
            mApp.showMessage(context, message);

        } catch (Exception e) {
            Logger.logException(e);

        }

    }

    /**
     * Returns ANDROID_ID, or "No DeviceId" when it is null, empty or the lookup throws, so callers
     * never receive null.
     */
    public static String getDeviceId(Context context) {

        String deviceId;
        try {

            deviceId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (deviceId == null) {
                deviceId = "No DeviceId";
            } else {
                if (deviceId.length() <= 0) {
                    deviceId = "No DeviceId";
                }
            }
        } catch (Exception e) {
            deviceId = "No DeviceId";
            Logger.logException(e);


        }

        return deviceId;
    }

    /**
     * Builds a new Typeface from the asset on every call; returns null if the asset cannot be
     * loaded.
     */
    public static Typeface loadTypeface(Context context) {
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Bold.ttf");
        } catch (Exception e) {
            Logger.logException(e);
        }
        return tf;
    }

    /**
     * Returns true only when the mobile or Wi-Fi network is connected or connecting; other network
     * types are not checked, and any exception yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if ((mobile != null && mobile.isConnectedOrConnecting()) ||
                        (wifi != null && wifi.isConnectedOrConnecting())) return true;
            }

        } catch (Exception e) {
            Logger.logException(e);
        }

        return false;

    }


    /**
     * A missing key reads as 0, so the first call stores 1; read and write are separate steps.
     */
    public static void incrementAdCounter(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int ad_counter = sp.getInt("ad_counter", 0);
        ad_counter++;

        SharedPreferences.Editor prefs = sp.edit();
        prefs.putInt("ad_counter", ad_counter);
        prefs.commit();
    }

    /**
     * Returns true only when the counter equals exactly 11, then resets it to 0; from a fresh
     * start, eleven increments make the next check true, and the cycle then begins again.
     */
    public static boolean shouldShowAd(Context context) {
        boolean showAd = false;

        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            int ad_counter = sp.getInt("ad_counter", 0);

            if (ad_counter == 11) {
                showAd = true;
                SharedPreferences.Editor prefs = sp.edit();

                prefs.putInt("ad_counter", 0);
                prefs.commit();
            }

        } catch (Exception e) {
            Logger.logException(e);
        }


        return showAd;


    }

    /**
     * Searches only Pictures/Photo Shapes, not the fallback folder, and returns the first absolute
     * path containing id anywhere as a substring, so an id of 12 also matches a path containing
     * 123. Returns null when nothing matches or the folder is absent.
     */
    public static String findSavedPhoto(Context context, String id) {
        File dir_image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Shapes");
        if (dir_image.isDirectory()) {


            File[] files = dir_image.listFiles();
            for (int i = 0; i < files.length; i++) {
                String curr_file = files[i].getAbsolutePath();
                if (curr_file.contains(id)) {
                    return curr_file;
                }
            }


        }

        return null;

    }

    /**
     * Trims each id, joins them with commas, then removes every remaining space, including inner
     * ones: " a " and "b c" give "a,bc". An empty list gives "".
     */
    public static String joinImageIds(ArrayList<ImageData> myImage) {
        StringBuilder sb = new StringBuilder();

        for (ImageData tag : myImage) {
            if (sb.length() > 0) sb.append(",");
            sb.append(tag.id.trim());
        }

        String ids = sb.toString().replace(" ", "");
        Logger.log("", "" + ids);
        return ids;
    }

    /**
     * Picks the folder exactly as saveBitmap does, creating it if needed, then reports whether
     * Featured_<photo.id>_<photo.file>.jpg exists there; it returns false if no folder could be
     * made.
     */
    public static boolean isFeaturedSaved(Context context, MyQueue mQueue) {
        boolean isSuccess = false;
        String externalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();


        File paths = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Photo Shapes");

        //check if exists
        if (!paths.exists()) {
            isSuccess = paths.mkdirs();

            //check if not succes use the old file name
            //it will use the old file name as a substitution
            if (!isSuccess) {
                Logger.log("saveing", paths + " not success");
                paths = new File(externalStorage, "Photo Shapes");
                if (!paths.exists()) {
                    isSuccess = paths.mkdirs();
                } else {
                    isSuccess = true;
                }
            }
        } else {
            isSuccess = true;
        }


        if (isSuccess) {
            String new_file = "Featured_" + mQueue.photo.id + "_" + mQueue.photo.file + ".jpg";
            File file = new File(paths, new_file);
            isSuccess = file.exists();
        }
        return isSuccess;
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * what sets the false result.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
