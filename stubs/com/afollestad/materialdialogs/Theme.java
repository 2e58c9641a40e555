// Stand-in for material-dialogs' Theme.
package com.afollestad.materialdialogs;

public enum Theme {
    /**
     * Only LIGHT here; material-dialogs' Theme also has DARK.
     */
    LIGHT
}
