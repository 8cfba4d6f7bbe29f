/*
 * Represents one task as delivered in JSON: its identifiers, who it is assigned to and who handles
 * it, status and type strings, a detail text, its creator with a display name and image, and three
 * times. Every field is a string, so no status value, time format or id is checked or parsed here.
 * Gson fills the fields through the annotated keys, and the no-argument constructor lets code
 * build a task and then fill it with setters. The Parcelable pair lets a task pass between
 * components, and ModelTaskDashboard parcels a list of tasks through CREATOR.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelTask implements Parcelable {

    /**
     * Two separate identifiers come from the "id" and "idTask" keys; nothing here links or
     * compares them.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("idTask")
    private String idTask;

    @SerializedName("assignedTo")
    private String assignedTo;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    @SerializedName("detail")
    private String detail;

    @SerializedName("handler")
    private String handler;

    @SerializedName("creator")
    private String creator;

    @SerializedName("creatorFullName")
    private String creatorFullName;

    @SerializedName("creatorImage")
    private String creatorImage;

    /**
     * The three times stay as raw strings from JSON, so any ordering or comparison must parse them
     * first.
     */
    @SerializedName("assignTime")
    private String assignTime;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    public ModelTask() {
    }

    /**
     * Reads all thirteen strings in the exact order writeToParcel wrote them. Adding a field means
     * inserting its read and its write at the same position in both methods, or every later field
     * shifts.
     */
    public ModelTask(Parcel in) {
        id = in.readString();
        idTask = in.readString();
        assignedTo = in.readString();
        status = in.readString();
        type = in.readString();
        detail = in.readString();
        handler = in.readString();
        creator = in.readString();
        creatorFullName = in.readString();
        creatorImage = in.readString();
        assignTime = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    public String getAssignTime() {
        return assignTime;
    }

    public String getAssignedTo() {
        return assignedTo;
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

    public String getDetail() {
        return detail;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHandler() {
        return handler;
    }

    public String getId() {
        return id;
    }

    public String getIdTask() {
        return idTask;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setAssignTime(String assignTime) {
        this.assignTime = assignTime;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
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

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdTask(String idTask) {
        this.idTask = idTask;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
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
        // The order is identifiers, then assignment and status, detail and handler, the creator
        // fields, and finally the three times.
        dest.writeString(id);
        dest.writeString(idTask);
        dest.writeString(assignedTo);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(detail);
        dest.writeString(handler);
        dest.writeString(creator);
        dest.writeString(creatorFullName);
        dest.writeString(creatorImage);
        dest.writeString(assignTime);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * Android, and ModelTaskDashboard's typed-list read, call createFromParcel once for each
     * parceled task.
     */
    public static final Creator<ModelTask> CREATOR = new Creator<ModelTask>() {
        @Override
        public ModelTask createFromParcel(Parcel in) {
            return new ModelTask(in);
        }

        @Override
        public ModelTask[] newArray(int size) {
            return new ModelTask[size];
        }
    };
}
