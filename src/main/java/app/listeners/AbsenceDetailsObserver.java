/*
 * Applies LiveData updates to the absence edit screen, with the kind fixed at construction
 * deciding how the value is read. Kind 0 takes a loaded absence, keeps it on the screen, fills
 * each input and dropdown from it, and then shows or hides the approver block. Any other kind
 * treats the value as a save response. The approver photo is loaded through an
 * AbsenceDetailsListener, so both classes write into the same binding.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.AbsenceDetailsEditActivity;
import com.app.iblib.model.ModelAbsence;
import com.app.iblib.model.ResponseModel;
import com.google.android.material.textfield.TextInputEditText;

import app.model.ContactInfo;
import app.ui.AppUtils;
import app.ui.MediaFiles;

public final class AbsenceDetailsObserver implements Observer
{
	public final int kind;
	public final AbsenceDetailsEditActivity activity;
	
	public AbsenceDetailsObserver(AbsenceDetailsEditActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onChanged(Object _object)
	{
		AbsenceDetailsEditActivity host = activity;
		switch (kind)
		{
			case 0:
				ModelAbsence absence = (ModelAbsence) _object;
				if (absence != null)
				{
					// This is stored first because the lines below, and the date listener, read
					// and update host.absence rather than the local copy.
					host.absence = absence;
					((TextInputEditText) host.binding.startDateInput).setText(absence.getStartDate());
					((TextInputEditText) host.binding.endDateInput).setText(host.absence.getEndDate());
					((TextInputEditText) host.binding.detailInput).setText(host.absence.getAbsenceDetail());
					// Dropdowns show labels while the model holds values. The label is taken at
					// the index of the value, so each stored value must appear in its values list,
					// and that list must line up with its labels list.
					host.typeDropdown.setText(host.typeLabels.get(host.typeValues.indexOf(host.absence.getAbsenceType())), false);
					host.startDurationDropdown.setText(host.durationLabels.get(host.durationValues.indexOf(host.absence.getStartDuration())), false);
					host.endDurationDropdown.setText(host.durationLabels.get(host.durationValues.indexOf(host.absence.getEndDuration())), false);
					
					// The approver section is shown only when an approver is set
					if (AppUtils.isNotEmpty(host.absence.getApprover()))
					{
						ContactInfo cn = AppUtils.fetchUser(host.absence.getApprover(), false);
						// If no contact is found, the approver block is still made visible below,
						// but without a name or photo.
						if (cn != null)
						{
							MediaFiles.loadImage(new AbsenceDetailsListener(host, 2), host.activity, MediaFiles.profileFolder, cn.imagePath);
							((TextView) host.binding.approverName).setText(cn.getDisplayName().concat(" (Approver)"));
						}
						((LinearLayout) host.binding.approverLayout).setVisibility(View.VISIBLE);
					}
					else
					{
						((LinearLayout) host.binding.approverLayout).setVisibility(View.GONE);
					}
				}
				break;
			default:
				ResponseModel rm = (ResponseModel) _object;
				// On success the screen is closed. A null or failed response leaves it open.
				if (rm != null && rm.getSuccess())
					host.finish();
				break;
		}
	}
}
