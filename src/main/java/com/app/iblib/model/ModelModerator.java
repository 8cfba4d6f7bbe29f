/*
 * Holds nine string fields that describe one person's profile. Gson fills them from JSON through
 * the @SerializedName keys, and Parcelable support carries them between Android components. The
 * Parcel constructor and writeToParcel handle the fields in the same sequence and must stay
 * mirrored. The only constructor takes a Parcel, so code that creates an instance with new has to
 * supply one.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ModelModerator implements Parcelable {
    public static final Creator<ModelModerator> CREATOR = new ModelIndexCreator(12);
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("image")
    private String image;
    @SerializedName("experience")
    private String experience;
    @SerializedName("expertise")
    private String expertise;
    @SerializedName("qualification")
    private String qualification;
    /**
     * The JSON key is "demos" while the field and its accessors use demoList. The value is held as
     * one string and is not parsed into a list here.
     */
    @SerializedName("demos")
    private String demoList;
    @SerializedName("details")
    private String details;

    /**
     * Reads in the order writeToParcel writes: id, name, fullName, image, experience, expertise,
     * qualification, demoList, details.
     */
    public ModelModerator(Parcel in) {
        id = in.readString();
        name = in.readString();
        fullName = in.readString();
        image = in.readString();
        experience = in.readString();
        expertise = in.readString();
        qualification = in.readString();
        demoList = in.readString();
        details = in.readString();
    }

    public String getDemoList() {
        return demoList;
    }

    public String getDetails() {
        return details;
    }

    public String getExperience() {
        return experience;
    }

    public String getExpertise() {
        return expertise;
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getQualification() {
        return qualification;
    }

    public void setDemoList(String demoList) {
        this.demoList = demoList;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setExpertise(String expertise) {
        this.expertise = expertise;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this order must be repeated in the Parcel constructor, because the Parcel
     * stores values by position only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(fullName);
        dest.writeString(image);
        dest.writeString(experience);
        dest.writeString(expertise);
        dest.writeString(qualification);
        dest.writeString(demoList);
        dest.writeString(details);
    }
}
