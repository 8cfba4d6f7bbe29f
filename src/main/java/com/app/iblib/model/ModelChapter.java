/*
 * Holds one chapter entry as three Gson-mapped strings (tid, title, status), parcelled in that
 * order.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelChapter implements Parcelable {

    @SerializedName("tid")
    private String tid;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private String status;

    /**
     * Reads tid, title and status in the same order writeToParcel writes them. Status stays
     * unparsed text.
     */
    public ModelChapter(Parcel parcel)
    {
        this.tid=parcel.readString();
        this.title=parcel.readString();
        this.status=parcel.readString();
            }

    public String getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor expects.
        dest.writeString(this.tid);
        dest.writeString(this.title);
        dest.writeString(this.status);
    }

    /**
     * Android finds this CREATOR field by name when it unparcels ModelChapter objects.
     */
    public static final Creator<ModelChapter> CREATOR = new ParcelFactory(27);
}
