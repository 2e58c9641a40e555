/*
 * Public final class with no fields, methods or behaviour.
 */
package com.app.photoshapes;

public final class ReservedHolder {
}
