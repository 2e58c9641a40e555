// Stand-in for material-dialogs' button callback: b positive, c negative, d neutral; empty by default.
package com.afollestad.materialdialogs;

public abstract class l {
    public void b(MaterialDialog dialog) {
    }

    public void c(MaterialDialog dialog) {
    }

    public void d(MaterialDialog dialog) {
    }
}
