/*
 * Pairs a string with a public selection flag that always starts false.
 */
package com.app.iblib.model;

public class ModelStringSelected {
    public String string;
    public boolean isSelected;

    public ModelStringSelected(String string) {
        this.isSelected = false;
        this.string = string;
    }

}
