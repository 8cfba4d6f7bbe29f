/*
 * Predicate that matches items against one fixed string. Kind 0 takes a ModelMeetingInvitee and
 * matches when its invitee equals expected. Any other kind takes a ModelDataResponse and matches
 * when either its response or its data equals expected.
 */
package app.listeners;

import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelMeetingInvitee;

import java.util.function.Predicate;

public final class MeetingFilter implements Predicate {

    private final int kind;
    private final String expected;

    public MeetingFilter(String expected, int kind) {
        this.kind = kind;
        this.expected = expected;
    }


    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                ModelMeetingInvitee invitee = (ModelMeetingInvitee) obj;
                int extraValue = MeetingDetailsActivity.DEFAULT_MODE;
                // equals is called on expected, so a null invitee gives false. expected itself
                // must not be null.
                return this.expected.equals(invitee.getInvitee());
            default:
                ModelDataResponse response = (ModelDataResponse) obj;
                int index = TimetableEditDetailsActivity.DEFAULT_STATE;
                // Here equals is called on the item's values, so getResponse must return non-null.
                // getData is consulted only when the response does not match.
                return response.getResponse().equals(this.expected) || response.getData().equals(this.expected);
        }

    }
}
