/*
 * Caches the views of one topic card for MultiTypeAdapter, taken from an ItemHolidayBinding whose
 * slots serve other roles than in MessageViewHolder: mainView is the title text, and indicator is
 * the linear progress bar. A ClickHandler built with this holder is attached to the card root.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ItemHolidayBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class TopicViewHolder2 extends ViewHolder {
    public final TextView countView;
    public final TextView dateView;
    public final ImageView iconView;
    public final TextView percentView;
    public final LinearProgressIndicator progressView;
    public final TextView titleView;
    public final MultiTypeAdapter owner;

    /**
     * Each slot is cast to the type it holds in the topic layout. A binding filled for another
     * layout fails here with a ClassCastException, for example when mainView holds a plain View
     * rather than a TextView.
     */
    public TopicViewHolder2(MultiTypeAdapter owner, ItemHolidayBinding binding) {
        super((MaterialCardView) binding.root);
        this.owner = owner;
        MaterialCardView cardView = (MaterialCardView) binding.root;
        this.titleView =  (TextView) binding.mainView;
        this.dateView =  (TextView) binding.secondaryText;
        this.countView = (TextView) binding.labelText;
        this.iconView = (ImageView) binding.imageView;
        this.progressView = (LinearProgressIndicator) binding.indicator;
        this.percentView = (TextView) binding.tertiaryText;
        cardView.setOnClickListener(new ClickHandler(14, this));
    }

}
