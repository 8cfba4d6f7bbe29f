package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the home screen (HomeFragment). HomeFragment fills the fields one by one after
 * looking the views up.
 */
public final class FragmentHomeBinding implements ViewBinding {

    public LinearLayout root;

    public View headerView;

    public View separatorView;

    public ImageView iconButton;

    public LinearLayout actionRow;

    public RecyclerView categoryList;

    public RecyclerView activityList;

    public RecyclerView bannerPager;

    public RecyclerView meetingList;

    public TextView yearText;

    public TextView nameText;

    public TextView currText;

    @Override
    public View getRoot() {
        return root;
    }
}
