/*
 * Shows one holiday's type, title, and date with its duration. The holiday arrives as a parcelable
 * extra and is shown at once. onResume then reloads it by ID from the attendance API on every
 * resume, passing the response through MutableLiveData to HolidayDetailsObserver. The current
 * user's login type and roles decide whether the edit icon and the Delete menu item appear. Delete
 * first opens a confirmation dialog.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.HolidayDetailsObserver;

import app.ui.AppUtils;
import app.ui.SessionManager;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.iblib.R;
import com.app.iblib.model.ModelHoliday;
import com.app.iblib.model.ModelUser;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;

import java.util.concurrent.ThreadLocalRandom;

import app.binding.HolidayDetailsBinding;

import app.api.ApiClient;

import versioning.TypedHolder;

public class HolidayDetailsActivity extends AppCompatActivity {


  public final HolidayDetailsActivity activity=this;
  public HolidayDetailsBinding binding;
  public static final int NONE=0;
  public ResultViewModel viewModel;
  public ModelHoliday holiday;
  /**
   * Random ID in 0 to 99998 for the Delete item, drawn per instance and matched in
   * onOptionsItemSelected.
   */
  public final int deleteMenuId= ThreadLocalRandom.current().nextInt(99999);
  public ModelUser currentUser;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(2131558452, null, false);
    int missingId = 2131362506;
    ImageView editIcon = (ImageView) c_2.d(2131362506, view);
    if (editIcon != null) {
      missingId = 2131362600;
      // This layout is only checked for presence; it is not passed to the binding.
      if ((LinearLayout) c_2.d(2131362600, view) != null) {
        missingId = 2131363296;
        TextView firstText = (TextView) c_2.d(2131363296, view);
        if (firstText != null) {
          missingId = 2131363297;
          TextView secondText = (TextView) c_2.d(2131363297, view);
          if (secondText != null) {
            missingId = 2131363298;
            TextView thirdText = (TextView) c_2.d(2131363298, view);
            if (thirdText != null) {
              ConstraintLayout root = (ConstraintLayout) view;
              binding = new HolidayDetailsBinding(root, editIcon, firstText, secondText, thirdText);
              super.setContentView(root); //ui


              ActionBar actionBar = getSupportActionBar(); // get access to support version of actionBar
              if(actionBar!=null){
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
              }


              viewModel=new ViewModelProvider(activity).get(ResultViewModel.class);

              // The signed-in user comes from stored preferences; onCreateOptionsMenu reads
              // currentUser again for the same rights check.
              currentUser = SessionManager.createPreferences(activity).getUser();

              // Edit rights mean login type CLIENT_ADMIN, or a HOLIDAY or ADMIN role.
              // onCreateOptionsMenu repeats this exact test for Delete, so the two conditions must
              // change together.
              if("CLIENT_ADMIN".equals(currentUser.getLoginType()) || currentUser.getRoles().contains("HOLIDAY") || currentUser.getRoles().contains("ADMIN")){
                ((ImageView) binding.editIcon).setVisibility(View.VISIBLE);
              }else {
                ((ImageView) binding.editIcon).setVisibility(View.GONE);

              }

              Bundle extras=getIntent().getExtras();
              if(extras!=null && !extras.isEmpty()){
                // When there are extras, the holiday is read from "model_holiday" and shown right
                // away from the passed copy. onResume later refreshes it from the server.
                holiday=(ModelHoliday)extras.getParcelable("model_holiday");
                showHoliday();
              }

              ((ImageView) binding.editIcon).setOnClickListener(new ActionClickListener(12,this));
              return;
            }
          }
        }
      }
    }
    // a view the layout must contain was not found
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  /**
   * Fills the three text views from holiday fields. The type is lowercased, run through
   * AppUtils.capitalize, and given " Holiday". The date is reformatted from yyyy-MM-dd to dd MMM
   * yyyy. The duration has underscores turned into spaces and is lowercased before capitalize, so
   * FIRST_HALF becomes "first half" first; it is then appended in parentheses.
   */
  public final void showHoliday() {
    ((TextView) binding.typeText).setText(AppUtils.capitalize(holiday.getType().toLowerCase())+" Holiday");
    ((TextView) binding.titleText).setText(holiday.getTitle());
    String date=AppUtils.formatDateTime(holiday.getDate(),"yyyy-MM-dd","dd MMM yyyy");
    date+=" ("+AppUtils.capitalize(holiday.getDuration().replace("_"," ").toLowerCase())+")";
    ((TextView) binding.dateText).setText(date);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {

    if("CLIENT_ADMIN".equals(currentUser.getLoginType()) || currentUser.getRoles().contains("HOLIDAY") || currentUser.getRoles().contains("ADMIN"))
    menu.add(Menu.NONE, deleteMenuId, Menu.NONE, "Delete").setIcon(R.drawable.ic_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Act on tool bar buttons
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId() == android.R.id.home){
      finish();
      return true;
    }

    if (item.getItemId() == deleteMenuId) {
      // Delete opens only a confirmation dialog here; the TypedHolder built with code 8 receives
      // the answer.
      AppUtils.showInputDialog(activity,"Are you sure? You want to delete This Holiday?",null,new TypedHolder(8,activity));
      return true;

    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Each resume fetches the holiday again by ID, so the screen shows the server's current data
    // whenever it comes back to the front. If the intent had no extras, holiday stays null and
    // nothing is fetched. The observer is bound to this activity's lifecycle.
    if(holiday!=null){
      MutableLiveData holidayData=new MutableLiveData();
      ApiClient.getAttendanceApi().getHoliday(holiday.getId()).enqueue(new ResponseCallback(holidayData,activity,7));
      holidayData.observe(activity,new HolidayDetailsObserver(activity,0));
    }


  }

}
