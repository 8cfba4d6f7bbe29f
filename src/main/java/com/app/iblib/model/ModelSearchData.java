/*
 * Plain holder that pairs a user name with a connection type string. Both fields are
 * package-private, there is no JSON mapping or parcel support, and setters replace either value.
 */
package com.app.iblib.model;

public class ModelSearchData {
    String userName,connectionType;

    public ModelSearchData(String userName, String connectionType) {
        this.userName = userName;
        this.connectionType = connectionType;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getUserName() {
        return userName;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
