/*
 * ViewPager2 adapter that creates one fragment per title in tabs and hands the same argument
 * string to each. The page count is the list size, and the title at each position selects the
 * fragment type, so the list order sets the tab order.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.group.ui.ContactListFragment;
import app.group.ui.ItemListFragment;
import app.group.ui.ItemListFragment2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class PartyTabsAdapter extends FragmentStateAdapter {
    public final List tabs;
    public final String argument;
    
    public PartyTabsAdapter(final FragmentActivity host, final List tabs, final String argument) {
        super(host);
        this.tabs = tabs;
        this.argument = argument;
    }
    
    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
    
    @Override
    public final Fragment createFragment(final int position) {
        // Only Ledger, Payments and Invoices are accepted. Any other title throws
        // IllegalStateException, and a null title throws NullPointerException from the string
        // switch.
        final String s = (String) this.tabs.get(position);
        switch (s) {
            default: {
                throw new IllegalStateException("Unexpected value: " + (String) this.tabs.get(position));
            }
            case "Ledger": {
                // The argument goes to the constructor together with null and false.
                return new ItemListFragment2(this.argument, null, false);
            }
            case "Payments": {
                // Payments and Invoices fragments are built with 0 and an empty list. The argument
                // becomes filterKey or userId respectively.
                final ContactListFragment contactListFragment = new ContactListFragment(0);
                contactListFragment.items = new ArrayList<>();
                contactListFragment.filterKey = this.argument;
                return contactListFragment;
            }
            case "Invoices": {
                final ItemListFragment itemListFragment = new ItemListFragment(0);
                itemListFragment.items = new ArrayList<>();
                itemListFragment.userId = this.argument;
                return itemListFragment;
            }
        }
    }
}
