/*
 * A plain in-memory record of an int image value and four strings (user name, user type, address,
 * date-time), set through the constructor or the setters. It has no JSON keys and does not
 * implement Parcelable.
 */
package com.app.iblib.model;

public class ModelPendingData {
    private int image;
    private String userName;
    /**
     * The constructor and setUserType assign this field without "this." because the parameter
     * userType differs in case, so it does not shadow the field.
     */
    private String UserType;
    private String address;
    private String dateTime;

    public ModelPendingData(int image, String userName, String userType, String address, String dateTime) {
        this.image = image;
        this.userName = userName;
        UserType = userType;
        this.address = address;
        this.dateTime = dateTime;
    }

    public String getAddress() {
        return address;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getImage() {
        return image;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return UserType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }
}
