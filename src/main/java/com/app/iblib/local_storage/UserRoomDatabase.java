package com.app.iblib.local_storage;

import app.model.SharedLock;
import app.model.StateHolder;

import M1.l_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class UserRoomDatabase extends l_2 {
    public static final SharedLock SHARED_LOCK = new SharedLock();
    public abstract StateHolder getUserDao();
    public static final ExecutorService DATABASE_WRITE_EXECUTOR = Executors.newFixedThreadPool(4);
    /**
     * Volatile so that a write to the singleton from one thread is seen by other threads reading
     * it.
     */
    public static volatile UserRoomDatabase INSTANCE = null;
}
