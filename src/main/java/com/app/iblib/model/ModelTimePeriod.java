/*
 * Holds one timetable period as five strings that Gson fills and a Parcel carries between Android
 * components. Unlike most models here, its CREATOR is written inline. createFromParcel hands the
 * Parcel to the Parcel constructor, which reads id, name, detail, startTime and endTime in the
 * order writeToParcel writes them.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One timetable period: name, detail, start and end time.
 */
public class ModelTimePeriod implements Parcelable {
    public static final Creator<ModelTimePeriod> CREATOR = new Creator<ModelTimePeriod>() {
        @Override
        public ModelTimePeriod createFromParcel(Parcel in) {
            return new ModelTimePeriod(in);
        }

        @Override
        public ModelTimePeriod[] newArray(int size) {
            return new ModelTimePeriod[size];
        }
    };

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("detail")
    String detail;
    /**
     * Times stay strings, so comparing or sorting periods needs them parsed first. Text order
     * matches time order only for a fixed format such as a zero-padded "08:30".
     */
    @SerializedName("startTime")
    String startTime;
    @SerializedName("endTime")
    String endTime;

    public ModelTimePeriod() {
    }

    public ModelTimePeriod(Parcel in) {
        id = in.readString();
        name = in.readString();
        detail = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }
}
