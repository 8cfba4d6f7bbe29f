/*
 * Groups one vehicle with its list of stops and a list of student strings, as decoded from JSON.
 * The group is Parcelable because it hands the vehicle and each stop to their own parcel code. The
 * constructor reads the three parts in the same order writeToParcel writes them.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelSchoolVehicleDetails implements Parcelable {

    @SerializedName("vehicle")
    private ModelSchoolVehicle vehicle;

    @SerializedName("stops")
    private List<ModelSchoolVehicleStop> stops;

    @SerializedName("students")
    private List<String> students;

    public ModelSchoolVehicleDetails(Parcel in) {
        // The class loader lets Android find ModelSchoolVehicle's CREATOR when it reads the nested
        // object back.
        vehicle = in.readParcelable(ModelSchoolVehicle.class.getClassLoader());
        stops = in.createTypedArrayList(ModelSchoolVehicleStop.CREATOR);
        students = in.createStringArrayList();
    }

    public List<ModelSchoolVehicleStop> getStops() {
        return stops;
    }

    public void setStops(List<ModelSchoolVehicleStop> stops) {
        this.stops = stops;
    }

    public List<String> getStudents() {
        return students;
    }

    public void setStudents(List<String> students) {
        this.students = students;
    }

    public ModelSchoolVehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(ModelSchoolVehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, vehicle then stops then students, must match the constructor; a null
        // list is written as a marker and reads back as null.
        dest.writeParcelable(vehicle, flags);
        dest.writeTypedList(stops);
        dest.writeStringList(students);
    }

    public static final Creator<ModelSchoolVehicleDetails> CREATOR = new Creator<ModelSchoolVehicleDetails>() {
        @Override
        public ModelSchoolVehicleDetails createFromParcel(Parcel in) {
            return new ModelSchoolVehicleDetails(in);
        }

        @Override
        public ModelSchoolVehicleDetails[] newArray(int size) {
            return new ModelSchoolVehicleDetails[size];
        }
    };
}
