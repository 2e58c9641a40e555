// Stand-in for the colour picker library's positive-button listener: (dialog, chosen colour, all colours).
package com.a.a.a;

import android.content.DialogInterface;

public interface a_2 {
    void a(DialogInterface dialog, int color, Integer[] allColors);
}
