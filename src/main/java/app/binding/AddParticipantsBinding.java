package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of the participant picker (AddParticipantsActivity): the divider, the done button, the
 * contact list and the list of selected contacts.
 */
public final class AddParticipantsBinding implements ViewBinding {

   public final ConstraintLayout root;

   public final View divider;

   public final FloatingActionButton fab;

   public final RecyclerView contactsList;

   public final RecyclerView selectedList;

   public AddParticipantsBinding(ConstraintLayout root, View divider, FloatingActionButton fab, RecyclerView contactsList, RecyclerView selectedList) {
      this.root = root;
      this.divider = divider;
      this.fab = fab;
      this.contactsList = contactsList;
      this.selectedList = selectedList;
   }

   @Override
   public ConstraintLayout getRoot() {
      return root;
   }
}
