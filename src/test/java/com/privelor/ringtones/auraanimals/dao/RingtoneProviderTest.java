/*
 * Robolectric tests that drive RingtoneProvider only through a ContentResolver. Each test first
 * calls start() to register a fresh provider, then checks one area: first-open seeding,
 * collection, item and filter queries, insert, update, delete, MIME types, upgrade of an older
 * database, and change notifications. Cursors are read and closed by ids(), so the assertions
 * compare ordered lists of _id values.
 */
package com.privelor.ringtones.auraanimals.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.privelor.ringtones.auraanimals.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RingtoneProviderTest {

    /**
     * Collection URI, the same as RingtoneTableMetaData.CONTENT_URI; item(id) appends a row id to
     * it.
     */
    private static final Uri RINGTONES =
            Uri.parse("content://com.privelor.ringtones.auraanimals.provider.ringtone/ringtones");
    /**
     * Same authority but a path the provider must reject, which the tests expect as
     * IllegalArgumentException.
     */
    private static final Uri UNKNOWN =
            Uri.parse("content://com.privelor.ringtones.auraanimals.provider.ringtone/sounds");

    /**
     * Registers the provider for its authority, so the application's resolver routes these URIs to
     * it; every test calls this before any resolver use.
     */
    private ContentResolver start() {
        Robolectric.setupContentProvider(RingtoneProvider.class);
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * For example, item(14) gives the collection URI followed by "/14".
     */
    private static Uri item(long id) {
        return Uri.withAppendedPath(RINGTONES, String.valueOf(id));
    }

    /** The _id values of a query, in its order. */
    private static List<Integer> ids(Cursor c) {
        // Throws if the cursor's projection lacks _id, so callers must include that column.
        List<Integer> ids = new ArrayList<>();
        while (c.moveToNext()) {
            ids.add(c.getInt(c.getColumnIndexOrThrow("_id")));
        }
        // Closes every cursor it drains, so callers need not close what they pass in.
        c.close();
        return ids;
    }

    private static int count(ContentResolver resolver, String selection) {
        // A null projection requests every column, and the result is the number of matching rows.
        return ids(resolver.query(RINGTONES, null, selection, null, null)).size();
    }

    @Test
    public void firstOpenSeedsAllRingtones() {
        ContentResolver resolver = start();
        // All 132 seeded rows start with is_saved and is_favorite at 0 and is_playing null.
        assertEquals(132, count(resolver, "is_saved=0 AND is_favorite=0 AND is_playing IS NULL"));
        // Only the last four seeded rows are new, so the remaining 132 - 4 = 128 rows are not.
        assertEquals(List.of(129, 130, 131, 132), ids(resolver.query(RINGTONES, null, "is_new=1", null, "_id")));
        assertEquals(128, count(resolver, "is_new=0"));
        Cursor c = resolver.query(item(1), null, null, null, null);
        assertTrue(c.moveToFirst());
        // Row 1 pairs the a1 raw resource with the a1 drawable.
        assertEquals(R.raw.a1, c.getInt(c.getColumnIndexOrThrow("raw_id")));
        assertEquals(R.drawable.a1, c.getInt(c.getColumnIndexOrThrow("image_id")));
        assertEquals("Bear", c.getString(c.getColumnIndexOrThrow("name")));
        c.close();
    }

    @Test
    public void queriesTheCollection() {
        ContentResolver resolver = start();
        Cursor c = resolver.query(RINGTONES, new String[]{"_id", "name"}, "name=?", new String[]{"Cat"}, "_id DESC");
        assertEquals(2, c.getColumnCount());
        // Three Cat rows come back, highest _id first, and only the two projected columns are
        // present.
        assertEquals(List.of(125, 121, 7), ids(c));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(UNKNOWN, null, null, null, null));
    }

    @Test
    public void queriesOneRingtoneAndAndsTheSelection() {
        ContentResolver resolver = start();
        assertEquals(List.of(14), ids(resolver.query(item(14), null, null, null, null)));
        // "OR 1" alone matches every row, yet only row 14 returns. The id condition must therefore
        // be ANDed with the whole parenthesised selection, not joined as "_id=14 AND name=? OR 1".
        assertEquals(List.of(14), ids(resolver.query(item(14), null, "name=? OR 1", new String[]{"Cat"}, null)));
        // Row 14 is not a Cat, so ANDing the id with the selection leaves nothing.
        assertEquals(List.of(), ids(resolver.query(item(14), null, "name=?", new String[]{"Cat"}, null)));
    }

    @Test
    public void filtersByNamePrefixIgnoringCase() {
        ContentResolver resolver = start();
        // filter/dog matches names that begin with "dog" regardless of case.
        Cursor c = resolver.query(Uri.withAppendedPath(RINGTONES, "filter/dog"), null, null, null, "_id");
        assertEquals(List.of(14, 58, 63, 72, 122, 127), ids(c));
    }

    @Test
    public void insertsARingtoneWithItsOwnId() {
        ContentResolver resolver = start();
        ContentValues values = new ContentValues();
        values.put("_id", 200);
        values.put("name", "Parrot");
        Uri uri = resolver.insert(RINGTONES, values);
        // The returned URI carries the caller's _id.
        assertEquals(item(200), uri);
        assertEquals(List.of(200), ids(resolver.query(uri, null, null, null, null)));

        // Re-inserting _id 200 conflicts with the existing row.
        assertThrows(SQLException.class, () -> resolver.insert(RINGTONES, values));
        // Inserts go only to the collection URI, never to an item URI.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(item(201), values));
        values.remove("_id");
        // Without _id the insert is also expected to fail.
        assertThrows(SQLException.class, () -> resolver.insert(RINGTONES, values));
    }

    @Test
    public void updatesOneRowOrASelection() {
        ContentResolver resolver = start();
        ContentValues favourite = new ContentValues();
        favourite.put("is_favorite", 1);
        // Only row 3 is updated despite "OR 1", for the same reason as in the query test.
        assertEquals(1, resolver.update(item(3), favourite, "name=? OR 1", new String[]{"Cat"}));
        assertEquals(0, resolver.update(item(3), favourite, "name=?", new String[]{"Cat"}));
        // Updates the three Cat rows, so the favourites become row 3 plus rows 7, 121 and 125.
        assertEquals(3, resolver.update(RINGTONES, favourite, "name=?", new String[]{"Cat"}));
        assertEquals(List.of(3, 7, 121, 125), ids(resolver.query(RINGTONES, null, "is_favorite=1", null, "_id")));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(UNKNOWN, favourite, null, null));
    }

    @Test
    public void deletesOneRowOrASelection() {
        ContentResolver resolver = start();
        assertEquals(1, resolver.delete(item(1), "name=? OR 1", new String[]{"Cat"}));
        assertEquals(7, resolver.delete(RINGTONES, "name=?", new String[]{"Bird"}));
        // 132 - 1 - 7 = 124 rows remain after removing row 1 and the seven Bird rows.
        assertEquals(124, count(resolver, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(UNKNOWN, null, null));
    }

    @Test
    public void givesMimeTypes() {
        ContentResolver resolver = start();
        assertEquals("vnd.android.cursor.dir/vnd.aura.ringtone", resolver.getType(RINGTONES));
        assertEquals("vnd.android.cursor.item/vnd.aura.ringtone", resolver.getType(item(5)));
        // Filter URIs are typed as collections.
        assertEquals("vnd.android.cursor.dir/vnd.aura.ringtone",
                resolver.getType(Uri.withAppendedPath(RINGTONES, "filter/Do")));
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(UNKNOWN));
    }

    @Test
    public void upgradeDropsAndReseedsAnOlderDatabase() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("aura.db");
        file.getParentFile().mkdirs();
        // Builds the provider's database file by hand with an older, smaller schema and one
        // favourite row.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE ringtones (_id INTEGER PRIMARY KEY, name TEXT, is_favorite INTEGER)");
        old.execSQL("INSERT INTO ringtones VALUES (1, 'Old', 1)");
        // The test relies on 90 being older than the provider's schema version, so opening
        // triggers the upgrade path.
        old.setVersion(90);
        old.close();

        ContentResolver resolver = start();
        // All 132 rows are fresh seeds, so the old table and its favourite row were dropped.
        assertEquals(132, count(resolver, "is_favorite=0"));
    }

    @Test
    public void notifiesObserversOfChanges() {
        ContentResolver resolver = start();
        List<Uri> told = new ArrayList<>();
        // notifyForDescendants is true, so item URIs such as item(300) also reach this observer.
        resolver.registerContentObserver(RINGTONES, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                told.add(uri);
            }
        });
        Cursor cursor = resolver.query(RINGTONES, null, null, null, null);
        boolean[] cursorTold = {false};
        cursor.registerContentObserver(new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                cursorTold[0] = true;
            }
        });
        // A query by itself must not notify.
        assertFalse(cursorTold[0]);

        ContentValues values = new ContentValues();
        values.put("_id", 300);
        resolver.insert(RINGTONES, values);
        // The cursor hears an insert, so its notification URI covers the collection.
        assertTrue(cursorTold[0]);
        values.put("is_saved", 1);
        resolver.update(item(300), values, null, null);
        resolver.delete(RINGTONES, "_id=?", new String[]{"300"});
        // Insert and update notify the row's item URI, while a delete by selection notifies the
        // collection URI.
        assertEquals(List.of(item(300), item(300), RINGTONES), told);
        cursor.close();
    }
}
