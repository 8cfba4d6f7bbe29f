/*
 * Holds a partner voucher's id, name, code and referrer, plus five optional integer amounts and
 * bonuses, filled by Gson from JSON and passed as a Parcelable. Each Integer field is written as a
 * presence byte, followed by its int only when it is non-null. The Parcel constructor reverses
 * this in the same order: id, name, code, appAmount, courseBonus, bonusToClient, bonusToReferrer,
 * referrer, walletAmount. Any change on one side has to be mirrored on the other.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelVoucherPartner implements Parcelable {

    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("code") private String code;
    /**
     * Amounts and bonuses are boxed Integers, so that a missing JSON value stays null and can be
     * told apart from 0.
     */
    @SerializedName("appAmount") private Integer appAmount;
    @SerializedName("courseBonus") private Integer courseBonus;
    @SerializedName("bonusToClient") private Integer bonusToClient;
    @SerializedName("bonusToReferrer") private Integer bonusToReferrer;
    @SerializedName("referrer") private String referrer;
    @SerializedName("walletAmount") private Integer walletAmount;

    public ModelVoucherPartner(Parcel in){
        id = in.readString();
        name = in.readString();
        code = in.readString();
        // Each nullable Integer is read as a flag byte and then an optional int. For example, with
        // appAmount null and courseBonus 50, the stream holds 0, then 1 and 50. Reading one byte
        // too few or too many would misread every later field.
        if(in.readByte() == 0)
            appAmount = null;
        else
            appAmount = in.readInt();
        if(in.readByte() == 0)
            courseBonus = null;
        else
            courseBonus = in.readInt();
        if(in.readByte() == 0)
            bonusToClient = null;
        else
            bonusToClient = in.readInt();
        if(in.readByte() == 0)
            bonusToReferrer = null;
        else
            bonusToReferrer = in.readInt();
        // referrer is a plain string between the fourth and fifth Integer, and its position must
        // match writeString(referrer) in writeToParcel.
        referrer = in.readString();
        if(in.readByte() == 0)
            walletAmount = null;
        else
            walletAmount = in.readInt();
    }

    public static final Creator<ModelVoucherPartner> CREATOR = new Creator<ModelVoucherPartner>() {
        @Override
        public ModelVoucherPartner createFromParcel(Parcel source) {
            return new ModelVoucherPartner(source);
        }

        @Override
        public ModelVoucherPartner[] newArray(int size) {
            return new ModelVoucherPartner[size];
        }
    };

    /**
     * Returns null when no amount was set, and unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getAppAmount() {
        return appAmount;
    }

    public Integer getBonusToClient() {
        return bonusToClient;
    }

    public Integer getBonusToReferrer() {
        return bonusToReferrer;
    }

    public String getCode() {
        return code;
    }

    public Integer getCourseBonus() {
        return courseBonus;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getReferrer() {
        return referrer;
    }

    public Integer getWalletAmount() {
        return walletAmount;
    }

    public void setAppAmount(Integer appAmount) {
        this.appAmount = appAmount;
    }

    public void setBonusToClient(Integer bonusToClient) {
        this.bonusToClient = bonusToClient;
    }

    public void setBonusToReferrer(Integer bonusToReferrer) {
        this.bonusToReferrer = bonusToReferrer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseBonus(Integer courseBonus) {
        this.courseBonus = courseBonus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setWalletAmount(Integer walletAmount) {
        this.walletAmount = walletAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(code);
        // A null field writes only the byte 0 and no int, and the constructor relies on that byte
        // to know whether an int follows.
        if(appAmount == null)
            dest.writeByte((byte) 0);
        else{
            dest.writeByte((byte) 1);
            dest.writeInt(appAmount);
        }
        if(courseBonus == null)
            dest.writeByte((byte) 0);
        else{
            dest.writeByte((byte) 1);
            dest.writeInt(courseBonus);
        }
        if(bonusToClient == null)
            dest.writeByte((byte) 0);
        else{
            dest.writeByte((byte) 1);
            dest.writeInt(bonusToClient);
        }
        if(bonusToReferrer == null)
            dest.writeByte((byte) 0);
        else{
            dest.writeByte((byte) 1);
            dest.writeInt(bonusToReferrer);
        }
        dest.writeString(referrer);
        // walletAmount comes last in the stream, after referrer.
        if(walletAmount == null)
            dest.writeByte((byte) 0);
        else{
            dest.writeByte((byte) 1);
            dest.writeInt(walletAmount);
        }
    }

}
