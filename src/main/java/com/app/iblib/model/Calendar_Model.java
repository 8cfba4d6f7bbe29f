/*
 * Holds the state of one calendar day for display: its date, display text and flags for today,
 * holiday, disabled and badge. It can be passed through a Parcel in a fixed field order.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;

public class Calendar_Model implements Parcelable {

    /**
     * The fields have package access, so classes in com.app.iblib.model can read and write them
     * without the getters and setters.
     */
    LocalDate date;
    String dayDisplay;
    boolean isToday;
    boolean isHoliday;
    boolean isDisabled;
    boolean setBadge;

    public LocalDate getDate() {
        return date;
    }

    public String getDayDisplay() {
        return dayDisplay;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public boolean isSetBadge() {
        return setBadge;
    }

    public boolean isToday() {
        return isToday;
    }


    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setDayDisplay(String dayDisplay) {
        this.dayDisplay = dayDisplay;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    public void setSetBadge(boolean setBadge) {
        this.setBadge = setBadge;
    }

    public void setToday(boolean today) {
        isToday = today;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // dayDisplay, the four flags and the date are written, in that order.
        dest.writeString(this.dayDisplay);
        // Each boolean is written as one byte, 1 or 0. The reader treats any non-zero byte as
        // true.
        dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHoliday ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDisabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.setBadge ? (byte) 1 : (byte) 0);
        // LocalDate is written through Java serialization, so the constructor has to cast the
        // result of readSerializable back to LocalDate.
        dest.writeSerializable(this.date);
    }

    public Calendar_Model() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, strings and bytes first and
     * the date last. Reordering either side without the other shifts every later field.
     */
    public Calendar_Model(Parcel in) {
        this.dayDisplay = in.readString();
        this.isToday = in.readByte() != 0;
        this.isHoliday = in.readByte() != 0;
        this.isDisabled = in.readByte() != 0;
        this.setBadge = in.readByte() != 0;
        this.date = (LocalDate) in.readSerializable();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel.
     */
    public static final Parcelable.Creator<Calendar_Model> CREATOR = new ParcelFactory(16);
}
