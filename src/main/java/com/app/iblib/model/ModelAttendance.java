/*
 * Holds one attendance entry as four Gson-mapped strings: date, entry time, exit time and
 * duration. They are parcelled in that order.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelAttendance implements Parcelable {

    @SerializedName("date")
    private String date;
    @SerializedName("entryTime")
    private String entryTime;
    @SerializedName("exitTime")
    private String exitTime;
    @SerializedName("duration")
    private String duration;

    /**
     * Reads the four strings in the same order writeToParcel writes them. The values stay unparsed
     * text, so duration is not computed from the entry and exit times.
     */
    public ModelAttendance(Parcel parcel)
    {
        this.date=parcel.readString();
        this.entryTime=parcel.readString();
        this.exitTime=parcel.readString();
        this.duration=parcel.readString();
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order date, entry, exit, duration is the layout the Parcel constructor
        // expects.
        dest.writeString(date);
        dest.writeString(entryTime);
        dest.writeString(exitTime);
        dest.writeString(duration);
    }

    public static final Creator<ModelAttendance> CREATOR = new ParcelFactory(24);
}
