/*
 * Binds one chapter row of SubjectTopicAdapter and handles taps anywhere on the row. On each tap
 * the holder reads the adapter's expanded flag. When the flag is set, the chapter at the holder's
 * position goes to the adapter's ActionHandler through openTestPaper. When it is clear, the
 * handler's data is treated as a StudySubjectDetailsActivity, which starts
 * StudyTopicDetailsActivity with the chapter in the "modelChapter" extra.
 */
package app.ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.activity.StudyTopicDetailsActivity;
import com.app.iblib.model.ModelChapter;

import app.actions.ActionHandler;
import app.binding.ChapterRowBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ChapterHolder extends ViewHolder implements View.OnClickListener {

    public final SubjectTopicAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;

    public ChapterHolder(SubjectTopicAdapter subjectTopicAdapter, ChapterRowBinding stateHolder) {
        super((ConstraintLayout) stateHolder.primary);
        this.adapter = subjectTopicAdapter;
        this.titleView = (TextView) stateHolder.tertiary;
        this.iconView = (ImageView) stateHolder.secondary;
        ((ConstraintLayout) stateHolder.primary).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        SubjectTopicAdapter subjectTopicAdapter = this.adapter;
        // The flag is read at tap time, not at bind time, so a change to expanded takes effect on
        // the next tap without rebinding the row.
        boolean z = subjectTopicAdapter.expanded;
        ActionHandler actionHandler = subjectTopicAdapter.listener;
        if (z) {
            actionHandler.openTestPaper((ModelChapter) subjectTopicAdapter.items.get(getPosition()));
        } else {
            ModelChapter modelChapter = (ModelChapter) subjectTopicAdapter.items.get(getPosition());
            // The cast needs the handler's data to be a StudySubjectDetailsActivity; any other
            // object throws ClassCastException here.
            StudySubjectDetailsActivity studySubjectDetailsActivity = (StudySubjectDetailsActivity) actionHandler.data;
            StudySubjectDetailsActivity studySubjectDetailsActivity2 = studySubjectDetailsActivity.self;
            int i = StudyTopicDetailsActivity.defaultFlag;
            Intent intent = new Intent(studySubjectDetailsActivity2, StudyTopicDetailsActivity.class);
            intent.putExtra("modelChapter", modelChapter);
            studySubjectDetailsActivity.startActivity(intent);
        }
    }
}
