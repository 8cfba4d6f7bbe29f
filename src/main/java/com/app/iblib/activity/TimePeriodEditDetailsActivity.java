/*
 * Provides the screen for creating or editing one time period, with name, detail, start-time and
 * end-time fields and a save button. onCreate builds the view binding and takes the fields from
 * it. It picks edit or create mode from whether the launching Intent carries any extras. It then
 * attaches picker listeners to the two time fields and hands the save button to
 * ActionClickListener. Last, it fills each field that the model already has a value for. The up
 * arrow in the action bar closes the screen.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.TextFieldPickerCallback;
import app.listeners.DialogClickListener;

import cards.ContactCardBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.model.ModelTimePeriod;
import com.app.iblib.view_model.SettingsViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TimePeriodEditDetailsActivity extends AppCompatActivity {
  
  /**
   * Reference to this activity, kept as a field beside the other public view fields.
   */
  public final TimePeriodEditDetailsActivity self = this;
  public final static int ZERO_VALUE = 0;
  public ContactCardBinding binding;
  public TextInputEditText nameInput, detailInput, startTimeInput, endTimeInput;
  public Button saveButton;
  public ActionBar actionBar;
  public SettingsViewModel viewModel;

  /**
   * The model shown on this screen: read from the Intent extras in edit mode, or a new instance in
   * create mode.
   */
  public ModelTimePeriod timePeriod;
  
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflate the layout and look up every required view
    View root = getLayoutInflater().inflate(2131558505, null, false);
    ContactCardBinding inflated = null;
    // missingId is reassigned before every lookup. When a lookup returns null, the nested ifs stop
    // there and missingId still holds the ID just tried, so the exception below names the view
    // that failed.
    int missingId = 2131361982;
    Button cardButton = (Button) c_2.d(missingId, root);
    if (cardButton != null) {
      missingId = 2131363115;
      TextInputEditText firstInput = (TextInputEditText) c_2.d(missingId, root);
      if (firstInput != null) {
        missingId = 2131363116;
        TextInputEditText secondInput = (TextInputEditText) c_2.d(missingId, root);
        if (secondInput != null) {
          missingId = 2131363117;
          TextInputEditText thirdInput = (TextInputEditText) c_2.d(missingId, root);
          if (thirdInput != null) {
            missingId = 2131363118;
            TextInputEditText fourthInput = (TextInputEditText) c_2.d(missingId, root);
            if (fourthInput != null) {
              missingId = 2131363155;
              TextInputLayout firstLayout = (TextInputLayout) c_2.d(missingId, root);
              if (firstLayout != null) {
                missingId = 2131363156;
                TextInputLayout secondLayout = (TextInputLayout) c_2.d(missingId, root);
                if (secondLayout != null) {
                  missingId = 2131363157;
                  TextInputLayout thirdLayout = (TextInputLayout) c_2.d(missingId, root);
                  if (thirdLayout != null) {
                    missingId = 2131363158;
                    TextInputLayout fourthLayout = (TextInputLayout) c_2.d(missingId, root);
                    if (fourthLayout != null) {
                      // The binding is only built once all nine lookups are non-null, and root
                      // must be a ConstraintLayout for the cast to succeed.
                      inflated = new ContactCardBinding((ConstraintLayout) root, cardButton, firstInput, secondInput,
                          thirdInput, fourthInput, firstLayout, secondLayout, thirdLayout, fourthLayout);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // inflated is still null only when some lookup failed, so the screen stops with the name of
    // that resource instead of running with a missing view.
    if (inflated == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
    binding = inflated;
    // The inflated root becomes the content view after the binding is complete.
    setContentView(root);

    // A provider scoped to this activity returns the same SettingsViewModel instance until the
    // activity is finally destroyed.
    viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

    // Enabling home-as-up shows the back arrow, which onOptionsItemSelected handles as
    // android.R.id.home.
    actionBar = getSupportActionBar();
    if(actionBar!=null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }

    // The view names differ from the binding's, for example nameInput comes from contactNameInput.
    nameInput = (TextInputEditText) binding.contactNameInput;
    detailInput = (TextInputEditText) binding.detailInput;
    startTimeInput=(TextInputEditText) binding.timePeriodStart;
    endTimeInput=(TextInputEditText) binding.timePeriodEnd;
    saveButton=(Button) binding.cardSaveButton;

    Intent intent=this.getIntent();
    Bundle bundle=intent.getExtras();

    // Any non-empty extras Bundle selects edit mode and reads the model under "model_time_period".
    // Otherwise a fresh model is created. Each branch sets the title and the button text to the
    // same string resource.
    if(bundle!=null && !bundle.isEmpty()){
      timePeriod=bundle.getParcelable("model_time_period");
      actionBar.setTitle(2132017883);
      saveButton.setText(2132017883);
    }else{
      timePeriod=new ModelTimePeriod();
      actionBar.setTitle(2132017347);
      saveButton.setText(2132017347);
    }

    // Each time field gets its own TextFieldPickerCallback, built on that same field, so a pick
    // lands in the field that was tapped.
    TextFieldPickerCallback startTimePicker=new TextFieldPickerCallback(startTimeInput);
    startTimeInput.setOnClickListener(new DialogClickListener(this,startTimeInput,startTimePicker,0));

    TextFieldPickerCallback endTimePicker=new TextFieldPickerCallback(endTimeInput);
    endTimeInput.setOnClickListener(new DialogClickListener(this,endTimeInput,endTimePicker,0));
    // The save button is handed to ActionClickListener with this activity and the value 27.
    saveButton.setOnClickListener(new ActionClickListener(27, this));

    // Each field is set only when the model value is non-null and non-empty, so in create mode
    // blank values leave the fields as the layout defines them.
    if(timePeriod.getName()!=null && !timePeriod.getName().isEmpty())
      nameInput.setText(timePeriod.getName());

    if(timePeriod.getDetail()!=null && !timePeriod.getDetail().isEmpty())
      detailInput.setText(timePeriod.getDetail());

    if(timePeriod.getStartTime()!=null && !timePeriod.getStartTime().isEmpty())
      startTimeInput.setText(timePeriod.getStartTime());

    if(timePeriod.getEndTime()!=null && !timePeriod.getEndTime().isEmpty())
      endTimeInput.setText(timePeriod.getEndTime());

  }

  /**
   * The up arrow finishes the activity and returns true. Every other item goes to the default
   * handling.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    // Handle action bar item clicks
    if(menuItem.getItemId()==android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

}
