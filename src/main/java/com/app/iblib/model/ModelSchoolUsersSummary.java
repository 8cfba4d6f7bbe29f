/*
 * Holds a summary of school users: an overall total and active count plus a list of DataModel
 * rows, each with a title, type, status and its own total and active counts. Gson fills the fields
 * from the JSON keys. Counts are parcelled as a marker byte followed by an int, and the rows go
 * through writeTypedList. The Parcel constructor undoes those steps in the same order, using
 * DataModel.CREATOR for the rows.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSchoolUsersSummary implements Parcelable {

    @SerializedName("total")
    private Integer total;
    @SerializedName("active")
    private Integer active;
    @SerializedName("data")
    private List<DataModel> data;

    public Integer getActive() {
        return active;
    }

    public List<DataModel> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static final Creator<ModelSchoolUsersSummary> CREATOR = new ModelIndexCreator(25);

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the byte-then-int pattern lets null survive, so 7 active users becomes
     * byte 1 then int 7, and an unknown count becomes a lone byte 0.
     */
    public void writeToParcel(Parcel dest, int flags) {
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
        // Each row writes itself with no class name, and a null list is sent as length -1.
        dest.writeTypedList(data);
    }

    public ModelSchoolUsersSummary(Parcel in) {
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
        // DataModel.CREATOR rebuilds each row because the stream names no type; a -1 length comes
        // back as null.
        data = in.createTypedArrayList(DataModel.CREATOR);
    }

    /**
     * One row of the summary; its own total and active counts are nullable and use the same marker
     * byte as the outer counts.
     */
    public static class DataModel implements Parcelable {
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;
        @SerializedName("total")
        private Integer total;
        @SerializedName("active")
        private Integer active;
        @SerializedName("status")
        private String status;

        public Integer getActive() {
            return active;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public Integer getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static final Creator<DataModel> CREATOR = new SchoolUsersSummaryDataCreator();

        public int describeContents() {
            return 0;
        }

        /**
         * Order is title, type, total, active, status; because the counts sit between strings, the
         * constructor must read them at exactly that point.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(type);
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
            dest.writeString(status);
        }

        public DataModel(Parcel in) {
            title = in.readString();
            type = in.readString();
            // A 0 marker means no int was written for total, so readInt is skipped.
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
            // status is read last, after both count markers and any ints that follow them.
            status = in.readString();
        }
    }
}
