/*
 * Feeds an ItemListFragment from its two LiveData requests, with kind choosing how each value is
 * handled. Kind 0 writes a balance response's two fields into the fragment's text views. Any other
 * kind replaces the list held by both the fragment and its adapter. The observer keeps no state
 * beyond the fragment and kind.
 */
package app.group.ui;

import app.ui.list.DashboardAdapter;

import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.utils.LCEERecyclerView;

import java.util.List;

public final class DataObserver implements Observer {
    public final ItemListFragment fragment;
    public final int kind;

    public DataObserver(ItemListFragment fragment, int i) {
        this.kind=i;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        ItemListFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A null response leaves both texts as they were; getData goes through
                // Html.fromHtml so its markup is rendered, while getResponse is shown as plain
                // text.
                ModelDataResponse dataResponse = (ModelDataResponse) obj;
                if (dataResponse != null) {
                    ((TextView) fragment.binding.dataText).setText(Html.fromHtml(app.ui.AppUtils.valueOrDash(dataResponse.getData())));
                    ((TextView) fragment.binding.responseText).setText(app.ui.AppUtils.valueOrDash(dataResponse.getResponse()));
                }
                return;

            default:
                // A null or empty list shows the empty state and leaves the current items and
                // adapter untouched; otherwise the fragment and the adapter get the same list
                // reference.
                List list = (List) obj;
                if (list != null) {
                    if (!list.isEmpty()) {
                        fragment.items = list;
                        DashboardAdapter adapter = fragment.adapter;
                        adapter.items = list;
                        adapter.f();
                        ((LCEERecyclerView) fragment.binding.recordList).showContent();
                        return;
                    }
                }
                ((LCEERecyclerView) fragment.binding.recordList).showEmpty("No Invoices Available");
                return;
        }
    }
}
