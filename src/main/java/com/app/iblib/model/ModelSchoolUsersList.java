/*
 * Holds a page of school users: a nullable total and active count plus a list of ModelData rows,
 * each with login name, full name, image, status and student id. The outer type and its rows are
 * both Parcelable. The outer writeToParcel puts a marker byte before each count and then hands
 * every row to the row's own writeToParcel through writeTypedList. The Parcel constructor reverses
 * those steps in the same order, using ModelData.CREATOR for the rows.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSchoolUsersList implements Parcelable {
    @SerializedName("total")
    private Integer total;
    @SerializedName("active")
    private Integer active;
    @SerializedName("data")
    private List<ModelData> data;

    public Integer getActive() {
        return active;
    }

    public List<ModelData> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setData(List<ModelData> data) {
        this.data = data;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static final Creator<ModelSchoolUsersList> CREATOR = new ModelIndexCreator(24);

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A total of 42 goes out as byte 1 then int 42, and a null total is a lone byte 0, so the
        // reader knows whether an int follows.
        if (this.total == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.total);
        }
        if (this.active == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.active);
        }
        // Rows are written without a class name, and a null list is written as length -1.
        dest.writeTypedList(data);
    }

    /**
     * Must read the two counts before the list, matching the writer.
     */
    public ModelSchoolUsersList(Parcel in) {
        if (in.readByte() == 0) {
            this.total = null;
        } else {
            this.total = in.readInt();
        }
        if (in.readByte() == 0) {
            this.active = null;
        } else {
            this.active = in.readInt();
        }
        // ModelData.CREATOR is needed because the rows carry no type information; a -1 length
        // comes back as a null list.
        data = in.createTypedArrayList(ModelData.CREATOR);
    }

    /**
     * One user row; all five fields are nullable strings parcelled in declaration order.
     */
    public static class ModelData implements Parcelable {
        @SerializedName("loginName")
        private String loginName;
        @SerializedName("fullName")
        private String fullName;
        @SerializedName("image")
        private String image;
        @SerializedName("status")
        private String status;
        @SerializedName("studentId")
        private String studentId;

        public String getFullName() {
            return fullName;
        }

        public String getImage() {
            return image;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getStatus() {
            return status;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public static final Creator<ModelData> CREATOR = new SchoolUsersListDataCreator();

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(loginName);
            dest.writeString(fullName);
            dest.writeString(image);
            dest.writeString(status);
            dest.writeString(studentId);
        }

        /**
         * Reads the five strings in the same order that writeToParcel writes them.
         */
        public ModelData(Parcel in) {
            loginName = in.readString();
            fullName = in.readString();
            image = in.readString();
            status = in.readString();
            studentId = in.readString();
        }
    }
}
