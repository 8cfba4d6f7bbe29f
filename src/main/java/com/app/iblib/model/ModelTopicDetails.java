/*
 * Carries the details of one topic: ids, titles, a practice-test flag kept as a string, video link
 * strings and worksheets. Gson reads them from JSON, and the class passes them between components
 * as a Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so a new field has to go at the same position in both.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelTopicDetails implements Parcelable {

    @SerializedName("tid") private String tid;
    @SerializedName("topic") private String topic;
    @SerializedName("title") private String title;
    /**
     * Kept as the raw JSON string. No getter here turns it into a boolean, so callers compare the
     * text themselves.
     */
    @SerializedName("isPracticeTest") private String isPracticeTest;
    @SerializedName("videoLinks") private List<String> videoLinks;
    @SerializedName("worksheets") private List<ModelWorksheet> worksheets;

    public ModelTopicDetails(Parcel in){
        tid = in.readString();
        topic = in.readString();
        title = in.readString();
        isPracticeTest = in.readString();
        // createStringArrayList pairs with writeStringList below. A null list written there reads
        // back as null rather than as an empty list.
        videoLinks = in.createStringArrayList();
        // Each worksheet is rebuilt through ModelWorksheet.CREATOR, so that class's own write and
        // read order must also agree.
        worksheets = in.createTypedArrayList(ModelWorksheet.CREATOR);
    }

    public static final Creator<ModelTopicDetails> CREATOR = new Creator<ModelTopicDetails>() {
        @Override
        public ModelTopicDetails createFromParcel(Parcel source) {
            return new ModelTopicDetails(source);
        }

        @Override
        public ModelTopicDetails[] newArray(int size) {
            return new ModelTopicDetails[size];
        }
    };

    public String getIsPracticeTest() {
        return isPracticeTest;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public List<String> getVideoLinks() {
        return videoLinks;
    }

    public List<ModelWorksheet> getWorksheets() {
        return worksheets;
    }

    public void setIsPracticeTest(String isPracticeTest) {
        this.isPracticeTest = isPracticeTest;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVideoLinks(List<String> videoLinks) {
        this.videoLinks = videoLinks;
    }

    public void setWorksheets(List<ModelWorksheet> worksheets) {
        this.worksheets = worksheets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tid);
        dest.writeString(topic);
        dest.writeString(title);
        dest.writeString(isPracticeTest);
        dest.writeStringList(videoLinks);
        dest.writeTypedList(worksheets);
    }
}
