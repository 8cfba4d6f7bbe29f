/*
 * Footer row holder that keeps the title and subtitle text views from its binding for an adapter
 * to fill; it registers no listeners.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.footer.ItemFooterBinding;

public final class TextItemHolder extends ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;

    public TextItemHolder(ItemFooterBinding itemFooterBinding) {
        super((ConstraintLayout) itemFooterBinding.root);
        this.titleView = (TextView) itemFooterBinding.titleText;
        this.subtitleView = (TextView) itemFooterBinding.subtitleText;
    }
}
