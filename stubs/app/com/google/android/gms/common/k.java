/*
 * Stand-in for a Play services internal class (the availability helper), which is not rebuilt here.
 */
package com.google.android.gms.common;

public class k {

    private static final k INSTANCE = new k();

    public static k b() {
        return INSTANCE;
    }
}
