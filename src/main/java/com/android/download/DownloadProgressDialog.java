/*
 * Full-screen, transparent, untitled dialog that shows a download title, a progress bar and a
 * red-tinted close icon. Views are looked up in onCreate, which runs when the dialog is first
 * shown, so setProgress only takes effect after show(). A tap on the close icon goes through
 * CloseClickListener, which reads cancelListener.
 */
package com.android.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

public class DownloadProgressDialog extends Dialog {
    private Activity activity;
    private ProgressBar pbr_loader;

    private ImageView imgClose;
    private String title;
    /**
     * Package-private so CloseClickListener can call it; may be null, in which case the close icon
     * does nothing.
     */
    CancelCallback cancelListener;

    public DownloadProgressDialog(Activity a, String msg, CancelCallback cancelListener) {
        super(a);
        this.activity = a;
        this.title = msg;
        this.cancelListener = cancelListener;

    }

    /**
     * Before onCreate has run, pbr_loader is still null; the resulting exception is caught and
     * logged rather than thrown.
     */
    public void setProgress(int value) {
        try {
            pbr_loader.setProgress(value);
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_download_image_pg_bar);
        this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txtTitle = (TextView) findViewById(R.id.txt_roung_pg_title);
        txtTitle.setTypeface(Utils.loadTypeface((Context) activity));

        // A null title leaves the layout's own text in place.
        if (title != null) {
            txtTitle.setText(title);
        }

        imgClose = (ImageView) findViewById(R.id.imgClose);

        int value = Color.parseColor("#FF0000");
        imgClose.setColorFilter(value, PorterDuff.Mode.MULTIPLY);

        pbr_loader = (ProgressBar) findViewById(R.id.roung_pg_bar);
        imgClose.setOnClickListener(new CloseClickListener(this));
    }
}
