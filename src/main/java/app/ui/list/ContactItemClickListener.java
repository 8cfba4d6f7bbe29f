/*
 * Handles clicks on a contact row held by ScheduleRowHolder: codes 0 and 1 hand the contact to the
 * adapter's ContactClickListener, and any other code opens MessageDetailsActivity for that
 * contact's name.
 */
package app.ui.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.AppUtils;

import com.app.iblib.activity.MessageDetailsActivity;
import com.app.iblib.model.ModelContact;

import java.util.List;

public final class ContactItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ScheduleRowHolder holder;

    public ContactItemClickListener(ScheduleRowHolder owner, int i) {
        this.kind = i;
        this.holder = owner;
    }

    @Override
    public void onClick(View view) {
        ScheduleRowHolder holder = this.holder;
        MultiTypeAdapter owner = holder.owner;
        switch (kind) {
            case 0:
            case 1:
                // The adapter's tasks and items fields are cast here, so they must hold a
                // ContactClickListener and a List of ModelContact; the item is picked by the
                // position stored on the holder.
                ContactClickListener clickListener = (ContactClickListener) owner.tasks;
                List items = (List) owner.items;
                int position = holder.position;
                clickListener.onContactClick(view, (ModelContact) items.get(position));
                break;
            default:
                // Open the conversation with this contact
                Bundle bundle = new Bundle();
                bundle.putString("contactName", ((ModelContact) ((List) owner.items).get(holder.position)).getContactName());
                AppUtils.openActivityWithBundle((Context) owner.host, MessageDetailsActivity.class, bundle);
                break;
        }
    }
}
