/*
 * Shows a modal spinner: the constructor builds a borderless, transparent, undimmed dialog that
 * holds a ProgressWheel, run() shows it and starts the wheel spinning, and dismiss() closes it.
 * The constructor, run() and dismiss() each catch any exception and log it through Logger instead
 * of throwing.
 */
package com.android.progressview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.util.Logger;
import com.sku.photo.shape.collage.maker.R;

@SuppressLint("InflateParams")
public class ProgressDialogThread extends Thread {
	private Dialog dialog;
	private View view;
	private ProgressWheel wheel;

	public ProgressDialogThread(Activity context) {
		try {
			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			// Back presses and taps outside the dialog are both ignored, so it stays up until
			// dismiss() is called.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			view = context.getLayoutInflater().inflate(R.layout.md_progress, null);
			dialog.setContentView(view);
			wheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
			wheel.setSpinSpeed(0.333f);
			wheel.setProgress(0.5f);
			wheel.setBarColor(context.getResources().getColor(R.color.loader));
		} catch (Exception e) {
			Logger.logException(e);
			Logger.log("", "ProgressDialog " + e.getMessage());
		}
	}

	public void dismiss() {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			Logger.logException(e);
			Logger.log("", "ClosePD " + e.getMessage());
		}
	}

	
	public void setBarColor(int color)
	{
		wheel.setBarColor(color);
	}
	@Override
	public void run() {
		// Thread.run does nothing here, because this thread was created without a Runnable target.
		super.run();
		try {
			dialog.show();
			wheel.spin();
		} catch (Exception e) {
			Logger.logException(e);
			Logger.log("", "run " + e.getMessage());
		}
	}

}
