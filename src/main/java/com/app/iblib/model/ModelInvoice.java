/*
 * Holds one invoice record as nine strings, including the amount, its wording, the date and an
 * expense flag, filled by Gson from JSON or rebuilt from a Parcel. No parsing or arithmetic
 * happens here: amounts, dates and flags stay as the strings received. writeToParcel and the
 * Parcel constructor must keep the same field order, id first and isExpense last.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelInvoice implements Parcelable {

    public static final Creator<ModelInvoice> CREATOR = new ModelIndexCreator(4);

    /**
     * Reads the nine strings in exactly the order writeToParcel writes them; an insertion in only
     * one of the two places shifts every later field.
     */
    public ModelInvoice(Parcel parcel) {
        id = parcel.readString();
        idRef = parcel.readString();
        type = parcel.readString();
        details = parcel.readString();
        status = parcel.readString();
        date = parcel.readString();
        amount = parcel.readString();
        amountInWords = parcel.readString();
        isExpense = parcel.readString();
    }

    @SerializedName("id")
    private String id;

    @SerializedName("idRef")
    private String idRef;

    @SerializedName("type")
    private String type;

    @SerializedName("details")
    private String details;

    @SerializedName("status")
    private String status;

    @SerializedName("date")
    private String date;

    /**
     * The amount is kept as text, so callers must parse it themselves and handle null or
     * non-numeric values.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("amountInWords")
    private String amountInWords;

    /**
     * Unlike the "1" checks in other models here, this flag is stored and returned as the raw
     * string, with no conversion to boolean.
     */
    @SerializedName("isExpense")
    private String isExpense;

    public String getAmount() {
        return amount;
    }

    public String getAmountInWords() {
        return amountInWords;
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getIdRef() {
        return idRef;
    }

    public String getIsExpense() {
        return isExpense;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountInWords(String amountInWords) {
        this.amountInWords = amountInWords;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdRef(String idRef) {
        this.idRef = idRef;
    }

    public void setIsExpense(String isExpense) {
        this.isExpense = isExpense;
    }

    public void setStatus(String status) {
        this.status = status;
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
        // writeString accepts null, so fields left unset by the JSON come back as null after the
        // round trip.
        dest.writeString(id);
        dest.writeString(idRef);
        dest.writeString(type);
        dest.writeString(details);
        dest.writeString(status);
        dest.writeString(date);
        dest.writeString(amount);
        dest.writeString(amountInWords);
        dest.writeString(isExpense);
    }
}
