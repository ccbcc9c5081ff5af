/*
 * Builds one Room database file "places.db" on first request with double-checked locking on the
 * class; volatile makes the built instance visible to all threads.
 */
package com.cylezo.mygpslocation.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.places.PlaceDao;

/** The places database, one per process. */
public abstract class PlaceDatabase extends RoomDatabase {
    private static volatile PlaceDatabase instance;

    public static PlaceDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PlaceDatabase.class) {
                if (instance == null) {
                    // The application context keeps the process-wide instance from holding on to
                    // an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            PlaceDatabase.class, "places.db").build();
                }
            }
        }
        return instance;
    }

    public abstract PlaceDao placeDao();
}
