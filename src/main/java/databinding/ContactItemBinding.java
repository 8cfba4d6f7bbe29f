package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.iblib.utils.LCEERecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the school sales screen: the top view, the add button, the sales list and the
 * today and this-week counters (also reachable as textToday and textWeek). The list is also
 * reachable as recyclerView.
 */
public final class ContactItemBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final View topView;

    public final FloatingActionButton addButton;

    public final LCEERecyclerView listView;

    public final LCEERecyclerView recyclerView;

    public final TextView todayView;

    public final TextView weekView;

    public final TextView textToday;

    public final TextView textWeek;

    public ContactItemBinding(ConstraintLayout root, View topView, FloatingActionButton addButton,
            LCEERecyclerView listView, TextView todayView, TextView weekView) {
        this.root = root;
        this.topView = topView;
        this.addButton = addButton;
        this.listView = listView;
        this.recyclerView = listView;
        this.todayView = todayView;
        this.weekView = weekView;
        this.textToday = todayView;
        this.textWeek = weekView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
