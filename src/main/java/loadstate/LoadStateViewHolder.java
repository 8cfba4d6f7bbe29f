package loadstate;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.list.MultiViewAdapter;

import status.ItemStatusBinding;

/**
 * Footer row of a paged list: an error message, a progress bar and a retry button. The retry
 * button asks the adapter's refresh listener (held in its items) to load again.
 */
public final class LoadStateViewHolder extends ViewHolder {
    public final MultiViewAdapter adapter;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final Button retryButton;

    public LoadStateViewHolder(MultiViewAdapter adapter, ItemStatusBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.messageText = (TextView) binding.messageText;
        this.progressBar = (ProgressBar) binding.progressBar;
        this.retryButton = (Button) binding.retryButton;
        this.retryButton.setOnClickListener(
                view -> ((SwipeRefreshLayout.OnRefreshListener) adapter.items).onRefresh());
    }
}
