/*
 * Reacts to group save results on the group edit screen. Kind 0 receives the saved group. With
 * participants, it sends them as accepted group members and watches contactList with a
 * ResultObserver2; with none, it calls saveGroupInfo. Any other kind receives a ResponseModel, and
 * on success shows its message and closes the screen.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.model.ResponseModel;
import com.app.iblib.view_model.ContactGroupCallback;
import com.app.iblib.view_model.ContactViewModel;

import app.api.ApiClient;

import java.util.ArrayList;

public final class MessageGroupObserver implements Observer<Object> {
    public final int kind;
    public final MessageEditDetailsActivity activity;

    public MessageGroupObserver(MessageEditDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        MessageEditDetailsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ModelGroupInfo info = (ModelGroupInfo) value;
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                // A null group or an empty id stops here; getId must not return null.
                if (info != null && !info.getId().isEmpty()) {
                    if (activity.members.size() > 0) {
                        // Each member sent is a fresh contact that carries only the name, typed
                        // GROUP_MEMBER with status ACCEPTED.
                        ArrayList<ModelContact> members = new ArrayList<>();
                        for (ModelContact contact : activity.members) {
                            ModelContact member = new ModelContact();
                            member.setContactName(contact.getContactName());
                            member.setContactType("GROUP_MEMBER");
                            member.setContactStatus("ACCEPTED");
                            members.add(member);
                        }
                        ContactViewModel viewModel = activity.groupViewModel;
                        String id = info.getId();
                        // A fresh contactList is set before the request and then observed, so a
                        // list left over from an earlier request is not delivered to the new
                        // observer.
                        viewModel.contactList = new MutableLiveData<>();
                        ApiClient.getUserApi().addGroupMembers(id, members).enqueue(new ContactGroupCallback(viewModel, activity.activity, 2));
                        viewModel.contactList.observe(activity, new ResultObserver2(activity, 7, info));
                    } else {
                        activity.saveGroupInfo();
                    }
                }
                break;
            }
            default: {
                ResponseModel response = (ResponseModel) value;
                int i = MessageEditDetailsActivity.DEFAULT_INDEX;
                activity.getClass();
                // Only a successful response closes the screen; a failure or a null response keeps
                // it open without a message.
                if (response != null && response.getSuccess()) {
                    String message = response.getMessage();
                    Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                break;
            }
        }
    }
}
