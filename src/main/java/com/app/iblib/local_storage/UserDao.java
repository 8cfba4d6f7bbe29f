/*
 * Declares the Room queries over the user_accounts table that UserDao_Impl runs: a replacing
 * insert, single and batch lookups by username, and an observed list of every row.
 */
package com.app.iblib.local_storage;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.model.ContactInfo;

import java.util.List;

/**
 * Access to the cached users (user_accounts). UserDao_Impl holds the code Room generates for it.
 */
@Dao
public interface UserDao {
    /**
     * On a constraint clash the old row is replaced whole rather than merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ContactInfo user);

    @Query("SELECT * FROM user_accounts WHERE username = :userName")
    ContactInfo getUser(String userName);

    @Query("SELECT * FROM user_accounts WHERE username IN (:userNames)")
    List<ContactInfo> getUsers(List<String> userNames);

    @Query("SELECT * FROM user_accounts")
    LiveData<List<ContactInfo>> getLoginUsers();
}
