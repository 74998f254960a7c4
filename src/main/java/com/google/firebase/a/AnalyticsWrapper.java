/*
 * Wraps a delegate given at construction, checking it with c.a before storing it; the nested
 * Event, Property and Condition classes declare no members.
 */
package com.google.firebase.a;

import com.google.android.gms.b.cr;
import com.google.android.gms.common.internal.c;

public final class AnalyticsWrapper {

    public static class Event {
    }

    public static class Property {
    }

    public static class Condition {
    }

    private final cr delegate;

    public AnalyticsWrapper(cr delegate) {
        c.a(delegate);
        this.delegate = delegate;
    }

}
