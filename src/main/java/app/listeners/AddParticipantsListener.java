/*
 * Handles a tap on a contact in the participant picker: the activity toggles the contact, then the
 * matching entry in its contacts list takes the same selected flag and only that row is redrawn.
 */
package app.listeners;

import app.ui.list.ContactSelectListener;

import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.model.ModelContact;

public final class AddParticipantsListener implements ContactSelectListener {

    public final AddParticipantsActivity activity;

    public AddParticipantsListener(AddParticipantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContactSelected(ModelContact contact) {
        int initialIndex = AddParticipantsActivity.NO_FLAGS;
        AddParticipantsActivity localActivity = activity;
        localActivity.toggleContact(contact);
        ModelContact match = AddParticipantsActivity.findContact(contact, localActivity.contacts);
        // With no match nothing is redrawn; indexOf gives the row of the found entry.
        if (match != null) {
            match.setSelected(contact.isSelected());
            localActivity.contactsAdapter.notifyItemChanged(localActivity.contacts.indexOf(match));
        }
    }
}
