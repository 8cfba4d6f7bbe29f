/*
 * Records one payment linked to an invoice: identifiers, method, details, time, and the amount
 * both as a figure and in words. All seven fields are strings that Gson fills from JSON and that
 * round-trip through an Android Parcel. The constructor and writeToParcel read and write them in
 * one fixed order. No value is parsed or checked here, so the amount stays as text and callers
 * convert it if they need a number.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ModelPayment implements Parcelable {
    public static final Creator<ModelPayment> CREATOR = new ModelIndexCreator(14);
    @SerializedName("id")
    private String id;
    @SerializedName("idInvoice")
    private String idInvoice;
    @SerializedName("method")
    private String method;
    @SerializedName("details")
    private String details;
    @SerializedName("datetime")
    private String datetime;
    /**
     * The amount is kept as text, for example "1500.00". amountInWords is a separate string, and
     * nothing here keeps the two consistent.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("amountInWords")
    private String amountInWords;

    public ModelPayment(Parcel in) {
        id = in.readString();
        idInvoice = in.readString();
        method = in.readString();
        details = in.readString();
        datetime = in.readString();
        amount = in.readString();
        amountInWords = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountInWords() {
        return amountInWords;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getIdInvoice() {
        return idInvoice;
    }

    public String getMethod() {
        return method;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmountInWords(String amountInWords) {
        this.amountInWords = amountInWords;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdInvoice(String idInvoice) {
        this.idInvoice = idInvoice;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same seven-field order as the Parcel constructor. A mismatch would shift every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(idInvoice);
        dest.writeString(method);
        dest.writeString(details);
        dest.writeString(datetime);
        dest.writeString(amount);
        dest.writeString(amountInWords);
    }
}
