/*
 * Holds the current service language and a count as shared static state. setLanguage copies the
 * stored language from LanguagePreference into that state, and getPosition finds the current
 * language's index in the service_language array.
 */
package com.zalsabex.ads.model;

import android.content.res.Resources;

import com.zalsabex.ads.R;
import com.zalsabex.ads.application.Application;

import lombok.Data;

@Data
public class Language {

    public static String language;     //current language service server
    public static int count = 10;

    /**
     * Get the position of current language service server in resource
     */
    public static int getPosition() {
        Resources resources = Application.getInstance().getResources();
        String[] listLanguage = resources.getStringArray(R.array.service_language);
        // The entry, not language, is the receiver of equals, so a null language never throws; it
        // matches no entry and ends at -1.
        for (int i = 0; i < listLanguage.length; i++) {
            if (listLanguage[i].equals(language)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Until this or another assignment runs, language stays null, so getPosition returns -1.
     */
    public static void setLanguage() {
        Language.language = Language.pref().getLanguage();
    }

    public static LanguagePreference pref() {
        return LanguagePreference.getInstance();
    }

}
