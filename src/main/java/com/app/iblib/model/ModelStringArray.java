/*
 * Holds a typed, titled list of strings decoded from JSON, together with a selection flag that is
 * local state: the flag has no annotation, starts false and is set through setSelected. The whole
 * object, flag included, round-trips through a Parcel.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelStringArray implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("title")
    private String title;

    @SerializedName("data")
    private List<String> data;

    /**
     * No annotation ties this field to a JSON key; it is false for each new instance.
     */
    private boolean isSelected = false;

    /**
     * Empty constructor, so an instance can be built first and then filled with the setters.
     */
    public ModelStringArray() {

    }


    public List<String> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeStringList(this.data);
        // The flag travels as one byte, 1 for true and 0 for false; the Parcel constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ModelStringArray(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.data = in.createStringArrayList();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ModelStringArray> CREATOR = new Parcelable.Creator<ModelStringArray>() {
        @Override
        public ModelStringArray createFromParcel(Parcel source) {
            return new ModelStringArray(source);
        }

        @Override
        public ModelStringArray[] newArray(int size) {
            return new ModelStringArray[size];
        }
    };
}
