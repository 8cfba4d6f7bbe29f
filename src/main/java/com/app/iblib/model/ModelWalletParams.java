/*
 * Holds a method name, an optional integer point count, an amount kept as a string and a
 * sufficiency flag stored as "1" or "0". Gson fills the fields, and the class is passed between
 * components as a Parcelable. The getters convert the amount to Float and the flag to boolean. The
 * parcel writes points with a presence byte so that null survives.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelWalletParams implements Parcelable {

    @SerializedName("method") private String method;
    @SerializedName("points") private Integer points;
    @SerializedName("am") private String am;
    @SerializedName("isSufficient") private String isSufficient;

    public ModelWalletParams(Parcel in){
        method = in.readString();
        if(in.readByte() == 0)
            points = null;
        else
            points = in.readInt();
        am = in.readString();
        isSufficient = in.readString();
    }

    public static final Creator<ModelWalletParams> CREATOR = new Creator<ModelWalletParams>() {
        @Override
        public ModelWalletParams createFromParcel(Parcel source) {
            return new ModelWalletParams(source);
        }

        @Override
        public ModelWalletParams[] newArray(int size) {
            return new ModelWalletParams[size];
        }
    };

    /**
     * Parses the stored string on every call; for example, "12.50" gives 12.5. A null am throws
     * NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public Float getAm() {
        return Float.valueOf(am);
    }

    public boolean getIsSufficient() {
        // Written as "1".equals(...) so that a null flag reads as false instead of throwing.
        return "1".equals(isSufficient);
    }

    public String getMethod() {
        return method;
    }

    public Integer getPoints() {
        return points;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public void setIsSufficient(boolean sufficient) {
        // Stores the boolean back as "1" or "0", the encoding getIsSufficient tests for.
        isSufficient = (sufficient?"1":"0");
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        // Writes 0 for a null points, or 1 followed by the int, which matches the readByte check
        // in the constructor.
        if(points == null)
            dest.writeByte((byte) 0);
        else{
            dest.writeByte((byte) 1);
            dest.writeInt(points);
        }
        dest.writeString(am);
        dest.writeString(isSufficient);
    }
}
