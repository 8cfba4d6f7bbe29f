/*
 * Rebuilds one of fourteen model types from a Parcel, or makes an empty typed array of that type.
 * The kind given at construction picks the type, and both methods branch on it the same way. The
 * Android Parcelable machinery calls createFromParcel once per object and newArray when it needs
 * an array of them.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.iblib.model.Calendar_Model;
import com.app.iblib.model.DataTypeModel;
import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ModelAbsenceList;
import com.app.iblib.model.ModelAccount;
import com.app.iblib.model.ModelActivityChapter;
import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.model.ModelAdsItem;
import com.app.iblib.model.ModelAttendance;
import com.app.iblib.model.ModelAttendanceSummary;
import com.app.iblib.model.ModelCalendarNew;
import com.app.iblib.model.ModelChapter;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;

/**
 * One Creator for the models from Calendar_Model to ModelContactInfo, chosen by kind (16 to 29,
 * the numbering LedgerHolder uses for the same models). Both methods share the numbering; any
 * other kind reads ModelContactInfo.
 */
public final class ParcelFactory implements Parcelable.Creator {
    /**
     * Final, so one creator instance always yields a single type from both methods; each model
     * type needs its own instance with its own kind.
     */
    public final int kind;

    public ParcelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case hands the whole parcel to that model's Parcel constructor, which does the
        // actual field reading; e.g. kind 20 returns a new ModelAccount.
        switch (this.kind) {
            case 16: return new Calendar_Model(parcel);
            case 17: return new DataTypeModel(parcel);
            case 18: return new ModelAbsence(parcel);
            case 19: return new ModelAbsenceList(parcel);
            case 20: return new ModelAccount(parcel);
            case 21: return new ModelActivityChapter(parcel);
            case 22: return new ModelActivitySubject(parcel);
            case 23: return new ModelAdsItem(parcel);
            case 24: return new ModelAttendance(parcel);
            case 25: return new ModelAttendanceSummary(parcel);
            case 26: return new ModelCalendarNew(parcel);
            case 27: return new ModelChapter(parcel);
            case 28: return new ModelContact(parcel);
            // Catches kind 29 and also any out-of-range value such as 0 or 99, so a wrong kind
            // silently reads the parcel as ModelContactInfo.
            default: return new ModelContactInfo(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must mirror the table in createFromParcel so arrays match the objects it returns; e.g.
        // kind 20 with size 3 gives a ModelAccount[3] holding three nulls, and a negative size
        // throws NegativeArraySizeException.
        switch (this.kind) {
            case 16: return new Calendar_Model[size];
            case 17: return new DataTypeModel[size];
            case 18: return new ModelAbsence[size];
            case 19: return new ModelAbsenceList[size];
            case 20: return new ModelAccount[size];
            case 21: return new ModelActivityChapter[size];
            case 22: return new ModelActivitySubject[size];
            case 23: return new ModelAdsItem[size];
            case 24: return new ModelAttendance[size];
            case 25: return new ModelAttendanceSummary[size];
            case 26: return new ModelCalendarNew[size];
            case 27: return new ModelChapter[size];
            case 28: return new ModelContact[size];
            default: return new ModelContactInfo[size];
        }
    }
}
