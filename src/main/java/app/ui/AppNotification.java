package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import gb.b_2;

public class AppNotification implements Parcelable {
    @b_2("details")
    private String details;
    @b_2("id")
    private String id;
    @b_2("image")
    private String image;
    @b_2("module")
    private String module;
    @b_2("referenceId")
    private String referenceId;
    @b_2("title")
    private String title;
    @b_2("updateTime")
    private String updateTime;

    /**
     * Android requires a public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppNotification> CREATOR = new A0.a_2(25);

    /**
     * Reads fields in the exact order writeToParcel writes them; a new field must go in the same
     * slot in both.
     */
    public AppNotification(Parcel parcel) {
        this.id = parcel.readString();
        this.referenceId = parcel.readString();
        this.title = parcel.readString();
        this.details = parcel.readString();
        this.image = parcel.readString();
        this.updateTime = parcel.readString();
        this.module = parcel.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final String getDetails() {
        return this.details;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Order: id, referenceId, title, details, image, updateTime, module.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.referenceId);
        parcel.writeString(this.title);
        parcel.writeString(this.details);
        parcel.writeString(this.image);
        parcel.writeString(this.updateTime);
        parcel.writeString(this.module);
    }
}
