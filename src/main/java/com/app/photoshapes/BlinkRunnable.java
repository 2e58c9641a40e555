/*
 * Toggles the ad layout's visibility on the host's handler and schedules host.refreshRunnable
 * again on each run.
 */
package com.app.photoshapes;

import android.view.View;

class BlinkRunnable implements Runnable {
	
	final AdActivity host;
	
	BlinkRunnable(AdActivity host) {
		this.host = host;
	}
	
	@Override
	public void run() {
		// While ads are enabled, autoRefresh is forced false and the layout stays visible, with
		// the next run 25000 ms later.
		if (host.adEnabled) {
			host.autoRefresh = false;
			if(host.adLayout != null) {
				if(host.adLayout.getVisibility() == View.GONE)
					host.adLayout.setVisibility(View.VISIBLE);
			}
			host.handler.postDelayed(host.refreshRunnable, 25000);
		} else {
			// With ads disabled, autoRefresh flips on each run. The cycle is hidden for 3000 ms,
			// then shown for 25000 ms, and repeats.
			if (host.autoRefresh == false) {
				host.autoRefresh = true;
				if(host.adLayout != null) {
					if(host.adLayout.getVisibility() == View.VISIBLE)
						host.adLayout.setVisibility(View.GONE);
				}
				host.handler.postDelayed(host.refreshRunnable, 3000);
			} else {
				host.autoRefresh = false;
				if(host.adLayout != null) {
					if (host.adLayout.getVisibility() == View.GONE)
						host.adLayout.setVisibility(View.VISIBLE);
				}
				host.handler.postDelayed(host.refreshRunnable, 25000);
			}
		}
	}
}
