/*
 * Holds static shared state: a lock object and a reflected Method slot that starts out null.
 */
package com.google.android.gms.c;

import com.google.android.gms.common.k;

import java.lang.reflect.Method;

public class ProviderHelper {
    private static final k availability = k.b();
    private static final Object lock = new Object();
    private static Method method = null;

}
