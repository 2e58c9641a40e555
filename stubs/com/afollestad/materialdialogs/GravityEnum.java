// Stand-in for material-dialogs' GravityEnum; getGravityInt() gives the Gravity flag.
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    /**
     * Lacks the library's CENTER constant.
     */
    START(Gravity.START), END(Gravity.END);

    private final int gravity;

    GravityEnum(int gravity) {
        this.gravity = gravity;
    }

    public int getGravityInt() {
        return gravity;
    }
}
