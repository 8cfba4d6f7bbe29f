/*
 * LiveData observer for GroupDetailsFragment with two roles chosen by action. Action 0 follows
 * group-info results from updateGroupStatus and refreshes the options menu. Any other action, with
 * loadGroupDetails using 1, passes a member list to updateMembers.
 */
package app.group.ui;

import android.text.SpannedString;

import androidx.lifecycle.Observer;

import com.app.iblib.model.ModelGroupInfo;

import java.util.List;

// Shared observer for GroupDetailsFragment; action selects which callback runs.
public final class GroupDetailsObserver implements Observer {
   public final int action;
   public final GroupDetailsFragment fragment;

   public GroupDetailsObserver(GroupDetailsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      GroupDetailsFragment fragment = this.fragment;
      switch(this.action) {
      case 0:
         ModelGroupInfo info = (ModelGroupInfo)value;
         SpannedString label = GroupDetailsFragment.VIEW_PROFILE_LABEL;
         // A non-null result makes the activity rebuild the menu, so onCreateOptionsMenu re-reads
         // the new status; a null result changes nothing.
         if (info != null) {
            fragment.requireActivity().invalidateOptionsMenu();
         } else {
            fragment.getClass();
         }
         break;
      default:
         List members = (List)value;
         label = GroupDetailsFragment.VIEW_PROFILE_LABEL;
         fragment.updateMembers(members);
      }

   }
}
