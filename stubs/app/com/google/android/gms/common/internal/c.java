/*
 * Stand-in for a Play services internal class: its null check.
 */
package com.google.android.gms.common.internal;

public final class c {

    private c() {
    }

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
