/*
 * Holds a meeting summary: counts for today and for the week, both nullable, and the list of
 * meetings parsed from the JSON key "events". writeToParcel writes each count behind a presence
 * byte, then the typed list, and the Parcel constructor reads them back in that order through
 * ModelMeeting.CREATOR.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelMeetingDashboard implements Parcelable {

    public static final Creator<ModelMeetingDashboard> CREATOR = new ModelIndexCreator(9);

    public ModelMeetingDashboard(Parcel parcel) {
        // Two presence bytes are read in turn; with countToday 3 and countWeek null, the Parcel
        // holds 1, 3, 0, then the list, so the second check sees 0 and no int is read for the
        // week.
        if (parcel.readByte() == 0) {
            this.countToday = null;
        } else {
            this.countToday = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            this.countWeek = null;
        } else {
            this.countWeek = parcel.readInt();
        }
        this.modelMeetings = parcel.createTypedArrayList(ModelMeeting.CREATOR);
    }

    @SerializedName("countToday")
    private Integer countToday;

    @SerializedName("countWeek")
    private Integer countWeek;

    /**
     * The JSON key is "events" while the field is modelMeetings; renaming the field leaves the key
     * unchanged.
     */
    @SerializedName("events")
    private ArrayList<ModelMeeting> modelMeetings = null;

    public Integer getCountToday() {
        return countToday;
    }

    public Integer getCountWeek() {
        return countWeek;
    }

    public ArrayList<ModelMeeting> getModelMeetings() {
        return modelMeetings;
    }

    public void setCountToday(Integer countToday) {
        this.countToday = countToday;
    }

    public void setCountWeek(Integer countWeek) {
        this.countWeek = countWeek;
    }

    public void setModelMeetings(ArrayList<ModelMeeting> modelMeetings) {
        this.modelMeetings = modelMeetings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The byte-then-int pattern must match the constructor for both counts, or the meeting
        // list would be read from the wrong position.
        if (this.countToday == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.countToday);
        }
        if (this.countWeek == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.countWeek);
        }
        dest.writeTypedList(this.modelMeetings);
    }
}
