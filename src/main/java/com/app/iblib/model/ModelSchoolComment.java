/*
 * Holds one comment with the author's username, full name and image, plus the comment text and its
 * time. Gson maps it from JSON, and it passes between components as a Parcel. The Parcel
 * constructor and writeToParcel handle the five strings in the same order, which must be kept in
 * step.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ModelSchoolComment implements Parcelable {
    public static final Creator<ModelSchoolComment> CREATOR = new ModelIndexCreator(19);
    @SerializedName("username")
    private String username;
    @SerializedName("userFullName")
    private String userFullName;
    @SerializedName("userImage")
    private String userImage;
    @SerializedName("comment")
    private String comment;
    @SerializedName("datetime")
    private String datetime;

    /**
     * This is the only constructor, so an instance built with new needs a Parcel. Strings are read
     * in writeToParcel's order.
     */
    public ModelSchoolComment(Parcel in) {
        username = in.readString();
        userFullName = in.readString();
        userImage = in.readString();
        comment = in.readString();
        datetime = in.readString();
    }

    public String getComment() {
        return comment;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUsername() {
        return username;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes username, userFullName, userImage, comment and datetime in that order. A new field
     * must be inserted at the same position among the constructor's reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(userFullName);
        dest.writeString(userImage);
        dest.writeString(comment);
        dest.writeString(datetime);
    }
}
