/*
 * Runs the UserDao queries against a RoomDatabase and maps user_accounts rows to ContactInfo and
 * back. Inserts go through a prepared INSERT OR REPLACE adapter inside a transaction. Lookups
 * acquire a pooled RoomSQLiteQuery, bind their arguments, map rows with readUsers or readUser, and
 * then close the cursor and release the statement. getLoginUsers instead keeps its statement alive
 * for a LiveData that reruns the query whenever user_accounts changes. The column names in the
 * INSERT and in readUser must stay in step with the ContactInfo fields.
 */
package com.app.iblib.local_storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactInfo> __insertionAdapterOfContactInfo;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement once and reuses it for later insert calls.
    this.__insertionAdapterOfContactInfo = new EntityInsertionAdapter<ContactInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_accounts` (`username`,`user_type`,`user_year_group`,`user_image_path`,`first_name`,`last_name`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactInfo value) {
        // Placeholders are numbered from 1 in the column order of createQuery, so reordering
        // either side swaps values between columns.
        bindString(stmt, 1, value.userName);
        bindString(stmt, 2, value.userType);
        bindString(stmt, 3, value.yearGroup);
        bindString(stmt, 4, value.imagePath);
        bindString(stmt, 5, value.firstName);
        bindString(stmt, 6, value.lastName);
        bindString(stmt, 7, value.updatedAt);
      }
    };
  }

  /**
   * Null fields are stored as SQL NULL rather than as text.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final ContactInfo user) {
    __db.assertNotSuspendingTransaction();
    // The insert and its commit share one transaction, and endTransaction rolls it back unless
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ContactInfo getUser(final String userName) {
    final String _sql = "SELECT * FROM user_accounts WHERE username = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is mapped, and an empty result gives null.
      return _cursor.moveToFirst() ? readUser(_cursor) : null;
    } finally {
      // Closing and releasing in finally returns the statement to Room's shared pool even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactInfo> getUsers(final List<String> userNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM user_accounts WHERE username IN (");
    // A null list fails here with a NullPointerException before any SQL is built.
    final int _inputSize = userNames.size();
    // Adds one placeholder per name, so three names build "IN (?,?,?)" and are bound as arguments
    // 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : userNames) {
      // A null entry is bound as NULL, which matches no username under SQL comparison, so it adds
      // no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readUsers(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ContactInfo>> getLoginUsers() {
    final String _sql = "SELECT * FROM user_accounts";
    // Acquired once here and held by the LiveData's callable, so it is released in finalize rather
    // than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call() each time user_accounts is invalidated while the LiveData is active. The
    // false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_accounts"}, false, new Callable<List<ContactInfo>>() {
      @Override
      public List<ContactInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readUsers(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static List<ContactInfo> readUsers(Cursor _cursor) {
    // getCount presizes the list. moveToNext starts before the first row, so an empty result
    // yields an empty list.
    final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(readUser(_cursor));
    }
    return _result;
  }

  /**
   * Column indexes are looked up by name for each row, and a missing column throws
   * IllegalArgumentException.
   */
  private static ContactInfo readUser(Cursor _cursor) {
    final ContactInfo _item = new ContactInfo();
    _item.userName = readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "username"));
    _item.userType = readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_type"));
    _item.yearGroup = readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_year_group"));
    _item.imagePath = readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "user_image_path"));
    _item.firstName = readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "first_name"));
    _item.lastName = readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "last_name"));
    _item.updatedAt = readString(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at"));
    return _item;
  }

  /**
   * Checks isNull first because Cursor leaves getString on a NULL column to the implementation.
   */
  private static String readString(Cursor _cursor, int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }
}
