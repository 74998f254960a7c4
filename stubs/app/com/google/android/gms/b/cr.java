/*
 * Stand-in for a Play services internal class (the analytics delegate), which is not rebuilt here.
 */
package com.google.android.gms.b;

public class cr {
}
