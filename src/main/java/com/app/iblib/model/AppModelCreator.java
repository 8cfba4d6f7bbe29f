/*
 * Parcelable.Creator that serves many parcelable types from one class, picking the type by the
 * kind fixed at construction. createFromParcel turns a parcel into an instance of the type mapped
 * to kind, and newArray makes an array of that same type, so one creator instance is always paired
 * with one type. Kinds 0 to 20 hand the parcel to model constructors that read it themselves,
 * while kinds 21 to 28 and the fallback read their values here. Any kind outside 0 to 28,
 * including negatives, lands on the default branch.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.c_2;
import com.google.android.material.datepicker.e_2;
import com.google.android.material.datepicker.f_2;
import com.google.android.material.datepicker.q_2;
import com.google.android.material.datepicker.x_2;

import java.util.Locale;

public final class AppModelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed, so both methods switch on the same value and
     * agree on the element type.
     */
    public final int kind;

    public AppModelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // For kinds 0 to 20 the read order lives in each model's Parcel constructor; in every
        // branch the reads must consume exactly what was written, in the same order, or each later
        // value shifts.
        switch (this.kind) {
            case 0: return new ModelSubTopic(parcel);
            case 1: return new ModelSubject(parcel);
            case 2: return new ModelTask(parcel);
            case 3: return new ModelTaskApprovalDetails(parcel);
            case 4: return new ModelTaskDashboard(parcel);
            case 5: return new ModelTimePeriod(parcel);
            case 6: return new ModelTimetable(parcel);
            case 7: return new ModelTopic(parcel);
            case 8: return new ModelTopicDetails(parcel);
            case 9: return new ModelUpiParams(parcel);
            case 10: return new ModelUser(parcel);
            case 11: return new ModelUserRegistration(parcel);
            case 12: return new ModelVoucher(parcel);
            case 13: return new ModelVoucherDiscount(parcel);
            case 14: return new ModelVoucherPartner(parcel);
            case 15: return new ModelVoucherPoints(parcel);
            case 16: return new ModelWalletParams(parcel);
            case 17: return new ModelWeekday(parcel);
            case 18: return new ModelWorksheet(parcel);
            case 19: return new ModelWorksheetScore(parcel);
            case 20: return new ResponseModel(parcel);
            // Reads one string and passes it straight to the constructor.
            case 21: return new com.auth0.android.jwt.b_2(parcel.readString());
            case 22: {
                // read order differs from the constructor's argument order
                q_2 first = (q_2) parcel.readParcelable(q_2.class.getClassLoader());
                q_2 second = (q_2) parcel.readParcelable(q_2.class.getClassLoader());
                q_2 third = (q_2) parcel.readParcelable(q_2.class.getClassLoader());
                b_2 fourth = (b_2) parcel.readParcelable(b_2.class.getClassLoader());
                int value = parcel.readInt();
                // The b_2 read fourth goes in as the third argument and the third q_2 as the
                // fourth; the int read last becomes the fifth argument.
                return new c_2(first, second, fourth, third, value);
            }
            case 23: return new e_2(parcel.readLong());
            case 24: return new f_2(parcel.readLong());
            // Java evaluates arguments left to right, so the first int read becomes the first
            // argument of q_2.b and the second int read becomes the second.
            case 25: return q_2.b(parcel.readInt(), parcel.readInt());
            case 26: {
                x_2 result = new x_2();
                // readValue yields a Long or null, so g may end up null; the cast throws
                // ClassCastException if the stream holds a value of another type.
                result.g = (Long) parcel.readValue(Long.class.getClassLoader());
                return result;
            }
            case 27: return new d1.b_2(parcel);
            case 28: return new d1.c_2(parcel);
            // Reached for any kind other than 0 to 28. The object is built with constructor
            // argument 0, a few fields get starting values, then every field is read in a fixed
            // sequence of ints, strings and serialized Integer, Boolean and Locale values.
            default: {
                d9.b_2 result = new d9.b_2(0);
                // G, I, J, K and R are each read again further down, so these starting values only
                // stand until the parcel reads reach them.
                result.G = 255;
                result.I = -2;
                result.J = -2;
                result.K = -2;
                result.R = Boolean.TRUE;
                result.g = parcel.readInt();
                result.r = (Integer) parcel.readSerializable();
                result.y = (Integer) parcel.readSerializable();
                result.B = (Integer) parcel.readSerializable();
                result.C = (Integer) parcel.readSerializable();
                result.D = (Integer) parcel.readSerializable();
                result.E = (Integer) parcel.readSerializable();
                result.F = (Integer) parcel.readSerializable();
                result.G = parcel.readInt();
                result.H = parcel.readString();
                result.I = parcel.readInt();
                result.J = parcel.readInt();
                result.K = parcel.readInt();
                result.M = parcel.readString();
                result.N = parcel.readString();
                result.O = parcel.readInt();
                result.Q = (Integer) parcel.readSerializable();
                result.S = (Integer) parcel.readSerializable();
                result.T = (Integer) parcel.readSerializable();
                result.U = (Integer) parcel.readSerializable();
                result.V = (Integer) parcel.readSerializable();
                result.W = (Integer) parcel.readSerializable();
                result.X = (Integer) parcel.readSerializable();
                // a0 is read between X and Y; keep this exact sequence, since each read consumes
                // the next item in the stream.
                result.a0 = (Integer) parcel.readSerializable();
                result.Y = (Integer) parcel.readSerializable();
                result.Z = (Integer) parcel.readSerializable();
                result.R = (Boolean) parcel.readSerializable();
                // A serialized read may return null, and each cast throws if the stored object is
                // of a different class.
                result.L = (Locale) parcel.readSerializable();
                result.b0 = (Boolean) parcel.readSerializable();
                return result;
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Mirrors the kind mapping in createFromParcel, default included, so arrays always match
        // the objects created for the same kind.
        switch (this.kind) {
            case 0: return new ModelSubTopic[i];
            case 1: return new ModelSubject[i];
            case 2: return new ModelTask[i];
            case 3: return new ModelTaskApprovalDetails[i];
            case 4: return new ModelTaskDashboard[i];
            case 5: return new ModelTimePeriod[i];
            case 6: return new ModelTimetable[i];
            case 7: return new ModelTopic[i];
            case 8: return new ModelTopicDetails[i];
            case 9: return new ModelUpiParams[i];
            case 10: return new ModelUser[i];
            case 11: return new ModelUserRegistration[i];
            case 12: return new ModelVoucher[i];
            case 13: return new ModelVoucherDiscount[i];
            case 14: return new ModelVoucherPartner[i];
            case 15: return new ModelVoucherPoints[i];
            case 16: return new ModelWalletParams[i];
            case 17: return new ModelWeekday[i];
            case 18: return new ModelWorksheet[i];
            case 19: return new ModelWorksheetScore[i];
            case 20: return new ResponseModel[i];
            case 21: return new com.auth0.android.jwt.b_2[i];
            case 22: return new c_2[i];
            case 23: return new e_2[i];
            case 24: return new f_2[i];
            case 25: return new q_2[i];
            case 26: return new x_2[i];
            case 27: return new d1.b_2[i];
            case 28: return new d1.c_2[i];
            default: return new d9.b_2[i];
        }
    }
}
