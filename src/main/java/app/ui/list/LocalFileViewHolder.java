/*
 * Holds one ModelLocalFile row of a FileSubjectAdapter list. Tapping the delete icon removes the
 * file through MediaFiles and drops the row, and tapping the name shows the file name in a toast.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import app.ui.MediaFiles;
import com.app.iblib.model.ModelLocalFile;
import component.ComponentView;

public final class LocalFileViewHolder extends ViewHolder implements View.OnClickListener {
    public final FileSubjectAdapter adapter;
    public final ImageView deleteButton;
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView sizeView;

    public LocalFileViewHolder(FileSubjectAdapter adapter, ComponentView binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.iconView = (ImageView) binding.image;
        this.nameView = (TextView) binding.nameText;
        this.sizeView = (TextView) binding.detailText;
        this.deleteButton = (ImageView) binding.actionIcon;
        this.deleteButton.setOnClickListener(this);
        this.nameView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        int deleteId = this.deleteButton.getId();
        FileSubjectAdapter adapter = this.adapter;
        if (id == deleteId) {
            int position = getAdapterPosition();
            // The file is deleted first, then removed from the list before the notifications, so
            // the adapter's count already matches when RecyclerView asks. The range change rebinds
            // every later row: with five items and position 2 deleted, four remain and rows 2 and
            // 3 are refreshed.
            MediaFiles.deleteLocalFile(adapter.context, (ModelLocalFile) adapter.items.get(position));
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.items.size() - position, null);
        } else if (id == this.nameView.getId()) {
            String fileName = ((ModelLocalFile) adapter.items.get(getAdapterPosition())).getFileName();
            Toast.makeText(adapter.context, fileName, 0).show();
        }
    }
}
