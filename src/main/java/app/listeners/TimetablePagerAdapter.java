/*
 * Supplies one RecyclerListFragment page per item key to a ViewPager2 on the timetable screen,
 * giving each page the shared filter as its cache key and the expanded flag as its loaded flag.
 * When a page is rebound and its fragment already exists in the activity's fragment manager, the
 * adapter updates that fragment's cacheKey and reloads it instead of taking the default bind.
 * Changing filter and rebinding therefore refreshes existing pages in place.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import app.group.ui.RecyclerListFragment;

import com.app.iblib.activity.TimetableActivity;

import java.util.List;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

public final class TimetablePagerAdapter extends FragmentStateAdapter {
    /**
     * Mutable so the host can change it; existing pages pick up the new value on their next bind,
     * new pages at creation.
     */
    public String filter;
    public final List items;
    public final TimetableActivity activity;
    public final boolean expanded;

    /**
     * hostActivity backs the FragmentStateAdapter, while activity is the one whose fragment
     * manager is searched for existing pages.
     */
    public TimetablePagerAdapter(TimetableActivity activity, TimetableActivity hostActivity, List items, String filter, boolean expanded) {
        super(hostActivity);
        this.activity = activity;
        this.items = items;
        this.filter = filter;
        this.expanded = expanded;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder baseViewHolder, int i, List<Object> payloads) {
        FragmentViewHolder holder = baseViewHolder;
        // Pages are tagged "f" + item id in the fragment manager
        StringBuilder sb = new StringBuilder("f");
        long j = holder.getItemId();
        sb.append(j);
        // Example: a holder with item id 2 looks up the tag f2.
        RecyclerListFragment fragment = (RecyclerListFragment) this.activity.getSupportFragmentManager().findFragmentByTag(sb.toString());
        if (fragment != null) {
            fragment.cacheKey = this.filter;
            fragment.loadData();
        } else {
            // Without a matching fragment, the default bind creates or attaches the page through
            // createFragment.
            super.onBindViewHolder(holder, i, payloads);
        }
    }

    @Override
    public final Fragment createFragment(int i) {
        String key = (String) this.items.get(i);
        String currentFilter = this.filter;
        RecyclerListFragment recyclerListFragment = new RecyclerListFragment(0);
        recyclerListFragment.key = key;
        recyclerListFragment.cacheKey = currentFilter;
        // expanded is fixed at construction, so every page gets the same loaded value.
        recyclerListFragment.loaded = this.expanded;
        return recyclerListFragment;
    }
}
