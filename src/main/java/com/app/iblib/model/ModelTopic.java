/*
 * Holds a topic's title, an integer completion value and its subtopic list, which Gson fills from
 * the named JSON keys, and passes them between Android components as a Parcelable. A parcel
 * carries no field names, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order: title, completion, subtopics, then the expanded flag.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelTopic implements Parcelable {

    @SerializedName("title") private String title;
    @SerializedName("completion") private int completion;
    @SerializedName("subtopics") private List<ModelSubTopic> subtopics;

    private boolean isExpanded;

    public ModelTopic(Parcel in){
        title = in.readString();
        completion = in.readInt();
        // Subtopics are rebuilt by ModelSubTopic.CREATOR, so that class's own write and read order
        // decides how each entry comes back. A null list written by writeTypedList reads back as
        // null.
        subtopics = in.createTypedArrayList(ModelSubTopic.CREATOR);
        isExpanded = in.readByte() != 0;
    }

    public static final Creator<ModelTopic> CREATOR = new Creator<ModelTopic>() {
        @Override
        public ModelTopic createFromParcel(Parcel source) {
            return new ModelTopic(source);
        }

        @Override
        public ModelTopic[] newArray(int size) {
            return new ModelTopic[size];
        }
    };

    public int getCompletion() {
        return completion;
    }

    /**
     * Returns the list itself, so changes a caller makes to it show in this object.
     */
    public List<ModelSubTopic> getSubtopics() {
        return subtopics;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setCompletion(int completion) {
        this.completion = completion;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setSubtopics(List<ModelSubTopic> subtopics) {
        this.subtopics = subtopics;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(completion);
        dest.writeTypedList(subtopics);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
    }
}
