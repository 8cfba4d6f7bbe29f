/*
 * Holds one scored entry that Gson fills by key and that travels as a Parcel between Android
 * components. writeToParcel writes six strings first and the score last as an int, and the Parcel
 * constructor reads them in the same order. Only score is typed as a number; every other field,
 * the date included, is kept as sent.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One performance entry: test id, type ("TestPaper" or other), title, subtitle, image, date and the score in percent.
 */
public class ModelPerformanceScores implements Parcelable {
    public static final Creator<ModelPerformanceScores> CREATOR = new ModelIndexCreator(17);

    @SerializedName("tid")
    String tid;
    @SerializedName("type")
    String type;
    @SerializedName("title")
    String title;
    @SerializedName("subtitle")
    String subtitle;
    @SerializedName("image")
    String image;
    @SerializedName("date")
    String date;
    /**
     * This is a primitive int, so a response missing "score" leaves it 0, which cannot be told
     * apart from a real zero. A fractional value such as 72.5 makes Gson's int parsing fail.
     */
    @SerializedName("score")
    int score;

    public ModelPerformanceScores() {
    }

    public ModelPerformanceScores(Parcel in) {
        tid = in.readString();
        type = in.readString();
        title = in.readString();
        subtitle = in.readString();
        image = in.readString();
        date = in.readString();
        // Read as an int to match writeInt below, so the Parcel positions stay aligned.
        score = in.readInt();
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(image);
        dest.writeString(date);
        dest.writeInt(score);
    }
}
