/*
 * Displays chapter lists in a RecyclerView in one of two modes fixed at construction: mode 0 shows
 * one title row per activity chapter, and any other mode shows PYQ chapters whose rows each
 * contain a nested list. onCreateViewHolder and onBindViewHolder branch on the same viewType
 * field, so the holder created for a mode is always the kind that gets bound for it. While binding
 * a PYQ row, the adapter builds a new mode 0 ChapterListAdapter for that chapter's activities and
 * passes on the same host.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearListBinding;
import app.binding.PyqPaperRowBinding;
import app.compat.TaskHandler;
import app.dispatch.ActionDispatcher;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.app.iblib.model.ModelActivityChapter;
import com.app.iblib.model.ModelPyqChapter;

/**
 * View type 0 lists activity chapters; any other type lists PYQ chapters,
 * each with a nested list of its activity chapters.
 */
public final class ChapterListAdapter extends ListAdapter {
   /**
    * Action target that is handed on unchanged to every nested adapter built during binding.
    */
   public final ActionDispatcher host;
   /**
    * Fixed layout mode; onCreateViewHolder ignores its own type argument and uses this instead.
    */
   public final int viewType;

   public ChapterListAdapter(ItemCallback callback, ActionDispatcher host, int viewType) {
      super(callback);
      this.viewType = viewType;
      this.host = host;
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      switch(this.viewType) {
      case 0: {
         ChapterViewHolder chapterHolder = (ChapterViewHolder)holder;
         ModelActivityChapter chapter = (ModelActivityChapter)this.getItem(position);
         ((TextView)chapterHolder.binding.owner).setText(chapter.getTitle());
         return;
      }
      default: {
         ClickableItemHolder itemHolder = (ClickableItemHolder)holder;
         ModelPyqChapter chapter = (ModelPyqChapter)this.getItem(position);
         LinearListBinding binding = itemHolder.binding;
         binding.titleView.setText(chapter.getTitle());
         // A new nested adapter and diff state are built on every bind, so a recycled row never
         // keeps the previous chapter's activities.
         ListAdapter activitiesAdapter = new ChapterListAdapter(new ContactDiffCallback(2), itemHolder.adapter.host, 0);
         activitiesAdapter.submitList(chapter.getActivities());
         binding.recyclerView.setAdapter(activitiesAdapter);
         return;
      }
      }
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      switch(this.viewType) {
      case 0: {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131558657, parent, false);
         TextView titleView = (TextView)com.bumptech.glide.c_2.d(2131363280, view);
         // If the inflated layout has no title view, this branch throws an exception that names
         // the missing resource.
         if (titleView == null) {
            String message = "Missing required view with ID: "
                  .concat(view.getResources().getResourceName(2131363280));
            throw new NullPointerException(message);
         }

         LinearLayout layout = (LinearLayout)view;
         PyqPaperRowBinding binding = new PyqPaperRowBinding(layout, titleView);
         return new ChapterViewHolder(this, binding);
      }
      default: {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131558656, parent, false);
         // Holds the id of the view looked up last, so the message names the first required view
         // not found: the list when it is absent, otherwise the title.
         int missingId = 2131362896;
         RecyclerView listView = (RecyclerView)com.bumptech.glide.c_2.d(2131362896, view);
         if (listView != null) {
            missingId = 2131363276;
            TextView titleView = (TextView)com.bumptech.glide.c_2.d(2131363276, view);
            if (titleView != null) {
               LinearLayout layout = (LinearLayout)view;
               LinearListBinding binding = new LinearListBinding(layout, listView, titleView);
               return new ClickableItemHolder(this, binding);
            }
         }

         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }
      }
   }
}
