/*
 * Receives a contact list and shows it in one of SearchActivity's two lists: kind 0 fills the
 * results list, and any other kind fills the existing-results list. Each path stores the list on
 * the activity, gives the same list to that list's ContactAdapter2, and asks for a full redraw.
 */
package app.listeners;

import com.app.iblib.activity.SearchActivity;

import app.ui.list.ContactAdapter2;

import java.util.List;

public final class SearchListObserver implements androidx.lifecycle.Observer {

    private final int kind;
    private final SearchActivity activity;

    public SearchListObserver(SearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        List contacts = (List)obj;
        switch (kind) {
            case 0:
                this.activity.results = contacts;
                ContactAdapter2 adapter = this.activity.adapter;
                // The adapter gets the same list reference the activity keeps, so both always see
                // the same contents.
                adapter.items = contacts;
                adapter.notifyDataSetChanged();
                break;
            default:
                this.activity.existingResults = contacts;
                ContactAdapter2 existingAdapter = this.activity.existingAdapter;
                existingAdapter.items = contacts;
                existingAdapter.notifyDataSetChanged();
                break;
        }

    }
}
