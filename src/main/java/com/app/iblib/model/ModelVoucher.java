/*
 * Describes one voucher: id, code, type, details, an optional integer point count, date strings,
 * string flags for redeemed, redeemable and partner state, and an error message. Gson fills the
 * fields, and the class is passed between components as a Parcelable. The getters for canRedeem
 * and isPartner turn the string "1" into true and any other value into false, while isRedeemed is
 * returned as text. The parcel marks the nullable point count with a presence byte so that null
 * survives the round trip.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelVoucher implements Parcelable {

    @SerializedName("id") private String id;
    @SerializedName("code") private String code;
    @SerializedName("type") private String type;
    @SerializedName("details") private String details;
    /**
     * Integer rather than int, so that an absent or null JSON value stays null instead of becoming
     * 0.
     */
    @SerializedName("points") private Integer points;
    @SerializedName("date") private String date;
    @SerializedName("expiryDate") private String expiryDate;
    @SerializedName("isRedeemed") private String isRedeemed;
    @SerializedName("canRedeem") private String canRedeem;
    @SerializedName("isPartner") private String isPartner;
    @SerializedName("redeemErrorMessage") private String redeemErrorMessage;

    public ModelVoucher(Parcel in){
        id = in.readString();
        code = in.readString();
        type = in.readString();
        details = in.readString();
        // A 0 byte means points was null when written. Otherwise the next int is the value; for
        // example, bytes 1 then 25 give points 25.
        if(in.readByte() == 0)
            points = null;
        else
            points = in.readInt();
        date = in.readString();
        expiryDate = in.readString();
        isRedeemed = in.readString();
        canRedeem = in.readString();
        isPartner = in.readString();
        redeemErrorMessage = in.readString();
    }

    public static final Creator<ModelVoucher> CREATOR = new Creator<ModelVoucher>() {
        @Override
        public ModelVoucher createFromParcel(Parcel source) {
            return new ModelVoucher(source);
        }

        @Override
        public ModelVoucher[] newArray(int size) {
            return new ModelVoucher[size];
        }
    };

    /**
     * Only the exact string "1" gives true; "0", "true" or "yes" give false. canRedeem must be
     * non-null, or equals throws NullPointerException.
     */
    public boolean getCanRedeem() {
        return canRedeem.equals("1");
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getId() {
        return id;
    }

    /**
     * Same rule as getCanRedeem: true only for "1", and isPartner must not be null when this is
     * called.
     */
    public boolean getIsPartner() {
        return isPartner.equals("1");
    }

    public String getIsRedeemed() {
        return isRedeemed;
    }

    public Integer getPoints() {
        return points;
    }

    public String getRedeemErrorMessage() {
        return redeemErrorMessage;
    }

    public String getType() {
        return type;
    }

    public void setCanRedeem(String canRedeem) {
        this.canRedeem = canRedeem;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPartner(String isPartner) {
        this.isPartner = isPartner;
    }

    public void setIsRedeemed(String isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setRedeemErrorMessage(String redeemErrorMessage) {
        this.redeemErrorMessage = redeemErrorMessage;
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
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(details);
        // Writes 0 alone for null, or 1 followed by the int, which is what the constructor's
        // readByte check expects.
        if(points == null)
            dest.writeByte((byte) 0);
        else{
            dest.writeByte((byte) 1);
            dest.writeInt(points);
        }
        dest.writeString(date);
        dest.writeString(expiryDate);
        dest.writeString(isRedeemed);
        dest.writeString(canRedeem);
        dest.writeString(isPartner);
        dest.writeString(redeemErrorMessage);
    }

}
