/*
 * Holds one contact: id, names, image, type, status, update time and a hidden flag kept as a
 * string, plus a selection flag. The hidden flag is exposed as a boolean by comparing against "1",
 * and the Parcel carries all nine values, with the selection flag last as a byte.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelContact implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("contactName")
    private String contactName;
    @SerializedName("contactFullName")
    private String contactFullName;
    @SerializedName("contactImage")
    private String contactImage;
    @SerializedName("contactType")
    private String contactType;
    @SerializedName("contactStatus")
    private String contactStatus;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * Kept as a string. getIsHidden and setIsHidden convert between it and a boolean.
     */
    @SerializedName("isHidden")
    private String isHidden;
    private boolean isSelected=false;

    public ModelContact(Parcel parcel)
    {
        this.id=parcel.readString();
        this.contactName=parcel.readString();
        this.contactFullName=parcel.readString();
        this.contactImage=parcel.readString();
        this.contactType=parcel.readString();
        this.contactStatus=parcel.readString();
        this.updateTime=parcel.readString();
        this.isHidden=parcel.readString();
        // Read last, after the eight strings, matching writeToParcel. Any non-zero byte means
        // selected.
        this.isSelected=parcel.readByte() != 0;
            }

    /**
     * An empty constructor, so a contact can be built with null fields and isSelected false, then
     * filled through setters.
     */
    public ModelContact() {

    }

    public String getContactFullName() {
        return contactFullName;
    }

    public String getContactImage() {
        return contactImage;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public String getContactType() {
        return contactType;
    }

    public String getId() {
        return id;
    }

    public boolean getIsHidden() {
        // True only for exactly "1". Null, "0" or any other text, such as "true", gives false, and
        // calling equals on the literal avoids a null dereference.
        return "1".equals(isHidden);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setContactFullName(String contactFullName) {
        this.contactFullName = contactFullName;
    }

    public void setContactImage(String contactImage) {
        this.contactImage = contactImage;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHidden(boolean isHidden) {
        // Always stores "1" or "0", so a value set here reads back the same through getIsHidden.
        this.isHidden = isHidden ? "1" : "0";
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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
        dest.writeString(this.id);
        dest.writeString(this.contactName);
        dest.writeString(this.contactFullName);
        dest.writeString(this.contactImage);
        dest.writeString(this.contactType);
        dest.writeString(this.contactStatus);
        dest.writeString(this.updateTime);
        // Writes the raw string, so a value received in another form, such as "true", is carried
        // through the Parcel unchanged.
        dest.writeString(this.isHidden);
        // The boolean is written as byte 1 or 0 after the strings, which is the position the
        // Parcel constructor reads it from.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ModelContact> CREATOR = new ParcelFactory(28);
}
