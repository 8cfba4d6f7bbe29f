/*
 * Describes a payment transaction with strings for ids, amount, method, status, transaction
 * references, details and code, plus an optional integer point count. Gson fills it from JSON, the
 * no-argument constructor lets callers build one with setters, and Parcel support moves it between
 * components. A Parcel cannot hold a null int, so points is written behind a presence byte. The
 * Parcel constructor checks that byte before reading the number.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ModelPaymentDetails implements Parcelable {
    public static final Creator<ModelPaymentDetails> CREATOR = new ModelIndexCreator(15);
    @SerializedName("id")
    private String id;
    @SerializedName("amount")
    private String amount;
    /**
     * This is a boxed Integer, so a missing JSON value stays null instead of becoming 0.
     */
    @SerializedName("points")
    private Integer points;
    @SerializedName("method")
    private String method;
    @SerializedName("status")
    private String status;
    @SerializedName("txnId")
    private String txnId;
    @SerializedName("txnRef")
    private String txnRef;
    @SerializedName("details")
    private String details;
    @SerializedName("code")
    private String code;

    public ModelPaymentDetails(Parcel in) {
        id = in.readString();
        amount = in.readString();
        // A zero byte means writeToParcel saw null and wrote no int, so nothing more is read for
        // this field. Any other byte is followed by the int.
        if (in.readByte() == 0) {
            points = null;
        } else {
            points = in.readInt();
        }
        method = in.readString();
        status = in.readString();
        txnId = in.readString();
        txnRef = in.readString();
        details = in.readString();
        code = in.readString();
    }

    public ModelPaymentDetails() {
    }

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public Integer getPoints() {
        return points;
    }

    public String getStatus() {
        return status;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnRef() {
        return txnRef;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public void setTxnRef(String txnRef) {
        this.txnRef = txnRef;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(amount);
        // For example, points 250 writes byte 1 then int 250 and reads back as 250. A null value
        // writes only byte 0 and reads back as null, which keeps the following strings aligned.
        if (points == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(points);
        }
        dest.writeString(method);
        dest.writeString(status);
        dest.writeString(txnId);
        dest.writeString(txnRef);
        dest.writeString(details);
        dest.writeString(code);
    }
}
