/*
 * Holds the comment row views for SchoolInfoAdapter's mode 0, copying the avatar, name, comment
 * and date views out of the binding once so onBindViewHolder can set them directly.
 */
package app.ui.list;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ComponentView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CommentItemHolder extends ViewHolder {

    public final SchoolInfoAdapter adapter;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView commentText;
    public final TextView dateText;

    public CommentItemHolder(SchoolInfoAdapter adapter, ComponentView binding) {
        // The root is cast to LinearLayout, which matches the root SchoolInfoAdapter casts when it
        // builds the comment binding.
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.avatar = (ImageView) binding.image;
        this.nameText = (TextView) binding.nameText;
        this.commentText = (TextView) binding.commentText;
        this.dateText = (TextView) binding.dateText;
    }
}
