/*
 * Bundles parameters for starting a payment: an id, the payee name, the short-keyed strings tr,
 * am, cu and tn, the amount in words, a payment-gateway flag, and nested wallet and UPI parameter
 * objects. Gson fills it from JSON. The Parcel constructor and writeToParcel carry it between
 * components, writing the nested objects with writeParcelable and the nullable Boolean as a single
 * byte. Reads and writes follow one fixed order that both sides must share.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class ModelPaymentParams implements Parcelable {
    public static final Creator<ModelPaymentParams> CREATOR = new ModelIndexCreator(16);
    @SerializedName("id")
    private String id;
    @SerializedName("payeeName")
    private String payeeName;
    @SerializedName("tr")
    private String tr;
    @SerializedName("am")
    private String am;
    @SerializedName("amInWords")
    private String amInWords;
    @SerializedName("cu")
    private String cu;
    @SerializedName("tn")
    private String tn;
    @SerializedName("wallet")
    private ModelWalletParams wallet;
    @SerializedName("isPaymentGateway")
    private Boolean isPaymentGateway;
    @SerializedName("upi")
    private ModelUpiParams upi;

    public ModelPaymentParams(Parcel in) {
        id = in.readString();
        payeeName = in.readString();
        tr = in.readString();
        am = in.readString();
        amInWords = in.readString();
        cu = in.readString();
        tn = in.readString();
        // readParcelable needs a class loader that can find the nested class, so it is given
        // ModelWalletParams' own loader. A null wallet written by writeParcelable comes back as
        // null.
        wallet = in.readParcelable(ModelWalletParams.class.getClassLoader());
        // 0 = null, 1 = true, any other value = false
        byte tmpIsPaymentGateway = in.readByte();
        isPaymentGateway = tmpIsPaymentGateway == 0 ? null : tmpIsPaymentGateway == 1;
        upi = in.readParcelable(ModelUpiParams.class.getClassLoader());
    }

    /**
     * Parses the stored text on each call; for example, "99.5" gives 99.5f. A null am makes
     * Float.parseFloat throw NullPointerException, and non-numeric text throws
     * NumberFormatException.
     */
    public float getAm() {
        return Float.parseFloat(am);
    }

    public String getAmInWords() {
        return amInWords;
    }

    public String getCu() {
        return cu;
    }

    public String getId() {
        return id;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getTn() {
        return tn;
    }

    public String getTr() {
        return tr;
    }

    public ModelUpiParams getUpi() {
        return upi;
    }

    public ModelWalletParams getWallet() {
        return wallet;
    }

    /**
     * Unboxes the Boolean, so it throws NullPointerException when JSON or the Parcel left the flag
     * null. After setPaymentGateway has been called, the flag is never null.
     */
    public boolean isPaymentGateway() {
        return isPaymentGateway;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public void setAmInWords(String amInWords) {
        this.amInWords = amInWords;
    }

    public void setCu(String cu) {
        this.cu = cu;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPaymentGateway(boolean paymentGateway) {
        isPaymentGateway = paymentGateway;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public void setUpi(ModelUpiParams upi) {
        this.upi = upi;
    }

    public void setWallet(ModelWalletParams wallet) {
        this.wallet = wallet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(payeeName);
        dest.writeString(tr);
        dest.writeString(am);
        dest.writeString(amInWords);
        dest.writeString(cu);
        dest.writeString(tn);
        dest.writeParcelable(wallet, flags);
        // Encodes null as 0, true as 1 and false as 2, which the constructor decodes back to the
        // same three states.
        dest.writeByte((byte) (isPaymentGateway == null ? 0 : isPaymentGateway ? 1 : 2));
        dest.writeParcelable(upi, flags);
    }
}
