/*
 * Observes LiveData for a DemoListFragment. Kind 0 swaps the received list into the fragment's
 * TaskAdapter and redraws it. Any other kind ignores the value and calls loadData to fetch the
 * tasks again.
 */
package app.group.ui;

import app.ui.list.TaskAdapter;

import java.util.ArrayList;

public final class ListingObserver implements androidx.lifecycle.Observer {
    // 0: delivers the loaded list, otherwise: triggers a reload
    public final int kind;

    public final DemoListFragment owner;

    public ListingObserver(DemoListFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override // androidx.lifecycle.P_2
    public final void onChanged(Object obj) {
        TaskAdapter adapter;
        switch (this.kind) {
            case 0:
                ArrayList list = (ArrayList) obj;
                adapter = owner.adapter;
                adapter.tasks = list;
                adapter.notifyDataSetChanged();
                return;
            default:
                Boolean bool = (Boolean) obj;
                // The Boolean is never read, so every change of the flag starts a new fetch,
                // whatever its value.
                owner.loadData();
                return;
        }
    }
}
