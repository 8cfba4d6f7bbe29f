package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.iblib.activity.SchoolTransportDetailsActivity;
import com.app.iblib.model.ModelSchoolVehicle;

/**
 * Click on one of the two call icons of the vehicle details screen: kind 0 opens the dialer with
 * the driver's number, kind 1 with the helper's. Nothing happens before the details have arrived.
 */
public final class ChapterAdapter implements View.OnClickListener {
    public final SchoolTransportDetailsActivity activity;
    public final int kind;

    public ChapterAdapter(SchoolTransportDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.vehicleDetails == null || activity.vehicleDetails.getVehicle() == null) return;
        ModelSchoolVehicle vehicle = activity.vehicleDetails.getVehicle();
        String number = kind == 0 ? vehicle.getDriverNumber() : vehicle.getHelperNumber();
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
