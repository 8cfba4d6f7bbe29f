package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the list rows made of a root and five child views (sale user, comment, schedule,
 * progress card and summary rows). The views arrive in the order of their ids; callers cast them
 * to the view class of their layout. classId tells the layouts apart and is not used otherwise.
 */
public final class ItemRowBinding implements ViewBinding {
    public final View r;
    public final View y;
    public final View B;
    public final View C;
    public final View D;
    public final View E;

    public ItemRowBinding(View r, View y, View B, View C, View D, View E, int classId) {
        this.r = r;
        this.y = y;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
    }

    @Override
    public View getRoot() {
        return r;
    }
}
