/*
 * Puts invoice results into an InvoiceListFragment: a non-empty list replaces both the fragment's
 * items2 and the adapter's items, while a null or empty one shows the list's empty state. Kind 0,
 * used for the monthly request, says no records are available. Any other kind, used for income and
 * expense invoices, says no invoices are available.
 */
package app.group.ui;

import app.ui.list.DashboardAdapter;

import androidx.lifecycle.Observer;

import com.app.iblib.utils.LCEERecyclerView;

import java.util.List;

public final class RecordListObserver implements Observer {
    public final int kind;
    public final InvoiceListFragment fragment;

    public RecordListObserver(InvoiceListFragment recordlistfragment, int i) {
        this.kind = i;
        this.fragment = recordlistfragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Cast once before the switch so both branches share it; a null value leads to the empty
        // state.
        List list2 = (List) obj;
        InvoiceListFragment recordlistfragment = this.fragment;
        switch (i) {
            case 0:
                if (list2 != null) {
                    if (!list2.isEmpty()) {
                        // items2 and the adapter get the same reference, and onViewCreated wraps
                        // this list again if the view is recreated.
                        recordlistfragment.items2 = list2;
                        DashboardAdapter adapter = recordlistfragment.adapter2;
                        adapter.items = list2;
                        adapter.f();
                        ((LCEERecyclerView) recordlistfragment.binding2.y).showContent();
                        return;
                    }
                }
                ((LCEERecyclerView) recordlistfragment.binding2.y).showEmpty("No Records Available");
                return;
            default:
                if (list2 != null) {
                    if (!list2.isEmpty()) {
                        recordlistfragment.items2 = list2;
                        DashboardAdapter adapter = recordlistfragment.adapter2;
                        adapter.items = list2;
                        adapter.f();
                        ((LCEERecyclerView) recordlistfragment.binding2.y).showContent();
                        return;
                    }
                }
                ((LCEERecyclerView) recordlistfragment.binding2.y).showEmpty("No Invoices Available");
                return;
        }
    }
}
