/*
 * Holds a user's profile and token data: ids, names, school, curr and year values, a role list,
 * and access, refresh and token-type strings, all parsed by Gson from JSON. As a Parcelable it can
 * be handed between components with every field intact. The parcel order differs from the
 * declaration order. writeToParcel and the Parcel constructor both use userId, userName,
 * firstName, lastName, loginType, idSchool, schoolName, curr, currYear, yearGroup, loginImage,
 * roles, and then the three token strings, and the two methods must stay in step.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelUser implements Parcelable {

    @SerializedName("userId") private String userId;
    @SerializedName("idSchool") private String idSchool;
    @SerializedName("userName") private String userName;
    @SerializedName("roles") private List<String> roles;
    @SerializedName("access_token") private String accessToken;
    @SerializedName("refresh_token") private String refreshToken;
    @SerializedName("token_type") private String tokenType;
    @SerializedName("firstName") private String firstName;
    @SerializedName("lastName") private String lastName;
    @SerializedName("loginType") private String loginType;
    @SerializedName("curr") private String curr;
    @SerializedName("yearGroup") private String yearGroup;
    @SerializedName("currYear") private String currYear;
    @SerializedName("schoolName") private String schoolName;
    @SerializedName("loginImage") private String loginImage;

    /**
     * Reads in the parcel order, not the declaration order above. Every field except roles is a
     * string, so a misordered read would not fail; it would shift values into the wrong fields.
     */
    public ModelUser(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        loginType = in.readString();
        idSchool = in.readString();
        schoolName = in.readString();
        curr = in.readString();
        currYear = in.readString();
        yearGroup = in.readString();
        loginImage = in.readString();
        // Roles sit between loginImage and accessToken in the stream. createStringArrayList
        // matches writeStringList and returns null for a list that was written as null.
        roles = in.createStringArrayList();
        accessToken = in.readString();
        refreshToken = in.readString();
        tokenType = in.readString();
    }

    public static final Creator<ModelUser> CREATOR = new Creator<ModelUser>() {
        @Override
        public ModelUser createFromParcel(Parcel source) {
            return new ModelUser(source);
        }

        @Override
        public ModelUser[] newArray(int size) {
            return new ModelUser[size];
        }
    };

    public String getAccessToken() {
        return accessToken;
    }

    public String getCurr() {
        return curr;
    }

    public String getCurrYear() {
        return currYear;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIdSchool() {
        return idSchool;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLoginImage() {
        return loginImage;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<String> getRoles() {
        return roles;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getYearGroup() {
        return yearGroup;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }

    public void setCurrYear(String currYear) {
        this.currYear = currYear;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdSchool(String idSchool) {
        this.idSchool = idSchool;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLoginImage(String loginImage) {
        this.loginImage = loginImage;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYearGroup(String yearGroup) {
        this.yearGroup = yearGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the contract with the Parcel constructor, so a new field has to be
        // inserted at the same position in both methods.
        parcel.writeString(userId);
        parcel.writeString(userName);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(loginType);
        parcel.writeString(idSchool);
        parcel.writeString(schoolName);
        parcel.writeString(curr);
        parcel.writeString(currYear);
        parcel.writeString(yearGroup);
        parcel.writeString(loginImage);
        parcel.writeStringList(roles);
        parcel.writeString(accessToken);
        parcel.writeString(refreshToken);
        parcel.writeString(tokenType);
    }
}
