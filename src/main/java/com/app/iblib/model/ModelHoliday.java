/*
 * Holds one calendar holiday as five strings that Gson fills by key and a Parcel carries between
 * Android components. No field is parsed, so date and duration stay in whatever text form the
 * server sends. The Parcel constructor must read id, date, duration, title and type in the order
 * writeToParcel writes them.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Holiday on the school calendar: date, duration, title and type.
 */
public class ModelHoliday implements Parcelable {
    public static final Creator<ModelHoliday> CREATOR = new ModelIndexCreator(3);

    @SerializedName("id")
    String id;
    @SerializedName("date")
    String date;
    @SerializedName("duration")
    String duration;
    @SerializedName("title")
    String title;
    @SerializedName("type")
    String type;

    public ModelHoliday() {
    }

    /**
     * Parcel strings carry no names, so read order alone ties each value to its field; a mismatch
     * shifts the values silently.
     */
    public ModelHoliday(Parcel in) {
        id = in.readString();
        date = in.readString();
        duration = in.readString();
        title = in.readString();
        type = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returned as sent, so any numeric use needs parsing by the caller.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(date);
        dest.writeString(duration);
        dest.writeString(title);
        dest.writeString(type);
    }
}
