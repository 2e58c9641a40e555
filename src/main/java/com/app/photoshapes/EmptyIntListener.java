package com.app.photoshapes;

/**
 * Listener whose callback ignores the int it receives.
 */
class EmptyIntListener implements com.a.a.g {
    final DashActivity activity;

    EmptyIntListener(DashActivity activity) {
        super();
        this.activity = activity;
    }

    public void a(int value) {
    }
}
