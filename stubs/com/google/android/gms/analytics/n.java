// Stand-in for Play services' exception hit builder: a(String) description, a(boolean) fatal.
package com.google.android.gms.analytics;

public class n extends HitBuilder {
    public n() {
        super("exception");
    }

    public n a(String description) {
        fields.put("description", description);
        return this;
    }

    public n a(boolean fatal) {
        fields.put("fatal", String.valueOf(fatal));
        return this;
    }
}
