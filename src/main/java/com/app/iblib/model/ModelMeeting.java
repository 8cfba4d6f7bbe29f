/*
 * Holds one meeting: identifiers, type, name, details, guest settings, host data, start time, a
 * nullable duration, invite status, files and a list of ModelMeetingInvitee records. Gson fills it
 * from JSON through the annotated keys, or the Parcel constructor rebuilds it from what
 * writeToParcel wrote, field by field in the same order. The duration goes through a presence byte
 * so that null survives, and the invitees go through the invitee class's own CREATOR. Start time
 * and files stay as raw strings, and the guest flag is turned into a boolean only when read.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelMeeting implements Parcelable {

    /**
     * Static Creator that Android uses to rebuild meetings from a Parcel, including those nested
     * in ModelMeetingDashboard's list.
     */
    public static final Creator<ModelMeeting> CREATOR = new ModelIndexCreator(7);

    /**
     * Leaves every field null; Gson can use this no-argument constructor when it builds instances
     * from JSON.
     */
    public ModelMeeting() {
    }

    @SerializedName("id")
    private String id;

    @SerializedName("idReference")
    private String idReference;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("detail")
    private String detail;

    @SerializedName("isGuestAllowed")
    private String isGuestAllowed;

    @SerializedName("guestLink")
    private String guestLink;

    @SerializedName("host")
    private String host;

    @SerializedName("hostFullName")
    private String hostFullName;

    @SerializedName("hostImage")
    private String hostImage;

    @SerializedName("startTime")
    private String startTime;

    /**
     * An Integer rather than an int so that a missing duration stays null instead of becoming 0.
     */
    @SerializedName("duration")
    private Integer duration;

    @SerializedName("inviteStatus")
    private String inviteStatus;

    @SerializedName("files")
    private String files;

    /**
     * The list is stored and returned by reference, so changes a caller makes to the returned list
     * show up in this object.
     */
    @SerializedName("invitees")
    private ArrayList<ModelMeetingInvitee> invitees;

    public String getDetail() {
        return detail;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getFiles() {
        return files;
    }

    public String getGuestLink() {
        return guestLink;
    }

    public String getHost() {
        return host;
    }

    public String getHostFullName() {
        return hostFullName;
    }

    public String getHostImage() {
        return hostImage;
    }

    public String getId() {
        return id;
    }

    public String getIdReference() {
        return idReference;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public ArrayList<ModelMeetingInvitee> getInvitees() {
        return invitees;
    }

    /**
     * Returns a boxed Boolean that is never null: true only for the exact string "1", false for
     * null or any other text.
     */
    public Boolean getIsGuestAllowed() {
        return "1".equals(isGuestAllowed);
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getType() {
        return type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setGuestLink(String guestLink) {
        this.guestLink = guestLink;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHostFullName(String hostFullName) {
        this.hostFullName = hostFullName;
    }

    public void setHostImage(String hostImage) {
        this.hostImage = hostImage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdReference(String idReference) {
        this.idReference = idReference;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setInvitees(ArrayList<ModelMeetingInvitee> invitees) {
        this.invitees = invitees;
    }

    public void setIsGuestAllowed(String isGuestAllowed) {
        this.isGuestAllowed = isGuestAllowed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
        dest.writeString(id);
        dest.writeString(idReference);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(isGuestAllowed);
        dest.writeString(guestLink);
        dest.writeString(host);
        dest.writeString(hostFullName);
        dest.writeString(hostImage);
        dest.writeString(startTime);
        // Presence byte for the nullable duration: 0 alone for null, or 1 followed by the int; a
        // 45-minute duration is written as 1, then 45.
        if (duration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(duration);
        }
        dest.writeString(inviteStatus);
        dest.writeString(files);
        // The typed list is written last, so the constructor must also read it last, through
        // ModelMeetingInvitee.CREATOR.
        dest.writeTypedList(invitees);
    }

    /**
     * Reads back in writeToParcel's order; each invitee is rebuilt by its own CREATOR, so that
     * class's field order must also stay in step.
     */
    public ModelMeeting(Parcel source) {
        id = source.readString();
        idReference = source.readString();
        type = source.readString();
        name = source.readString();
        detail = source.readString();
        isGuestAllowed = source.readString();
        guestLink = source.readString();
        host = source.readString();
        hostFullName = source.readString();
        hostImage = source.readString();
        startTime = source.readString();
        // Byte 0 means the writer had a null duration and no int follows; reading an int here
        // regardless would shift inviteStatus and every field after it.
        if (source.readByte() == 0) {
            duration = null;
        } else {
            duration = source.readInt();
        }
        inviteStatus = source.readString();
        files = source.readString();
        invitees = source.createTypedArrayList(ModelMeetingInvitee.CREATOR);
    }
}
