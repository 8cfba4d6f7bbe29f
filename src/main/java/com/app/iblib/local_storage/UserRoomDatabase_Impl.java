package com.app.iblib.local_storage;

import app.model.StateHolder;

import M1.h_2;

import Q1.a_2;

import versioning.TypedHolder;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserRoomDatabase_Impl extends UserRoomDatabase {
  public static final int DEFAULT_VALUE;
  public volatile StateHolder userDao;

  static {
    DEFAULT_VALUE = 0;
  }

  // Builds the open helper for the "user_database" file.
  @Override
  public final a_2 d(M1.b_2 configuration) {
    final A3.b_2 _openCallback = new A3.b_2(configuration, new TypedHolder(27, this));
    final Context _context = configuration.a;
    return new R1.h_2(_context, "user_database", _openCallback);
  }

  @Override
  public final h_2 c() {
    // Both maps are empty, so no shadow tables or views are registered and only "user_accounts" is
    // passed in.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "user_accounts");
  }

  @Override
  public final Map h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StateHolder.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set g() {
    final HashSet<Object> _autoMigrationSpecsSet = new HashSet<Object>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List e(final LinkedHashMap autoMigrationSpecs) {
    // The specs argument is not read, and the result is always an empty list.
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  @Override
  public final StateHolder getUserDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under the lock stops two threads from each creating a StateHolder.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new StateHolder(this);
        }
        return userDao;
      }
    }
  }
}
