/*
 * Holds an absence summary: two strings keyed "personal" and "sick", plus the list of ModelAbsence
 * records under the JSON key "absence". It parcels the two strings first and then the typed list.
 */
package com.app.iblib.model;

import app.media.ParcelFactory;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelAbsenceList implements Parcelable {


    @SerializedName("personal")
    private String personal;
    @SerializedName("sick")
    private String sick;
    /**
     * The JSON key "absence" maps to the field modelAbsenceList, so the key and the field name
     * differ.
     */
    @SerializedName("absence")
    private List<ModelAbsence> modelAbsenceList;

    public ModelAbsenceList(Parcel parcel)
    {
        this.personal=parcel.readString();
        this.sick=parcel.readString();
        // createTypedArrayList uses ModelAbsence.CREATOR to rebuild each item, pairing with
        // writeTypedList in writeToParcel. A null list written there comes back as null, not as an
        // empty list.
        this.modelAbsenceList=parcel.createTypedArrayList(ModelAbsence.CREATOR);
    }

    public List<ModelAbsence> getModelAbsenceList() {
        return modelAbsenceList;
    }

    public String getPersonal() {
        return personal;
    }

    public String getSick() {
        return sick;
    }

    public void setModelAbsenceList(List<ModelAbsence> modelAbsenceList) {
        this.modelAbsenceList = modelAbsenceList;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public void setSick(String sick) {
        this.sick = sick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(personal);
        dest.writeString(sick);
        // writeTypedList calls each element's writeToParcel in turn, so the list must hold
        // ModelAbsence items.
        dest.writeTypedList(modelAbsenceList);
    }

    public static final Creator<ModelAbsenceList> CREATOR = new ParcelFactory(19);
}
