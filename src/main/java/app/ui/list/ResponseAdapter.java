/*
 * Shows ModelDataResponse items in single-text rows through a ListAdapter, which compares old and
 * new lists with one shared static ContactDiffCallback. Each row is a PartnerOptionViewHolder
 * wrapped around an ItemPairBinding inflated from the parent's context.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.list.ContactDiffCallback;
import app.ui.list.PartnerOptionViewHolder;
import app.ui.list.UserResponseListener;
import com.app.iblib.model.ModelDataResponse;
import app.binding.ItemPairBinding;
import java.util.Objects;

public final class ResponseAdapter extends ListAdapter {
    public static final ContactDiffCallback diffCallback = new ContactDiffCallback(7);
    public final UserResponseListener handler;
    public final int type = 1;

    public ResponseAdapter(UserResponseListener onContactClickListener) {
        super(ResponseAdapter.diffCallback);
        this.handler = onContactClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PartnerOptionViewHolder(this, ItemPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PartnerOptionViewHolder holder2 = (PartnerOptionViewHolder) holder;
        // The holder's adapter type decides which text is shown. Because type is fixed at 1,
        // getData is shown and getResponse is never reached.
        ModelDataResponse item = (ModelDataResponse) this.getItem(position);
        ((TextView) holder2.binding.y).setText(Objects.equals(holder2.adapter.type, 1) ? item.getData() : item.getResponse());
    }
}
