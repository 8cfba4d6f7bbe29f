/*
 * Holds one activity entry parsed by Gson, which may nest a list of further entries of the same
 * class and so form a tree. The class is Parcelable, so a whole tree can pass between Android
 * components. writeToParcel writes the fields and then the child list, and the Parcel constructor
 * reads them back in the same order, rebuilding the children recursively through CREATOR.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import app.media.ParcelFactory;

/**
 * Activity list item: title, type, link and url, its nested activities, and a local selection flag with no mapped key.
 */
public class ModelActivityChapter implements Parcelable {
    public static final Creator<ModelActivityChapter> CREATOR = new ParcelFactory(21);

    @SerializedName("id")
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("type")
    String type;
    @SerializedName("link")
    String link;
    @SerializedName("url")
    String url;
    @SerializedName("activities")
    List<ModelActivityChapter> activities;
    /**
     * Starts false for entries built by the no-arg constructor and is parcelled as one byte.
     */
    boolean selected = false;

    public ModelActivityChapter() {
    }

    public ModelActivityChapter(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readString();
        link = in.readString();
        url = in.readString();
        // writeTypedList stores a null child list as a -1 count, and it is read back here as null
        // rather than as an empty list.
        activities = in.createTypedArrayList(ModelActivityChapter.CREATOR);
        // Any non-zero byte reads as true, and writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ModelActivityChapter> getActivities() {
        return activities;
    }

    public void setActivities(List<ModelActivityChapter> activities) {
        this.activities = activities;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(link);
        dest.writeString(url);
        // Each child writes its own children in turn, so nesting depth is limited only by the
        // data.
        dest.writeTypedList(activities);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
