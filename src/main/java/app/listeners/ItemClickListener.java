/*
 * Handles a pick in a list by writing the chosen entry into the screen that owns the list. Index 0
 * treats the owner as the meeting form and stores the type code at the picked position. Any other
 * index treats the owner as the profile form, stores the gender option at that position and runs
 * its input validation again.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.UserProfileActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Picks the branch in onItemClick and must match the real class of owner, otherwise the cast
     * there throws ClassCastException.
     */
    public final int index;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ItemClickListener(androidx.appcompat.app.AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
        switch (index) {
            case 0:
                {
                    AddMeetingActivity activity = (AddMeetingActivity) this.owner;
                    activity.selectedType = (String) activity.typeCodes.get(position);
                    return;
                }
            default:
                {
                    UserProfileActivity activity = (UserProfileActivity) this.owner;
                    activity.gender = (String) activity.genderOptions.get(position);
                    activity.validateInputs();
                    return;
                }
        }
    }
}
