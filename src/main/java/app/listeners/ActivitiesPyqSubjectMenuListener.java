/*
 * Handles a pick from a popup menu of years on the subject screen. The item title becomes the
 * current year, and a new request is submitted with that year and the module and term the screen
 * already holds.
 */
package app.listeners;

import android.view.MenuItem;

import com.app.iblib.activity.ActivitiesPyqSubjectActivity;

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;

public final class ActivitiesPyqSubjectMenuListener implements OnMenuItemClickListener
{
	public final ActivitiesPyqSubjectActivity activity;
	
	public ActivitiesPyqSubjectMenuListener(ActivitiesPyqSubjectActivity activity)
	{ this.activity = activity; }
	
	@Override
	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		ActivitiesPyqSubjectActivity host = activity;
		String year = menuItem.getTitle().toString();
		host.currentYear = year;
		host.viewModel.submit(host, host.moduleName, host.currentTerm, year);
		// Returning true marks the click as handled.
		return true;
	}
}
