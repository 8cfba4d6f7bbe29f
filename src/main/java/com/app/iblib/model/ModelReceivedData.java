/*
 * Has the same shape as ModelPendingData: an int image value and four strings held in memory, set
 * by the constructor or the setters. It has no Gson keys and does not implement Parcelable.
 */
package com.app.iblib.model;

public class ModelReceivedData {
    private int image;
    private String userName;
    /**
     * Because of the capital U, the constructor and setUserType can assign this field without
     * "this.", since the parameter userType is a different identifier.
     */
    private String UserType;
    private String address;
    private String dateTime;

    public ModelReceivedData(int image, String userName, String userType, String address, String dateTime) {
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
