/*
 * Implements PlaceDao on a Room database with hand-written SQL against the places table. Writes
 * bind their arguments to statements built once in the constructor and run inside a transaction.
 * Reads turn each cursor row into a Place through the constructor that takes an id and the stored
 * created_at. getAll queries on the calling thread; getAllLive and searchPlaces return LiveData
 * that Room's invalidation tracker re-queries when a watched table changes. The three shared
 * statements are reused across calls, so each use acquires one and releases it when done.
 */
package app.places;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write runs in a transaction. endTransaction sits in finally so it runs even when the
 * statement throws, and setTransactionSuccessful is reached only after the statement succeeds.
 */
public final class PlaceDaoImpl implements PlaceDao {
    /**
     * Database shared by every statement and query in this class.
     */
    private final RoomDatabase __db;
    /**
     * Builds and binds the INSERT used by both insert and insertAll.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPlace;
    /**
     * The three shared statements below are created once and handed out through acquire and
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;
    private final SharedSQLiteStatement __preparedStmtOfUpdateLocation;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public PlaceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlace = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // nullif binds NULL in place of an id of 0, so a Place that never had an id is not
                // stored with id 0; any other id, such as 7, is inserted as given. On a constraint
                // conflict ABORT makes the statement fail and throw.
                return "INSERT OR ABORT INTO `places` (`id`,`title`,`latitude`,`longitude`,`altitude`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object el) {
                bind(stmt, (Place) el);
            }

            // Placeholders are numbered in the column order of the INSERT: 1 id, 2 title, 3
            // latitude, 4 longitude, 5 altitude, 6 created_at.
            public void bind(SupportSQLiteStatement stmt, Place value) {
                stmt.bindLong(1, value.id);
                // A null title or altitude is bound as SQL NULL.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindDouble(3, value.latitude);
                stmt.bindDouble(4, value.longitude);
                if (value.altitude == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.altitude);
                }
                stmt.bindLong(6, value.createdAt);
            }
        };
        this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE places SET title=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateLocation = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE places SET latitude=?, longitude=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM places WHERE id=?";
                return _query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list; adding to it throws.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id from the insert. If the insert throws, the transaction is not marked
     * successful and the exception reaches the caller.
     */
    @Override
    public long insert(final Place place) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfPlace.insertAndReturnId(place);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All places share one transaction, so a throw on any of them rolls back the whole list.
     */
    @Override
    public void insertAll(final List<Place> places) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every place in the list is bound and inserted in turn inside the one transaction
            // opened above.
            __insertionAdapterOfPlace.insert(places);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The statement is bound first. In finally it is released after the transaction ends, even on
     * failure. An unknown id deletes nothing and raises no error.
     */
    @Override
    public void deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void updateTitle(final long id, final String title) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
        // A null title is bound as SQL NULL, which clears the stored title.
        if (title == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, title);
        }
        // The id is placeholder 2, after the title, as in the UPDATE text.
        _stmt.bindLong(2, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTitle.release(_stmt);
        }
    }

    @Override
    public void updateLocation(final long id, final double latitude, final double longitude) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocation.acquire();
        // Binding order follows the SQL: latitude, then longitude, then id as placeholder 3.
        _stmt.bindDouble(1, latitude);
        _stmt.bindDouble(2, longitude);
        _stmt.bindLong(3, id);
        __db.beginTransaction();
        try {
            // An id with no row updates nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateLocation.release(_stmt);
        }
    }

    @Override
    public List<Place> getAll() {
        // Sorted by title, then by creation time; two places titled Home created at 100 and 200
        // come back in that order, and SQLite puts NULL titles first.
        final String _sql = "SELECT * FROM places ORDER BY title, created_at";
        // No arguments to bind; the statement is released in finally after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop; a missing column throws before
            // any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            // The list is sized to the row count up front.
            final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Place _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                // Nullable columns are checked with isNull first, so a NULL title or altitude
                // becomes Java null rather than some default value.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                final Double _tmpAltitude;
                if (_cursor.isNull(_cursorIndexOfAltitude)) {
                    _tmpAltitude = null;
                } else {
                    _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                // The constructor with id keeps the stored created_at; the four-argument
                // constructor would stamp the current time instead.
                _item = new Place(_tmpId, _tmpTitle, _tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpCreatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the statement are freed on every path, including when mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<Place>> getAllLive() {
        // Same query and ordering as getAll, but re-run on each change to the places table.
        final String _sql = "SELECT * FROM places ORDER BY title, created_at";
        // Acquired once here and reused by every later run of call().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the places table; the false argument means the query does not run inside a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"places"}, false, new Callable<List<Place>>() {
            @Override
            public List<Place> call() {
                // Room runs this on its query executor, not on the thread that called getAllLive.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    // Row mapping matches getAll: nullable columns are checked before being read,
                    // and the stored created_at is kept.
                    final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Place _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final Double _tmpAltitude;
                        if (_cursor.isNull(_cursorIndexOfAltitude)) {
                            _tmpAltitude = null;
                        } else {
                            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item = new Place(_tmpId, _tmpTitle, _tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays bound for the next
                    // re-run.
                    _cursor.close();
                }
            }

            // The shared statement is released only here, once nothing can run call() again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Place>> searchPlaces(String ftsQuery) {
        // Joins each place to its full-text row on id=docid and keeps rows whose text matches the
        // bound query. PlaceRepository passes a string such as "ho*" in double quotes, which
        // prefix-matches words starting with ho.
        final String _sql = "SELECT * FROM places " +
            "JOIN places_fts ON id=docid " +
            "WHERE places_fts MATCH ? " +
            "ORDER BY title, created_at";
        // One placeholder, the MATCH argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null query binds NULL for MATCH; otherwise the text is bound as given and stays bound
        // for every re-run.
        if (ftsQuery == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, ftsQuery);
        }
        // Watches both tables, so a change to either places or places_fts re-runs the search.
        return __db.getInvalidationTracker().createLiveData(new String[]{"places", "places_fts"}, false, new Callable<List<Place>>() {
            @Override
            public List<Place> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    // Row mapping matches getAll; the join adds columns, but only the place
                    // columns are read by name.
                    final List<Place> _result = new ArrayList<Place>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Place _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final Double _tmpAltitude;
                        if (_cursor.isNull(_cursorIndexOfAltitude)) {
                            _tmpAltitude = null;
                        } else {
                            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
                        }
                        final long _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item = new Place(_tmpId, _tmpTitle, _tmpLatitude, _tmpLongitude, _tmpAltitude, _tmpCreatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed; the statement keeps its bound query for the next
                    // run.
                    _cursor.close();
                }
            }

            // As in getAllLive, the statement is released only when this callable is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
