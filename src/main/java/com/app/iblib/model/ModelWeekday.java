/*
 * Holds a start date, an end date and a list of ModelDataResponse entries, filled by Gson from the
 * annotated JSON keys or rebuilt from a Parcel.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelWeekday implements Parcelable {

    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("weekend")
    private List<ModelDataResponse> weekend = null;



    public ModelWeekday(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
        // Reads the list with ModelDataResponse's own creator; if a null list was written, this
        // gives null rather than an empty list.
        weekend = in.createTypedArrayList(ModelDataResponse.CREATOR);
    }

    public static final Creator<ModelWeekday> CREATOR = new Creator<ModelWeekday>() {
        @Override
        public ModelWeekday createFromParcel(Parcel in) {
            return new ModelWeekday(in);
        }

        @Override
        public ModelWeekday[] newArray(int size) {
            return new ModelWeekday[size];
        }
    };

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<ModelDataResponse> getWeekend() {
        return weekend;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWeekend(List<ModelDataResponse> weekend) {
        this.weekend = weekend;
    }

    /**
     * Leaves every field null, for Gson and other callers that fill the fields afterwards.
     */
    public ModelWeekday() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDate);
        parcel.writeString(endDate);
        // Written after the two strings, matching the read order in the Parcel constructor.
        parcel.writeTypedList(weekend);

    }
}
