/*
 * Stand-in for Google Mobile Ads' ad request (AdRequest) and its builder, which are not rebuilt here.
 */
package com.google.android.gms.ads;

public class c_2 {

    public static class a_2 {
        /** Builds the request (build). */
        public c_2 a() {
            return new c_2();
        }
    }
}
