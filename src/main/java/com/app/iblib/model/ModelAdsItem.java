/*
 * Holds one ad entry that Gson fills from the keyed fields and that is Parcelable, so it can be
 * handed between Android components. writeToParcel writes six strings and then the selection flag
 * as one byte, and the Parcel constructor reads them back in exactly that order. A field added on
 * one side must be added at the same position on the other.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import app.media.ParcelFactory;

/**
 * Banner or course ad: text, image, a link or url opened by type, and a local selection flag with no mapped key.
 */
public class ModelAdsItem implements Parcelable {
    public static final Creator<ModelAdsItem> CREATOR = new ParcelFactory(23);

    @SerializedName("id")
    String id;
    @SerializedName("text")
    String text;
    @SerializedName("type")
    String type;
    @SerializedName("link")
    String link;
    @SerializedName("image")
    String image;
    @SerializedName("url")
    String url;
    /**
     * Gson builds instances through the no-arg constructor, so this initializer runs and a freshly
     * parsed ad starts unselected.
     */
    boolean selected = false;

    public ModelAdsItem() {
    }

    public ModelAdsItem(Parcel in) {
        id = in.readString();
        text = in.readString();
        type = in.readString();
        link = in.readString();
        image = in.readString();
        url = in.readString();
        // Non-zero means true, matching the 1 or 0 that writeToParcel writes.
        selected = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(link);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }
}
