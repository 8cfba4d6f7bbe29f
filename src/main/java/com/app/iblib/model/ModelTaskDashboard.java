/*
 * Carries a task summary decoded from JSON: a count of to-do tasks, a count of in-progress tasks
 * and the list of tasks. It parcels all three for passing between components. Each count is a
 * nullable Integer written behind a presence byte, and the task list is handed to ModelTask's
 * parcel code.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ModelTaskDashboard implements Parcelable {

    @SerializedName("countToDo")
    private Integer countToDo;

    @SerializedName("countInProgress")
    private Integer countInProgress;

    /**
     * The JSON key is "tasks", although the field is named tasksList.
     */
    @SerializedName("tasks")
    private ArrayList<ModelTask> tasksList;

    public ModelTaskDashboard(Parcel in) {
        // The two flags are read in the order they were written: the to-do count first, then the
        // in-progress count, then the list.
        if (in.readByte() == 0) {
            countToDo = null;
        } else {
            countToDo = in.readInt();
        }
        if (in.readByte() == 0) {
            countInProgress = null;
        } else {
            countInProgress = in.readInt();
        }
        tasksList = in.createTypedArrayList(ModelTask.CREATOR);
    }

    public Integer getCountInProgress() {
        return countInProgress;
    }

    public Integer getCountToDo() {
        return countToDo;
    }

    public ArrayList<ModelTask> getTasksList() {
        return tasksList;
    }

    public void setCountInProgress(Integer countInProgress) {
        this.countInProgress = countInProgress;
    }

    public void setCountToDo(Integer countToDo) {
        this.countToDo = countToDo;
    }

    public void setTasksList(ArrayList<ModelTask> tasksList) {
        this.tasksList = tasksList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For countToDo 5 and countInProgress null, the parcel holds byte 1, int 5 and byte 0,
        // followed by the typed task list.
        if (countToDo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(countToDo);
        }
        if (countInProgress == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(countInProgress);
        }
        dest.writeTypedList(tasksList);
    }

    public static final Creator<ModelTaskDashboard> CREATOR = new Creator<ModelTaskDashboard>() {
        @Override
        public ModelTaskDashboard createFromParcel(Parcel in) {
            return new ModelTaskDashboard(in);
        }

        @Override
        public ModelTaskDashboard[] newArray(int size) {
            return new ModelTaskDashboard[size];
        }
    };
}
