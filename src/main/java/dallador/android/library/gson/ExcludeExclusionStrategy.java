/*
 * Gson exclusion strategy for one direction: a field is skipped only when its Exclude annotation
 * lists that direction. For example, a field marked only SERIALIZE is kept by a DESERIALIZE
 * strategy.
 */
package dallador.android.library.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.Arrays;

import dallador.android.library.gson.annotations.Exclude;

public class ExcludeExclusionStrategy implements ExclusionStrategy {

    private final Exclude.Type mType;

    public ExcludeExclusionStrategy(Exclude.Type type) {
        mType = type;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        Exclude exclude = field.getAnnotation(Exclude.class);
        return exclude != null && Arrays.asList(exclude.value()).contains(mType);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // Whole classes are never skipped; only fields are filtered.
        return false;
    }
}
