/*
 * Holds one score entry with its task id, name, year group, full name, image, score, final flag,
 * status and update time, as Gson maps it from JSON, and can travel in a Parcel. The score is the
 * only nullable Integer and is stored behind a presence byte; every other field is a string, read
 * and written in declaration order.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelWorksheetScore implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("idTask")
    private String idTask;
    @SerializedName("name")
    private String name;
    @SerializedName("yearGroup")
    private String yearGroup;
    @SerializedName("fullName")
    private String fullName;
    @SerializedName("image")
    private String image;
    /**
     * Integer so a missing score stays null instead of becoming 0.
     */
    @SerializedName("score")
    private Integer score;
    @SerializedName("isFinal")
    private String isFinal;
    @SerializedName("status")
    private String status;
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * Reads six strings, then the score marker and its optional int, then three more strings,
     * mirroring writeToParcel.
     */
    public ModelWorksheetScore(Parcel in) {
        id = in.readString();
        idTask = in.readString();
        name = in.readString();
        yearGroup = in.readString();
        fullName = in.readString();
        image = in.readString();
        // Byte 0 means null with no int after it; otherwise the int follows. A score of 85 is
        // stored as 1 then 85.
        if (in.readByte() == 0) {
            score = null;
        } else {
            score = in.readInt();
        }
        isFinal = in.readString();
        status = in.readString();
        updateTime = in.readString();
    }

    public static final Creator<ModelWorksheetScore> CREATOR = new Creator<ModelWorksheetScore>() {
        @Override
        public ModelWorksheetScore createFromParcel(Parcel in) {
            return new ModelWorksheetScore(in);
        }

        @Override
        public ModelWorksheetScore[] newArray(int size) {
            return new ModelWorksheetScore[size];
        }
    };

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public String getIdTask() {
        return idTask;
    }

    public String getImage() {
        return image;
    }

    public String getIsFinal() {
        return isFinal;
    }

    public String getName() {
        return name;
    }

    /**
     * May be null; callers that unbox it to an int need a null check first.
     */
    public Integer getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getYearGroup() {
        return yearGroup;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdTask(String idTask) {
        this.idTask = idTask;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsFinal(String isFinal) {
        this.isFinal = isFinal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setYearGroup(String yearGroup) {
        this.yearGroup = yearGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(idTask);
        parcel.writeString(name);
        parcel.writeString(yearGroup);
        parcel.writeString(fullName);
        parcel.writeString(image);
        // The marker keeps null distinct from zero: null writes just 0, while a score of 0 writes
        // 1 and then 0.
        if (score == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(score);
        }
        // The remaining strings must keep this order to match the constructor.
        parcel.writeString(isFinal);
        parcel.writeString(status);
        parcel.writeString(updateTime);

    }
}
