// Stand-in for material-dialogs' simple list item: its icon and its text.
package com.afollestad.materialdialogs.simplelist;

import android.graphics.drawable.Drawable;

public class MaterialSimpleListItem {
    private final Drawable icon;
    private final CharSequence content;

    public MaterialSimpleListItem(Drawable icon, CharSequence content) {
        this.icon = icon;
        this.content = content;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getContent() {
        return content;
    }
}
