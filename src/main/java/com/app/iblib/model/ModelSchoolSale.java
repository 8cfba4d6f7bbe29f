/*
 * Holds one school sales record: name, sales text, message, address, logo, status with its date,
 * next follow-up date, currency, update time, an editable flag, balance, last payment fields and a
 * severity number. Gson fills it, and it travels between components as a Parcel. Almost every
 * value is kept as a String, so amounts and dates arrive as text and nothing here checks or
 * converts them. writeToParcel and the Parcel constructor must list the fields in one order. The
 * boxed Boolean uses a three-state byte, and the primitive severity is written as a bare int.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelSchoolSale implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("sales")
    private String sales;
    @SerializedName("message")
    private String message;
    @SerializedName("address")
    private String address;
    @SerializedName("logo")
    private String logo;
    @SerializedName("status")
    private String status;
    @SerializedName("statusDate")
    private String statusDate;
    @SerializedName("nextFollowupDate")
    private String nextFollowupDate;
    @SerializedName("curr")
    private String curr;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * Boxed so that it can be null when the JSON omits the key; a marker byte keeps that null
     * through parcelling.
     */
    @SerializedName("editable")
    private Boolean editable;
    @SerializedName("balance")
    private String balance;
    @SerializedName("lastPayAmount")
    private String lastPayAmount;
    @SerializedName("lastPayAmountInWords")
    private String lastPayAmountInWords;
    @SerializedName("lastPayDate")
    private String lastPayDate;
    /**
     * Primitive, so it is 0 when never set and has no null state to encode.
     */
    @SerializedName("severity")
    private int severity;

    public String getAddress() {
        return address;
    }

    public String getBalance() {
        return balance;
    }

    public String getCurr() {
        return curr;
    }

    public Boolean getEditable() {
        return editable;
    }

    public String getId() {
        return id;
    }

    public String getLastPayAmount() {
        return lastPayAmount;
    }

    public String getLastPayAmountInWords() {
        return lastPayAmountInWords;
    }

    public String getLastPayDate() {
        return lastPayDate;
    }

    public String getLogo() {
        return logo;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNextFollowupDate() {
        return nextFollowupDate;
    }

    public String getSales() {
        return sales;
    }

    public int getSeverity() {
        return severity;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastPayAmount(String lastPayAmount) {
        this.lastPayAmount = lastPayAmount;
    }

    public void setLastPayAmountInWords(String lastPayAmountInWords) {
        this.lastPayAmountInWords = lastPayAmountInWords;
    }

    public void setLastPayDate(String lastPayDate) {
        this.lastPayDate = lastPayDate;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextFollowupDate(String nextFollowupDate) {
        this.nextFollowupDate = nextFollowupDate;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Android looks up this public static field by name when unparcelling a sale, so renaming it
     * or dropping its modifiers stops instances from being restored.
     */
    public static final Creator<ModelSchoolSale> CREATOR = new ModelIndexCreator(21);

    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen strings, then the editable byte, then severity; flags is not used, and the
     * Parcel constructor must read in exactly this sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(sales);
        dest.writeString(message);
        dest.writeString(address);
        dest.writeString(logo);
        dest.writeString(status);
        dest.writeString(statusDate);
        dest.writeString(nextFollowupDate);
        dest.writeString(curr);
        dest.writeString(updateTime);
        // null becomes 0, true becomes 1 and false becomes 2, so the reader can tell an unset flag
        // from false.
        dest.writeByte((byte) (editable == null ? 0 : (editable ? 1 : 2)));
        dest.writeString(balance);
        dest.writeString(lastPayAmount);
        dest.writeString(lastPayAmountInWords);
        dest.writeString(lastPayDate);
        // Has no marker byte because a primitive int is never null.
        dest.writeInt(severity);
    }

    /**
     * Mirrors writeToParcel entry for entry; a mismatch misreads every field after it.
     */
    public ModelSchoolSale(Parcel in) {
        id = in.readString();
        name = in.readString();
        sales = in.readString();
        message = in.readString();
        address = in.readString();
        logo = in.readString();
        status = in.readString();
        statusDate = in.readString();
        nextFollowupDate = in.readString();
        curr = in.readString();
        updateTime = in.readString();
        byte tmpEditable = in.readByte();
        // A byte of 0 restores null, 1 gives true, and 2 or any other non-zero byte gives false.
        editable = tmpEditable == 0 ? null : tmpEditable == 1;
        balance = in.readString();
        lastPayAmount = in.readString();
        lastPayAmountInWords = in.readString();
        lastPayDate = in.readString();
        severity = in.readInt();
    }
}
