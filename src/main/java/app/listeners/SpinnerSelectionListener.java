/*
 * Reacts to spinner selections on three screens. On the preferences screen, a label such as "15
 * Mins" becomes a number that is saved as the meeting reminder, and the options are then reloaded.
 * On group details, the chosen action label leads to removing a member, toggling admin status
 * through addGroupMembers, or opening the member's profile. On contact connect, a contact is built
 * with the chosen relation and loaded. One UiResultObserver is kept across admin toggles and
 * replaced on each toggle.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import app.api.ApiClient;
import app.group.ui.ContactConnectFragment;
import app.group.ui.GroupDetailsFragment;
import app.prefs.UserPreferences;
import android.content.SharedPreferences;
import app.ui.AppUtils;
import app.ui.SessionManager;
import com.app.iblib.activity.MessageDetailsActivity;
import com.app.iblib.activity.UserPreferencesActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.view_model.ContactGroupCallback;
import com.app.iblib.view_model.ContactViewModel;

import java.util.ArrayList;

/**
 * Shared spinner listener. The type selects the target class: 0 preferences screen, 1 group
 * details and 2 contact connect; other types do nothing.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int type;
    /**
     * Cast to a class chosen by type; a target whose class does not match its type throws
     * ClassCastException on the first callback that uses it.
     */
    public final Object target;
    /**
     * Observer registered on the contact list by the most recent admin toggle, kept so the next
     * toggle can remove it first.
     */
    private UiResultObserver resultObserver;

    public SpinnerSelectionListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                // Example: "30 Mins" becomes "30", which passes the digits check and is stored as
                // 30 under meeting_remainder. A label that does not reduce to a match is not
                // saved.
                String minutes = adapterView.getItemAtPosition(position).toString().replace(" Mins", "");
                boolean matches = minutes.matches(AppUtils.digitsPattern);
                UserPreferencesActivity userPreferencesActivity = (UserPreferencesActivity) target;
                if (matches) {
                    UserPreferences preferences = SessionManager.createPreferences(userPreferencesActivity.activity);
                    int parseInt = Integer.parseInt(minutes);
                    SharedPreferences.Editor editor = preferences.sharedPreferences.edit();
                    editor.putInt("meeting_remainder", parseInt);
                    editor.apply();
                }
                int preferencesFlag = UserPreferencesActivity.NO_FLAGS;
                // The reminder options are reloaded whether or not a value was saved.
                userPreferencesActivity.loadReminderOptions();
                return;
            case 1:
                String selected = adapterView.getItemAtPosition(position).toString();
                // Labels are compared case-insensitively with the fragment's label constants,
                // after toString on both sides.
                boolean equalsIgnoreCase = selected.equalsIgnoreCase(GroupDetailsFragment.REMOVE_USER_LABEL.toString());
                GroupDetailsFragment groupDetailsFragment = (GroupDetailsFragment) target;
                if (equalsIgnoreCase) {
                    // Remove: submitMemberAction receives the fragment, the group and the selected
                    // member's name.
                    GroupDetailsFragment.submitMemberAction(groupDetailsFragment, groupDetailsFragment.groupInfo, groupDetailsFragment.selectedContact.getContactName());
                    return;
                } else if (!selected.equalsIgnoreCase(GroupDetailsFragment.MAKE_ADMIN_LABEL.toString()) && !selected.equalsIgnoreCase(GroupDetailsFragment.DISMISS_ADMIN_LABEL.toString())) {
                    if (selected.equalsIgnoreCase(GroupDetailsFragment.VIEW_PROFILE_LABEL.toString())) {
                        String contactName = groupDetailsFragment.selectedContact.getContactName();
                        // The profile opens only for a non-empty contact name, passed under
                        // contactName to MessageDetailsActivity.
                        if (AppUtils.isNotEmpty(contactName)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("contactName", contactName);
                            AppUtils.openActivityWithBundle(groupDetailsFragment.context, MessageDetailsActivity.class, bundle);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // Toggles the member between admin and plain member
                    ModelContact currentContact = groupDetailsFragment.selectedContact;
                    // The toggle reads the member's current type, not which label was picked. A
                    // GROUP_ADMIN becomes GROUP_MEMBER and any other type becomes GROUP_ADMIN, so
                    // choosing make-admin for an existing admin demotes them.
                    if (currentContact.getContactType().equalsIgnoreCase("GROUP_ADMIN")) {
                        groupDetailsFragment.selectedContact.setContactType("GROUP_MEMBER");
                    } else {
                        groupDetailsFragment.selectedContact.setContactType("GROUP_ADMIN");
                    }
                    ModelContact updatedContact = groupDetailsFragment.selectedContact;
                    groupDetailsFragment.selectedContact = updatedContact;
                    ContactViewModel contactViewModel = groupDetailsFragment.viewModel;
                    Context context = groupDetailsFragment.context;
                    String groupId = groupDetailsFragment.groupInfo.getId();
                    contactViewModel.getClass();
                    ArrayList<ModelContact> arrayList = new ArrayList<>();
                    arrayList.add(updatedContact);
                    // The changed contact is sent as a one-item list to addGroupMembers for this
                    // group. ContactGroupCallback type 2 handles the reply with the view model and
                    // context.
                    ApiClient.getUserApi().addGroupMembers(groupId, arrayList).enqueue(new ContactGroupCallback(contactViewModel, context, 2));
                    // A new UiResultObserver replaces the previous one each time the toggle runs.
                    if (this.resultObserver != null) {
                        contactViewModel.contactList.removeObserver(this.resultObserver);
                    }
                    this.resultObserver = new UiResultObserver(10, this);
                    // The owner is the hosting activity, not the fragment, so the registration
                    // lasts as long as that activity. UiResultObserver type 10 is given this
                    // listener.
                    contactViewModel.contactList.observe(groupDetailsFragment.requireActivity(), this.resultObserver);
                    return;
                }
            case 2:
                ContactConnectFragment contactConnectFragment = (ContactConnectFragment) target;
                // The first callback is skipped because a spinner reports its initial selection
                // without any user action. The flag is then cleared so later picks go through.
                if (contactConnectFragment.firstSelection) {
                    contactConnectFragment.firstSelection = false;
                    return;
                } else if (position <= 0) {
                    return;
                } else {
                    ModelContact contact = new ModelContact();
                    contact.setContactName(contactConnectFragment.contactInfo.getLoginName());
                    // The relation label at the same position is upper-cased to form the contact
                    // type, so a label "Friend" gives "FRIEND".
                    contact.setContactType(((Spanned) contactConnectFragment.relationOptions.get(position)).toString().toUpperCase());
                    contactConnectFragment.loadContact(contact);
                    return;
                }
            default:
                return;
        }
    }

    private final void onNothingSelectedGroupDetails(AdapterView adapterView) {
    }

    /**
     * Only the preferences screen reacts when the selection disappears, with a toast asking for
     * the minutes again.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.type) {
            case 0:
                Toast.makeText(((UserPreferencesActivity) this.target).activity, "Please Re-Select Minutes", 0).show();
                return;
            default:
                return;
        }
    }

    private final void onNothingSelectedContactConnect(AdapterView adapterView) {
    }

    private final void onNothingSelectedListPopup(AdapterView adapterView) {
    }

    private final void onNothingSelectedSearchView(AdapterView adapterView) {
    }
}
