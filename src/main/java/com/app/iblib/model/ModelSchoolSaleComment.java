/*
 * Holds one comment on a sale: author name, message, update time and a location made of longitude,
 * latitude and status strings. Gson fills it, and it passes through a Parcel as seven strings in a
 * fixed order. Only getLocationStatus converts anything: it parses the stored text into an int on
 * every call.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelSchoolSaleComment implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("message")
    private String message;
    @SerializedName("locationLongitude")
    private String locationLongitude;
    @SerializedName("locationLatitude")
    private String locationLatitude;
    @SerializedName("locationStatus")
    private String locationStatus;
    @SerializedName("updateTime")
    private String updateTime;

    public static final Creator<ModelSchoolSaleComment> CREATOR = new ModelIndexCreator(22);

    public String getId() {
        return id;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    /**
     * Uses Integer.parseInt each time it is called, so "3" yields 3, while null or non-numeric
     * text such as "3.0" throws NumberFormatException; setLocationStatus stores raw text without
     * checking it.
     */
    public int getLocationStatus() {
        return Integer.parseInt(locationStatus);
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(message);
        dest.writeString(locationLongitude);
        dest.writeString(locationLatitude);
        dest.writeString(locationStatus);
        dest.writeString(updateTime);
    }

    /**
     * Reads the seven strings in writeToParcel's order; null strings come back as null.
     */
    public ModelSchoolSaleComment(Parcel in) {
        id = in.readString();
        name = in.readString();
        message = in.readString();
        locationLongitude = in.readString();
        locationLatitude = in.readString();
        locationStatus = in.readString();
        updateTime = in.readString();
    }
}
