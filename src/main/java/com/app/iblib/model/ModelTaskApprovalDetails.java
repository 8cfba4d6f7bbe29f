/*
 * Holds one approval record as strings from JSON: an id, the requester, details, the approver and
 * comments. The record can travel in a Parcel. The only constructor takes a Parcel, so instances
 * come from Gson decoding or from CREATOR.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelTaskApprovalDetails implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("requester")
    private String requester;

    @SerializedName("details")
    private String details;

    @SerializedName("approver")
    private String approver;

    @SerializedName("comments")
    private String comments;

    /**
     * Reads five strings in the order writeToParcel writes them; any new field must be read and
     * written at the same position in both methods.
     */
    public ModelTaskApprovalDetails(Parcel in) {
        id = in.readString();
        requester = in.readString();
        details = in.readString();
        approver = in.readString();
        comments = in.readString();
    }

    public String getApprover() {
        return approver;
    }

    public String getComments() {
        return comments;
    }

    public String getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getRequester() {
        return requester;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and read back as null, so an unset approver or comment
        // survives the round trip.
        dest.writeString(id);
        dest.writeString(requester);
        dest.writeString(details);
        dest.writeString(approver);
        dest.writeString(comments);
    }

    public static final Creator<ModelTaskApprovalDetails> CREATOR = new Creator<ModelTaskApprovalDetails>() {
        @Override
        public ModelTaskApprovalDetails createFromParcel(Parcel in) {
            return new ModelTaskApprovalDetails(in);
        }

        @Override
        public ModelTaskApprovalDetails[] newArray(int size) {
            return new ModelTaskApprovalDetails[size];
        }
    };
}
