/*
 * Holds one text row for SelectableStringAdapter; a tap anywhere on the row passes this holder to
 * a ClickDispatcher with code 23.
 */
package app.ui.list;

import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ItemPairBinding;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextRowHolder extends ViewHolder {
    public final SelectableStringAdapter owner;
    public final TextView titleText;

    public TextRowHolder(SelectableStringAdapter selectableStringAdapter, ItemPairBinding rowBinding) {
        super((LinearLayout) rowBinding.r);
        this.owner = selectableStringAdapter;
        // The binding's y must be a TextView and r a LinearLayout; either cast fails at
        // construction otherwise.
        this.titleText = (TextView) rowBinding.y;
        ((LinearLayout) rowBinding.r).setOnClickListener(new ClickDispatcher(23, this));
    }
}
