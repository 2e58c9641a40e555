// Stand-in for Play services' event hit builder: a category, b action, c label.
package com.google.android.gms.analytics;

public class m extends HitBuilder {
    public m() {
        super("event");
    }

    public m a(String category) {
        fields.put("category", category);
        return this;
    }

    public m b(String action) {
        fields.put("action", action);
        return this;
    }

    public m c(String label) {
        fields.put("label", label);
        return this;
    }
}
