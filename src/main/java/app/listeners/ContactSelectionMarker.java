package app.listeners;

import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.model.ModelContact;

import java.util.function.Consumer;

/**
 * Consumer applied to each contact of a freshly loaded list. Kind 4 (AddParticipantsActivity):
 * a contact that is already in the activity's selection is marked selected, so the new list
 * shows the current picks.
 */
public final class ContactSelectionMarker implements Consumer {
    public final int kind;

    public final Object target;

    public ContactSelectionMarker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            default: {
                AddParticipantsActivity activity = (AddParticipantsActivity) target;
                ModelContact contact = (ModelContact) o;
                if (AddParticipantsActivity.findContact(contact, activity.selectedContacts) != null) {
                    contact.setSelected(true);
                }
            }
        }
    }
}
