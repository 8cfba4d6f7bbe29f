/*
 * Carries two nullable counts parsed by Gson, countToday and countWeek; it is not Parcelable, and
 * a count is null when the JSON omits its key.
 */
package com.app.iblib.model;

import com.google.gson.annotations.SerializedName;

public class ModelSchoolSalesCount {
    @SerializedName("countToday")
    private Integer countToday;
    @SerializedName("countWeek")
    private Integer countWeek;

    public Integer getCountToday() {
        return countToday;
    }

    public Integer getCountWeek() {
        return countWeek;
    }

    public void setCountToday(Integer countToday) {
        this.countToday = countToday;
    }

    public void setCountWeek(Integer countWeek) {
        this.countWeek = countWeek;
    }
}
