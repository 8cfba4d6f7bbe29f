package app.ui.list;

import android.view.ViewGroup;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The paging list's footer row as androidx.paging.LoadStateAdapter: the load state it is given is
 * kept in the MultiViewAdapter built for the load-state row (its Context and retry listener
 * constructor), which inflates and binds the row as before.
 */
public final class LoadStateFooter extends LoadStateAdapter<ViewHolder> {
    public final MultiViewAdapter rows;

    public LoadStateFooter(MultiViewAdapter rows) {
        this.rows = rows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        rows.source = loadState;
        return rows.onCreateViewHolder(parent, rows.viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, LoadState loadState) {
        rows.source = loadState;
        rows.onBindViewHolder(holder, 0);
    }

    @Override
    public boolean displayLoadStateAsItem(LoadState loadState) {
        return MultiViewAdapter.isShownAsItem(loadState);
    }
}
