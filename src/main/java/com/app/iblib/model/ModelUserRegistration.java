/*
 * Gathers the sign-up form into one object that Gson turns into a request body under the keyed
 * names: username and phone, the one-time code, personal details and the password pair. The class
 * is Parcelable, so a partly filled form can move between Android screens. writeToParcel writes
 * all nine strings in field order, and the Parcel constructor reads them back in that same order.
 * Nothing here validates the values or checks that the two passwords match.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up details sent to account/create; password2 is the confirmation.
 */
public class ModelUserRegistration implements Parcelable {
    public static final Creator<ModelUserRegistration> CREATOR = new Creator<ModelUserRegistration>() {
        // Rebuilds an instance through the Parcel constructor, so the field order is fixed there
        // and in writeToParcel.
        @Override
        public ModelUserRegistration createFromParcel(Parcel in) {
            return new ModelUserRegistration(in);
        }

        @Override
        public ModelUserRegistration[] newArray(int size) {
            return new ModelUserRegistration[size];
        }
    };

    @SerializedName("username")
    String username;
    @SerializedName("phone")
    String phone;
    /**
     * The one-time code is a string, so leading zeros such as those in "0042" survive.
     */
    @SerializedName("otp")
    String otp;
    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    /**
     * Kept as text in whatever format the form produced, and no date parsing happens here.
     */
    @SerializedName("birthDate")
    String birthDate;
    @SerializedName("gender")
    String gender;
    @SerializedName("password")
    String password;
    /**
     * By default Gson omits fields left null, so an unset confirmation is left out of the body
     * rather than sent as null.
     */
    @SerializedName("password2")
    String password2;

    public ModelUserRegistration() {
    }

    public ModelUserRegistration(Parcel in) {
        username = in.readString();
        phone = in.readString();
        otp = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        birthDate = in.readString();
        gender = in.readString();
        password = in.readString();
        password2 = in.readString();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword2() {
        return password2;
    }

    public void setPassword2(String password2) {
        this.password2 = password2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(phone);
        dest.writeString(otp);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(birthDate);
        dest.writeString(gender);
        dest.writeString(password);
        dest.writeString(password2);
    }
}
