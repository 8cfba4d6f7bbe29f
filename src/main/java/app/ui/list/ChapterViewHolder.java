/*
 * Holds a single-title chapter row together with its adapter; the constructor registers a
 * ClickDispatcher, built with code 20 and this holder, on the row root.
 */
package app.ui.list;

import android.widget.LinearLayout;

import app.binding.PyqPaperRowBinding;
import app.listeners.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ChapterViewHolder extends ViewHolder {
   public final ChapterListAdapter adapter;
   public final PyqPaperRowBinding binding;

   public ChapterViewHolder(ChapterListAdapter adapter, PyqPaperRowBinding binding) {
      super((LinearLayout)binding.payload);
      this.adapter = adapter;
      this.binding = binding;
      ((LinearLayout)binding.payload).setOnClickListener(new ClickDispatcher(20, this));
   }
}
