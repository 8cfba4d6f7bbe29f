/*
 * Holds the text, icon and progress-bar views of one performance card built from an
 * ItemHolidayBinding, along with the owning MultiViewAdapter. The whole card is clickable and
 * forwards to a ClickHandler built with code 9 and this holder.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.TextView;

import app.binding.ItemHolidayBinding;
import app.listeners.MultiViewAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.app.iblib.model.ModelPerformanceScores;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class PerformanceViewHolder extends ViewHolder {
    public final MultiViewAdapter adapter;
    /**
     * This is the only non-final field. The constructor leaves it null, so code reading it must
     * allow for a holder that has not been assigned scores.
     */
    public ModelPerformanceScores scores;

    public final TextView nameView;
    public final TextView scoreView;
    public final TextView percentView;
    public final ImageView iconView;
    public final LinearProgressIndicator progressBar;
    public final TextView dateView;
    public final TextView rankView;

    public PerformanceViewHolder(MultiViewAdapter adapter, ItemHolidayBinding binding) {
        // The card root is both itemView and the click target.
        super((MaterialCardView) binding.root);
        this.adapter = adapter;

        this.nameView = (TextView) binding.nameView;
        this.scoreView = (TextView) binding.scoreView;
        this.percentView = (TextView) binding.percentView;
        this.iconView = (ImageView) binding.iconView;
        this.progressBar = (LinearProgressIndicator) binding.progressBar;
        this.dateView = (TextView) binding.dateView;
        this.rankView = (TextView) binding.rankView;

        ((MaterialCardView) binding.root).setOnClickListener(new ClickHandler(9, this));
    }
}
