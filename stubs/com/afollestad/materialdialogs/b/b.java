// Stand-in for material-dialogs' list item: a() its icon, b() its text.
package com.afollestad.materialdialogs.b;

import android.graphics.drawable.Drawable;

public class b {
    private final Drawable icon;
    private final CharSequence text;

    public b(Drawable icon, CharSequence text) {
        this.icon = icon;
        this.text = text;
    }

    public Drawable a() {
        return icon;
    }

    public CharSequence b() {
        return text;
    }
}
