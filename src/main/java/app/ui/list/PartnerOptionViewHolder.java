package app.ui.list;

import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

import com.google.android.gms.internal.measurement.I1_2;

public final class PartnerOptionViewHolder extends ViewHolder {

    public final ResponseAdapter adapter;
    public final I1_2 binding;

    /**
     * The root view takes the click handler once per holder; the binding is kept for bind.
     */
    public PartnerOptionViewHolder(final ResponseAdapter adapter, final I1_2 binding) {
        super((LinearLayout) binding.r);
        this.adapter = adapter;
        this.binding = binding;
        ((LinearLayout) binding.r).setOnClickListener(new ClickDispatcher(25, this));
    }
}
