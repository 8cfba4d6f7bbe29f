/*
 * Stream predicate over ModelContact items for GroupDetailsFragment: action 0 keeps only the
 * signed-in user's own entry, and any other action drops contacts marked hidden unless they are
 * that user. Both tests compare contact names with fragment.userName.
 */
package app.group.ui;

import android.text.SpannedString;

import com.app.iblib.model.ModelContact;

import java.util.function.Predicate;

// Shared contact predicate for GroupDetailsFragment; action selects the test.
public final class ContactFilter implements Predicate {
   public final int action;
   public final GroupDetailsFragment fragment;

   public ContactFilter(GroupDetailsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final boolean test(Object value) {
      GroupDetailsFragment fragment = this.fragment;
      ModelContact contact = (ModelContact)value;
      int action = this.action;
      boolean matches = true;
      switch(action) {
      case 0:
         matches = fragment.userName.equals(contact.getContactName());
         break;
      default:
         SpannedString label = GroupDetailsFragment.VIEW_PROFILE_LABEL;
         fragment.getClass();
         // A hidden contact of another user fails; the user's own hidden entry and every visible
         // contact pass.
         if (contact.getIsHidden() && !fragment.userName.equals(contact.getContactName())) {
            matches = false;
         }
      }

      return matches;
   }
}
