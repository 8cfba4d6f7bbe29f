/*
 * Bundles ten string values (id, method and the keys pa, pn, mc, tr, url, am, cu, tn), which Gson
 * fills from JSON and which can travel between components as a Parcelable. Each value is stored
 * and returned as text with no parsing or checks, so any format or emptiness rules are left to
 * whoever reads them. Parcel reading and writing walk the fields in one fixed order.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ModelUpiParams implements Parcelable {

    @SerializedName("id") private String id;
    @SerializedName("method") private String method;
    @SerializedName("pa") private String pa;
    @SerializedName("pn") private String pn;
    @SerializedName("mc") private String mc;
    @SerializedName("tr") private String tr;
    @SerializedName("url") private String url;
    @SerializedName("am") private String am;
    @SerializedName("cu") private String cu;
    @SerializedName("tn") private String tn;

    /**
     * Reads ten strings in the order id, method, pa, pn, mc, tr, url, am, cu, tn. A null string
     * written by writeString reads back as null.
     */
    public ModelUpiParams(Parcel in){
        id = in.readString();
        method = in.readString();
        pa = in.readString();
        pn = in.readString();
        mc = in.readString();
        tr = in.readString();
        url = in.readString();
        am = in.readString();
        cu = in.readString();
        tn = in.readString();
    }

    public static final Creator<ModelUpiParams> CREATOR = new Creator<ModelUpiParams>() {
        @Override
        public ModelUpiParams createFromParcel(Parcel source) {
            return new ModelUpiParams(source);
        }

        @Override
        public ModelUpiParams[] newArray(int size) {
            return new ModelUpiParams[size];
        }
    };

    public String getAm() {
        return am;
    }

    public String getCu() {
        return cu;
    }

    public String getId() {
        return id;
    }

    public String getMc() {
        return mc;
    }

    public String getMethod() {
        return method;
    }

    public String getPa() {
        return pa;
    }

    public String getPn() {
        return pn;
    }

    public String getTn() {
        return tn;
    }

    public String getTr() {
        return tr;
    }

    public String getUrl() {
        return url;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public void setCu(String cu) {
        this.cu = cu;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setPa(String pa) {
        this.pa = pa;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the constructor. All ten values are strings, so swapping two
        // writes would not fail; it would quietly put one value into the other's field.
        dest.writeString(id);
        dest.writeString(method);
        dest.writeString(pa);
        dest.writeString(pn);
        dest.writeString(mc);
        dest.writeString(tr);
        dest.writeString(url);
        dest.writeString(am);
        dest.writeString(cu);
        dest.writeString(tn);
    }
}
