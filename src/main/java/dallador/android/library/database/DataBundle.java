package dallador.android.library.database;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a cursor, column name to value.
 */
public class DataBundle {

    private final Map<String, Object> mValues = new HashMap<>();

    void put(String column, Object value) {
        mValues.put(column, value);
    }

    public Object get(String column) {
        return mValues.get(column);
    }
}
