/*
 * Holds one list row rooted at the binding's LinearLayout, keeping its card and title views and
 * the adapter passed in, and sends taps on the card to a ClickHandler built with 21 and this
 * holder.
 */
package app.ui.list;

import app.binding.SelectableCardBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardViewHolder3 extends ViewHolder {

    public final CardView cardView;
    public final TextView titleText;
    public final ListSectionAdapter listener;

    public CardViewHolder3(ListSectionAdapter listener1, SelectableCardBinding binding) {
        super((LinearLayout) binding.primary);

        listener = listener1;
        cardView = (CardView) binding.secondary;
        titleText = (TextView) binding.tertiary;

        cardView.setOnClickListener(new ClickHandler(21, this));

    }

}
