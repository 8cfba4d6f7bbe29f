/*
 * Holds a school user's profile as Gson fills it from JSON: login, names, phone, email, birth
 * date, gender, image, user type, school and address ids, and currency and year fields. It moves
 * between components as a Parcel. Getters and setters only store and return, with no validation or
 * conversion. writeToParcel and the Parcel constructor pair up position by position, and
 * schoolName is the single value sent through writeValue and readValue so that its runtime type
 * travels with it.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Profile of a school user. Every parcelled field except schoolName is a String. writeString,
 * writeValue and their readers accept null, so unset fields survive a round trip as null.
 */
public class ModelSchoolUserDetails implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("loginName")
    private String loginName;
    @SerializedName("idStudent")
    private String idStudent;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * Typed as Object, so Gson stores whatever JSON value appears here: a string stays a String, a
     * number becomes a Double, an object becomes a Map and an array becomes a List.
     */
    @SerializedName("schoolName")
    private Object schoolName;
    @SerializedName("emailAddress")
    private String emailAddress;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("gender")
    private String gender;
    @SerializedName("userImage")
    private String userImage;
    @SerializedName("userType")
    private String userType;
    @SerializedName("idSchool")
    private String idSchool;
    @SerializedName("curr")
    private String curr;
    @SerializedName("currYear")
    private String currYear;
    @SerializedName("yearGroup")
    private String yearGroup;
    @SerializedName("idAddress")
    private String idAddress;
    @SerializedName("localAddress")
    private String localAddress;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCurr() {
        return curr;
    }

    public String getCurrYear() {
        return currYear;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public String getIdSchool() {
        return idSchool;
    }

    public String getIdStudent() {
        return idStudent;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Returns the raw stored object, so callers must check its type before treating it as text.
     */
    public Object getSchoolName() {
        return schoolName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserType() {
        return userType;
    }

    public String getYearGroup() {
        return yearGroup;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public void setCurrYear(String currYear) {
        this.currYear = currYear;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public void setIdSchool(String idSchool) {
        this.idSchool = idSchool;
    }

    public void setIdStudent(String idStudent) {
        this.idStudent = idStudent;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Accepts any object, but writeToParcel later passes it to Parcel.writeValue, which throws a
     * RuntimeException for a type it cannot marshal.
     */
    public void setSchoolName(Object schoolName) {
        this.schoolName = schoolName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setYearGroup(String yearGroup) {
        this.yearGroup = yearGroup;
    }

    /**
     * Android reads this public static field by name to rebuild the profile from a Parcel.
     */
    public static final Creator<ModelSchoolUserDetails> CREATOR = new ModelIndexCreator(23);

    public int describeContents() {
        return 0;
    }

    /**
     * Seventeen strings and the school name value in a fixed order. The constructor must match this method entry for entry.
     * A new field has to be added at the same point in both.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(loginName);
        dest.writeString(idStudent);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(phoneNumber);
        // writeValue writes a type tag before the value, so a String, a Double or null read back
        // as the same kind.
        dest.writeValue(schoolName);
        dest.writeString(emailAddress);
        dest.writeString(birthDate);
        dest.writeString(gender);
        dest.writeString(userImage);
        dest.writeString(userType);
        dest.writeString(idSchool);
        dest.writeString(curr);
        dest.writeString(currYear);
        dest.writeString(yearGroup);
        dest.writeString(idAddress);
        dest.writeString(localAddress);
    }

    /**
     * Reads in writeToParcel's order; if one read is off by a field, every later field gets its
     * neighbour's value.
     */
    public ModelSchoolUserDetails(Parcel in) {
        id = in.readString();
        loginName = in.readString();
        idStudent = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        phoneNumber = in.readString();
        // The class loader is used to load the value's class when a Parcelable was written; for a
        // string, a number or null the value reads back without it.
        schoolName = in.readValue(ModelSchoolUserDetails.class.getClassLoader());
        emailAddress = in.readString();
        birthDate = in.readString();
        gender = in.readString();
        userImage = in.readString();
        userType = in.readString();
        idSchool = in.readString();
        curr = in.readString();
        currYear = in.readString();
        yearGroup = in.readString();
        idAddress = in.readString();
        localAddress = in.readString();
    }
}
