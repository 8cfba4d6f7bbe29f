/*
 * Handles two GroupDetailsFragment buttons, chosen by the action number: action 0 asks for
 * confirmation before leaving the group, and any other action opens the group's chat. Both read
 * fragment.groupInfo, which must be set before a click.
 */
package app.group.ui;

import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;

import app.actions.ActionHandler;
import app.ui.AppUtils;

import com.app.iblib.model.ModelMessage;


// Shared click listener for GroupDetailsFragment; action selects which handler runs.
public final class GroupClickListener implements View.OnClickListener {
   public final int action;
   public final GroupDetailsFragment fragment;

   public GroupClickListener(GroupDetailsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      GroupDetailsFragment fragment = this.fragment;
      switch(this.action) {
      case 0:
         // String.join with an empty separator just concatenates, so a group named "Team" gives
         // "Are You Sure? You Want To Leave Team Group?".
         AppUtils.showInputDialog(fragment.context, String.join("", "Are You Sure? You Want To Leave ", fragment.groupInfo.getName(), " Group?"), null, new ActionHandler(25, fragment));
         break;
      default:
         SpannedString label = GroupDetailsFragment.VIEW_PROFILE_LABEL;
         fragment.getClass();
         ModelMessage message = new ModelMessage();
         // The group id goes into the contact-name slot, so the chat screen is addressed by group
         // id rather than by a login name.
         message.setContactName(fragment.groupInfo.getId());
         message.setContactImage(fragment.groupInfo.getImage());
         message.setContactFullName(fragment.groupInfo.getName());
         Bundle bundle = new Bundle();
         bundle.putParcelable("userInfo", message);
         AppUtils.openMessageChat(fragment.context, bundle);
      }

   }
}
