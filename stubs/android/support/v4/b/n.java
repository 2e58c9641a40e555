// Stand-in for the support library's LocalBroadcastManager: sends the intent within this app's package.
package android.support.v4.b;

import android.content.Context;
import android.content.Intent;

public class n {
    private final Context context;

    private n(Context context) {
        this.context = context.getApplicationContext();
    }

    public static n a(Context context) {
        return new n(context);
    }

    public boolean a(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        return true;
    }
}
