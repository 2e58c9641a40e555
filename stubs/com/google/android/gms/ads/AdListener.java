// Stand-in for Play services' AdListener: a() loaded, a(int) failed, b() clicked, c() opened, d() closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
