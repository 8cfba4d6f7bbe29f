/*
 * Holds one subject entry: curriculum id, subject id, subject name and an optional chapter count.
 * It is Gson-mapped and parcelled, with a marker byte so that a missing count survives the Parcel.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelActivitySubject implements Parcelable {

    @SerializedName("idCurr")
    String idCurr;
    @SerializedName("idSubject")
    String idSubject;
    @SerializedName("subject")
    String subject;
    /**
     * An Integer rather than an int, so a missing "totalChapters" in the JSON stays null instead
     * of becoming 0.
     */
    @SerializedName("totalChapters")
    Integer totalChapters;

    public String getIdCurr() {
        return idCurr;
    }

    public String getIdSubject() {
        return idSubject;
    }

    public String getSubject() {
        return subject;
    }

    public Integer getTotalChapters() {
        return totalChapters;
    }

    public void setIdCurr(String idCurr) {
        this.idCurr = idCurr;
    }

    public void setIdSubject(String idSubject) {
        this.idSubject = idSubject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalChapters(Integer totalChapters) {
        this.totalChapters = totalChapters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idCurr);
        dest.writeString(this.idSubject);
        dest.writeString(this.subject);
        // A Parcel cannot hold a null int, so a marker byte comes first. For example, null writes
        // only the byte 0, while 12 writes the byte 1 followed by the int 12.
        if (this.totalChapters == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.totalChapters);
        }
    }

    public ModelActivitySubject(Parcel in) {
        this.idCurr = in.readString();
        this.idSubject = in.readString();
        this.subject = in.readString();
        // Mirrors the marker. A 0 byte means null and no int follows; any other byte means an int
        // follows and is read next.
        if (in.readByte() == 0) {
            this.totalChapters = null;
        } else {
            this.totalChapters = in.readInt();
        }
    }

    public static final Creator<ModelActivitySubject> CREATOR = new ParcelFactory(22);
}
