/*
 * Pushes an updated ModelSchoolPost from LiveData into the first row of the post details list.
 * Kind 0 replaces the first item, or inserts it and submits the list when the list is empty. Kind
 * 1 replaces it and also clears the text and focus of the input in mainView. Any other kind only
 * replaces it. A null post changes nothing.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.SchoolPostDetailsActivity;
import com.app.iblib.model.ModelSchoolPost;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class SchoolPostObserver2 implements Observer
{
    public final int kind;
    public final SchoolPostDetailsActivity activity;

    public SchoolPostObserver2(SchoolPostDetailsActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value)
    {
        SchoolPostDetailsActivity activity = this.activity;
        int type = this.kind;
        // The cast happens before the switch, so every kind expects a ModelSchoolPost.
        ModelSchoolPost post = (ModelSchoolPost) value;
        switch (type)
        {
            case 0:
                if (post != null) {
                    ArrayList items = activity.items;
                    // The post always sits at index 0. An existing row is changed in place and
                    // only that row is redrawn, while the first post goes through submitList.
                    if(!items.isEmpty()){
                        items.set(0, post);
                        activity.detailsAdapter.notifyItemChanged(0);
                    }else{
                        items.add(0,post);
                        activity.detailsAdapter.submitList(items);
                    }
                } else {
                    int code = SchoolPostDetailsActivity.DEFAULT_CODE;
                }
                break;
            case 1:
                if(post != null) {
                    // Kinds other than 0 require a post already at index 0, since set on an empty
                    // list throws IndexOutOfBoundsException.
                    activity.items.set(0, post);
                    activity.detailsAdapter.notifyItemChanged(0);
                    ((TextInputEditText)activity.binding.mainView).clearFocus();
                    ((TextInputEditText)activity.binding.mainView).setText(null);
                } else {
                    int code = SchoolPostDetailsActivity.DEFAULT_CODE;
                }
                break;
            default:
                if(post != null) {
                    activity.items.set(0, post);
                    activity.detailsAdapter.notifyItemChanged(0);
                } else {
                    int code = SchoolPostDetailsActivity.DEFAULT_CODE;
                }
        }
    }
}
