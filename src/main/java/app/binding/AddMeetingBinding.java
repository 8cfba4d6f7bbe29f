package app.binding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the add / edit meeting form (AddMeetingActivity): the meeting inputs and type dropdown,
 * the contact, invitee, attached-file and local-file lists, the attach panel with its size note,
 * and the save and submit buttons.
 */
public final class AddMeetingBinding implements ViewBinding {

   public final NestedScrollView root;

   public final Button submitButton;

   public final ConstraintLayout attachFilesLayout;

   public final TextInputEditText detailInput;

   public final TextInputEditText durationInput;

   public final TextInputEditText nameInput;

   public final TextInputEditText startTimeInput;

   public final AutoCompleteTextView typeDropdown;

   public final FloatingActionButton saveFab;

   public final RecyclerView inviteesRecycler;

   public final RecyclerView localFilesRecycler;

   public final RecyclerView contactsRecycler;

   public final RecyclerView filesRecycler;

   /**
    * The form's input layouts in id order (2131363129..132): duration, title, start time and type.
    * The detail input's own layout (2131363128) is only checked by the activity, nothing reads it.
    */
   public final TextInputLayout durationLayout;

   public final TextInputLayout titleLayout;

   /** The title's layout, under the name of its input (nameInput). */
   public final TextInputLayout nameLayout;

   public final TextInputLayout startTimeLayout;

   public final TextInputLayout typeLayout;

   public final TextView firstLabel;

   public final TextView secondLabel;

   public final TextView thirdLabel;

   public final TextView fourthLabel;

   public final TextView sizeText;

   public AddMeetingBinding(NestedScrollView root, Button submitButton, ConstraintLayout attachFilesLayout, TextInputEditText detailInput, TextInputEditText durationInput, TextInputEditText nameInput, TextInputEditText startTimeInput, AutoCompleteTextView typeDropdown, FloatingActionButton saveFab, RecyclerView inviteesRecycler, RecyclerView localFilesRecycler, RecyclerView contactsRecycler, RecyclerView filesRecycler, TextInputLayout durationLayout, TextInputLayout titleLayout, TextInputLayout startTimeLayout, TextInputLayout typeLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView sizeText) {
      this.root = root;
      this.submitButton = submitButton;
      this.attachFilesLayout = attachFilesLayout;
      this.detailInput = detailInput;
      this.durationInput = durationInput;
      this.nameInput = nameInput;
      this.startTimeInput = startTimeInput;
      this.typeDropdown = typeDropdown;
      this.saveFab = saveFab;
      this.inviteesRecycler = inviteesRecycler;
      this.localFilesRecycler = localFilesRecycler;
      this.contactsRecycler = contactsRecycler;
      this.filesRecycler = filesRecycler;
      this.durationLayout = durationLayout;
      this.titleLayout = titleLayout;
      this.nameLayout = titleLayout;
      this.startTimeLayout = startTimeLayout;
      this.typeLayout = typeLayout;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
      this.sizeText = sizeText;
   }

   @Override
   public NestedScrollView getRoot() {
      return root;
   }
}
