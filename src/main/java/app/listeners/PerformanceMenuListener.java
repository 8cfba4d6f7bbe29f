/*
 * Handles taps in the performance screen's popup menus and labels its tabs. Kind 0 takes the
 * tapped title as selectedId and reloads the activity's data for it. Any other kind finds the
 * title in tabFragments, uses that index into extraItems to set secondaryId and the action bar
 * subtitle, then rebuilds the tabs. Tab labels come from the activity's tabItems by position.
 */
package app.listeners;

import android.view.MenuItem;

import app.ui.AppUtils;

import com.app.iblib.activity.PerformanceTabbedActivity;
import com.app.iblib.model.ModelDataResponse;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy;

import java.util.Objects;

public final class PerformanceMenuListener implements OnMenuItemClickListener, TabConfigurationStrategy {

    public final int kind;
    public final PerformanceTabbedActivity activity;

    public PerformanceMenuListener(PerformanceTabbedActivity performanceTabbedActivity, int i) {
        this.kind = i;
        this.activity = performanceTabbedActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position must fall inside tabItems, or get throws IndexOutOfBoundsException.
        tab.setText((CharSequence) this.activity.tabItems.get(position));
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        PerformanceTabbedActivity performanceTabbedActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = PerformanceTabbedActivity.CLASS_INIT;
                performanceTabbedActivity.getClass();
                // The menu title text itself serves as the id, and loadData receives that same
                // string.
                performanceTabbedActivity.selectedId = String.valueOf(menuItem.getTitle());
                performanceTabbedActivity.loadData(performanceTabbedActivity.selectedId);
                return true;
            default:
                // indexOf returns the first match, so duplicate titles resolve to the earlier
                // item. Example: titles [A, B] and a tap on B give index 1, so secondaryId is the
                // data of extraItems element 1.
                int indexOf = performanceTabbedActivity.tabFragments.indexOf(String.valueOf(menuItem.getTitle()));
                performanceTabbedActivity.secondaryId = ((ModelDataResponse) performanceTabbedActivity.extraItems.get(indexOf)).getData();
                ActionBar supportActionBar = performanceTabbedActivity.getSupportActionBar();
                // Throws NullPointerException when the activity has no action bar, before the
                // subtitle or tabs change.
                Objects.requireNonNull(supportActionBar);
                // The subtitle reads as the item's response followed by the formatted selectedId
                // in brackets.
                supportActionBar.setSubtitle(((ModelDataResponse) performanceTabbedActivity.extraItems.get(indexOf)).getResponse() + " (" + AppUtils.formatClassName(performanceTabbedActivity.selectedId) + ")");
                performanceTabbedActivity.setupTabs(false, true);
                return true;
        }
    }
}
