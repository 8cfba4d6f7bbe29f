/*
 * Tests list elements against a target, and kind picks the comparison. Kind 0 matches a
 * ModelContact whose contact name equals the target's. Any other kind matches a ContactInfo whose
 * user name equals the sender of the target message.
 */
package app.listeners;

import com.app.iblib.activity.AddParticipantsActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelMessage;

import app.model.ContactInfo;

public final class ParticipantPredicate implements java.util.function.Predicate {
    public final int kind;

    public final android.os.Parcelable target;

    public ParticipantPredicate(android.os.Parcelable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean test(Object o) {
        switch (kind) {
            case 0: {
                ModelContact participant = (ModelContact) o;
                int i = AddParticipantsActivity.NO_FLAGS;
                // Names must match exactly and with the same case, and a null contact name on the
                // element throws.
                return participant.getContactName().equals(((ModelContact) target).getContactName());
            }
            default: {
                ContactInfo participant = (ContactInfo) o;
                return ((ModelMessage) target).getSender().equals(participant.userName);
            }
        }
    }
}
