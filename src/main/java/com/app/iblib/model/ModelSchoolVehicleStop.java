/*
 * Describes one stop on a route: ids, a name, a position in the route and coordinates kept as
 * strings. Gson fills it from JSON, and it passes between components as a Parcelable. The only
 * field that is not a string, the nullable stop order, is parceled behind a one-byte presence flag
 * so that a missing order stays null instead of becoming 0.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelSchoolVehicleStop implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("routeID")
    private String routeID;

    @SerializedName("stopName")
    private String stopName;

    /**
     * This is a boxed Integer so that an absent "stopOrder" key can stay null; any caller that
     * unboxes it must handle that case.
     */
    @SerializedName("stopOrder")
    private Integer stopOrder;

    /**
     * Coordinates stay as text; no numeric conversion happens here.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    public ModelSchoolVehicleStop(Parcel in) {
        id = in.readString();
        routeID = in.readString();
        stopName = in.readString();
        // A flag byte of 0 means no int follows. Reading an int here anyway would consume the
        // latitude string and misread every field after it.
        if (in.readByte() == 0) {
            stopOrder = null;
        } else {
            stopOrder = in.readInt();
        }
        latitude = in.readString();
        longitude = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public String getStopName() {
        return stopName;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public Integer getStopOrder() {
        return stopOrder;
    }

    public void setStopOrder(Integer stopOrder) {
        this.stopOrder = stopOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(routeID);
        dest.writeString(stopName);
        // For stopOrder 3 this writes byte 1 and then int 3; for null it writes only byte 0, which
        // matches the check in the constructor.
        if (stopOrder == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stopOrder);
        }
        dest.writeString(latitude);
        dest.writeString(longitude);
    }

    public static final Creator<ModelSchoolVehicleStop> CREATOR = new Creator<ModelSchoolVehicleStop>() {
        @Override
        public ModelSchoolVehicleStop createFromParcel(Parcel in) {
            return new ModelSchoolVehicleStop(in);
        }

        @Override
        public ModelSchoolVehicleStop[] newArray(int size) {
            return new ModelSchoolVehicleStop[size];
        }
    };
}
