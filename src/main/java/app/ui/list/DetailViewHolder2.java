/*
 * Holds four text views from a ContactItemBinding whose root is a LinearLayout. It keeps no
 * adapter reference and sets no listeners of its own.
 */
package app.ui.list;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.items.ContactItemBinding;

public final class DetailViewHolder2 extends ViewHolder {
    public final TextView labelText;
    public final TextView valueText;
    public final TextView extraText;
    public final TextView footerText;

    public DetailViewHolder2(ContactItemBinding contactItemBinding) {
        super((LinearLayout) contactItemBinding.root);
        this.labelText = (TextView) contactItemBinding.heading;
        this.valueText = (TextView) contactItemBinding.caption;
        this.extraText = (TextView) contactItemBinding.note;
        this.footerText = (TextView) contactItemBinding.label;
    }
}
