/*
 * Holds one day's calendar data as nine Gson-mapped strings: the date, holiday flag, type and
 * detail, meeting and attendance flags, and absence flag, type and status. It is parcelled in a
 * fixed order.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelCalendarNew implements Parcelable {

    @SerializedName("date")
    private String date;
    /**
     * The flags here are strings, not booleans. The getters return them unchanged, so callers must
     * interpret the text themselves.
     */
    @SerializedName("isHoliday")
    private String isHoliday;
    @SerializedName("holidayType")
    private String holidayType;
    @SerializedName("holidayDetail")
    private String holidayDetail;
    @SerializedName("isMeetings")
    private String isMeetings;
    @SerializedName("isAttendance")
    private String isAttendance;
    @SerializedName("isAbsence")
    private String isAbsence;
    @SerializedName("absenceType")
    private String absenceType;
    @SerializedName("absenceStatus")
    private String absenceStatus;

    /**
     * Reads the nine strings in the order writeToParcel writes them. Adding a field means adding
     * it at the same position on both sides.
     */
    public ModelCalendarNew(Parcel parcel)
    {
        this.date=parcel.readString();
        this.isHoliday=parcel.readString();
        this.holidayType=parcel.readString();
        this.holidayDetail=parcel.readString();
        this.isMeetings=parcel.readString();
        this.isAttendance=parcel.readString();
        this.isAbsence=parcel.readString();
        this.absenceType=parcel.readString();
        this.absenceStatus=parcel.readString();
            }

    public String getAbsenceStatus() {
        return absenceStatus;
    }

    public String getAbsenceType() {
        return absenceType;
    }

    public String getDate() {
        return date;
    }

    public String getHolidayDetail() {
        return holidayDetail;
    }

    public String getHolidayType() {
        return holidayType;
    }

    /**
     * Returns the raw flag string, or null if the JSON had no "isAbsence" key.
     */
    public String getIsAbsence() {
        return isAbsence;
    }

    public String getIsAttendance() {
        return isAttendance;
    }

    public String getIsHoliday() {
        return isHoliday;
    }

    public String getIsMeetings() {
        return isMeetings;
    }

    public void setAbsenceStatus(String absenceStatus) {
        this.absenceStatus = absenceStatus;
    }

    public void setAbsenceType(String absenceType) {
        this.absenceType = absenceType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHolidayDetail(String holidayDetail) {
        this.holidayDetail = holidayDetail;
    }

    public void setHolidayType(String holidayType) {
        this.holidayType = holidayType;
    }

    public void setIsAbsence(String isAbsence) {
        this.isAbsence = isAbsence;
    }

    public void setIsAttendance(String isAttendance) {
        this.isAttendance = isAttendance;
    }

    public void setIsHoliday(String isHoliday) {
        this.isHoliday = isHoliday;
    }

    public void setIsMeetings(String isMeetings) {
        this.isMeetings = isMeetings;
    }

    /**
     * Returns 0 because only strings are parcelled and no file descriptors are involved.
     */
    @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

            // The write order date, isHoliday, holidayType, holidayDetail, isMeetings,
            // isAttendance, isAbsence, absenceType, absenceStatus is the layout the Parcel
            // constructor reads.
            dest.writeString(date);
            dest.writeString(isHoliday);
            dest.writeString(holidayType);
            dest.writeString(holidayDetail);
            dest.writeString(isMeetings);
            dest.writeString(isAttendance);
            dest.writeString(isAbsence);
            dest.writeString(absenceType);
            dest.writeString(absenceStatus);
        }

    /**
     * Android looks up CREATOR by name when it rebuilds ModelCalendarNew objects from a Parcel.
     */
    public static final Creator<ModelCalendarNew> CREATOR = new ParcelFactory(26);
}
