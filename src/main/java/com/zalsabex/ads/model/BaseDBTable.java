/*
 * Adds to the table base class a helper that returns the highest _id among rows of a mapped table
 * whose language column equals the current Language.language value.
 */
package com.zalsabex.ads.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dallador.android.library.database.DBHelper;
import dallador.android.library.database.DBTable;

public abstract class BaseDBTable extends DBTable {

    public static int getMaxID(Class<? extends DBTable> aClass) {
        SQLiteDatabase database = DBHelper.getInstance().getDatabase();
        DBTable dbTable = DBTable.createObjectFromTable(aClass);
        Cursor cursor;
        // Only the query call is locked on the shared database object; moving to the first row,
        // reading it and closing the cursor happen outside that lock.
        synchronized (database) {
            cursor = database.rawQuery(String.format("SELECT MAX(_id) as `total` FROM `%s` WHERE `language` = '%s'", dbTable.getTableName(), com.zalsabex.ads.model.Language.language), null);
        }
        cursor.moveToFirst();
        int max = cursor.getInt(0);
        cursor.close();
        return max;
    }

}
