package binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the group details screen (GroupDetailsFragment): the group name, the member list,
 * the member options spinner, the leave button and the message button. The fragment reads the
 * views by their short names r, y, B, C, D and E.
 */
public final class GroupDetailsBinding implements ViewBinding {

    public final ConstraintLayout root;
    public final Button leaveButton;
    public final FloatingActionButton messageButton;
    public final RecyclerView membersList;
    public final Spinner optionsSpinner;
    public final TextView groupName;

    public final ConstraintLayout r;
    public final Button y;
    public final FloatingActionButton B;
    public final RecyclerView C;
    public final Spinner D;
    public final TextView E;

    public GroupDetailsBinding(ConstraintLayout root, Button leaveButton, FloatingActionButton messageButton,
            RecyclerView membersList, Spinner optionsSpinner, TextView groupName, int classId) {
        this.root = this.r = root;
        this.leaveButton = this.y = leaveButton;
        this.messageButton = this.B = messageButton;
        this.membersList = this.C = membersList;
        this.optionsSpinner = this.D = optionsSpinner;
        this.groupName = this.E = groupName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
