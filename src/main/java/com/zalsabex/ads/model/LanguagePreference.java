/*
 * Wraps the private "Language" SharedPreferences file as a lazily created singleton with typed
 * access to a language string and a count integer. Each single setter puts and applies at once,
 * while Setter chains several puts before one apply. One Editor, made in the constructor, is
 * shared by the setters, every Setter and getEditor callers, so any apply commits puts left
 * pending by the others. Missing keys read back as null for language and -1 for count.
 */
package com.zalsabex.ads.model;

import a.a.a.a_2;
import a.a.a.b;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class LanguagePreference {
    public static final int PREFERENCE_MODE = Context.MODE_PRIVATE;
    public static final String PREFERENCE_NAME = "Language";

    public static final int DEF_INT = -1;
    public static final long DEF_LONG = -1L;
    public static final float DEF_FLOAT = Float.NaN;
    public static final boolean DEF_BOOL = false;
    public static final String DEF_STRING = null;

    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_COUNT = "count";

    /**
     * volatile lets getInstance's double-checked locking publish only a fully constructed
     * instance.
     */
    private static volatile LanguagePreference sInstance = null;

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public LanguagePreference(Context context) {
        prefs = context.getSharedPreferences(PREFERENCE_NAME, PREFERENCE_MODE);
        editor = prefs.edit();
    }

    public static LanguagePreference getInstance() {
        // Copying the field to a local means the usual path, once the instance exists, does a
        // single volatile read.
        LanguagePreference localInstance = sInstance;
        if (localInstance == null) {
            synchronized (LanguagePreference.class) {
                // Checks again under the lock so two threads that both saw null create only one
                // instance.
                localInstance = sInstance;
                if (localInstance == null) {
                    a_2 provider = b.b();
                    sInstance = localInstance = new LanguagePreference(provider.provide());
                }
            }
        }
        return localInstance;
    }

    public int getSharedPreferencesMode() {
        return PREFERENCE_MODE;
    }

    public String getSharedPreferencesName() {
        return PREFERENCE_NAME;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        T result = null;
        // A null or unknown key yields null; since T is unchecked, a caller expecting the wrong
        // type gets a ClassCastException where it uses the result.
        if (key != null) {
            if (key.equals(KEY_LANGUAGE)) {
                result = (T) getLanguage();
            } else if (key.equals(KEY_COUNT)) {
                result = (T) Integer.valueOf(getCount());
            }
        }
        return result;
    }

    public int getCount() {
        return prefs.getInt(KEY_COUNT, DEF_INT);
    }

    public String getLanguage() {
        return prefs.getString(KEY_LANGUAGE, DEF_STRING);
    }

    public void setCount(int count) {
        editor.putInt(KEY_COUNT, count).apply();
    }

    public void setLanguage(String language) {
        editor.putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * Each call returns a new Setter on the shared editor, so its puts stay pending until its
     * apply or any other apply on that editor.
     */
    public Setter setter() {
        return new Setter(editor);
    }

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * Builds a new map on each call from the current stored values; language may map to null.
     */
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put(KEY_LANGUAGE, getLanguage());
        map.put(KEY_COUNT, getCount());
        return map;
    }

    public static final class Setter {
        private final SharedPreferences.Editor editor;

        Setter(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public void apply() {
            editor.apply();
        }

        public Setter setCount(int count) {
            editor.putInt(KEY_COUNT, count);
            return this;
        }

        public Setter setLanguage(String language) {
            editor.putString(KEY_LANGUAGE, language);
            return this;
        }
    }

}
