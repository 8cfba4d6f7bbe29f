/*
 * Feeds date-picker and image-load callbacks back into the absence edit screen it was built for.
 * The kind given at construction picks where a chosen date goes: 0 fills the start date, any other
 * value fills the end date. Image results ignore kind and always go to the approver image.
 */
package app.listeners;

import android.widget.ImageView;

import com.app.iblib.activity.AbsenceDetailsEditActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.DateSelectionListener;
import app.ui.ImageCallback;
import app.ui.ImageRequestBuilder;

import java.time.LocalDate;

public final class AbsenceDetailsListener implements DateSelectionListener, ImageCallback
{
	public final int kind;
	public final AbsenceDetailsEditActivity activity;
	
	public AbsenceDetailsListener(AbsenceDetailsEditActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public void onDateSelected(LocalDate date)
	{
		AbsenceDetailsEditActivity host = activity;
		switch (kind)
		{
			case 0:
				((TextInputEditText) host.binding.startDateInput).setText(date.toString());
				host.absence.setStartDate(date.toString());
				break;
			default:
				((TextInputEditText) host.binding.endDateInput).setText(date.toString());
				host.absence.setEndDate(date.toString());
				break;
		}
	}
	
	@Override
	public void onRequestReady(ImageRequestBuilder request)
	{
		AbsenceDetailsEditActivity host = activity;
		request.fitCenter().into((ImageView) host.binding.approverImage);
	}
}
