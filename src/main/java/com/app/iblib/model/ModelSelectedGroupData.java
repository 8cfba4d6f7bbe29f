/*
 * Simple mutable pair of an int image value and a user name string, with no JSON annotations and
 * no Parcelable support.
 */
package com.app.iblib.model;

public class ModelSelectedGroupData {
    private int image;
    private String textUserName;

    public ModelSelectedGroupData(int image, String textUserName) {
        this.image = image;
        this.textUserName = textUserName;
    }

    public int getImage() {
        return image;
    }

    public String getTextUserName() {
        return textUserName;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTextUserName(String textUserName){
        this.textUserName = textUserName;
    }

}
