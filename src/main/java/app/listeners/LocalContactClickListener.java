/*
 * Serves clicks on the local contacts screen, with the kind given at construction choosing the
 * action. Kinds 0 and 1 open the contact-requests screen and the search screen. Kind 2 opens the
 * message details editor with a create_group flag set to true. Any other kind opens a share sheet
 * with an invitation title and message.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.LocalContactActivity;
import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.activity.SearchActivity;

import app.ui.AppUtils;

public final class LocalContactClickListener implements View.OnClickListener
{
	public final int kind;
	public final LocalContactActivity activity;
	
	public LocalContactClickListener(LocalContactActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		LocalContactActivity host = activity;
		switch (kind)
		{
			case 0:
				AppUtils.openActivity(host.activity, ContactRequestsActivity.class);
				break;
			case 1:
				AppUtils.openActivity(host.activity, SearchActivity.class);
				break;
			case 2:
				Bundle b = new Bundle();
				b.putBoolean("create_group", true);
				AppUtils.openActivityWithBundle(host.activity, MessageEditDetailsActivity.class, b);
				break;
			default:
				AppUtils.shareApp(host.activity, "Invitation To Join GradePlus", "Hi, I would like to introduce to this amazing app <b>GradePlus</b>.");
				break;
		}
	}
}
