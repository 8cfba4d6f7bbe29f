/*
 * Holds one ledger row whose values, amount and balance included, are kept as strings exactly as
 * Gson reads them, so no arithmetic or formatting happens here. The row is Parcelable, and its
 * constructor reads date, type, amount and balance in the order writeToParcel writes them.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One ledger row: date, type, amount and the balance after it.
 */
public class ModelLedger implements Parcelable {
    public static final Creator<ModelLedger> CREATOR = new ModelIndexCreator(5);

    @SerializedName("date")
    String date;
    @SerializedName("type")
    String type;
    /**
     * As a string, a value such as "1200.50" keeps the precision and format it was sent with.
     * Summing rows needs parsing first.
     */
    @SerializedName("amount")
    String amount;
    @SerializedName("balance")
    String balance;

    public ModelLedger() {
    }

    public ModelLedger(Parcel in) {
        date = in.readString();
        type = in.readString();
        amount = in.readString();
        balance = in.readString();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(type);
        dest.writeString(amount);
        dest.writeString(balance);
    }
}
