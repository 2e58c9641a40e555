// Stand-in for the colour picker library's colour-changed listener.
package com.a.a;

public interface g {
    void a(int color);
}
