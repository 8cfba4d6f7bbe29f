/*
 * Holds the settings used to join one meeting room: an id, a server URL, a room name and two
 * string lists named configOverride and featureFlag. Gson fills it from JSON, or the Parcel
 * constructor reads it back in the same order writeToParcel writes it, with the two lists last.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelMeetingConfig implements Parcelable {

    public static final Creator<ModelMeetingConfig> CREATOR = new ModelIndexCreator(8);

    /**
     * Reads id, serverUrl and room, then configOverride and featureFlag as string lists, matching
     * writeToParcel's order exactly.
     */
    public ModelMeetingConfig(Parcel parcel) {
        id = parcel.readString();
        serverUrl = parcel.readString();
        room = parcel.readString();
        configOverride = parcel.createStringArrayList();
        featureFlag = parcel.createStringArrayList();
    }

    @SerializedName("id")
    private String id;

    @SerializedName("serverUrl")
    private String serverUrl;

    @SerializedName("room")
    private String room;

    /**
     * Both lists start null and stay null unless the JSON or a setter supplies them, so callers
     * must check before iterating.
     */
    @SerializedName("configOverride")
    private ArrayList<String> configOverride = null;

    @SerializedName("featureFlag")
    private ArrayList<String> featureFlag = null;

    public ArrayList<String> getConfigOverride() {
        return configOverride;
    }

    public ArrayList<String> getFeatureFlag() {
        return featureFlag;
    }

    public String getId() {
        return id;
    }

    public String getRoom() {
        return room;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setConfigOverride(ArrayList<String> configOverride) {
        this.configOverride = configOverride;
    }

    public void setFeatureFlag(ArrayList<String> featureFlag) {
        this.featureFlag = featureFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(this.serverUrl);
        dest.writeString(this.room);
        // configOverride is written before featureFlag; swapping either these two lines or the two
        // reads in the constructor would exchange the lists.
        dest.writeStringList(this.configOverride);
        dest.writeStringList(this.featureFlag);
    }
}
