/*
 * Holds one school feed post: author, text, timestamp, attached doc strings, like and comment
 * counts and a list of ModelSchoolComment objects. Gson fills the fields from the JSON keys in the
 * annotations, and the post moves between Android components as a Parcel. writeToParcel and the
 * Parcel constructor walk the fields in one fixed order because the stream carries no field names.
 * Nullable numbers and the Boolean get a leading marker byte, and the two lists go through the
 * Parcel list helpers, which carry a null list through as null.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSchoolPost implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("userFullName")
    private String userFullName;
    @SerializedName("userImage")
    private String userImage;
    @SerializedName("postDetails")
    private String postDetails;
    @SerializedName("datetime")
    private String datetime;
    /**
     * Null when the JSON lacks the key; writeStringList and createStringArrayList keep that null
     * as null rather than turning it into an empty list.
     */
    @SerializedName("docs")
    private List<String> docs = null;
    @SerializedName("likesCount")
    private Integer likesCount;
    @SerializedName("isLiked")
    private Boolean isLiked;
    @SerializedName("commentCount")
    private Integer commentCount;
    @SerializedName("commentList")
    private List<ModelSchoolComment> commentList = null;

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<ModelSchoolComment> getCommentList() {
        return commentList;
    }

    public String getDatetime() {
        return datetime;
    }

    public List<String> getDocs() {
        return docs;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public String getPostDetails() {
        return postDetails;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUsername() {
        return username;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommentList(List<ModelSchoolComment> commentList) {
        this.commentList = commentList;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDocs(List<String> docs) {
        this.docs = docs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikesCount(Integer likesCount) {
        this.likesCount = likesCount;
    }

    public void setPostDetails(String postDetails) {
        this.postDetails = postDetails;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a post from a Parcel, so it
     * must stay public, static and named exactly this.
     */
    public static final Creator<ModelSchoolPost> CREATOR = new ModelIndexCreator(20);

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted, and the write order here is the wire format, so any added, removed
     * or moved field needs the same change at the same point in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(userFullName);
        dest.writeString(userImage);
        dest.writeString(postDetails);
        dest.writeString(datetime);
        dest.writeStringList(docs);
        // writeInt cannot carry null, so a marker byte comes first: a count of 5 goes out as byte
        // 1 then int 5, and a null count goes out as a lone byte 0.
        if (this.likesCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.likesCount);
        }
        // Packs three states into one byte: null is 0, true is 1 and false is 2, so an unknown
        // like state stays distinct from false.
        dest.writeByte((byte) (this.isLiked == null ? 0 : (this.isLiked ? 1 : 2)));
        if (this.commentCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.commentCount);
        }
        // Each comment is flattened through its own writeToParcel, and a null list is written as
        // length -1.
        dest.writeTypedList(commentList);
    }

    public ModelSchoolPost() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order; one extra or missing read
     * shifts every later field.
     */
    public ModelSchoolPost(Parcel in) {
        id = in.readString();
        username = in.readString();
        userFullName = in.readString();
        userImage = in.readString();
        postDetails = in.readString();
        datetime = in.readString();
        docs = in.createStringArrayList();
        // A 0 marker means the sender had null and wrote no int, so readInt must be skipped here.
        if (in.readByte() == 0) {
            this.likesCount = null;
        } else {
            this.likesCount = in.readInt();
        }
        byte isLikedVal = in.readByte();
        // A byte of 0 restores null, 1 gives true, and 2 or any other non-zero byte gives false.
        this.isLiked = isLikedVal == 0 ? null : isLikedVal == 1;
        if (in.readByte() == 0) {
            this.commentCount = null;
        } else {
            this.commentCount = in.readInt();
        }
        // ModelSchoolComment.CREATOR rebuilds each element because writeTypedList stores no class
        // name; a -1 length comes back as a null list.
        commentList = in.createTypedArrayList(ModelSchoolComment.CREATOR);
    }
}
