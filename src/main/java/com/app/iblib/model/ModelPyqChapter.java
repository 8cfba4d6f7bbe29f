/*
 * Groups a title with a list of ModelActivityChapter entries. Gson fills it from JSON, and it
 * passes through a Parcel by handing each list element to that class's own Parcelable code.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ModelPyqChapter implements Parcelable {
    public static final Creator<ModelPyqChapter> CREATOR = new ModelIndexCreator(18);
    @SerializedName("title")
    String title;
    @SerializedName("activities")
    List<ModelActivityChapter> activities;

    /**
     * createTypedArrayList rebuilds each element through ModelActivityChapter.CREATOR. A list that
     * writeTypedList wrote as null is read back as null, not as an empty list.
     */
    public ModelPyqChapter(Parcel in) {
        title = in.readString();
        activities = in.createTypedArrayList(ModelActivityChapter.CREATOR);
    }

    public List<ModelActivityChapter> getActivities() {
        return activities;
    }

    public String getTitle() {
        return title;
    }

    public void setActivities(List<ModelActivityChapter> activities) {
        this.activities = activities;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes the element count and then each element, which is the layout
     * createTypedArrayList in the constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(activities);
    }
}
