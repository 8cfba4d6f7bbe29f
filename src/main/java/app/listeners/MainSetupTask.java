/*
 * A Runnable for the main screen, with a kind that picks one of two jobs. Kind 0 clears the
 * backPressedOnce flag. Any other kind places the content below the header and builds the menu.
 * The menu is an ordered list of entries, each holding a title, an icon and a target screen. A
 * MultiViewAdapter renders the list and sends clicks to MainActivityCallbacks. This kind also
 * connects the drawer header to a MainDrawerClickListener.
 */
package app.listeners;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.activity.BillingsActivity;
import com.app.iblib.activity.CurriculumSelectionActivity;
import com.app.iblib.activity.MainActivity;
import com.app.iblib.activity.NotificationActivity;
import com.app.iblib.activity.SchoolActivity;
import com.app.iblib.activity.StudyPerformanceListActivity;
import com.app.iblib.activity.TaskActivity;
import com.app.iblib.activity.TimetableActivity;
import com.app.iblib.activity.WalletActivity;

import app.ui.list.MenuItem2;
import app.ui.list.MultiViewAdapter;

import java.util.ArrayList;

public final class MainSetupTask implements Runnable
{
	public final int kind;
	public final MainActivity activity;
	
	public MainSetupTask(MainActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		switch (kind)
		{
			case 0:
				activity.backPressedOnce = false;
				break;
			default:
				MainActivity host = activity;
				// Push the content below the header
				int height = ((ConstraintLayout) host.headerBinding.headerLayout).getHeight();
				((ViewGroup.MarginLayoutParams) ((LinearLayout) host.binding.contentLayout).getLayoutParams()).setMargins(0, height, 0, 0);
				
				ArrayList<MenuItem2> menuItems = new ArrayList<>();
				// The school entry comes first, and only when the user's school id is non-null and
				// non-empty. Without it, the list starts with the wallet entry.
				if (host.currentUser.getIdSchool() != null && !host.currentUser.getIdSchool().isEmpty())
					menuItems.add(new MenuItem2(host.getString(R.string.school), 2131231217, SchoolActivity.class));
				
				menuItems.add(new MenuItem2(host.getString(R.string.wallet), 2131231243, WalletActivity.class));
				menuItems.add(new MenuItem2(host.getString(R.string.billours_ii), 2131231204, BillingsActivity.class));
				menuItems.add(new MenuItem2(host.getString(R.string.to_do), 2131231231, TaskActivity.class));
				menuItems.add(new MenuItem2(host.getString(R.string.timetable), 2131231235, TimetableActivity.class));
				// Entries with a null target, such as this one and the reports entry, carry no
				// screen class to open.
				menuItems.add(new MenuItem2(host.getString(R.string.performance), 2131231206, null));
				menuItems.add(new MenuItem2(host.getString(R.string.performance_3), 2131231206, StudyPerformanceListActivity.class));
				menuItems.add(new MenuItem2(host.getString(R.string.notifications), 2131231124, NotificationActivity.class));
				menuItems.add(new MenuItem2(host.getString(R.string.reports), 2131231150, null));
				menuItems.add(new MenuItem2(host.getString(R.string.curriculum), 2131231229, CurriculumSelectionActivity.class));
				
				MultiViewAdapter adapter = new MultiViewAdapter(host, menuItems, new MainActivityCallbacks(host), 3);
				
				((RecyclerView) host.binding.menuList).setAdapter(adapter);
				((LinearLayout) host.binding.drawerHeaderLayout).setOnClickListener(new MainDrawerClickListener(host, 1));
				break;
		}
	}
}
