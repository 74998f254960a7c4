/*
 * Exposes the custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.zalsabex.ads;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.coicj.io.permission.C2D_MESSAGE";
    }
}
