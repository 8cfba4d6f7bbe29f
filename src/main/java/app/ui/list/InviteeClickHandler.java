package app.ui.list;

import android.view.View;
import android.widget.Toast;

import app.model.ContactInfo;
import app.ui.AppUtils;

import com.app.iblib.model.ModelMeetingInvitee;

import java.util.ArrayList;

/**
 * One listener per button. Action 0 reports the selection to the owner's listener. Any other value
 * shows a short toast with the invitee's user name.
 */
public final class InviteeClickHandler implements View.OnClickListener {
    public final InviteeRowHolder holder;

    public final int action;

    public InviteeClickHandler(InviteeRowHolder holder , int action) {

        this.action=action;
        this.holder=holder;
    }

    @Override
    public final void onClick(View v) {
        // The position is read at click time rather than at bind time, so the item matches the
        // row's current place. The owner's listener must implement InviteeSelectListener. A row
        // already removed has no position, and its click is ignored.
        if (this.holder.getAdapterPosition() < 0) {
            return;
        }
        switch (this.action) {
            case 0:

                ((InviteeSelectListener) holder.owner.listener).onInviteeSelected(
                        this.holder.getAdapterPosition(),
                        (ModelMeetingInvitee) ((ArrayList) this.holder.owner.items).get(this.holder.getAdapterPosition()));
                return;
            default:
                InviteeRowHolder playHolder=this.holder;
                ModelMeetingInvitee invitee=(ModelMeetingInvitee) ((ArrayList) playHolder.owner.items).get(playHolder.getAdapterPosition());
                ContactInfo user=AppUtils.fetchUser(invitee.getInvitee(), false);
                if (user == null) {
                    return;
                }

                Toast.makeText(
                        (androidx.appcompat.app.AppCompatActivity) playHolder.owner.context,
                        user.getDisplayName(),
                        Toast.LENGTH_SHORT).show();
        }
    }
}
