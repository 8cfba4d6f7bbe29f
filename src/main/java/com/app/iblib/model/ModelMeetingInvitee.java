/*
 * Holds one meeting invitee as seven strings: its own id, the event id, the invitee id, name,
 * image, status and comment. Gson fills it from JSON, and Parcel transfer pairs writeToParcel with
 * the Parcel constructor in one fixed field order; ModelMeeting relies on this class's CREATOR to
 * rebuild its invitees list.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelMeetingInvitee implements Parcelable {

    public static final Creator<ModelMeetingInvitee> CREATOR = new ModelIndexCreator(10);

    /**
     * Reads the seven strings in writeToParcel's order, id first and inviteeComment last; any
     * mismatch also corrupts every ModelMeeting that carries invitees.
     */
    public ModelMeetingInvitee(Parcel parcel) {
        id = parcel.readString();
        idEvent = parcel.readString();
        invitee = parcel.readString();
        inviteeFullName = parcel.readString();
        inviteeImage = parcel.readString();
        inviteeStatus = parcel.readString();
        inviteeComment = parcel.readString();
    }

    /**
     * Gson maps each field to the JSON key in its annotation; a key the JSON leaves out keeps the
     * field null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("idEvent")
    private String idEvent;

    @SerializedName("invitee")
    private String invitee;

    @SerializedName("inviteeFullName")
    private String inviteeFullName;

    @SerializedName("inviteeImage")
    private String inviteeImage;

    @SerializedName("inviteeStatus")
    private String inviteeStatus;

    @SerializedName("inviteeComment")
    private String inviteeComment;

    /**
     * Getters return stored values unchanged, including null; inviteeStatus stays a raw string
     * with no boolean conversion.
     */
    public String getId() {
        return id;
    }

    public String getIdEvent() {
        return idEvent;
    }

    public String getInvitee() {
        return invitee;
    }

    public String getInviteeComment() {
        return inviteeComment;
    }

    public String getInviteeFullName() {
        return inviteeFullName;
    }

    public String getInviteeImage() {
        return inviteeImage;
    }

    public String getInviteeStatus() {
        return inviteeStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdEvent(String idEvent) {
        this.idEvent = idEvent;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public void setInviteeComment(String inviteeComment) {
        this.inviteeComment = inviteeComment;
    }

    public void setInviteeFullName(String inviteeFullName) {
        this.inviteeFullName = inviteeFullName;
    }

    public void setInviteeImage(String inviteeImage) {
        this.inviteeImage = inviteeImage;
    }

    public void setInviteeStatus(String inviteeStatus) {
        this.inviteeStatus = inviteeStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract the constructor reads by; writeString accepts null, which
        // comes back as null.
        dest.writeString(id);
        dest.writeString(idEvent);
        dest.writeString(invitee);
        dest.writeString(inviteeFullName);
        dest.writeString(inviteeImage);
        dest.writeString(inviteeStatus);
        dest.writeString(inviteeComment);
    }
}
