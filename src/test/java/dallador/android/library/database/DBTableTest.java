/*
 * Exercises DBTable's mapping with Comic and a small Rating table. commit writes a row keyed by
 * its id, and newQuery builds ordered or filtered queries that map rows back to objects. Further
 * helpers read the largest id for the current language, turn a cursor row into a DataBundle, and
 * empty a table.
 */
package dallador.android.library.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.zalsabex.ads.model.BaseDBTable;
import com.zalsabex.ads.model.Comic;
import com.zalsabex.ads.model.Language;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBTableTest {

    private static void commit(int id, String title, String language) {
        Comic comic = new Comic();
        comic.setId(id);
        comic.setImg("http://server/" + id + ".png");
        comic.setTitle(title);
        comic.setLanguage(language);
        comic.commit();
    }

    @Test
    public void commitInsertsOrReplacesByIdAndQueriesMapTheColumnsBack() {
        commit(5, "Moon", "english");
        commit(2, "Moon", "english");
        commit(9, "Star", "thailand");
        // Committing id 9 twice replaces the row, so three rows remain and id 9 keeps the later
        // title.
        commit(9, "Star again", "thailand");

        List<Comic> all = DBTable.newQuery().orderBy("`_id` DESC").query(Comic.class);
        assertEquals(3, all.size());
        assertEquals(9, all.get(0).getId());
        assertEquals("Star again", all.get(0).getTitle());
        assertEquals("http://server/9.png", all.get(0).getImg());
        assertEquals("thailand", all.get(0).getLanguage());

        List<Comic> moons = Comic.findByTitle("Moon");
        assertEquals(2, moons.size());
        assertEquals(2, moons.get(0).getId());
        // A title holding quotes and OR finds nothing, so the text is compared as a value rather
        // than read as SQL.
        assertTrue(Comic.findByTitle("Moon' OR '1'='1").isEmpty());
    }

    @Annotation.Table("rating")
    public static class Rating extends DBTable {
        @Annotation.Id("_id")
        private int id;
        @Annotation.Field
        private double score;
    }

    @Test
    public void fractionalColumnsKeepTheirFraction() {
        // The table is created here because Rating is declared only in this test; the REAL column
        // holds 4.5 without rounding.
        DBHelper.getInstance().getDatabase().execSQL("CREATE TABLE IF NOT EXISTS `rating` (`_id` INTEGER PRIMARY KEY, `score` REAL)");
        Rating rating = new Rating();
        rating.id = 1;
        rating.score = 4.5;
        rating.commit();
        assertEquals(4.5, DBTable.newQuery().query(Rating.class).get(0).score, 0);
    }

    @Test
    public void maxIdCountsOnlyTheCurrentLanguage() {
        commit(3, "A", "english");
        commit(40, "B", "thailand");
        Language.language = "english";
        assertEquals(3, BaseDBTable.getMaxID(Comic.class));
        Language.language = "japan";
        // The thailand row with id 40 is left out for English, giving 3, and a language with no
        // rows gives 0.
        assertEquals(0, BaseDBTable.getMaxID(Comic.class));
    }

    @Test
    public void cursorRowsReadAsDataBundlesAndEmptyClearsTheTable() {
        commit(4, "Cat", "english");
        try (Cursor cursor = DBTable.newQuery().withCondition("`title` LIKE %s", "'%a%'").getCursor(Comic.class)) {
            assertTrue(cursor.moveToFirst());
            DataBundle row = DBTable.getDataBundle(cursor);
            // The integer id reads back as a Long, and the image is stored in a column named path.
            assertEquals(4L, row.get("_id"));
            assertEquals("http://server/4.png", row.get("path"));
            assertEquals("Cat", row.get("title"));
        }
        DBTable.empty(Comic.class);
        assertTrue(DBTable.newQuery().query(Comic.class).isEmpty());
    }
}
