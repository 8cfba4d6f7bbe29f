/*
 * Image callback for the transport details screen. Each request is fit-centred and loaded into the
 * driver image when kind is 0, or into the vehicle image for any other kind. One instance is
 * therefore needed for each image.
 */
package app.listeners;

import android.widget.ImageView;

import com.app.iblib.activity.SchoolTransportDetailsActivity;

import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

public final class SchoolTransportDetailsListener implements ImageCallback
{
	public final int kind;
	public final SchoolTransportDetailsActivity activity;
	
	public SchoolTransportDetailsListener(SchoolTransportDetailsActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onRequestReady(ImageRequestBuilder request)
	{
		SchoolTransportDetailsActivity host = activity;
		switch (kind)
		{
			case 0:
				request.fitCenter().into(host.binding.driverImage);
				break;
			default:
				request.fitCenter().into((ImageView) host.binding.vehicleImage);
				break;
		}
	}
}
