/*
 * Holds a subtopic row with several chapters: a title plus a nested RecyclerView driven by its own
 * SubjectTopicAdapter.
 */
package app.ui.list;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemStatusBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public final class TopicViewHolder extends ViewHolder{
        public final SubjectTopicAdapter parentAdapter;
        public final TextView titleView;
        public final RecyclerView chaptersList;

        public final SubjectTopicAdapter chapterAdapter;

        public TopicViewHolder(SubjectTopicAdapter parentAdapter, ItemStatusBinding binding) {
            super((ConstraintLayout) binding.root);

            this.parentAdapter = parentAdapter;
            this.titleView = (TextView) binding.titleView;
            this.chaptersList = (RecyclerView) binding.chaptersList;
            // Each holder creates one mode-0 adapter with an empty list and the parent's context
            // and listener. The parent's bind later swaps in the subtopic's chapters, so this
            // adapter is reused as the holder is recycled across subtopics.
            this.chapterAdapter = new SubjectTopicAdapter(parentAdapter.context,new ArrayList(),parentAdapter.listener,0);
            this.chaptersList.setAdapter(chapterAdapter);
        }

    }
