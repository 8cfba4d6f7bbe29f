/*
 * ViewPager2 adapter whose data is read according to kind: a String[] of titles for kinds 0 and 1,
 * and a List of titles for every other kind. Both getItemCount and createFragment cast data on
 * every call, so data must match kind for the adapter's whole life.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.group.ui.ContactRequestsFragment;
import app.group.ui.DemoListFragment;
import app.group.ui.InvoiceListFragment;
import app.group.ui.ItemListFragment2;
import app.group.ui.RefreshListFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ReportTabsAdapter extends FragmentStateAdapter {
    public final int kind;
    public final Object data;
    
    public ReportTabsAdapter(final FragmentActivity host, final Object o, final int kind) {
        super(host);
        this.kind = kind;
        this.data = o;
    }
    
    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0: {
                return ((String[]) this.data).length;
            }
            case 1: {
                return ((String[]) this.data).length;
            }
            default: {
                return ((List) this.data).size();
            }
        }
    }
    
    @Override
    public final Fragment createFragment(final int position) {
        switch (this.kind) {
            case 0: {
                // Kind 0 builds one DemoListFragment per title and passes the title to it.
                return new DemoListFragment(((String[]) this.data)[position]);
            }
            case 1: {
                // Kind 1 uses the array only for its length: position 1 is ContactRequestsFragment
                // and every other position is a RefreshListFragment, whatever the titles say.
                if (position == 0) {
                    return new RefreshListFragment();
                }
                if (position != 1) {
                    return new RefreshListFragment();
                }
                return new ContactRequestsFragment();
            }
            default: {
                // Paid and Pending give InvoiceListFragment with PAID and NOT-PAID, and Ledger
                // builds an ItemListFragment2 with an empty list, null keys and fetchById true.
                // Any other title throws IllegalStateException, and null throws
                // NullPointerException.
                final String s = (String) ((List) this.data).get(position);
                switch (s) {
                    default: {
                        throw new IllegalStateException("Unexpected value: " + (String) ((List) this.data).get(position));
                    }
                    case "Paid": {
                        return new InvoiceListFragment("PAID");
                    }
                    case "Ledger": {
                        final ItemListFragment2 itemListFragment2 = new ItemListFragment2(0);
                        itemListFragment2.items = new ArrayList<>();
                        itemListFragment2.cacheKey = null;
                        itemListFragment2.remoteKey = null;
                        itemListFragment2.fetchById = true;
                        return itemListFragment2;
                    }
                    case "Pending": {
                        return new InvoiceListFragment("NOT-PAID");
                    }
                }
            }
        }
    }
}
