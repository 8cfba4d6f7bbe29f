/*
 * Holds a pair of type and data strings that Gson fills from the "type" and "data" keys and that
 * can pass between Android components as a Parcel.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.media.ParcelFactory;

/**
 * Generic type and data pair: a cloud-storage entry ("Folder" or a file) and its path.
 */
public class DataTypeModel implements Parcelable {
    /**
     * CREATOR is supplied by ParcelFactory rather than written inline.
     */
    public static final Creator<DataTypeModel> CREATOR = new ParcelFactory(17);

    @SerializedName("type")
    String type;
    @SerializedName("data")
    String data;

    public DataTypeModel() {
    }

    /**
     * Reads type and then data, the order writeToParcel writes them; swapping either side swaps
     * the two values.
     */
    public DataTypeModel(Parcel in) {
        type = in.readString();
        data = in.readString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(data);
    }
}
