/*
 * Holds one record of fourteen string fields (id, login, name, image, curriculum, year group,
 * contact type and status, school and location), filled by Gson from JSON through the
 * SerializedName keys or rebuilt from an Android Parcel. writeToParcel and the Parcel constructor
 * form a pair that writes and reads the fields in one fixed order, so any field added, removed or
 * moved must change in both places. The getters and setters only read and assign the fields, with
 * no checks, so any field may be null.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelContactInfo implements Parcelable {

    /**
     * Android requires every Parcelable to expose a public static CREATOR; this one is supplied by
     * ParcelFactory, and its argument is passed through as given.
     */
    public static final Creator<ModelContactInfo> CREATOR = new ParcelFactory(29);

    /**
     * Parcel values carry no names, only positions, so these reads must follow writeToParcel
     * exactly, id first and state last; swapping two lines would silently put, for example, the
     * last name into firstName.
     */
    public ModelContactInfo(Parcel parcel) {
        id = parcel.readString();
        loginName = parcel.readString();
        loginType = parcel.readString();
        firstName = parcel.readString();
        lastName = parcel.readString();
        image = parcel.readString();
        curriculum = parcel.readString();
        yearGroup = parcel.readString();
        contactType = parcel.readString();
        contactStatus = parcel.readString();
        school = parcel.readString();
        area = parcel.readString();
        city = parcel.readString();
        state = parcel.readString();
    }

    /**
     * Gson matches each field to the JSON key in its annotation, not to the field name; a key
     * missing from the JSON leaves the field null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("loginName")
    private String loginName;

    @SerializedName("loginType")
    private String loginType;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("image")
    private String image;

    @SerializedName("curriculum")
    private String curriculum;

    @SerializedName("yearGroup")
    private String yearGroup;

    @SerializedName("contactType")
    private String contactType;

    @SerializedName("contactStatus")
    private String contactStatus;

    @SerializedName("school")
    private String school;

    @SerializedName("area")
    private String area;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    /**
     * Getters return the stored reference unchanged, so callers must expect null for any field the
     * JSON or Parcel did not supply.
     */
    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public String getContactType() {
        return contactType;
    }

    public String getCurriculum() {
        return curriculum;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getSchool() {
        return school;
    }

    public String getState() {
        return state;
    }

    public String getYearGroup() {
        return yearGroup;
    }

    /**
     * Setters assign without validation or trimming, so null and empty strings are both accepted.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setCurriculum(String curriculum) {
        this.curriculum = curriculum;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setYearGroup(String yearGroup) {
        this.yearGroup = yearGroup;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, the only special content this
     * flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the constructor gives null back, so unset
        // fields survive the round trip unchanged.
        dest.writeString(id);
        dest.writeString(loginName);
        dest.writeString(loginType);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(image);
        dest.writeString(curriculum);
        dest.writeString(yearGroup);
        dest.writeString(contactType);
        dest.writeString(contactStatus);
        dest.writeString(school);
        dest.writeString(area);
        dest.writeString(city);
        dest.writeString(state);
    }
}
