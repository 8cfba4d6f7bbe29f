/*
 * Holds one course entry, filled by Gson from JSON or rebuilt from a Parcel: strings for id,
 * title, module, weblink and price text, a nullable integer price, lists of moderators and
 * schedules, one nested ModelDataResponse for the test series, and a purchase flag. The Parcel
 * constructor mirrors writeToParcel step by step, using typed lists for the two collections, a
 * presence byte before the price and writeParcelable for the nested record. getAlreadyPurchased
 * turns the stored flag string into a boolean, while its setter still takes the raw string.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelCourseSeries implements Parcelable {
    /**
     * Static Creator that Android uses to rebuild instances of this class from a Parcel.
     */
    public final static Parcelable.Creator<ModelCourseSeries> CREATOR = new ModelIndexCreator(0);

    /**
     * Reads in the same order writeToParcel writes; the lists are rebuilt through each element
     * type's own CREATOR, so ModelModerator and ModelDataResponse must also keep their write and
     * read orders in step.
     */
    public ModelCourseSeries(Parcel parcel) {
        this.id = parcel.readString();
        this.moderators = parcel.createTypedArrayList(ModelModerator.CREATOR);
        this.title = parcel.readString();
        this.module = parcel.readString();
        this.weblink = parcel.readString();
        // A presence byte comes before the price so that null can survive: byte 0 means null and
        // no int follows, anything else means an int follows; a price of 250 is stored as 1, then
        // 250.
        if (parcel.readByte() == 0) {
            this.price = null;
        } else {
            this.price = parcel.readInt();
        }
        this.priceInWords = parcel.readString();
        this.schedules = parcel.createTypedArrayList(ModelDataResponse.CREATOR);
        // readParcelable uses this class loader to find the class whose name writeParcelable
        // stored ahead of the record.
        this.testSeries = parcel.readParcelable(ModelDataResponse.class.getClassLoader());
        this.alreadyPurchased = parcel.readString();
    }

    @com.google.gson.annotations.SerializedName("id")
    private String id;

    @com.google.gson.annotations.SerializedName("moderators")
    private List<ModelModerator> moderators;

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    @com.google.gson.annotations.SerializedName("module")
    private String module;

    @com.google.gson.annotations.SerializedName("weblink")
    private String weblink;

    @com.google.gson.annotations.SerializedName("price")
    private Integer price;

    @com.google.gson.annotations.SerializedName("priceInWords")
    private String priceInWords;

    @com.google.gson.annotations.SerializedName("schedules")
    private List<ModelDataResponse> schedules;

    /**
     * The JSON key is the all-lowercase "testseries" while the field is testSeries; Gson goes by
     * the annotation, so renaming the field does not change the key.
     */
    @com.google.gson.annotations.SerializedName("testseries")
    private ModelDataResponse testSeries;

    @com.google.gson.annotations.SerializedName("alreadyPurchased")
    private String alreadyPurchased;

    /**
     * Returns true only for the exact string "1"; null, "0", "true" and " 1" all give false.
     */
    public boolean getAlreadyPurchased() {
        return "1".equals(alreadyPurchased);
    }

    public String getId() {
        return id;
    }

    public List<ModelModerator> getModerators() {
        return moderators;
    }

    public String getModule() {
        return module;
    }

    /**
     * Returns null when the JSON had no price, so unboxing the result into an int without a check
     * throws a NullPointerException.
     */
    public Integer getPrice() {
        return price;
    }

    public String getPriceInWords() {
        return priceInWords;
    }

    public List<ModelDataResponse> getSchedules() {
        return schedules;
    }

    public ModelDataResponse getTestSeries() {
        return testSeries;
    }

    public String getTitle() {
        return title;
    }

    public String getWeblink() {
        return weblink;
    }

    public void setAlreadyPurchased(String alreadyPurchased) {
        this.alreadyPurchased = alreadyPurchased;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModerators(List<ModelModerator> moderators) {
        this.moderators = moderators;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPriceInWords(String priceInWords) {
        this.priceInWords = priceInWords;
    }

    public void setSchedules(List<ModelDataResponse> schedules) {
        this.schedules = schedules;
    }

    public void setTestSeries(ModelDataResponse testSeries) {
        this.testSeries = testSeries;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeblink(String weblink) {
        this.weblink = weblink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeTypedList(this.moderators);
        dest.writeString(this.title);
        dest.writeString(this.module);
        dest.writeString(this.weblink);
        // Must match the presence-byte check in the constructor; writing the int without the byte
        // would shift every field read after it.
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.price);
        }
        dest.writeString(this.priceInWords);
        dest.writeTypedList(this.schedules);
        // writeParcelable stores the record's class name before its contents, which readParcelable
        // needs; a null testSeries is written and read back as null.
        dest.writeParcelable(this.testSeries, flags);
        dest.writeString(this.alreadyPurchased);
    }
}
