/*
 * Receives the adapter position and invitee of a clicked row.
 */
package app.ui.list;

import com.app.iblib.model.ModelMeetingInvitee;

public interface InviteeSelectListener {
    void onInviteeSelected(int i, ModelMeetingInvitee invitee);
}
