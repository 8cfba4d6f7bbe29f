/*
 * Declares the Room database for stored user accounts. It has an abstract DAO getter and shared
 * static state: a callback that overrides nothing, a four-thread executor and a volatile slot for
 * one instance.
 */
package com.app.iblib.local_storage;

import androidx.room.RoomDatabase;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class UserRoomDatabase extends RoomDatabase {
    public static final RoomDatabase.Callback SHARED_LOCK = new RoomDatabase.Callback() {
    };
    public abstract UserDao getUserDao();
    public static final ExecutorService DATABASE_WRITE_EXECUTOR = Executors.newFixedThreadPool(4);
    public static volatile UserRoomDatabase INSTANCE = null;
}
