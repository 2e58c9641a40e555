// Stand-in for the colour picker library's wheel type.
package com.color.picker;

public enum WheelType {
    FLOWER
}
