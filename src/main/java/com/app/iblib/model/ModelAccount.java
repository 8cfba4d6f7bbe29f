/*
 * Holds one account's profile as Gson-mapped strings: name, type, year group, first and last name,
 * and image. It can be created empty and filled through setters, or rebuilt from a Parcel that
 * writeToParcel produced.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelAccount implements Parcelable {

    @SerializedName("accountName")
    private String accountName;
    @SerializedName("accountType")
    private String accountType;
    /**
     * The JSON key is spelled "accountYeargroup" with a lower-case g, and the field and its
     * accessors keep that spelling.
     */
    @SerializedName("accountYeargroup")
    private String accountYeargroup;
    @SerializedName("accountFirstName")
    private String accountFirstName;
    @SerializedName("accountLastName")
    private String accountLastName;
    @SerializedName("accountImage")
    private String accountImage;

    /**
     * An empty constructor, so an account can be created with every field null and then filled
     * through the setters.
     */
    public ModelAccount()
    {

    }

    public String getAccountFirstName() {
        return accountFirstName;
    }

    public String getAccountImage() {
        return accountImage;
    }

    public String getAccountLastName() {
        return accountLastName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAccountYeargroup() {
        return accountYeargroup;
    }

    public void setAccountFirstName(String accountFirstName) {
        this.accountFirstName = accountFirstName;
    }

    public void setAccountImage(String accountImage) {
        this.accountImage = accountImage;
    }

    public void setAccountLastName(String accountLastName) {
        this.accountLastName = accountLastName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAccountYeargroup(String accountYeargroup) {
        this.accountYeargroup = accountYeargroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings are written in a fixed order: name, type, year group, first name, last
        // name, image. The Parcel constructor below must read them in this same order.
        dest.writeString(this.accountName);
        dest.writeString(this.accountType);
        dest.writeString(this.accountYeargroup);
        dest.writeString(this.accountFirstName);
        dest.writeString(this.accountLastName);
        dest.writeString(this.accountImage);
    }

    /**
     * Reads the six strings in the order writeToParcel writes them. A null that was written comes
     * back as null.
     */
    public ModelAccount(Parcel in) {
        this.accountName = in.readString();
        this.accountType = in.readString();
        this.accountYeargroup = in.readString();
        this.accountFirstName = in.readString();
        this.accountLastName = in.readString();
        this.accountImage = in.readString();
    }

    /**
     * Android looks up CREATOR by name to rebuild ModelAccount objects from a Parcel.
     */
    public static final Creator<ModelAccount> CREATOR = new ParcelFactory(20);
}
