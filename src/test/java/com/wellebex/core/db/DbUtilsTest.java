/*
 * Uses one Note entity whose userId comes from its base class and whose extras map is stored and
 * read back. This way the same run also checks inherited fields and map-valued fields.
 */
package com.wellebex.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.core.app.Ioc;
import com.wellebex.core.db.annotation.Id;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.db.table.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The local store: insert with the key written back, query, update, raw SQL over the
 * canonical-name table, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    /**
     * userId lives in the superclass, yet the selector and the raw query both find it, so
     * inherited fields become columns too.
     */
    public static class Base {
        String userId;
    }

    public static class Note extends Base {
        /**
         * This is the key column that saveBindingId writes back into the object after the insert.
         */
        @Id
        int noteId;
        String title;
        boolean read;
        HashMap<String, String> extras;
    }

    /**
     * Each note's map holds its own title under "k", so a map read back can be matched against the
     * row it came from.
     */
    private static Note note(String title, String userId) {
        Note n = new Note();
        n.title = title;
        n.userId = userId;
        n.extras = new HashMap<String, String>();
        n.extras.put("k", title);
        return n;
    }

    @Test
    public void storesFindsUpdatesAndDeletes() {
        DbUtils db = Ioc.getIoc().getDb();
        Note a = note("a", "u1");
        db.saveBindingId(a);
        assertTrue(a.noteId > 0);
        db.saveAll(Arrays.asList(note("b", "u1"), note("c", "u2")));

        Note found = db.findFirst(Selector.from(Note.class).where("title", "=", "a").and("userId", "=", "u1"));
        assertEquals(a.noteId, found.noteId);
        // The map survives the round trip, as the stored value for "k" is still the title.
        assertEquals("a", found.extras.get("k"));

        found.read = true;
        db.update(found);
        String table = Table.get(Note.class).getTableName();
        // The canonical name com.wellebex.core.db.DbUtilsTest.Note becomes the table name with
        // every dot turned into an underscore.
        assertEquals("com_wellebex_core_db_DbUtilsTest_Note", table);
        // The updated boolean is stored as 1, and only note a was updated, so exactly one row
        // matches and it carries u1.
        List<Note> readOnes = db.findAll("SELECT * FROM " + table + " WHERE read = 1", Note.class, Note.class);
        assertEquals(1, readOnes.size());
        assertEquals("u1", readOnes.get(0).userId);

        db.deleteAll(Note.class);
        assertNull(db.findFirst(Selector.from(Note.class)));
    }
}
