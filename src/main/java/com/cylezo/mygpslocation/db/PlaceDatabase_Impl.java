/*
 * Room calls createOpenHelper and createInvalidationTracker when the database is built: the
 * delegate lays out the schema of version 1, and onOpen hands the open database to Room and starts
 * change tracking. Writes to places reach the FTS index only through the triggers, and the tracker
 * maps places_fts to places so queries over the index are refreshed when places changes.
 * clearAllTables empties places and compacts the file.
 */
package com.cylezo.mygpslocation.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.places.PlaceDao;
import app.places.PlaceDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * What Room's annotation processor would generate for PlaceDatabase, written by hand: the table
 * places and the FTS4 table places_fts over its titles, which Room's triggers keep in step.
 */
public final class PlaceDatabase_Impl extends PlaceDatabase {
    /**
     * RoomOpenHelper records this hash when it creates the database and compares it on open; the
     * same value is passed as the legacy hash.
     */
    private static final String IDENTITY_HASH = "places-1";

    /**
     * Volatile for the unlocked first check in placeDao.
     */
    private volatile PlaceDao placeDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL, `created_at` INTEGER NOT NULL)");
                // An external content FTS4 table stores no copy of the titles; its docid is the
                // places rowid, which the INTEGER PRIMARY KEY id aliases.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `places_fts` USING FTS4(`title` TEXT, content=`places`)");
                // Old index entries are deleted BEFORE the row changes, while the old title can
                // still be read from places; new entries are inserted AFTER, from the NEW row.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_places_fts_BEFORE_UPDATE BEFORE UPDATE ON `places` BEGIN DELETE FROM `places_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_places_fts_BEFORE_DELETE BEFORE DELETE ON `places` BEGIN DELETE FROM `places_fts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_places_fts_AFTER_UPDATE AFTER UPDATE ON `places` BEGIN INSERT INTO `places_fts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_places_fts_AFTER_INSERT AFTER INSERT ON `places` BEGIN INSERT INTO `places_fts`(`docid`, `title`) VALUES (NEW.`rowid`, NEW.`title`); END");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `places`");
                // The triggers belong to places, and SQLite drops them with that table.
                db.execSQL("DROP TABLE IF EXISTS `places_fts`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                // Starts the invalidation tracker on the opened database.
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name).callback(callback).build();
        // The factory from the configuration opens the file, using the RoomOpenHelper above as its
        // callback.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(1);
        // A change to places also invalidates queries that read places_fts, which is how a search
        // result follows renames and deletes.
        shadowTables.put("places_fts", "places");
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "places", "places_fts");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Only places is cleared; the BEFORE DELETE trigger removes each title from
            // places_fts.
            db.execSQL("DELETE FROM `places`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped if an outer one is still
            // open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PlaceDao placeDao() {
        // Fast path without the lock once the DAO exists.
        if (placeDao != null) {
            return placeDao;
        }
        synchronized (this) {
            if (placeDao == null) {
                placeDao = new PlaceDaoImpl(this);
            }
            return placeDao;
        }
    }
}
