/*
 * Unpacks an ItemRowBinding into named widgets for one user card and keeps the UserListAdapter, so
 * binds can reach its context. On construction it attaches a ClickHandler to the card root. The
 * mapping of binding fields to holder fields must stay in step with the argument order that
 * UserListAdapter.onCreateViewHolder uses when it builds the binding.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import app.binding.ItemRowBinding;

public final class UserViewHolder extends ViewHolder {
    public final UserListAdapter adapter;
    public final ImageView iconView;
    public final Button actionButton;
    public final TextView nameView;
    public final TextView loginView;
    public final TextView studentIdView;

    public UserViewHolder(UserListAdapter adapter, ItemRowBinding binding) {
        super((MaterialCardView) binding.r);
        this.adapter = adapter;
        iconView = (ImageView) binding.B;
        actionButton = (Button) binding.y;
        nameView = (TextView) binding.C;
        loginView = (TextView) binding.D;
        studentIdView = (TextView) binding.E;
        ((MaterialCardView) binding.r).setOnClickListener(new ClickHandler(4, this));
    }
}
