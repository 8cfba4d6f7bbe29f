/*
 * Represents one timetable entry: a period on a given day for a year group and subject, its
 * teacher's id, full name and image, and start and end times and dates. All thirteen fields are
 * strings kept exactly as Gson decodes them from the annotated keys, so no time, date or day value
 * is validated or compared here. The no-argument constructor lets code create an entry and fill it
 * through setters. The Parcel constructor and writeToParcel let an entry pass between components
 * through CREATOR.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelTimetable implements Parcelable {

    /**
     * The "id" and "idPeriod" keys fill separate fields, and this class treats them as independent
     * strings.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("idPeriod")
    private String idPeriod;

    @SerializedName("name")
    private String name;

    @SerializedName("day")
    private String day;

    @SerializedName("yearGroup")
    private String yearGroup;

    @SerializedName("subject")
    private String subject;

    /**
     * teacher and teacherFullName come from separate keys and are stored independently.
     */
    @SerializedName("teacher")
    private String teacher;

    @SerializedName("teacherFullName")
    private String teacherFullName;

    @SerializedName("teacherImage")
    private String teacherImage;

    /**
     * Times and dates are raw strings. Sorting or comparing entries needs parsing first, because
     * string order only matches time order when every value uses one fixed format.
     */
    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    public ModelTimetable() {
    }

    /**
     * Each readString must pair with the writeString at the same position in writeToParcel.
     * Reordering one side shifts every later field; for example, the day would end up in name.
     */
    public ModelTimetable(Parcel in) {
        id = in.readString();
        idPeriod = in.readString();
        name = in.readString();
        day = in.readString();
        yearGroup = in.readString();
        subject = in.readString();
        teacher = in.readString();
        teacherFullName = in.readString();
        teacherImage = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        startDate = in.readString();
        endDate = in.readString();
    }

    public String getDay() {
        return day;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIdPeriod() {
        return idPeriod;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTeacherFullName() {
        return teacherFullName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public String getYearGroup() {
        return yearGroup;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdPeriod(String idPeriod) {
        this.idPeriod = idPeriod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTeacherFullName(String teacherFullName) {
        this.teacherFullName = teacherFullName;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public void setYearGroup(String yearGroup) {
        this.yearGroup = yearGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, ending with the four time and date strings.
        dest.writeString(id);
        dest.writeString(idPeriod);
        dest.writeString(name);
        dest.writeString(day);
        dest.writeString(yearGroup);
        dest.writeString(subject);
        dest.writeString(teacher);
        dest.writeString(teacherFullName);
        dest.writeString(teacherImage);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }

    /**
     * Android calls createFromParcel to rebuild entries and newArray to size arrays of them.
     */
    public static final Creator<ModelTimetable> CREATOR = new Creator<ModelTimetable>() {
        @Override
        public ModelTimetable createFromParcel(Parcel in) {
            return new ModelTimetable(in);
        }

        @Override
        public ModelTimetable[] newArray(int size) {
            return new ModelTimetable[size];
        }
    };
}
