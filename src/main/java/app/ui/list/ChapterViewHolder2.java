/*
 * Holds a single-chapter subtopic row for SubjectTopicAdapter and handles its tap. On click it
 * reads the adapter's expanded flag and takes the subtopic at the holder's current position. It
 * then either opens StudyTopicDetailsActivity for that subtopic's first chapter or gives the
 * chapter to the adapter's ActionHandler as a test paper.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.ActionHandler;
import app.binding.ChapterRowBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.activity.StudyTopicDetailsActivity;
import com.app.iblib.model.ModelChapter;
import com.app.iblib.model.ModelSubTopic;

public final class ChapterViewHolder2 extends ViewHolder implements View.OnClickListener {
    public final SubjectTopicAdapter adapter;
    public final ImageView statusIcon;
    public final TextView titleView;

    public ChapterViewHolder2(SubjectTopicAdapter subjectTopicAdapter, ChapterRowBinding stateHolder) {
        super((ConstraintLayout) stateHolder.primary);
        this.adapter = subjectTopicAdapter;

        this.titleView = (TextView) stateHolder.tertiary;
        this.statusIcon = (ImageView) stateHolder.secondary;

        ((ConstraintLayout) stateHolder.primary).setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubjectTopicAdapter subjectTopicAdapter = this.adapter;
        boolean z = subjectTopicAdapter.expanded;
        ActionHandler actionHandler = subjectTopicAdapter.listener;
        // When the adapter is not expanded, the detail screen is launched directly. This needs the
        // handler's data to be a StudySubjectDetailsActivity, or the cast throws.
        if (!z) {
            // Only the first chapter is used, and an empty chapter list makes get(0) throw. The
            // adapter hands this holder only to subtopics with at most one chapter.
            ModelChapter chapter = (ModelChapter) ((ModelSubTopic) subjectTopicAdapter.items.get(getPosition())).getChapters().get(0);

            StudySubjectDetailsActivity studySubjectDetailsActivity = (StudySubjectDetailsActivity) actionHandler.data;
            StudySubjectDetailsActivity activity = studySubjectDetailsActivity.self;
            int i = StudyTopicDetailsActivity.defaultFlag;

            Intent intent = new Intent(activity, StudyTopicDetailsActivity.class);
            intent.putExtra("modelChapter", chapter);
            studySubjectDetailsActivity.startActivity(intent);
            return;
        }

        actionHandler.openTestPaper((ModelChapter) ((ModelSubTopic) subjectTopicAdapter.items.get(getPosition())).getChapters().get(0));
    }
}
