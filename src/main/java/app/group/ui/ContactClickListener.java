/*
 * Handles clicks on several ContactConnectFragment buttons, with the action number given at
 * construction picking the branch in onClick. Action 0 opens a chat with the shown contact, and
 * action 1 marks the contact ACCEPTED through the fragment. Action 2 and any other value ask for
 * confirmation using the accept or decline button's text. Every branch reads fragment.contactInfo,
 * so it must be set before a click arrives.
 */
package app.group.ui;

import android.os.Bundle;
import android.text.SpannedString;
import android.view.View;

import app.actions.ActionHandler;
import app.ui.AppUtils;

import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelMessage;

import versioning.TypedHolder;

// Shared click listener for ContactConnectFragment; action selects which handler runs.
public final class ContactClickListener implements View.OnClickListener {
   public final int action;
   public final ContactConnectFragment fragment;

   public ContactClickListener(ContactConnectFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ContactConnectFragment fragment = this.fragment;
      switch(this.action) {
      case 0:
         SpannedString label = ContactConnectFragment.RELATION_FRIEND;
         fragment.getClass();
         ModelMessage message = new ModelMessage();
         message.setContactName(fragment.contactInfo.getLoginName());
         message.setContactImage(fragment.contactInfo.getImage());
         // The full name joins first and last name with one space, so "first" and "last" give
         // "first last".
         message.setContactFullName(fragment.contactInfo.getFirstName() + " " + fragment.contactInfo.getLastName());
         Bundle bundle = new Bundle();
         bundle.putParcelable("userInfo", message);
         AppUtils.openMessageChat(fragment.context, bundle);
         break;
      case 1:
         SpannedString friendLabel = ContactConnectFragment.RELATION_FRIEND;
         fragment.getClass();
         ModelContact contact = new ModelContact();
         contact.setContactName(fragment.contactInfo.getLoginName());
         // The contact carries only the login name and the status "ACCEPTED"; fragment.loadContact
         // decides what is done with it.
         contact.setContactStatus("ACCEPTED");
         fragment.loadContact(contact);
         break;
      case 2:
         // The prompt combines the button's current text and the contact's first name, so a button
         // reading "Accept" gives "Are You Sure? You Want To Accept <first name>?".
         AppUtils.showInputDialog(fragment.context, String.format("Are You Sure? You Want To %s %s?", fragment.acceptButton.getText(), fragment.contactInfo.getFirstName()), null, new ActionHandler(26, fragment));
         break;
      default:
         AppUtils.showInputDialog(fragment.context, String.format("Are You Sure? You Want To %s %s?", fragment.declineButton.getText(), fragment.contactInfo.getFirstName()), null, new TypedHolder(26, fragment));
      }

   }
}
