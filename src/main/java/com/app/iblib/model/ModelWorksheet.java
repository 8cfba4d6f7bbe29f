/*
 * Carries one worksheet's details as Gson maps them from JSON: text fields, image paths, four
 * nullable counts and three flag-like values kept as strings. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and the nullable Integer fields use a
 * presence byte so that null survives the round trip.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelWorksheet implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    @SerializedName("tid")
    private String tid;
    @SerializedName("name")
    private String name;
    @SerializedName("summary")
    private String summary;
    @SerializedName("details")
    private String details;
    @SerializedName("creator")
    private String creator;
    @SerializedName("creatorFullName")
    private String creatorFullName;
    @SerializedName("creatorImage")
    private String creatorImage;
    @SerializedName("coverImage")
    private String coverImage;
    @SerializedName("certImage")
    private String certImage;
    /**
     * Integer rather than int so a missing JSON value stays null; duration, questions, marks and
     * views all work this way and each needs the presence byte in the parcel.
     */
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("questions")
    private Integer questions;
    @SerializedName("marks")
    private Integer marks;
    @SerializedName("availabilityDatetime")
    private String availabilityDatetime;
    @SerializedName("expiryTime")
    private String expiryTime;
    @SerializedName("views")
    private Integer views;
    /**
     * isPublic, isAdmin and isCompleted are kept as strings exactly as received; nothing here
     * converts them to booleans.
     */
    @SerializedName("isPublic")
    private String isPublic;
    @SerializedName("isAdmin")
    private String isAdmin;
    @SerializedName("isCompleted")
    private String isCompleted;

    /**
     * Reads the eleven leading strings in declaration order, then alternates presence-byte
     * integers and strings exactly as writeToParcel writes them.
     */
    public ModelWorksheet(Parcel in) {
        id = in.readString();
        type = in.readString();
        tid = in.readString();
        name = in.readString();
        summary = in.readString();
        details = in.readString();
        creator = in.readString();
        creatorFullName = in.readString();
        creatorImage = in.readString();
        coverImage = in.readString();
        certImage = in.readString();

        // A zero byte means the value was null and no int follows; any other byte means an int
        // follows. For example, bytes 1 then 30 give duration 30, while a lone 0 gives null and
        // the next read moves on to questions.
        if (in.readByte() == 0) {
            duration = null;
        } else {
            duration = in.readInt();
        }
        if (in.readByte() == 0) {
            questions = null;
        } else {
            questions = in.readInt();
        }
        if (in.readByte() == 0) {
            marks = null;
        } else {
            marks = in.readInt();
        }
        // These two strings sit between marks and views in the stream, so moving them in either
        // method would shift every later read.
        availabilityDatetime = in.readString();
        expiryTime = in.readString();
        if (in.readByte() == 0) {
            views = null;
        } else {
            views = in.readInt();
        }
        isPublic = in.readString();
        isAdmin = in.readString();
        isCompleted = in.readString();
    }

    /**
     * Used by Parcel helpers such as createTypedArrayList; it only forwards to the Parcel
     * constructor.
     */
    public static final Creator<ModelWorksheet> CREATOR = new Creator<ModelWorksheet>() {
        @Override
        public ModelWorksheet createFromParcel(Parcel in) {
            return new ModelWorksheet(in);
        }

        @Override
        public ModelWorksheet[] newArray(int size) {
            return new ModelWorksheet[size];
        }
    };

    public String getAvailabilityDatetime() {
        return availabilityDatetime;
    }

    public String getCertImage() {
        return certImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorFullName() {
        return creatorFullName;
    }

    public String getCreatorImage() {
        return creatorImage;
    }

    public String getDetails() {
        return details;
    }

    /**
     * May return null when the value was absent; unboxing the result into an int without a check
     * throws NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public String getId() {
        return id;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public Integer getMarks() {
        return marks;
    }

    public String getName() {
        return name;
    }

    public Integer getQuestions() {
        return questions;
    }

    public String getSummary() {
        return summary;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public Integer getViews() {
        return views;
    }

    public void setAvailabilityDatetime(String availabilityDatetime) {
        this.availabilityDatetime = availabilityDatetime;
    }

    public void setCertImage(String certImage) {
        this.certImage = certImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorFullName(String creatorFullName) {
        this.creatorFullName = creatorFullName;
    }

    public void setCreatorImage(String creatorImage) {
        this.creatorImage = creatorImage;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsCompleted(String isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setMarks(Integer marks) {
        this.marks = marks;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestions(Integer questions) {
        this.questions = questions;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeString(tid);
        parcel.writeString(name);
        parcel.writeString(summary);
        parcel.writeString(details);
        parcel.writeString(creator);
        parcel.writeString(creatorFullName);
        parcel.writeString(creatorImage);
        parcel.writeString(coverImage);
        parcel.writeString(certImage);
        // Writes 0 for null and nothing more; otherwise writes 1 and then the value, which the
        // constructor reads back with the same test. Writing the int without its marker would
        // throw off every field after it.
        if (duration == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(duration);
        }
        if (questions == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(questions);
        }
        if (marks == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(marks);
        }
        parcel.writeString(availabilityDatetime);
        parcel.writeString(expiryTime);
        if (views == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(views);
        }
        // The last three strings close the record; a new field must be added at the same spot in
        // both this method and the Parcel constructor.
        parcel.writeString(isPublic);
        parcel.writeString(isAdmin);
        parcel.writeString(isCompleted);
    }
}
