// Stand-in for material-dialogs' GravityEnum; a() gives the Gravity flag.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START(Gravity.START), END(Gravity.END);

    private final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }

    public int a() {
        return gravity;
    }
}
