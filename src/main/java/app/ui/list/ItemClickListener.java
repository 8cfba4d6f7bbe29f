/*
 * Handles clicks in contact rows of a group's detail screen. Each click resolves the contact at
 * the holder's adapter position and reaches the adapter's TypedHolder target, a
 * GroupDetailsFragment. It then either fills and opens that fragment's options spinner, or asks
 * the user API to hide or show the member and observes the result on the fragment's view
 * lifecycle.
 */
package app.ui.list;

import android.content.Context;
import android.text.Html;
import android.text.SpannedString;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.group.ui.GroupDetailsFragment;
import app.listeners.UiResultObserver;
import app.model.ContactInfo;
import app.ui.AppUtils;
import com.app.iblib.model.ModelContact;
import com.app.iblib.repository.ApiCallback;
import com.app.iblib.view_model.ContactViewModel;
import versioning.TypedHolder;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    // 0: row click opens the member menu, otherwise: toggles the contact's hidden state
    public final int action;
    public final ContactItemHolder holder;

    public ItemClickListener(ContactItemHolder holder, int i) {
        this.action = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ContactItemHolder contactItemHolder = this.holder;
        switch (this.action) {
            case 0:
                ContactAdapter contactAdapter = contactItemHolder.adapter;
                TypedHolder typedHolder = contactAdapter.typedHolder;
                // The holder must still be bound, since the contact list is indexed with its
                // current adapter position.
                ModelContact modelContact = (ModelContact) contactAdapter.contacts.get(contactItemHolder.getAdapterPosition());
                typedHolder.getClass();
                if (modelContact != null) {
                    SpannedString spannedString = GroupDetailsFragment.VIEW_PROFILE_LABEL;
                    GroupDetailsFragment groupDetailsFragment = (GroupDetailsFragment) typedHolder.target;
                    groupDetailsFragment.getClass();
                    // Clicking the current user's own row, or a contact that fetchUser cannot
                    // resolve, does nothing.
                    if (!modelContact.getContactName().equals(groupDetailsFragment.userName)) {
                        ContactInfo contactInfo = AppUtils.fetchUser(modelContact.getContactName(), false);
                        if (contactInfo != null) {
                            groupDetailsFragment.selectedContact = modelContact;
                            // Rebuilds the menu: the bold display name and view-profile always
                            // appear. An admin with a self contact also gets dismiss-admin for
                            // GROUP_ADMIN members or make-admin for others, followed by
                            // remove-user.
                            ArrayList arrayList = groupDetailsFragment.spinnerItems;
                            arrayList.clear();
                            arrayList.add(Html.fromHtml("<b>" + contactInfo.getDisplayName() + "</b>"));
                            arrayList.add(GroupDetailsFragment.VIEW_PROFILE_LABEL);
                            if (groupDetailsFragment.selfContact != null && groupDetailsFragment.isAdmin) {
                                if (modelContact.getContactType().equalsIgnoreCase("GROUP_ADMIN")) {
                                    arrayList.add(GroupDetailsFragment.DISMISS_ADMIN_LABEL);
                                } else {
                                    arrayList.add(GroupDetailsFragment.MAKE_ADMIN_LABEL);
                                }
                                arrayList.add(GroupDetailsFragment.REMOVE_USER_LABEL);
                            }
                            // The spinner is refreshed before it opens so it shows the new
                            // entries; selecting 0 without animation leaves the name header
                            // selected.
                            groupDetailsFragment.spinnerAdapter.notifyDataSetChanged();
                            groupDetailsFragment.optionsSpinner.performClick();
                            groupDetailsFragment.optionsSpinner.setSelection(0, false);
                            // This break leaves the whole switch, the same as the outer one.
                            break;
                        }
                    }
                }
                break;
            default:
                ContactAdapter contactAdapter2 = contactItemHolder.adapter;
                TypedHolder typedHolder2 = contactAdapter2.typedHolder;
                ModelContact modelContact2 = (ModelContact) contactAdapter2.contacts.get(contactItemHolder.getAdapterPosition());
                GroupDetailsFragment groupDetailsFragment2 = (GroupDetailsFragment) typedHolder2.target;
                ContactViewModel contactViewModel = groupDetailsFragment2.viewModel;
                Context context = groupDetailsFragment2.context;
                String id = groupDetailsFragment2.groupInfo.getId();
                // Requests the opposite of the current state: a visible member sends 1 to hide it,
                // and a hidden one sends 0.
                int i2 = !modelContact2.getIsHidden() ? 1 : 0;
                contactViewModel.getClass();
                MutableLiveData liveData = new MutableLiveData();
                ApiClient.getUserApi().hideGroupMember(id, i2).enqueue(new ApiCallback(liveData, context, 10));
                // The callback writes its outcome into this fresh LiveData, whose observer is tied
                // to the fragment's view lifecycle and removed when that view is destroyed.
                liveData.observe(groupDetailsFragment2.getViewLifecycleOwner(), new UiResultObserver(9, typedHolder2));
                break;
        }
    }
}
