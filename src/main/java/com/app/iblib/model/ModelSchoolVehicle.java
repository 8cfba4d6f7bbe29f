/*
 * Holds one vehicle record that Gson decodes from JSON, with the keys set by the @SerializedName
 * annotations, and carries it between Android components as a Parcelable. All nine fields are
 * strings, including the route id, the phone numbers and the image reference, so nothing is parsed
 * or checked here. writeToParcel and the Parcel constructor form a pair: the constructor reads the
 * strings back in exactly the order they were written, and CREATOR is the entry point Android uses
 * to call it.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelSchoolVehicle implements Parcelable {

    /**
     * Gson fills this field from the "id" key; a missing key leaves it null, and a null string
     * survives a parcel round trip as null.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("vehicleName")
    private String vehicleName;

    @SerializedName("routeID")
    private String routeID;

    @SerializedName("routeName")
    private String routeName;

    @SerializedName("driverName")
    private String driverName;

    @SerializedName("driverNumber")
    private String driverNumber;

    @SerializedName("helperName")
    private String helperName;

    @SerializedName("helperNumber")
    private String helperNumber;

    @SerializedName("vehicleImage")
    private String vehicleImage;

    /**
     * Rebuilds an instance from a parcel. Each readString must line up with the matching
     * writeString in writeToParcel, so adding, removing or reordering a field means changing both
     * methods together; otherwise every later field is read shifted by one.
     */
    public ModelSchoolVehicle(Parcel in) {
        id = in.readString();
        vehicleName = in.readString();
        routeID = in.readString();
        routeName = in.readString();
        driverName = in.readString();
        driverNumber = in.readString();
        helperName = in.readString();
        helperNumber = in.readString();
        vehicleImage = in.readString();
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getHelperName() {
        return helperName;
    }

    public void setHelperName(String helperName) {
        this.helperName = helperName;
    }

    public String getHelperNumber() {
        return helperNumber;
    }

    public void setHelperNumber(String helperNumber) {
        this.helperNumber = helperNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine strings in the same order the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(vehicleName);
        dest.writeString(routeID);
        dest.writeString(routeName);
        dest.writeString(driverName);
        dest.writeString(driverNumber);
        dest.writeString(helperName);
        dest.writeString(helperNumber);
        dest.writeString(vehicleImage);
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ModelSchoolVehicle> CREATOR = new Creator<ModelSchoolVehicle>() {
        @Override
        public ModelSchoolVehicle createFromParcel(Parcel in) {
            return new ModelSchoolVehicle(in);
        }

        @Override
        public ModelSchoolVehicle[] newArray(int size) {
            return new ModelSchoolVehicle[size];
        }
    };
}
