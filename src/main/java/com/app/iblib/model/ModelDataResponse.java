/*
 * Pairs two strings, data and response, that Gson fills from the JSON keys of the same names or
 * that are rebuilt from a Parcel. writeToParcel writes data first and then response, and the
 * Parcel constructor reads them in that same order.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelDataResponse implements Parcelable {

    public static final Creator<ModelDataResponse> CREATOR = new ModelIndexCreator(1);

    @com.google.gson.annotations.SerializedName("data")
    private String data;

    @com.google.gson.annotations.SerializedName("response")
    private String response;

    /**
     * Leaves both fields null; Gson uses a no-argument constructor when the class has one.
     */
    public ModelDataResponse() {

    }

    public String getData() {
        return data;
    }

    public String getResponse() {
        return response;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.data);
        dest.writeString(this.response);
    }

    /**
     * Builds an instance in code from the two strings, stored as given.
     */
    public ModelDataResponse(String data, String response) {
        this.data = data;
        this.response = response;
    }

    public ModelDataResponse(Parcel parcel) {
        this.data = parcel.readString();
        this.response = parcel.readString();
    }
}
