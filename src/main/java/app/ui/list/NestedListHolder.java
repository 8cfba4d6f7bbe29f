/*
 * Binds a ContentAdapter2 row whose header views sit above a nested RecyclerView. The nested list
 * is driven by a SubjectTopicAdapter, and clicks on the row root go to a ClickHandler built with
 * code 11 and this holder.
 */
package app.ui.list;

import app.actions.ActionHandler;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

public final class NestedListHolder extends ViewHolder {
    public final SubjectTopicAdapter innerAdapter;
    public final ContentAdapter2 adapter;
    public final View headerView;
    public final TextView titleView;
    public final RecyclerView listView;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final CircularProgressIndicator progressIndicator;

    public NestedListHolder(ContentAdapter2 outer, app.course.CourseViewBinding binding) {
        super((ConstraintLayout) binding.b);
        this.adapter = outer;

        this.headerView = (View) binding.c;
        this.titleView = (TextView) binding.a;
        this.listView = (RecyclerView) binding.g;
        this.avatarView = (ImageView) binding.e;
        this.badgeView = (ImageView) binding.d;
        this.progressIndicator = (CircularProgressIndicator) binding.f;

        // The inner adapter is created once per holder, not per bound item, starting from an empty
        // list and the outer adapter's context. The outer listener is cast to ActionHandler, so it
        // must implement that interface or constructing the holder throws.
        innerAdapter = new SubjectTopicAdapter(
                adapter.context,
                new ArrayList<>(),
                (ActionHandler) adapter.listener, 1);
        this.listView.setAdapter(innerAdapter);

        ((ConstraintLayout) binding.b).setOnClickListener(
                new ClickHandler(11, this));
    }
}
