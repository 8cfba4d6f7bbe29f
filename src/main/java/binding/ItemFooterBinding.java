package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the two contact-request lists: a SwipeRefreshLayout root around a RecyclerView.
 * Kind 14 is the received list (RefreshListFragment: content, container), kind 13 the sent list
 * (ContactRequestsFragment: list, refreshLayout); both names are set for either kind.
 */
public final class ItemFooterBinding implements ViewBinding {

    public final SwipeRefreshLayout root;
    public final RecyclerView content;
    public final SwipeRefreshLayout container;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final int kind;

    public ItemFooterBinding(SwipeRefreshLayout root, RecyclerView list, SwipeRefreshLayout refreshLayout, int kind) {
        this.root = root;
        this.content = list;
        this.container = refreshLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
