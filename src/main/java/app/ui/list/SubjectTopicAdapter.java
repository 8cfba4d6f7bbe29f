/*
 * Serves two levels of a subject's study list from one class, selected by the mode argument. Mode
 * 1 lists ModelSubTopic items. A subtopic with more than one chapter becomes a TopicViewHolder
 * holding its own nested mode-0 adapter, and any other subtopic becomes one ChapterViewHolder2 row
 * for its first chapter. Mode 0 lists ModelChapter items as ChapterHolder rows. Nested adapters
 * share the parent's context and ActionHandler, and receive its expanded flag when their chapter
 * list is replaced.
 */
package app.ui.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionHandler;
import app.binding.ItemStatusBinding;
import androidx.core.content.ContextCompat;
import app.binding.ChapterRowBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.app.iblib.model.ModelChapter;
import com.app.iblib.model.ModelSubTopic;
import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * items is a raw List whose elements are cast by mode: ModelChapter in mode 0 and ModelSubTopic in
 * mode 1.
 */
public final class SubjectTopicAdapter extends Adapter {

    public final int viewType;
    public List items;
    public final Context context;
    public final ActionHandler listener;
    /**
     * Defaults to false. ChapterViewHolder2 reads it on click to choose between opening the topic
     * screen and opening a test paper.
     */
    public boolean expanded;

    /**
     * The caller's list is stored by reference. i is the mode: 0 for chapters, 1 for subtopics.
     */
    public SubjectTopicAdapter(Context context, ArrayList chapters, ActionHandler listener, int i) {
        this.viewType = i;

        this.context = context;
        this.items = chapters;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // There is no null check here, unlike ScheduleAdapter, so items must be non-null.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 1:
                // Mode 1 picks the row shape per subtopic. Three chapters give type 2, a nested
                // list. One chapter gives type 1, and so do zero chapters, whose bind then fails
                // on get(0). Other modes use the base default type.
                return ((ModelSubTopic) this.items.get(i)).getChapters().size() > 1 ? 2 : 1;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                ChapterHolder chapterHolder = (ChapterHolder) baseViewHolder;
                ModelChapter chapter = (ModelChapter) this.items.get(i);

                String title = chapter.getTitle();
                chapterHolder.titleView.setText(title);

                int color;
                String status = chapter.getStatus();
                // Status decides icon and tint. POOR and REPEAT share an icon but differ in
                // colour, and UNATTEMPTED shares its colour with the fallback. An unlisted status
                // sets only the colour, leaving the icon from any earlier bind. A null status
                // throws from the switch.
                switch (status) {
                    case "GOOD":
                        chapterHolder.iconView.setImageResource(2131231156);
                        color = ContextCompat.getColor(chapterHolder.adapter.context, 2131099854);
                        break;
                    case "POOR":
                        chapterHolder.iconView.setImageResource(2131231210);
                        color = ContextCompat.getColor(chapterHolder.adapter.context, 2131099692);
                        break;
                    case "REPEAT":
                        chapterHolder.iconView.setImageResource(2131231210);
                        color = ContextCompat.getColor(chapterHolder.adapter.context, 2131099701);
                        break;
                    case "UNATTEMPTED":
                        chapterHolder.iconView.setImageResource(2131231106);
                        color = ContextCompat.getColor(chapterHolder.adapter.context, 2131099695);
                        break;
                    default:
                        color = ContextCompat.getColor(chapterHolder.adapter.context, 2131099695);
                        break;
                }

                // Tint the icon to match the status color
                chapterHolder.iconView.setImageTintList(ColorStateList.valueOf(color));
                return;

            default:
                // The holder's own item type, fixed earlier by getItemViewType, decides the cast
                // here, not the adapter mode.
                int holderType = baseViewHolder.getItemViewType();
                if (holderType == 2) {

                    TopicViewHolder topicViewHolder = (TopicViewHolder) baseViewHolder;
                    ModelSubTopic modelSubTopic = (ModelSubTopic) this.items.get(i);
                    topicViewHolder.titleView.setText(modelSubTopic.getTitle());

                    // The nested list is replaced only when the subtopic's chapter list is a
                    // different object by reference, which skips notifyDataSetChanged when a
                    // holder is rebound to the same subtopic. The parent's expanded flag is copied
                    // only in that case.
                    if (((SubjectTopicAdapter) topicViewHolder.chapterAdapter).items != modelSubTopic.getChapters()) {
                        SubjectTopicAdapter subjectTopicAdapter = (SubjectTopicAdapter) topicViewHolder.chapterAdapter;

                        List<ModelChapter> chapter2 = modelSubTopic.getChapters();
                        boolean z = topicViewHolder.parentAdapter.expanded;
                        subjectTopicAdapter.items = chapter2;
                        subjectTopicAdapter.expanded = z;
                        subjectTopicAdapter.notifyDataSetChanged();
                    }
                    // 0 is View.VISIBLE, applied on every bind of a multi-chapter row.
                    topicViewHolder.chaptersList.setVisibility(0);
                } else if (holderType == 1) {
                    ChapterViewHolder2 chapterViewHolder2 = (ChapterViewHolder2) baseViewHolder;

                    // Type 1 rows show only the subtopic's first chapter, styled by status exactly
                    // as in mode 0.
                    ModelChapter chapter1 = (ModelChapter) ((ModelSubTopic) this.items.get(i)).getChapters().get(0);

                    String title1 = chapter1.getTitle();
                    chapterViewHolder2.titleView.setText(title1);

                    int color1;
                    String status1 = chapter1.getStatus();
                    switch (status1) {
                        case "GOOD":
                            chapterViewHolder2.statusIcon.setImageResource(2131231156);
                            color1 = ContextCompat.getColor(chapterViewHolder2.adapter.context, 2131099854);
                            break;
                        case "POOR":
                            chapterViewHolder2.statusIcon.setImageResource(2131231210);
                            color1 = ContextCompat.getColor(chapterViewHolder2.adapter.context, 2131099692);
                            break;
                        case "REPEAT":
                            chapterViewHolder2.statusIcon.setImageResource(2131231210);
                            color1 = ContextCompat.getColor(chapterViewHolder2.adapter.context, 2131099701);
                            break;
                        case "UNATTEMPTED":
                            chapterViewHolder2.statusIcon.setImageResource(2131231106);
                            color1 = ContextCompat.getColor(chapterViewHolder2.adapter.context, 2131099695);
                            break;
                        default:
                            color1 = ContextCompat.getColor(chapterViewHolder2.adapter.context, 2131099695);
                            break;
                    }

                    // Tint the icon to match the status color
                    chapterViewHolder2.statusIcon.setImageTintList(ColorStateList.valueOf(color1));
                }
                return;
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // Mode 0 rows use ChapterRowBinding.inflateItemView, the same binding used for
                // single-chapter rows below.
                return new ChapterHolder(this, ChapterRowBinding.inflateItemView(LayoutInflater.from(this.context), viewGroup));
            default:

                Context from = this.context;
                // i is the item type from getItemViewType: 2 builds the nested-list row and
                // anything else builds a single chapter row.
                if (i == 2) {
                    LayoutInflater from2 = LayoutInflater.from(from);
                    int i2 = 2131558665;

                    View inflate = from2.inflate(i2, viewGroup, false);
                    // id of the view being looked up, reported if it is missing
                    int i3 = 2131362137;
                    // Four children are required in order, and i3 tracks the ID being checked so
                    // that a missing one is named in the thrown NullPointerException.
                    View findChildViewById = c_2.d(2131362137, inflate);
                    if (findChildViewById != null) {
                        i3 = 2131362424;
                        ImageView imageView = (ImageView) c_2.d(2131362424, inflate);
                        if (imageView != null) {
                            i3 = 2131362938;
                            RecyclerView recyclerView = (RecyclerView) c_2.d(2131362938, inflate);
                            if (recyclerView != null) {
                                i3 = 2131363410;
                                TextView textView = (TextView) c_2.d(2131363410, inflate);
                                if (textView != null) {
                                    // The binding keeps the root, the first child, the
                                    // RecyclerView and the title. TopicViewHolder attaches its own
                                    // adapter to that RecyclerView.
                                    return new TopicViewHolder(this, new ItemStatusBinding((ConstraintLayout) inflate, findChildViewById, recyclerView, textView, 14));
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
                }
                return new ChapterViewHolder2(this, ChapterRowBinding.inflateItemView(LayoutInflater.from(from), viewGroup));
        }
    }
}
