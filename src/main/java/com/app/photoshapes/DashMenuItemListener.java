/*
 * Dispatches the main screen's toolbar menu. Each action first sends an analytics event (failures
 * are only logged) and then either runs an editor method or an AppActions helper.
 */
package com.app.photoshapes;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.android.analytics.Analytics;
import com.android.util.AppActions;
import com.android.util.Logger;
import com.android.util.Utils;
import com.sku.photo.shape.collage.maker.R;

class DashMenuItemListener implements Toolbar.OnMenuItemClickListener {

	final DashActivity activity;
	
	DashMenuItemListener(final DashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.action_share:
			try {
				Analytics.trackEvent(activity.getActivity(), "Google Play Store", "Options", "Share Photo");
			} catch (Exception e1) {
				Logger.logException(e1);
			}
			
			// Share and save both call runBackgroundAction(false), so this handler sends them down
			// the same path; only their analytics labels differ.
			activity.runBackgroundAction(false);
			return true;

		case R.id.save_image_btn:
			try {
				Analytics.trackEvent(activity.getActivity(),
						"Google Play Store", "Options", "Save photo");
			} catch (Exception e) {
				Logger.logException(e);
			}
			activity.runBackgroundAction(false);
			return true;

		case R.id.reset_image_btn:
			try {
				Analytics.trackEvent(activity.getActivity(),
						"Google Play Store", "Options", "Reset Photo");
			} catch (Exception e) {
				Logger.logException(e);
			}
			activity.resetEditor();

			return true;

		case R.id.btn_rate_us:
			try {
				Analytics.trackEvent(activity.getActivity(),
						"Google Play Store", "Options", "Rate us");
			} catch (Exception e) {
				Logger.logException(e);
			}
			// Storing -1 in "rateus_count" records that the rate action was taken, before the
			// rating flow opens.
			Utils.setIntPreference(activity.getActivity(), "rateus_count",
					-1);
			// The progress indicator is shown before handing off to the AppActions helpers for
			// rating, sharing, more apps and feedback.
			activity.showProgress(true);
			AppActions.rateApp(activity.getActivity());
			return true;

		case R.id.tell_a_friend_btn:
			try {
				Analytics.trackEvent(activity.getActivity(),
						"Google Play Store", "Options", "Tell Friends");
			} catch (Exception e) {
				Logger.logException(e);
			}
			activity.showProgress(true);
			AppActions.tellFriends(activity.getActivity());
			return true;

		case R.id.more_apps_btn:
			try {
				Analytics.trackEvent(activity.getActivity(),
						"Google Play Store", "Options", "More From Us");
			} catch (Exception e) {
				Logger.logException(e);
			}
			activity.showProgress(true);
			AppActions.moreApps(activity.getActivity());
			return true;
			
		case R.id.feedback_btn:
			try {
				Analytics.trackEvent(activity.getActivity(),
						"Google Play Store", "Options", "Feedback");
			} catch (Exception e) {
				Logger.logException(e);
			}
			activity.showProgress(true);
			AppActions.sendFeedback(activity.getActivity());
			return true;
			
		// Unknown ids also return true, so every menu click counts as handled here.
		default:
			return true;
		}
	}

}
