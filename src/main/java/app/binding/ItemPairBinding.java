package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.iblib.R;

/**
 * Binding of the rows made of a root and one child view (ad image card, text row). classId tells
 * the layouts apart and is not used otherwise.
 */
public final class ItemPairBinding implements ViewBinding {
    public final View r;
    public final View y;
    /** The child view under the name the contact list's result observer uses (its list). */
    public final View recyclerView;

    public ItemPairBinding(View r, int classId, View y) {
        this.r = r;
        this.y = y;
        this.recyclerView = y;
    }

    /** Inflates the text row (a linear root holding one text view) into parent, not attached. */
    public static ItemPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_text_row, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_view);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view)));
        }
        return new ItemPairBinding((LinearLayout) view, 0, textView);
    }

    @Override
    public View getRoot() {
        return r;
    }
}
