// Stand-in for Play services' availability check: Play services are missing here.
package com.google.android.gms.common;

import android.content.Context;

public class e {
    public static int a(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
