/*
 * Shows a list of strings, each drawn as selected or not according to its ModelStringSelected
 * flag. Selected rows get a pressed-purple background with white text and icons; other rows get a
 * transparent background with body-colored text and icons. onCreateViewHolder stores the parent's
 * context in the context field and inflates an ItemPairBinding into a TextRowHolder.
 */
package app.ui.list;

import app.listeners.CurriculumHolder;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.iblib.R;
import com.app.iblib.model.ModelStringSelected;
import app.binding.ItemPairBinding;

public final class SelectableStringAdapter extends ListAdapter {

    public final CurriculumHolder listener;
    /**
     * Overwritten on every onCreateViewHolder call and null until the first holder is created.
     */
    public Context context;
    public int pendingIndex;

    public SelectableStringAdapter(CurriculumHolder listener, ContactDiffCallback diffCallback) {
        super(diffCallback);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextRowHolder itemHolder = (TextRowHolder) holder;
        ModelStringSelected item = (ModelStringSelected) getItem(position);
        // The label is always reset, since holders are reused across positions.
        itemHolder.titleText.setText(item.string);

        // Both branches set background, text color and icon tint, so a recycled row never keeps
        // the look of the other state.
        if (item.isSelected) {
            int backgroundColor = ContextCompat.getColor(itemHolder.owner.context, R.color.color_primary_purple_pressed);
            int textColor = ContextCompat.getColor(itemHolder.owner.context, R.color.white);
            int iconTintColor = ContextCompat.getColor(itemHolder.owner.context, R.color.white);
            itemHolder.titleText.setBackgroundColor(backgroundColor);
            itemHolder.titleText.setTextColor(textColor);
            Drawable[] drawables = itemHolder.titleText.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the tint does not spread to
                    // other views that share the same drawable's constant state.
                    drawable = drawable.mutate();
                    drawable.setTint(iconTintColor);
                    drawable.invalidateSelf();
                }
            }
        } else {
            // The unselected look uses a transparent background, so whatever is behind the row
            // shows through.
            int backgroundColor = ContextCompat.getColor(itemHolder.owner.context, android.R.color.transparent);
            int textColor = ContextCompat.getColor(itemHolder.owner.context, R.color.text_body_color);
            int iconTintColor = ContextCompat.getColor(itemHolder.owner.context, R.color.text_body_color);
            itemHolder.titleText.setBackgroundColor(backgroundColor);
            itemHolder.titleText.setTextColor(textColor);
            Drawable[] drawables = itemHolder.titleText.getCompoundDrawables();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    // Mutated for the same reason as in the selected branch, before the body-color
                    // tint is applied.
                    drawable = drawable.mutate();
                    drawable.setTint(iconTintColor);
                    drawable.invalidateSelf();
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is saved for the color lookups in onBindViewHolder, which reach it
        // through the holder's owner.
        context = parent.getContext();
        ItemPairBinding binding = ItemPairBinding.inflate(LayoutInflater.from(context), parent);
        return new TextRowHolder(this, binding);
    }
}
