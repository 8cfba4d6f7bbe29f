/*
 * Exposes the study screen's root and its single subject list as final fields fixed at
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the study screen (StudyFragment): the subject list.
 */
public final class FragmentStudyBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final RecyclerView studyList;

    public FragmentStudyBinding(ConstraintLayout root, RecyclerView studyList) {
        this.root = root;
        this.studyList = studyList;
    }

    @Override
    public View getRoot() {
        // Returns the root as a plain View; the root field keeps the ConstraintLayout type.
        return root;
    }
}
