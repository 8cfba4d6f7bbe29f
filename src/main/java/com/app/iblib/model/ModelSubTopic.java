/*
 * Holds a titled list of chapters decoded from JSON and makes it Parcelable, handing each chapter
 * to ModelChapter's own CREATOR. The title is written first and the chapter list second, and the
 * Parcel constructor reads them back in that order.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelSubTopic implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("chapters")
    private List<ModelChapter> chapters;

    public ModelSubTopic(Parcel in) {
        this.title = in.readString();
        // createTypedArrayList builds a new ArrayList from the parcel, using ModelChapter.CREATOR
        // for each element; a list written as null comes back as null.
        this.chapters = in.createTypedArrayList(ModelChapter.CREATOR);
    }

    public static final Creator<ModelSubTopic> CREATOR = new Creator<ModelSubTopic>() {
        @Override
        public ModelSubTopic createFromParcel(Parcel source) {
            return new ModelSubTopic(source);
        }

        @Override
        public ModelSubTopic[] newArray(int size) {
            return new ModelSubTopic[size];
        }
    };

    public List<ModelChapter> getChapters() {
        return chapters;
    }

    public String getTitle() {
        return title;
    }

    public void setChapters(List<ModelChapter> chapters) {
        this.chapters = chapters;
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
        dest.writeString(this.title);
        dest.writeTypedList(this.chapters);
    }
}
