/*
 * Checks LanguagePreference defaults and writes, then how Language reads them. An unset language
 * is null, an unset count is -1, and an unknown key is null. The chained setter stores both values
 * on apply, and toMap returns them keyed by name.
 */
package com.zalsabex.ads.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalsabex.ads.AppTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguagePreferenceTest extends AppTest {

    @Test
    public void keysReadTheirOwnTypesAndTheSetterWritesThemTogether() {
        LanguagePreference pref = Language.pref();
        assertNull(pref.get(LanguagePreference.KEY_LANGUAGE));
        assertEquals(Integer.valueOf(-1), pref.get(LanguagePreference.KEY_COUNT));
        assertNull(pref.get("unknown"));

        pref.setter().setLanguage("thailand").setCount(5).apply();
        assertEquals("thailand", pref.<String>get(LanguagePreference.KEY_LANGUAGE));
        Map<String, Object> expected = new HashMap<>();
        expected.put("language", "thailand");
        expected.put("count", 5);
        assertEquals(expected, pref.toMap());

        Language.setLanguage();
        assertEquals("thailand", Language.language);
        // thailand is at position 1 in Language's list, and a name that is not listed gives -1.
        assertEquals(1, Language.getPosition());
        Language.language = "klingon";
        assertEquals(-1, Language.getPosition());
    }
}
