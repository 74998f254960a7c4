/*
 * Keeps one process-wide SQLite database, copied at first from the asset at the same path into the
 * app's database folder. init must run before getInstance is used, which returns null until then.
 * init opens an existing file or copies the asset, passes an older stored version to the listener,
 * and then records the new version. copyDatabase can also be called later to overwrite the file
 * from the asset and reopen it.
 */
package dallador.android.library.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the app's database, a copy of the asset of the same name.
 */
public class DBHelper {

    private static DBHelper sInstance;

    private final Context mContext;
    private final String mPath;
    private SQLiteDatabase mDatabase;

    private DBHelper(Context context, String path) {
        mContext = context;
        mPath = path;
    }

    public static void init(Context context, String path, int version, OnDatabaseUpgradeListener listener) {
        sInstance = new DBHelper(context, path);
        // An existing file is opened as it is; the asset is copied only when no file is there.
        if (context.getDatabasePath(path).exists()) {
            sInstance.open();
        } else {
            sInstance.copyDatabase();
        }
        // Example: a stored version of 1 and a version argument of 2 call onUpgrade(db, 1, 2) and
        // then store 2. An equal or higher stored version skips the listener.
        int oldVersion = sInstance.mDatabase.getVersion();
        if (oldVersion < version) {
            listener.onUpgrade(sInstance.mDatabase, oldVersion, version);
            sInstance.mDatabase.setVersion(version);
        }
    }

    public static DBHelper getInstance() {
        return sInstance;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    public synchronized void copyDatabase() {
        // The open handle is closed before its file is overwritten, and open at the end sets
        // mDatabase to a new handle.
        if (mDatabase != null) {
            mDatabase.close();
        }
        File file = mContext.getDatabasePath(mPath);
        // The database folder may not exist yet on a first run, so it is created before writing.
        file.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(mPath); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed copy becomes an unchecked exception, so init and its callers fail
            // immediately rather than going on with no database.
            throw new IllegalStateException("Cannot copy the database " + mPath, e);
        }
        open();
    }

    private void open() {
        mDatabase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(mPath).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    public interface OnDatabaseUpgradeListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
