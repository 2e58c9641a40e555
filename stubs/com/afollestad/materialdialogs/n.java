// Stand-in for material-dialogs' input callback, called with the typed text on the positive button.
package com.afollestad.materialdialogs;

public interface n {
    void a(MaterialDialog dialog, CharSequence input);
}
