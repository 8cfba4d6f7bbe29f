/*
 * Holds the success flag, status, code and message of a server reply, filled by Gson or rebuilt
 * from a Parcel.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseModel implements Parcelable {
    /**
     * Boolean rather than boolean so all three states, null, true and false, are kept.
     */
    @SerializedName("success")
    private Boolean success;
    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public ResponseModel(Parcel in) {
        byte tmpSuccess = in.readByte();
        // Byte 0 restores null and byte 1 gives true; any other byte, such as the 2 written for
        // false, gives false.
        success = tmpSuccess == 0 ? null : tmpSuccess == 1;
        status = in.readString();
        code = in.readString();
        message = in.readString();
    }

    public static final Creator<ResponseModel> CREATOR = new Creator<ResponseModel>() {
        @Override
        public ResponseModel createFromParcel(Parcel in) {
            return new ResponseModel(in);
        }

        @Override
        public ResponseModel[] newArray(int size) {
            return new ResponseModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the three-state flag as one byte, null as 0, true as 1 and false as 2; it has to
        // come first because the constructor reads it first.
        dest.writeByte((byte) (success == null ? 0 : success ? 1 : 2));
        dest.writeString(status);
        dest.writeString(code);
        dest.writeString(message);
    }
}
