/*
 * Holds an attendance summary: present and leave counts as strings, a list of ModelAttendance
 * entries under "attendance", and a list of ModelHoliday entries under the JSON key "absence". It
 * parcels the two strings first and then the two typed lists.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelAttendanceSummary implements Parcelable {

    @SerializedName("presents")
    private String presents;
    @SerializedName("leaves")
    private String leaves;
    /**
     * The null initialisers only apply when the lists are not filled in. The Parcel constructor
     * overwrites both lists.
     */
    @SerializedName("attendance")
    private List<ModelAttendance> attendance = null;
    @SerializedName("absence")
    private List<ModelHoliday> absence = null;

    public ModelAttendanceSummary(Parcel parcel)
    {
        this.presents=parcel.readString();
        this.leaves=parcel.readString();
        // The lists are read in the same order writeToParcel writes them: attendance first, then
        // absence. Each uses its own item type's CREATOR, so swapping the two would decode the
        // wrong type.
        this.attendance=parcel.createTypedArrayList(ModelAttendance.CREATOR);
        this.absence=parcel.createTypedArrayList(ModelHoliday.CREATOR);
            }

    public List<ModelHoliday> getAbsence() {
        return absence;
    }

    public List<ModelAttendance> getAttendance() {
        return attendance;
    }

    public String getLeaves() {
        return leaves;
    }

    public String getPresents() {
        return presents;
    }

    public void setAbsence(List<ModelHoliday> absence) {
        this.absence = absence;
    }

    public void setAttendance(List<ModelAttendance> attendance) {
        this.attendance = attendance;
    }

    public void setLeaves(String leaves) {
        this.leaves = leaves;
    }

    public void setPresents(String presents) {
        this.presents = presents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.presents);
        dest.writeString(this.leaves);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.attendance);
        dest.writeTypedList(this.absence);
    }

    public static final Creator<ModelAttendanceSummary> CREATOR = new ParcelFactory(25);
}
