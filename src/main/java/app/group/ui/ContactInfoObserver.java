/*
 * LiveData observer for ContactConnectFragment. Action 0 receives a ModelContactInfo and replaces
 * the fragment's contactInfo, while any other action receives a ModelContact and copies its status
 * and type into the existing contactInfo. Both then rebind the view.
 */
package app.group.ui;

import android.text.SpannedString;

import androidx.lifecycle.Observer;

import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelContactInfo;

// Shared observer for ContactConnectFragment; action selects which callback runs.
public final class ContactInfoObserver implements Observer {
   public final int action;
   public final ContactConnectFragment fragment;

   public ContactInfoObserver(ContactConnectFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      ContactConnectFragment fragment = this.fragment;
      switch(this.action) {
      case 0:
         fragment.contactInfo = (ModelContactInfo)value;
         fragment.bindContactInfo();
         break;
      default:
         // This branch writes into fragment.contactInfo, so it relies on an action 0 update having
         // set it first; a null contact leaves everything unchanged.
         ModelContact contact = (ModelContact)value;
         if (contact != null) {
            fragment.contactInfo.setContactStatus(contact.getContactStatus());
            fragment.contactInfo.setContactType(contact.getContactType());
            fragment.bindContactInfo();
         } else {
            SpannedString label = ContactConnectFragment.RELATION_FRIEND;
            fragment.getClass();
         }
      }

   }
}
