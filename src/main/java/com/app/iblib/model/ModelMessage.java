/*
 * Holds one message record as fourteen string fields, which Gson fills from JSON by their
 * @SerializedName keys and which can also travel in an Android Parcel. writeToParcel writes the
 * fields in a fixed sequence, and the Parcel constructor reads them back in that same sequence, so
 * the two lists must stay aligned. The public no-argument constructor gives an empty instance for
 * callers that fill it through the setters. The read, update and deleted flags stay as raw
 * strings. Only the delete permission is converted to a number, and only when it is asked for.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ModelMessage implements Parcelable {
    /**
     * The platform calls this Creator to rebuild instances from a Parcel. Each Parcelable model in
     * this package passes its own value to ModelIndexCreator.
     */
    public static final Creator<ModelMessage> CREATOR = new ModelIndexCreator(11);
    @SerializedName("id")
    private String id;
    @SerializedName("contactName")
    private String contactName;
    @SerializedName("contactFullName")
    private String contactFullName;
    @SerializedName("contactImage")
    private String contactImage;
    @SerializedName("sender")
    private String sender;
    @SerializedName("senderFullName")
    private String senderFullName;
    @SerializedName("senderImage")
    private String senderImage;
    @SerializedName("message")
    private String message;
    @SerializedName("messageTime")
    private String messageTime;
    @SerializedName("isRead")
    private String isRead;
    @SerializedName("isUpdate")
    private String isUpdate;
    @SerializedName("isDeleted")
    private String isDeleted;
    @SerializedName("isAllowDelete")
    private String isAllowDelete;
    @SerializedName("idMessage")
    private String idMessage;

    /**
     * Reads the fourteen strings in exactly the order writeToParcel writes them. A Parcel carries
     * no field names, so swapping two reads, for example sender and senderFullName, silently puts
     * each value into the other field.
     */
    public ModelMessage(Parcel in) {
        id = in.readString();
        contactName = in.readString();
        contactFullName = in.readString();
        contactImage = in.readString();
        sender = in.readString();
        senderFullName = in.readString();
        senderImage = in.readString();
        message = in.readString();
        messageTime = in.readString();
        isRead = in.readString();
        isUpdate = in.readString();
        isDeleted = in.readString();
        isAllowDelete = in.readString();
        idMessage = in.readString();
    }

    public ModelMessage() {
    }

    public String getContactFullName() {
        return contactFullName;
    }

    public String getContactImage() {
        return contactImage;
    }

    public String getContactName() {
        return contactName;
    }

    public String getId() {
        return id;
    }

    public String getIdMessage() {
        return idMessage;
    }

    /**
     * Converts the stored string on each call. A null value gives 0 and "1" gives 1. Any text that
     * Integer.parseInt cannot read, such as "yes", throws NumberFormatException.
     */
    public int getIsAllowDelete() {
        return isAllowDelete != null ? Integer.parseInt(isAllowDelete) : 0;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderFullName() {
        return senderFullName;
    }

    public String getSenderImage() {
        return senderImage;
    }

    public void setContactFullName(String contactFullName) {
        this.contactFullName = contactFullName;
    }

    public void setContactImage(String contactImage) {
        this.contactImage = contactImage;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdMessage(String idMessage) {
        this.idMessage = idMessage;
    }

    public void setIsAllowDelete(String isAllowDelete) {
        this.isAllowDelete = isAllowDelete;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSenderFullName(String senderFullName) {
        this.senderFullName = senderFullName;
    }

    public void setSenderImage(String senderImage) {
        this.senderImage = senderImage;
    }

    /**
     * Returns 0 because the contents are only strings, with no file descriptors to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, including null ones, because writeString records null and readString
     * returns it. The order matches the Parcel constructor, so a new field must go at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(contactName);
        dest.writeString(contactFullName);
        dest.writeString(contactImage);
        dest.writeString(sender);
        dest.writeString(senderFullName);
        dest.writeString(senderImage);
        dest.writeString(message);
        dest.writeString(messageTime);
        dest.writeString(isRead);
        dest.writeString(isUpdate);
        dest.writeString(isDeleted);
        dest.writeString(isAllowDelete);
        dest.writeString(idMessage);
    }
}
