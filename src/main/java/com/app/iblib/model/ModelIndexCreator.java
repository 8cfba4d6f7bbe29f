/*
 * Parcelable.Creator shared by thirty model types, each chosen by the kind fixed when the creator
 * is built. createFromParcel hands the parcel to the chosen model's Parcel constructor, which does
 * all the reading, and newArray allocates an array of that same type. Kinds 0 to 28 each map to
 * one model; every other value, including negatives, falls to ModelStringArray.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelIndexCreator implements Parcelable.Creator {
    /**
     * Set only in the constructor; both methods switch on it, so one instance always creates one
     * type and arrays of that type.
     */
    public final int kind;

    public  ModelIndexCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // No fields are read here: each constructor consumes the parcel in its own order, so the
        // parcel must have been written by the same model's writeToParcel.
        switch (this.kind) {
            case 0: return new ModelCourseSeries(parcel);
            case 1: return new ModelDataResponse(parcel);
            case 2: return new ModelGroupInfo(parcel);
            case 3: return new ModelHoliday(parcel);
            case 4: return new ModelInvoice(parcel);
            case 5: return new ModelLedger(parcel);
            case 6: return new ModelMarkAttendance(parcel);
            case 7: return new ModelMeeting(parcel);
            case 8: return new ModelMeetingConfig(parcel);
            case 9: return new ModelMeetingDashboard(parcel);
            case 10: return new ModelMeetingInvitee(parcel);
            case 11: return new ModelMessage(parcel);
            case 12: return new ModelModerator(parcel);
            case 13: return new ModelNotification(parcel);
            case 14: return new ModelPayment(parcel);
            case 15: return new ModelPaymentDetails(parcel);
            case 16: return new ModelPaymentParams(parcel);
            case 17: return new ModelPerformanceScores(parcel);
            case 18: return new ModelPyqChapter(parcel);
            case 19: return new ModelSchoolComment(parcel);
            case 20: return new ModelSchoolPost(parcel);
            case 21: return new ModelSchoolSale(parcel);
            case 22: return new ModelSchoolSaleComment(parcel);
            case 23: return new ModelSchoolUserDetails(parcel);
            case 24: return new ModelSchoolUsersList(parcel);
            case 25: return new ModelSchoolUsersSummary(parcel);
            case 26: return new ModelSchoolVehicle(parcel);
            case 27: return new ModelSchoolVehicleDetails(parcel);
            case 28: return new ModelSchoolVehicleStop(parcel);
            // Catches any kind not matched above, so an out-of-range value yields a
            // ModelStringArray rather than an error.
            default: return new ModelStringArray(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Same table as createFromParcel; when a kind is added or renumbered there, it has to
        // change here too, or the arrays and their elements disagree in type.
        switch (this.kind) {
            case 0: return new ModelCourseSeries[i];
            case 1: return new ModelDataResponse[i];
            case 2: return new ModelGroupInfo[i];
            case 3: return new ModelHoliday[i];
            case 4: return new ModelInvoice[i];
            case 5: return new ModelLedger[i];
            case 6: return new ModelMarkAttendance[i];
            case 7: return new ModelMeeting[i];
            case 8: return new ModelMeetingConfig[i];
            case 9: return new ModelMeetingDashboard[i];
            case 10: return new ModelMeetingInvitee[i];
            case 11: return new ModelMessage[i];
            case 12: return new ModelModerator[i];
            case 13: return new ModelNotification[i];
            case 14: return new ModelPayment[i];
            case 15: return new ModelPaymentDetails[i];
            case 16: return new ModelPaymentParams[i];
            case 17: return new ModelPerformanceScores[i];
            case 18: return new ModelPyqChapter[i];
            case 19: return new ModelSchoolComment[i];
            case 20: return new ModelSchoolPost[i];
            case 21: return new ModelSchoolSale[i];
            case 22: return new ModelSchoolSaleComment[i];
            case 23: return new ModelSchoolUserDetails[i];
            case 24: return new ModelSchoolUsersList[i];
            case 25: return new ModelSchoolUsersSummary[i];
            case 26: return new ModelSchoolVehicle[i];
            case 27: return new ModelSchoolVehicleDetails[i];
            case 28: return new ModelSchoolVehicleStop[i];
            // Matches the default of createFromParcel.
            default: return new ModelStringArray[i];
        }
    }
}
