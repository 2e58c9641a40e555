/*
 * Handles the save dialog's three buttons for a given bitmap. Positive saves the bitmap, negative
 * only closes the dialog, and neutral closes it and leaves the activity without saving.
 */
package com.app.photoshapes;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

class SaveDialogListener extends MaterialDialog.ButtonCallback {
	
	final DashActivity activity;
	final Bitmap bitmap;
	
	SaveDialogListener(final DashActivity activity, final Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		try {
			dialog.dismiss();

			try {
				// The bitmap is saved with the activity's current saveQuality and saveFormat. A
				// null path counts as failure and shows the same toast as a thrown exception.
				String imgPath = Utils.saveBitmap(
						activity.getActivity(),
						bitmap,
						activity.saveQuality,
						activity.saveFormat);

				if (imgPath == null) {
					Toast.makeText(
							activity.getActivity(),
							R.string.failed_to_save,
							Toast.LENGTH_SHORT)
							.show();

				} else {
					Toast.makeText(
							activity.getActivity(),
							R.string.saved_success,
							Toast.LENGTH_SHORT)
							.show();

				}

			} catch (Exception e) {
				Toast.makeText(
						activity.getActivity(),
						R.string.failed_to_save,
						Toast.LENGTH_SHORT)
						.show();

				Logger.logException(e);
			}

		} catch (Exception e) {
			// The outer catch covers a failing dismiss, which then skips the save entirely.
			Logger.logException(e);
		}
	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		try {
			dialog.dismiss();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	@Override
	public void onNeutral(MaterialDialog dialog) {
		super.onNeutral(dialog);
		try {
			dialog.dismiss();
			// finish has its own try, so its failure is logged separately from a failure in
			// dismiss.
			try {
				activity.finish();
			} catch (Exception e) {
				Logger.logException(e);
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

}
