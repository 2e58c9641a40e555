// Part of the Play services analytics stand-in: the fields of one hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

class HitBuilder {
    final Map<String, String> fields = new HashMap<>();

    HitBuilder(String type) {
        fields.put("type", type);
    }

    /** Builds the hit. */
    public Map<String, String> a() {
        return new HashMap<>(fields);
    }
}
