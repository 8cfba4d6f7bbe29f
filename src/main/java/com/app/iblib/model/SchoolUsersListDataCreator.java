/*
 * Parcelable.Creator for ModelSchoolUsersList.ModelData that builds each item through its Parcel
 * constructor and allocates arrays of that type.
 */
package com.app.iblib.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SchoolUsersListDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ModelSchoolUsersList.ModelData(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModelSchoolUsersList.ModelData[i];
    }
}
