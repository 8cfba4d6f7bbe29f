/*
 * Parcelable.Creator for ModelSchoolUsersSummary.DataModel that builds each item through its
 * Parcel constructor and allocates arrays of that type.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchoolUsersSummaryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ModelSchoolUsersSummary.DataModel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModelSchoolUsersSummary.DataModel[i];
    }
}
