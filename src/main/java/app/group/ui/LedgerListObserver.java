/*
 * Observes list results for an ItemListFragment2, swapping a non-empty list into its adapter or
 * showing an empty state with a ledger message. Both kinds run the same steps with the same
 * message, so the kind given at construction does not change the outcome.
 */
package app.group.ui;

import app.ui.list.DashboardAdapter;

import androidx.lifecycle.Observer;

import com.app.iblib.utils.LCEERecyclerView;

import java.util.List;

public final class LedgerListObserver implements Observer {
    public final int kind;
    public final ItemListFragment2 fragment;

    public LedgerListObserver(ItemListFragment2 itemlistfragment, int i) {
        this.kind = i;
        this.fragment = itemlistfragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Cast once before the switch; a null value stays null and leads to the empty state.
        List list2 = (List) obj;
        ItemListFragment2 itemlistfragment = this.fragment;
        switch (i) {
            case 0:
                if (list2 != null) {
                    if (!list2.isEmpty()) {
                        // The fragment and the adapter end up holding the same list reference, so
                        // a change made through one is seen by the other.
                        itemlistfragment.items = list2;
                        DashboardAdapter adapter = itemlistfragment.adapter;
                        adapter.items = list2;
                        adapter.f();
                        ((LCEERecyclerView) itemlistfragment.binding.y).showContent();
                        return;
                    }
                }
                ((LCEERecyclerView) itemlistfragment.binding.y).showEmpty("No Ledgers Available");
                return;
            default:
                if (list2 != null) {
                    if (!list2.isEmpty()) {
                        itemlistfragment.items = list2;
                        DashboardAdapter adapter = itemlistfragment.adapter;
                        adapter.items = list2;
                        adapter.f();
                        ((LCEERecyclerView) itemlistfragment.binding.y).showContent();
                        return;
                    }
                }
                ((LCEERecyclerView) itemlistfragment.binding.y).showEmpty("No Ledgers Available");
                return;
        }
    }
}
