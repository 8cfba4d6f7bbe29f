/*
 * Holds a voucher id, a code and an optional integer discount read from JSON, and carries them
 * between components as a Parcelable.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelVoucherDiscount implements Parcelable {

    @SerializedName("id") private String id;
    @SerializedName("code") private String code;
    /**
     * Boxed, so that a missing JSON value stays null.
     */
    @SerializedName("discount") private Integer discount;

    public ModelVoucherDiscount(Parcel in){
        id = in.readString();
        code = in.readString();
        // readValue with the Integer class loader pairs with writeValue below. The value is stored
        // with a type tag, so a null discount reads back as null without a separate presence byte.
        // The cast assumes that an Integer or null was written at this position.
        discount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ModelVoucherDiscount> CREATOR = new Parcelable.Creator<ModelVoucherDiscount>() {
        @Override
        public ModelVoucherDiscount createFromParcel(Parcel source) {
            return new ModelVoucherDiscount(source);
        }

        @Override
        public ModelVoucherDiscount[] newArray(int size) {
            return new ModelVoucherDiscount[size];
        }
    };

    public String getCode() {
        return code;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeValue(discount);
    }
}
