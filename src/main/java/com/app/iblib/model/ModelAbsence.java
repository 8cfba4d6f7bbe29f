/*
 * Holds one absence record decoded by Gson: twelve string fields covering identity, start and end
 * dates and durations, net duration, type, status, detail and approver. Every field is written to
 * a Parcel and read back in the same order, so the record can be passed between Android
 * components.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelAbsence implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("startDuration")
    private String startDuration;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("endDuration")
    private String endDuration;
    @SerializedName("netDuration")
    private String netDuration;
    @SerializedName("absenceType")
    private String absenceType;
    @SerializedName("absenceStatus")
    private String absenceStatus;
    @SerializedName("absenceDetail")
    private String absenceDetail;
    @SerializedName("approver")
    private String approver;
    @SerializedName("approverFullName")
    private String approverFullName;
    @SerializedName("approverImage")
    private String approverImage;

    /**
     * Besides Java's default, this is the only constructor, and it takes a Parcel. Each readString
     * call consumes the next string in the Parcel, and a null that was written comes back as null.
     */
    public ModelAbsence(Parcel parcel) {

        // The read order must match writeToParcel exactly. For example, swapping endDate and
        // endDuration on one side only would put each value into the other field without any
        // error.
        id = parcel.readString();
        startDate = parcel.readString();
        startDuration = parcel.readString();
        endDate = parcel.readString();
        endDuration = parcel.readString();
        netDuration = parcel.readString();
        absenceType = parcel.readString();
        absenceStatus = parcel.readString();
        absenceDetail = parcel.readString();
        approver = parcel.readString();
        approverFullName = parcel.readString();
        approverImage = parcel.readString();
            }

    /**
     * The getters and setters pass values through unchanged. Dates, durations and status stay the
     * strings that were received, and nothing here parses or checks them.
     */
    public String getAbsenceDetail() {
        return absenceDetail;
    }

    public String getAbsenceStatus() {
        return absenceStatus;
    }

    public String getAbsenceType() {
        return absenceType;
    }

    public String getApprover() {
        return approver;
    }

    public String getApproverFullName() {
        return approverFullName;
    }

    public String getApproverImage() {
        return approverImage;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndDuration() {
        return endDuration;
    }

    public String getId() {
        return id;
    }

    public String getNetDuration() {
        return netDuration;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartDuration() {
        return startDuration;
    }

    public void setAbsenceDetail(String absenceDetail) {
        this.absenceDetail = absenceDetail;
    }

    public void setAbsenceStatus(String absenceStatus) {
        this.absenceStatus = absenceStatus;
    }

    public void setAbsenceType(String absenceType) {
        this.absenceType = absenceType;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public void setApproverFullName(String approverFullName) {
        this.approverFullName = approverFullName;
    }

    public void setApproverImage(String approverImage) {
        this.approverImage = approverImage;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndDuration(String endDuration) {
        this.endDuration = endDuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNetDuration(String netDuration) {
        this.netDuration = netDuration;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartDuration(String startDuration) {
        this.startDuration = startDuration;
    }

    /**
     * Returns 0 because the object carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the Parcel layout that the Parcel constructor reads back, one
        // string per field.
        dest.writeString(this.id);
        dest.writeString(this.startDate);
        dest.writeString(this.startDuration);
        dest.writeString(this.endDate);
        dest.writeString(this.endDuration);
        dest.writeString(this.netDuration);
        dest.writeString(this.absenceType);
        dest.writeString(this.absenceStatus);
        dest.writeString(this.absenceDetail);
        dest.writeString(this.approver);
        dest.writeString(this.approverFullName);
        dest.writeString(this.approverImage);
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly this.
     */
    public static final Creator<ModelAbsence> CREATOR = new ParcelFactory(18);
}
