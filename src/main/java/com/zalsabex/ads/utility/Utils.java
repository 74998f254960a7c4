/*
 * Static helpers: a per-install id kept in private shared preferences, and opening a Play Store
 * page by package id.
 */
package com.zalsabex.ads.utility;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.UUID;

public class Utils {
    private static final String PREFERENCE_NAME = "Utils";
    private static final String KEY_UID = "uid";
    private static final String NO_ADS_APP_ID = "com.zalsabex.noads";

    /**
     * The id of this install: made once, then kept.
     */
    public static String getUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The first call makes a random UUID and saves it with apply, and later calls read the
        // same string back. Clearing the app's data removes it, so the next call makes a new id.
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }

    public static void gotoGooglePlayApp(Context context, String bundleId) {
        // The market scheme opens the Play Store app. If no app handles it, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + bundleId));
        // NEW_TASK lets a context that is not an activity start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void gotoNoAdsApp(Context context) {
        gotoGooglePlayApp(context, NO_ADS_APP_ID);
    }
}
