/*
 * Records progress in one subject for a curriculum and year: how many chapters have been attempted
 * out of a total. It is decoded from JSON and passed around as a Parcelable, and getPercentage
 * turns the two counts into a whole-number percentage.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelSubject implements Parcelable {

    @SerializedName("curriculum")
    private String curriculum;

    @SerializedName("year")
    private String year;

    @SerializedName("subject")
    private String subject;

    /**
     * These counts are primitive ints, so missing JSON keys leave them at 0 rather than null.
     */
    @SerializedName("attemptChapters")
    private int attemptChapters;

    @SerializedName("totalChapters")
    private int totalChapters;

    public ModelSubject(Parcel in) {
        curriculum = in.readString();
        year = in.readString();
        subject = in.readString();
        attemptChapters = in.readInt();
        totalChapters = in.readInt();
    }

    public int getAttemptChapters() {
        return attemptChapters;
    }

    public String getCurriculum() {
        return curriculum;
    }

    /**
     * Uses integer arithmetic, which truncates: 3 attempted out of 8 gives 300 / 8 = 37.
     * Multiplying before dividing keeps precision, because dividing first would give 0 for any
     * partial count. When nothing has been attempted the method returns 0 without dividing.
     */
    public int getPercentage() {
        if (attemptChapters != 0) {
            return attemptChapters * 100 / totalChapters;
        }
        return 0;
    }

    public String getSubject() {
        return subject;
    }

    public int getTotalChapters() {
        return totalChapters;
    }

    public String getYear() {
        return year;
    }

    public void setAttemptChapters(int attemptChapters) {
        this.attemptChapters = attemptChapters;
    }

    public void setCurriculum(String curriculum) {
        this.curriculum = curriculum;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalChapters(int totalChapters) {
        this.totalChapters = totalChapters;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(curriculum);
        dest.writeString(year);
        dest.writeString(subject);
        // The two counts are plain ints, so they need no presence flag, unlike the nullable
        // Integer fields in ModelSchoolVehicleStop and ModelTaskDashboard.
        dest.writeInt(attemptChapters);
        dest.writeInt(totalChapters);
    }

    public static final Creator<ModelSubject> CREATOR = new Creator<ModelSubject>() {
        @Override
        public ModelSubject createFromParcel(Parcel in) {
            return new ModelSubject(in);
        }

        @Override
        public ModelSubject[] newArray(int size) {
            return new ModelSubject[size];
        }
    };
}
