package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the school member card: container, image, icon, title, subtitle and status. The
 * caller builds it empty and assigns every field; classId is the layout's merge id and is not
 * used. Callers cast the fields to the view class they expect.
 */
public final class CourseViewBinding implements ViewBinding {
    public View root;
    public View container;
    public View image;
    public View icon;
    public View title;
    public View subtitle;
    public View status;

    /** Fields are assigned by the caller. */
    public CourseViewBinding(int classId) {
    }

    @Override
    public View getRoot() {
        return root;
    }
}
