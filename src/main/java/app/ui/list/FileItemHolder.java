/*
 * Holds a file row for ListSectionAdapter's mode 0 and wires its two click targets: the whole row
 * gets FileClickListener code 0 to open or download, and the action icon gets code 1 to confirm
 * deletion.
 */
package app.ui.list;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.ItemSectionBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FileItemHolder extends ViewHolder {

    public final ListSectionAdapter adapter;

    public final ItemSectionBinding binding;

    public FileItemHolder(ListSectionAdapter adapter, ItemSectionBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((ConstraintLayout) binding.root).setOnClickListener(new FileClickListener(this, 0));
        FileClickListener listener = new FileClickListener(this, 1);
        ((ImageView) binding.actionView).setOnClickListener(listener);
    }
}
