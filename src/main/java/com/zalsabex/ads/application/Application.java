/*
 * Sets up process-wide state when the app starts: it stores itself as a static instance,
 * initialises DBHelper with itself as the upgrade listener, and sets the default font for
 * Calligraphy. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.zalsabex.ads.application;

import a.a.a.b;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;

import com.zalsabex.ads.R;

import dallador.android.library.database.DBHelper;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class Application extends android.app.Application implements DBHelper.OnDatabaseUpgradeListener {
    private static final String DATABASE_PATH = "db.sqlite";
    private static final int DATABASE_VERSION = 1;
    /**
     * Assigned in onCreate and null before that, so getInstance callers must run after the
     * application has been created.
     */
    private static Application mInstance;

    public static Application getInstance() {
        return mInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

        DBHelper.init(this, DATABASE_PATH, DATABASE_VERSION, this);

        b.a(() -> this);

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.regular_font))
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a version increase triggers the copy: raising DATABASE_VERSION from 1 to 2 gives
        // newVersion 2 > oldVersion 1, so copyDatabase runs.
        if (newVersion > oldVersion){
            DBHelper.getInstance().copyDatabase();
        }
    }
}
