/*
 * Holds one chat group that Gson fills from the keyed fields and that travels as a Parcel between
 * Android components. writeToParcel writes four strings and then allowHide as one byte, and the
 * Parcel constructor reads them back in the same order. CREATOR comes from ModelIndexCreator.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Chat group: id, name, image, status ("ACTIVE" or "DISABLED") and whether members may hide it.
 */
public class ModelGroupInfo implements Parcelable {
    public static final Creator<ModelGroupInfo> CREATOR = new ModelIndexCreator(2);

    @SerializedName("id")
    String id;
    @SerializedName("name")
    String name;
    @SerializedName("image")
    String image;
    @SerializedName("status")
    String status;
    /**
     * This is a primitive, so a response without "allowHide" leaves it false. It is read through
     * getAllowHide, not through an is-prefixed getter.
     */
    @SerializedName("allowHide")
    boolean allowHide;

    public ModelGroupInfo() {
    }

    public ModelGroupInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        image = in.readString();
        status = in.readString();
        // Any non-zero byte counts as true, matching the 1 or 0 written below.
        allowHide = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * status is kept as a raw string, and nothing here checks it against the allowed values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getAllowHide() {
        return allowHide;
    }

    public void setAllowHide(boolean allowHide) {
        this.allowHide = allowHide;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(status);
        dest.writeByte(allowHide ? (byte) 1 : (byte) 0);
    }
}
