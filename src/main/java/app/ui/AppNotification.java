/*
 * Carries one notification record that Gson fills from JSON keys and that can cross Android
 * component boundaries as a Parcelable. writeToParcel writes the seven strings in a fixed order
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Only
 * the title, details and image are exposed through getters.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppNotification implements Parcelable {
    /**
     * Gson matches each field to the JSON key named in its annotation, so a field can be renamed
     * in Java without changing the wire format.
     */
    @SerializedName("details")
    private String details;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("module")
    private String module;
    @SerializedName("referenceId")
    private String referenceId;
    @SerializedName("title")
    private String title;
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * Android calls createFromParcel to rebuild an instance on the receiving side, and newArray to
     * allocate typed arrays of the requested size.
     */
    public static final Parcelable.Creator<AppNotification> CREATOR = new Parcelable.Creator<AppNotification>() {
        @Override
        public AppNotification createFromParcel(Parcel parcel) {
            return new AppNotification(parcel);
        }

        @Override
        public AppNotification[] newArray(int size) {
            return new AppNotification[size];
        }
    };

    /**
     * Reads id, referenceId, title, details, image, updateTime and module. This is not the field
     * declaration order, so any change here needs the same change in writeToParcel or values land
     * in the wrong fields.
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

    /**
     * Zero means the parcel holds no file descriptors, which is true because only strings are
     * written.
     */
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
     * The flags argument is ignored. A null field is written as a null string and comes back as
     * null.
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
