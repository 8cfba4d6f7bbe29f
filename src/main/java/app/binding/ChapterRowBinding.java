/*
 * Wraps one inflated chapter row; inflateItemView finds the icon and title by id and throws at
 * once, naming the id, if either is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding of a chapter row of a subject (ChapterHolder, ChapterViewHolder2): the row, its status
 * icon and its title, under the names the holders read (primary, secondary, tertiary).
 */
public final class ChapterRowBinding implements ViewBinding {
    public final ConstraintLayout primary;
    public final ImageView secondary;
    public final TextView tertiary;

    public ChapterRowBinding(ConstraintLayout primary, ImageView secondary, TextView tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Passes false for attachToRoot, so the row takes layout params from parent but stays
     * detached; the caller must add it.
     */
    public static ChapterRowBinding inflateItemView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_study_chapter, parent, false);
        // id is reassigned before each lookup, so when a lookup returns null the exception below
        // names that very view.
        int id = R.id.chapter_status_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.chapter_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new ChapterRowBinding((ConstraintLayout) view, icon, title);
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return primary;
    }
}
