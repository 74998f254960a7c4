/*
 * Stores subclasses as SQLite rows by reflection: columnFields gathers the annotated fields,
 * columnName names their columns, commit() writes their values, and Query fills new instances from
 * cursor rows through readColumn. Static helpers get a table name by building an instance with
 * createObjectFromTable. Every database call locks the SQLiteDatabase returned by
 * DBHelper.getInstance().
 */
package dallador.android.library.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the table named by the class's {@link Annotation.Table}; the fields marked {@link Annotation.Id}
 * and {@link Annotation.Field} are its columns.
 */
public abstract class DBTable {

    /**
     * Needs a public no-argument constructor; any reflective failure is rethrown as
     * IllegalArgumentException.
     */
    public static DBTable createObjectFromTable(Class<? extends DBTable> tableClass) {
        try {
            return tableClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tableClass + " needs a public no-argument constructor", e);
        }
    }

    /**
     * A null where clause deletes every row but keeps the table.
     */
    public static void empty(Class<? extends DBTable> tableClass) {
        SQLiteDatabase database = DBHelper.getInstance().getDatabase();
        synchronized (database) {
            database.delete(createObjectFromTable(tableClass).getTableName(), null, null);
        }
    }

    /**
     * Reads the cursor's current row without moving it; integers come out as Long, floats as
     * Double, and text and NULL columns both go through getString.
     */
    public static DataBundle getDataBundle(Cursor cursor) {
        DataBundle dataBundle = new DataBundle();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    dataBundle.put(cursor.getColumnName(i), cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    dataBundle.put(cursor.getColumnName(i), cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    dataBundle.put(cursor.getColumnName(i), cursor.getBlob(i));
                    break;
                default:
                    dataBundle.put(cursor.getColumnName(i), cursor.getString(i));
            }
        }
        return dataBundle;
    }

    public static Query newQuery() {
        return new Query();
    }

    private static String columnName(java.lang.reflect.Field field) {
        String name = field.isAnnotationPresent(Annotation.Id.class)
                ? field.getAnnotation(Annotation.Id.class).value()
                : field.isAnnotationPresent(Annotation.Field.class) ? field.getAnnotation(Annotation.Field.class).value() : null;
        return name == null ? null : name.isEmpty() ? field.getName() : name;
    }

    private static List<java.lang.reflect.Field> columnFields(Class<?> tableClass) {
        List<java.lang.reflect.Field> fields = new ArrayList<>();
        // Walks up the superclasses, stopping before DBTable, so inherited annotated fields are
        // columns too.
        for (Class<?> c = tableClass; c != DBTable.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                if (columnName(field) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Booleans are stored as integers and read back as true for any nonzero value; any type not
     * listed, String included, is read as a string.
     */
    private static Object readColumn(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }

    public String getTableName() {
        Annotation.Table table = getClass().getAnnotation(Annotation.Table.class);
        return table == null || table.value().isEmpty() ? getClass().getSimpleName() : table.value();
    }

    /**
     * Inserts this row, or replaces the row with the same id.
     */
    public void commit() {
        // null becomes SQL NULL, Float and Double are stored as double, other numbers as long, a
        // Boolean as 1 or 0, and anything else as its toString(). A primitive int of 7 arrives
        // boxed from field.get and is stored as 7L.
        ContentValues values = new ContentValues();
        try {
            for (java.lang.reflect.Field field : columnFields(getClass())) {
                String column = columnName(field);
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number || value instanceof Boolean) {
                    values.put(column, value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase database = DBHelper.getInstance().getDatabase();
        synchronized (database) {
            // With CONFLICT_REPLACE, a row clashing on a unique or primary key is replaced instead
            // of the insert failing.
            database.insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public static class Query {
        private String mCondition;
        private String mOrderBy;

        /**
         * Arguments are formatted into the WHERE text itself: ("id = %d", 7) gives "id = 7". A
         * later call replaces the condition.
         */
        public Query withCondition(String format, Object... args) {
            mCondition = String.format(format, args);
            return this;
        }

        public Query orderBy(String orderBy) {
            mOrderBy = orderBy;
            return this;
        }

        public Cursor getCursor(Class<? extends DBTable> tableClass) {
            SQLiteDatabase database = DBHelper.getInstance().getDatabase();
            // The lock covers only opening the query; the caller reads and must close the cursor.
            synchronized (database) {
                return database.query(createObjectFromTable(tableClass).getTableName(), null, mCondition, null, null, null, mOrderBy);
            }
        }

        /**
         * For each row a new instance is built and its column fields set; getColumnIndexOrThrow
         * fails on a mapped column the table lacks, and NULL columns are skipped so those fields
         * keep their constructor values. No rows gives an empty list.
         */
        public <T extends DBTable> List<T> query(Class<T> tableClass) {
            List<T> rows = new ArrayList<>();
            List<java.lang.reflect.Field> fields = columnFields(tableClass);
            try (Cursor cursor = getCursor(tableClass)) {
                while (cursor.moveToNext()) {
                    T row = tableClass.cast(createObjectFromTable(tableClass));
                    for (java.lang.reflect.Field field : fields) {
                        int index = cursor.getColumnIndexOrThrow(columnName(field));
                        if (!cursor.isNull(index)) {
                            field.set(row, readColumn(cursor, index, field.getType()));
                        }
                    }
                    rows.add(row);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return rows;
        }
    }
}
