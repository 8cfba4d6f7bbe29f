/*
 * Opens other screens from a student details view. Index 0 opens billings for the student shown,
 * passing a response object in a bundle under the key "username". Any other index opens attendance
 * using the holder's context.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.app.iblib.activity.AttendanceActivity;
import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.model.ModelDataResponse;

import app.ui.AppUtils;
import app.model.ContactInfo;

public final class NavigationClickListener implements View.OnClickListener {

    public final int index;
    public final StudentDetailsFragment holder;

    public NavigationClickListener(StudentDetailsFragment holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                {
                    StudentDetailsFragment holder = this.holder;
                    // With no student loaded the click does nothing.
                    if (holder.student != null) {
                        // If fetchUser returns null, the empty response is still put in the
                        // bundle, so the billing screen can get unset data and response fields.
                        ModelDataResponse response = new ModelDataResponse();
                        ContactInfo contact = AppUtils.fetchUser(holder.student.getLoginName(), false);
                        if (contact != null) {
                            // The data field carries the looked-up user name, and the response
                            // field carries the display name.
                            response.setData(contact.userName);
                            response.setResponse(contact.getDisplayName());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("username", response);
                        AppUtils.openActivityWithBundle(holder.context, BillingsActivity.class, bundle);
                    }
                    return;
                }
            default:
                // This branch does not need a loaded student.
                AppUtils.openActivity(this.holder.context, AttendanceActivity.class);
                return;
        }
    }
}
