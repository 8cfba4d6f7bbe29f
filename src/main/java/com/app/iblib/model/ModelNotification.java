/*
 * Carries one notification entry as five strings. Gson maps them from JSON, and the class is
 * Parcelable so the entry can be written to and rebuilt from a Parcel in a fixed field order.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ModelNotification implements Parcelable {
    public static final Creator<ModelNotification> CREATOR = new ModelIndexCreator(13);
    @SerializedName("details")
    private String details;
    @SerializedName("type")
    private String type;
    @SerializedName("link")
    private String link;
    @SerializedName("datetime")
    private String datetime;
    /**
     * The completion state is kept as the raw string from JSON. Nothing here turns it into a
     * boolean.
     */
    @SerializedName("isCompleted")
    private String isCompleted;

    /**
     * The field order here is details, type, link, datetime, isCompleted. It matches writeToParcel
     * and must keep matching.
     */
    public ModelNotification(Parcel in) {
        details = in.readString();
        type = in.readString();
        link = in.readString();
        datetime = in.readString();
        isCompleted = in.readString();
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDetails() {
        return details;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setLink(String link) {
        this.link = link;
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
        dest.writeString(details);
        dest.writeString(type);
        dest.writeString(link);
        dest.writeString(datetime);
        dest.writeString(isCompleted);
    }
}
