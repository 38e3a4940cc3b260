/*
 * Serves a single SQLite table of ringtone rows to other components through Android's
 * ContentProvider interface. A static UriMatcher sorts each incoming URI into one of three kinds:
 * the whole table, one row by numeric id, or a name-prefix filter. Each CRUD method branches on
 * that code before it touches the database. The nested helper creates the table on first open and
 * seeds it with a fixed list of 132 ringtones. When the version number rises, it drops the table
 * and builds it again. Writes post change notifications through the content resolver, and query
 * cursors register for the request URI, so observers refresh after inserts, updates and deletes.
 */
package com.privelor.ringtones.auraanimals.dao;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.privelor.ringtones.auraanimals.R;
import com.privelor.ringtones.auraanimals.Ringtone;

import java.util.HashMap;
import java.util.Map;

public class RingtoneProvider extends ContentProvider {

    /**
     * Equals the number of rows seeded by initTable, and also sets soundMap's initial capacity.
     */
    public static final int INITIAL_CAPACITY = 132;
    private static final String TAG = "RingtoneProvider";
    /**
     * Built once in the static block below, so every request method can use it before any instance
     * state exists.
     */
    private static final UriMatcher sUriMatcher;
    private static final int INIT_NEW = 0;
    private static final int INIT_SAVED = 0;
    private static final int INIT_FAVORITE = 0;

    /**
     * Static, so one map is shared by every provider instance and by any class in the process that
     * reaches it.
     */
    public static Map<Integer,Ringtone> soundMap = new HashMap<>(INITIAL_CAPACITY);

    /**
     * Match codes returned by sUriMatcher. UriMatcher.NO_MATCH (-1) matches none of them, so such
     * URIs fall to each method's default branch and throw.
     */
    private static final int RINGTONES = 1;
    private static final int RINGTONE_ID = 2;
    private static final int RINGTONE_FILTER = 3;

    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        sUriMatcher.addURI("com.privelor.ringtones.auraanimals.provider.ringtone", "ringtones", RINGTONES);
        // The # wildcard matches only a numeric segment, so ringtones/abc yields NO_MATCH. The id
        // sits at path segment index 1.
        sUriMatcher.addURI("com.privelor.ringtones.auraanimals.provider.ringtone", "ringtones/#", RINGTONE_ID);
        // The * wildcard matches any single segment. The filter text is path segment index 2; for
        // example, ringtones/filter/Cat gives Cat.
        sUriMatcher.addURI("com.privelor.ringtones.auraanimals.provider.ringtone", "ringtones/filter/*", RINGTONE_FILTER);
    }

    /**
     * Assigned in onCreate and used by every request method to open the database.
     */
    private RingtonesOpenHelper mOpenHelper;

    public RingtoneProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the collection and single-row URIs are accepted; a filter URI reaches the default
        // branch and throws.
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;

        switch (sUriMatcher.match(uri)) {
            case RINGTONES: {
                // A null selection removes every row in the table.
                count = db.delete("ringtones", selection, selectionArgs);
                break;
            }
            case RINGTONE_ID: {
                String ringtoneId = uri.getPathSegments().get(1);
                // The caller's selection is wrapped in parentheses and ANDed after the id test, so
                // an OR inside it cannot widen the match beyond that row. For example, ringtones/7
                // with selection is_saved=1 becomes _id=7 AND (is_saved=1).
                count = db.delete("ringtones",
                        "_id=" + ringtoneId +
                                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        // Posted even when count is 0. Observers of this URI, and ancestors registered for
        // descendants, are told.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public String getType(Uri uri) {
       // Collection and filter URIs share the dir MIME type because both can return many rows;
       // only the numeric-id URI is a single item.
       switch (sUriMatcher.match(uri)) {
            case RINGTONES:
                return "vnd.android.cursor.dir/vnd.aura.ringtone";
            case RINGTONE_ID:
                return "vnd.android.cursor.item/vnd.aura.ringtone";
           case RINGTONE_FILTER:
               return "vnd.android.cursor.dir/vnd.aura.ringtone";

           default:
                throw new IllegalArgumentException("Unknown URI " + uri);
       }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts are accepted only on the collection URI; a row URI or a filter URI is rejected.
        if (sUriMatcher.match(uri) != RINGTONES) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // The caller must supply _id instead of letting SQLite assign one.
        if (!values.containsKey("_id")) {
            throw new SQLException("Failed to insert row because Ringtone ID is needed " + uri);
        }

        if (values.getAsInteger("_id") == 1) {
            Log.e("provider", values.toString());

        }

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Because _id is the table's sole INTEGER primary key, SQLite uses it as the rowid, so
        // rowId equals the supplied _id. A clash with an existing _id makes insert return -1. The
        // nullColumnHack only applies to empty values, which cannot arrive here since _id is
        // present.
        long rowId = db.insert("ringtones",
                "_id",
                values);

        // Only a positive rowId yields a URI. A -1 from a failed insert, and likewise a stored _id
        // of 0 or below, falls through to the exception.
        if (rowId > 0) {
            // The new row's URI is the metadata CONTENT_URI with rowId appended; for example, _id
            // 5 appends /5. Observers of that row URI are notified.
            Uri ringtoneUri = ContentUris.withAppendedId(RingtoneProviderMetaData.RingtoneTableMetaData.CONTENT_URI, rowId);
            getContext().getContentResolver().notifyChange(ringtoneUri, null);
            return ringtoneUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        Log.d(TAG, "Creating SQLite Open Helper.");
        // Constructing the helper does not open the file. The first getReadableDatabase or
        // getWritableDatabase call in a request method opens it, and that is when the helper's
        // onCreate or onUpgrade runs.
        mOpenHelper = new RingtonesOpenHelper(getContext());
        return mOpenHelper != null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // All three branches use the same table and differ only in the extra WHERE fragment added
        // through appendWhere, which the builder ANDs with the caller's selection.
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (sUriMatcher.match(uri)) {
        case RINGTONES:
            sqLiteQueryBuilder.setTables("ringtones");
            break;
        case RINGTONE_ID:
            sqLiteQueryBuilder.setTables("ringtones");
            // For example, ringtones/12 adds _id=12.
            sqLiteQueryBuilder.appendWhere("_id=" + uri.getPathSegments().get(1));
            break;
       case RINGTONE_FILTER:
           sqLiteQueryBuilder.setTables("ringtones");
           // Name prefix match; the path segment is quoted and escaped
           sqLiteQueryBuilder.appendWhere("name like ");
           // The '%' is appended before escaping, so it stays a wildcard inside the quoted
           // literal. For example, ringtones/filter/Do becomes name like 'Do%' and matches Dog,
           // Donkey and Dolphin; SQLite's default LIKE also ignores ASCII case.
           sqLiteQueryBuilder.appendWhereEscapeString(uri.getPathSegments().get(2) + '%');
           break;
        default:
            throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // This may be the first open of the file, which creates and seeds the table before the
        // query runs.
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor c = sqLiteQueryBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder, null);
        // An empty result still returns the cursor; only the generated SQL is logged, to show what
        // ran.
        if (c.getCount() == 0) {
            Log.e(TAG, "The query returned no results: " + sqLiteQueryBuilder.buildQuery(projection, selection, selectionArgs, null, null, sortOrder, null));
        }

        // The cursor's observer is registered for descendants, so a cursor on the collection URI
        // also hears the row-URI notification that insert posts.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;

        // Uses the same URI rules as delete, so a filter URI throws.
        switch (sUriMatcher.match(uri)) {
            case RINGTONES: {
                count = db.update("ringtones", values, selection,
                        selectionArgs);
                break;
            }
            case RINGTONE_ID: {
                String ringtoneId = uri.getPathSegments().get(1);
                // The id and the parenthesized selection are combined as in delete. For example,
                // values is_favorite=1 on ringtones/3 with no selection changes only row 3.
                count = db.update("ringtones", values,
                        "_id=" + ringtoneId +
                                (!TextUtils.isEmpty(selection) ? " AND (" + selection + ')' : ""), selectionArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        // Posted even when no row changed, matching delete.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    /**
     * Owns the database file's lifecycle: it creates the table with seed data and rebuilds it
     * destructively on upgrade.
     */
    private static class RingtonesOpenHelper extends SQLiteOpenHelper {

        private static final String TAG = "RingtonesOpenHelper";
        private static Context context;
        /**
         * is_playing is created but not written by the seed, so seeded rows hold NULL there until
         * an update sets it. Only _id is a key; names repeat, with Bird, Cow and Duck each
         * appearing several times, so single rows must be addressed by _id.
         */
        private static final String RINGTONES_TABLE_CREATE =
                " CREATE TABLE IF NOT EXISTS ringtones (" +
                        "_id INTEGER NOT NULL," +
                        "raw_id INTEGER," +
                        "image_id INTEGER," +
                        "is_saved INTEGER," +
                        "name TEXT," +
                        "is_favorite INTEGER," +
                        "is_playing INTEGER," +
                        "is_new INTEGER," +

                        // Set up the primary key and constraints
                        " PRIMARY KEY ( _id )," +
                        " UNIQUE ( _id ))";

        private static final String DROP_RINGTONES_TABLE =
                " DROP TABLE IF EXISTS ringtones";

        public RingtonesOpenHelper(Context context) {
            // Raising this version makes the next open call onUpgrade, which wipes the table,
            // including saved and favorite flags, and then reseeds it.
            super(context, "aura.db", null,
                    91);
            this.context = context;
        }

        private void initTable(SQLiteDatabase db) {
            // Ids run from 1 to 132 without gaps, each paired with the raw and drawable resource
            // of the same index. The last four entries pass an extra true argument; is_new below
            // comes from rt.isNew().
            Ringtone r[] = new Ringtone[]{

                    new Ringtone(1, R.raw.a1, R.drawable.a1, "Bear"),
                    new Ringtone(2, R.raw.a2, R.drawable.a2, "Bee"),
                    new Ringtone(3, R.raw.a3, R.drawable.a3, "Bird"),
                    new Ringtone(4, R.raw.a4, R.drawable.a4, "Bison"),
                    new Ringtone(5, R.raw.a5, R.drawable.a5, "Buffalo"),
                    new Ringtone(6, R.raw.a6, R.drawable.a6, "Bull"),
                    new Ringtone(7, R.raw.a7, R.drawable.a7, "Cat"),
                    new Ringtone(8, R.raw.a8, R.drawable.a8, "Chick"),
                    new Ringtone(9, R.raw.a9, R.drawable.a9, "Chimpanzee"),
                    new Ringtone(10, R.raw.a10, R.drawable.a10, "Cow"),
                    new Ringtone(11, R.raw.a11, R.drawable.a11, "Cricket"),
                    new Ringtone(12, R.raw.a12, R.drawable.a12, "Crow"),
                    new Ringtone(13, R.raw.a13, R.drawable.a13, "Dinosaur"),
                    new Ringtone(14, R.raw.a14, R.drawable.a14, "Dog"),
                    new Ringtone(15, R.raw.a15, R.drawable.a15, "Donkey"),
                    new Ringtone(16, R.raw.a16, R.drawable.a16, "Duck"),
                    new Ringtone(17, R.raw.a17, R.drawable.a17, "Eagle"),
                    new Ringtone(18, R.raw.a18, R.drawable.a18, "Elephant"),
                    new Ringtone(19, R.raw.a19, R.drawable.a19, "Flamingo"),
                    new Ringtone(20, R.raw.a20, R.drawable.a20, "Frog"),
                    new Ringtone(21, R.raw.a21, R.drawable.a21, "Goat"),
                    new Ringtone(22, R.raw.a22, R.drawable.a22, "Goose"),
                    new Ringtone(23, R.raw.a23, R.drawable.a23, "Hen"),
                    new Ringtone(24, R.raw.a24, R.drawable.a24, "Kitten"),
                    new Ringtone(25, R.raw.a25, R.drawable.a25, "Koala"),
                    new Ringtone(26, R.raw.a26, R.drawable.a26, "Lion"),
                    new Ringtone(27, R.raw.a27, R.drawable.a27, "Monkey"),
                    new Ringtone(28, R.raw.a28, R.drawable.a28, "Mosquito"),
                    new Ringtone(29, R.raw.a29, R.drawable.a29, "Mouse"),
                    new Ringtone(30, R.raw.a30, R.drawable.a30, "Owl"),
                    new Ringtone(31, R.raw.a31, R.drawable.a31, "Panda"),
                    new Ringtone(32, R.raw.a32, R.drawable.a32, "Pig"),
                    new Ringtone(33, R.raw.a33, R.drawable.a33, "Puppy"),
                    new Ringtone(34, R.raw.a34, R.drawable.a34, "Rabbit"),
                    new Ringtone(35, R.raw.a35, R.drawable.a35, "Rooster"),
                    new Ringtone(36, R.raw.a36, R.drawable.a36, "Seagull"),
                    new Ringtone(37, R.raw.a37, R.drawable.a37, "Sheep"),
                    new Ringtone(38, R.raw.a38, R.drawable.a38, "Snake"),
                    new Ringtone(39, R.raw.a39, R.drawable.a39, "Tiger"),
                    new Ringtone(40, R.raw.a40, R.drawable.a40, "Turkey"),
                    new Ringtone(41, R.raw.a41, R.drawable.a41, "Whale"),
                    new Ringtone(42, R.raw.a42, R.drawable.a42, "Wolf"),
                    new Ringtone(43, R.raw.a43, R.drawable.a43, "Zebra"),
                    new Ringtone(44, R.raw.a44, R.drawable.a44, "Hippopotamus"),
                    new Ringtone(45, R.raw.a45, R.drawable.a45, "Camel"),
                    new Ringtone(46, R.raw.a46, R.drawable.a46, "Dolphin"),
                    new Ringtone(47, R.raw.a47, R.drawable.a47, "Giraffe"),
                    new Ringtone(48, R.raw.a48, R.drawable.a48, "Ferret"),
                    new Ringtone(49, R.raw.a49, R.drawable.a49, "Canary"),
                    new Ringtone(50, R.raw.a50, R.drawable.a50, "Bat"),
                    new Ringtone(51, R.raw.a51, R.drawable.a51, "Fox"),
                    new Ringtone(52, R.raw.a52, R.drawable.a52, "Gorilla"),
                    new Ringtone(53, R.raw.a53, R.drawable.a53, "Horse"),
                    new Ringtone(54, R.raw.a54, R.drawable.a54, "Squirrel"),
                    new Ringtone(55, R.raw.a55, R.drawable.a55, "Bird"),
                    new Ringtone(56, R.raw.a56, R.drawable.a56, "Canary Bird"),
                    new Ringtone(57, R.raw.a57, R.drawable.a57, "Cat Meow"),
                    new Ringtone(58, R.raw.a58, R.drawable.a58, "Dog Barking"),
                    new Ringtone(59, R.raw.a59, R.drawable.a59, "Nature Bird"),
                    new Ringtone(60, R.raw.a60, R.drawable.a60, "Horse"),
                    new Ringtone(61, R.raw.a61, R.drawable.a61, "Cow"),
                    new Ringtone(62, R.raw.a62, R.drawable.a62, "Frog"),
                    new Ringtone(63, R.raw.a63, R.drawable.a63, "Dog"),
                    new Ringtone(64, R.raw.a64, R.drawable.a64, "Cricket"),
                    new Ringtone(65, R.raw.a65, R.drawable.a65, "Frog"),
                    new Ringtone(66, R.raw.a66, R.drawable.a66, "Bird"),
                    new Ringtone(67, R.raw.a67, R.drawable.a67, "Duck"),
                    new Ringtone(68, R.raw.a68, R.drawable.a68, "Lion"),
                    new Ringtone(69, R.raw.a69, R.drawable.a69, "Monkey"),
                    new Ringtone(70, R.raw.a70, R.drawable.a70, "Bird"),
                    new Ringtone(71, R.raw.a71, R.drawable.a71, "Bird"),
                    new Ringtone(72, R.raw.a72, R.drawable.a72, "Dog Barking"),
                    new Ringtone(73, R.raw.a73, R.drawable.a73, "Duck"),
                    new Ringtone(74, R.raw.a74, R.drawable.a74, "Rooster"),
                    new Ringtone(75, R.raw.a75, R.drawable.a75, "Wolf"),
                    new Ringtone(76, R.raw.a76, R.drawable.a76, "Leopard"),
                    new Ringtone(77, R.raw.a77, R.drawable.a77, "Sheep"),
                    new Ringtone(78, R.raw.a78, R.drawable.a78, "Rooster"),
                    new Ringtone(79, R.raw.a79, R.drawable.a79, "Chicken Long"),
                    new Ringtone(80, R.raw.a80, R.drawable.a80, "Pig"),
                    new Ringtone(81, R.raw.a81, R.drawable.a81, "Tiger Roar"),
                    new Ringtone(82, R.raw.a82, R.drawable.a82, "Angry Dog"),
                    new Ringtone(83, R.raw.a83, R.drawable.a83, "Cute Farm Song"),
                    new Ringtone(84, R.raw.a84, R.drawable.a84, "Funny Horse"),
                    new Ringtone(85, R.raw.a85, R.drawable.a85, "Monkey and Jungle"),
                    new Ringtone(86, R.raw.a86, R.drawable.a86, "Birds Singing"),
                    new Ringtone(87, R.raw.a87, R.drawable.a87, "Chicken Cage"),
                    new Ringtone(88, R.raw.a88, R.drawable.a88, "Farm Animals"),
                    new Ringtone(89, R.raw.a89, R.drawable.a89, "Jaguar"),
                    new Ringtone(90, R.raw.a90, R.drawable.a90, "Lizard"),
                    new Ringtone(91, R.raw.a91, R.drawable.a91, "Wildlife"),
                    new Ringtone(92, R.raw.a92, R.drawable.a92, "Cow"),
                    new Ringtone(93, R.raw.a93, R.drawable.a93, "Deer"),
                    new Ringtone(94, R.raw.a94, R.drawable.a94, "Raccoon"),
                    new Ringtone(95, R.raw.a95, R.drawable.a95, "Turkey"),
                    new Ringtone(96, R.raw.a96, R.drawable.a96, "Ape"),
                    new Ringtone(97, R.raw.a97, R.drawable.a97, "Crow"),
                    new Ringtone(98, R.raw.a98, R.drawable.a98, "Turkey"),
                    new Ringtone(99, R.raw.a99, R.drawable.a99, "Wolf Howl"),
                    new Ringtone(100, R.raw.a100, R.drawable.a100, "Cats Talking"),
                    new Ringtone(101, R.raw.a101, R.drawable.a101, "Chihuahua"),
                    new Ringtone(102, R.raw.a102, R.drawable.a102, "Donkey"),
                    new Ringtone(103, R.raw.a103, R.drawable.a103, "Duck"),
                    new Ringtone(104, R.raw.a104, R.drawable.a104, "Dinosaur"),
                    new Ringtone(105, R.raw.a105, R.drawable.a105, "Fox"),
                    new Ringtone(106, R.raw.a106, R.drawable.a106, "Horse"),
                    new Ringtone(107, R.raw.a107, R.drawable.a107, "Jaguar"),
                    new Ringtone(108, R.raw.a108, R.drawable.a108, "Bird"),
                    new Ringtone(109, R.raw.a109, R.drawable.a109, "Donkey"),
                    new Ringtone(110, R.raw.a110, R.drawable.a110, "Leopard Growl"),
                    new Ringtone(111, R.raw.a111, R.drawable.a111, "Dinosaur"),
                    new Ringtone(112, R.raw.a112, R.drawable.a112, "Duck"),
                    new Ringtone(113, R.raw.a113, R.drawable.a113, "Rooster"),
                    new Ringtone(114, R.raw.a114, R.drawable.a114, "Thirsty Dog"),
                    new Ringtone(115, R.raw.a115, R.drawable.a115, "Woodpecker"),
                    new Ringtone(116, R.raw.a116, R.drawable.a116, "Birds"),
                    new Ringtone(117, R.raw.a117, R.drawable.a117, "Cow"),
                    new Ringtone(118, R.raw.a118, R.drawable.a118, "Elephant"),
                    new Ringtone(119, R.raw.a119, R.drawable.a119, "Bear"),
                    new Ringtone(120, R.raw.a120, R.drawable.a120, "Birds Chirping"),
                    new Ringtone(121, R.raw.a121, R.drawable.a121, "Cat"),
                    new Ringtone(122, R.raw.a122, R.drawable.a122, "Dog"),
                    new Ringtone(123, R.raw.a123, R.drawable.a123, "Frogs"),
                    new Ringtone(124, R.raw.a124, R.drawable.a124, "Beautiful Birds"),
                    new Ringtone(125, R.raw.a125, R.drawable.a125, "Cat"),
                    new Ringtone(126, R.raw.a126, R.drawable.a126, "Puppy"),
                    new Ringtone(127, R.raw.a127, R.drawable.a127, "Dog Barking"),
                    new Ringtone(128, R.raw.a128, R.drawable.a128, "Horse"),

                    new Ringtone(129, R.raw.a129, R.drawable.a129, "Bird",true),
                    new Ringtone(130, R.raw.a130, R.drawable.a130, "Coyote",true),
                    new Ringtone(131, R.raw.a131, R.drawable.a131, "Cute Cat",true),
                    new Ringtone(132, R.raw.a132, R.drawable.a132, "Puppy",true),
            };

            // One ContentValues object is reused for every row to avoid creating 132 instances.
            ContentValues values = new ContentValues(RingtoneProviderMetaData.RingtoneTableMetaData.PROJECTION.length);
            try {
                // All 132 inserts run in one transaction and commit together. If an SQLException
                // escapes, setTransactionSuccessful is skipped and endTransaction in finally rolls
                // back every seeded row.
                db.beginTransaction();

                for (Ringtone rt : r) {
                    values.put("_id", rt.getId());
                    values.put("raw_id", rt.getRingtoneId());
                    values.put("image_id", rt.getImageId());
                    // Every seeded row starts with is_saved and is_favorite set to 0.
                    values.put("is_saved", INIT_SAVED);
                    values.put("name", rt.getTitle());
                    values.put("is_favorite", INIT_FAVORITE);
                    values.put("is_new", rt.isNew());
                    // The returned row id is ignored. insert reports a failed row by returning -1
                    // rather than throwing, so the loop moves on to the next ringtone.
                    db.insert("ringtones", "_id", values);
                    if (rt.getId() == 1) {
                        Log.e("1111", rt.toString());
                    }
                    // Clearing the values keeps one row's keys from carrying over into the next
                    // row.
                    values.clear();
                }

                db.setTransactionSuccessful();
            } catch (SQLException e) {
                Log.e(TAG, "Cannot initialize the ringtones table.");
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "Creating new tables: " + RINGTONES_TABLE_CREATE);
            db.execSQL(RINGTONES_TABLE_CREATE);
            // Seeding comes after the CREATE, because initTable needs the table to exist.
            initTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " +
                    oldVersion + " to " + newVersion +
                    ", which will destroy all old data");
            // Dropping first means onCreate's CREATE TABLE IF NOT EXISTS builds a fresh table, so
            // every row is reseeded and all earlier changes are lost, whatever oldVersion was.
            db.execSQL(DROP_RINGTONES_TABLE);
            onCreate(db);
        }

    }

}
