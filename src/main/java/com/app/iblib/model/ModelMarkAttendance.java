/*
 * Holds one attendance row, a user id, full name, image and presence flag, filled by Gson from
 * JSON or rebuilt from a Parcel in the same order writeToParcel writes it. getIsPresent exposes
 * the flag as a boolean, while setIsPresent takes the raw string.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelMarkAttendance implements Parcelable {

    public static final Creator<ModelMarkAttendance> CREATOR = new ModelIndexCreator(6);

    /**
     * Reads user, userFullName, userImage and isPresent in that order, matching writeToParcel.
     */
    public ModelMarkAttendance(Parcel parcel) {
        user = parcel.readString();
        userFullName = parcel.readString();
        userImage = parcel.readString();
        isPresent = parcel.readString();
    }

    @SerializedName("user")
    private String user;

    @SerializedName("userFullName")
    private String userFullName;

    @SerializedName("userImage")
    private String userImage;

    @SerializedName("isPresent")
    private String isPresent;

    /**
     * True only for the exact string "1"; null, "0" and "true" all count as absent.
     */
    public boolean getIsPresent() {
        return "1".equals(isPresent);
    }

    public String getUser() {
        return user;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setIsPresent(String isPresent) {
        this.isPresent = isPresent;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user);
        dest.writeString(userFullName);
        dest.writeString(userImage);
        dest.writeString(isPresent);
    }
}
