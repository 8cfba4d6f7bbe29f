/*
 * Holds a points value kept as a string, details text, two string flags and an error message,
 * filled by Gson from JSON and passed as a Parcelable. The flags are exposed as booleans by
 * comparing them with "1", while the setters take the raw strings. All five fields are strings,
 * written and read in the same order: points, details, isPartner, canRedeem, redeemErrorMessage.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelVoucherPoints implements Parcelable {

    /**
     * Unlike the points field of ModelVoucher, points here is a String, so the JSON value is kept
     * as text and is not parsed.
     */
    @SerializedName("points") private String points;
    @SerializedName("details") private String details;
    @SerializedName("isPartner") private String isPartner;
    @SerializedName("canRedeem") private String canRedeem;
    @SerializedName("redeemErrorMessage") private String redeemErrorMessage;

    public ModelVoucherPoints(Parcel in){
        points = in.readString();
        details = in.readString();
        isPartner = in.readString();
        canRedeem = in.readString();
        redeemErrorMessage = in.readString();
    }

    public static final Creator<ModelVoucherPoints> CREATOR = new Creator<ModelVoucherPoints>() {
        @Override
        public ModelVoucherPoints createFromParcel(Parcel source) {
            return new ModelVoucherPoints(source);
        }

        @Override
        public ModelVoucherPoints[] newArray(int size) {
            return new ModelVoucherPoints[size];
        }
    };

    /**
     * True only for the exact string "1". A null canRedeem makes equals throw
     * NullPointerException.
     */
    public boolean getCanRedeem() {
        return canRedeem.equals("1");
    }

    public String getDetails() {
        return details;
    }

    /**
     * Same "1" rule, so isPartner must be set before this is called.
     */
    public boolean getIsPartner() {
        return isPartner.equals("1");
    }

    public String getPoints() {
        return points;
    }

    public String getRedeemErrorMessage() {
        return redeemErrorMessage;
    }

    public void setCanRedeem(String canRedeem) {
        this.canRedeem = canRedeem;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIsPartner(String isPartner) {
        this.isPartner = isPartner;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRedeemErrorMessage(String redeemErrorMessage) {
        this.redeemErrorMessage = redeemErrorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(points);
        dest.writeString(details);
        dest.writeString(isPartner);
        dest.writeString(canRedeem);
        dest.writeString(redeemErrorMessage);
    }

}
