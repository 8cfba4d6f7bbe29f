/*
 * Shows the details of one timetable entry passed in under "model_timetable": name, day, date
 * range, year group, subject and teacher. onCreate binds the views, stores the entry and fills the
 * views through populateViews. Each onResume then asks ApiClient for the entry by its ID and
 * observes the result with TimetableDetailsObserver. Deleting starts from the delete icon or a
 * "Delete" menu item. The menu item first shows a confirmation dialog whose answer goes to
 * DialogActionListener.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.TimetableDetailsObserver;

import app.binding.ItemHolidayBinding;

import app.model.ContactInfo;

import app.api.ApiClient;

import dialogs.DialogActionListener;

import app.ui.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.model.ModelTimetable;
import com.app.iblib.repository.ApiCallback;
import com.app.iblib.view_model.SettingsViewModel;
import com.bumptech.glide.c_2;

import java.util.concurrent.ThreadLocalRandom;

public class TimetableDetailsActivity extends AppCompatActivity {
  //constants
  public final static int ZERO_VALUE = 0;
  
  /**
   * Menu ID chosen at random when the activity is created. onOptionsItemSelected matches the
   * Delete item against it.
   */
  public final int deleteMenuId = ThreadLocalRandom.current().nextInt(99999);
  
  /** ViewBinding reference */
  public ItemHolidayBinding binding;
  
  public SettingsViewModel viewModel;
  
  public ModelTimetable timetable;
  
  public TextView yearGroupTitle;
  public TextView holidayDatesTitle;
  public TextView dayTitle;
  public TextView bodyTitle;
  public TextView subjectTitle;
  public TextView teacherTitle;
  
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Inflate the layout and look up every required view
    View root = getLayoutInflater().inflate(2131558507, null, false);
    ItemHolidayBinding inflated = null;
    // Ten lookups are checked in order, and missingId names the first one that comes back null.
    // The ImageView and LinearLayout checks only confirm that those views exist; their results are
    // not stored.
    int missingId = 2131362146;
    View divider = c_2.d(missingId, root);
    if (divider != null) {
      missingId = 2131362432;
      if ((ImageView) c_2.d(missingId, root) != null) {
        missingId = 2131362558;
        ImageView deleteIcon = (ImageView) c_2.d(missingId, root);
        if (deleteIcon != null) {
          missingId = 2131362600;
          if ((LinearLayout) c_2.d(missingId, root) != null) {
            missingId = 2131363455;
            TextView yearView = (TextView) c_2.d(missingId, root);
            if (yearView != null) {
              missingId = 2131363456;
              TextView datesView = (TextView) c_2.d(missingId, root);
              if (datesView != null) {
                missingId = 2131363457;
                TextView dayView = (TextView) c_2.d(missingId, root);
                if (dayView != null) {
                  missingId = 2131363458;
                  TextView titleView = (TextView) c_2.d(missingId, root);
                  if (titleView != null) {
                    missingId = 2131363459;
                    TextView subjectView = (TextView) c_2.d(missingId, root);
                    if (subjectView != null) {
                      missingId = 2131363460;
                      TextView teacherView = (TextView) c_2.d(missingId, root);
                      if (teacherView != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        // The binding's fields are assigned one by one, and only after all ten
                        // views have been found.
                        inflated = new ItemHolidayBinding();
                        inflated.divider = divider;
                        inflated.deleteIcon = deleteIcon;
                        inflated.timetableYear = yearView;
                        inflated.holidayDates = datesView;
                        inflated.timetableDay = dayView;
                        inflated.holidayTitle = titleView;
                        inflated.timetableSubject = subjectView;
                        inflated.timetableTeacher = teacherView;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    if (inflated == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
    binding=inflated;
    setContentView(root);
  
    viewModel=new ViewModelProvider(this).get(SettingsViewModel.class);
  
    final ActionBar actionBar=getSupportActionBar();
    if(actionBar!=null){
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
  
    // bodyTitle shows the entry name through the holidayTitle view, and holidayDatesTitle uses
    // holidayDates.
    bodyTitle=(TextView) binding.holidayTitle;
    dayTitle=(TextView) binding.timetableDay;
    holidayDatesTitle=(TextView) binding.holidayDates;
    yearGroupTitle=(TextView) binding.timetableYear;
    subjectTitle=(TextView) binding.timetableSubject;
    teacherTitle=(TextView) binding.timetableTeacher;
    
    ((ImageView) binding.deleteIcon).setOnClickListener(new ActionClickListener(28, this));
  
    // The delete icon's listener was attached just above with the value 28, before any entry is
    // read.
    Intent intent=this.getIntent();
    Bundle bundle=intent.getExtras();
  
    // Only a non-empty extras Bundle loads the entry and fills the views. Otherwise timetable
    // stays null, the views keep their layout text and onResume skips the reload.
    if(bundle!=null && !bundle.isEmpty()){
      timetable=bundle.getParcelable("model_timetable");
      populateViews();
    }
  }
  
  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // Both group and order are ZERO_VALUE. SHOW_AS_ACTION_ALWAYS puts Delete in the action bar.
    menu.add(ZERO_VALUE,deleteMenuId,ZERO_VALUE,"Delete").setIcon(2131231154)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    int id = menuItem.getItemId();
  
    if(id==android.R.id.home){
      finish();
      return true;
    }else if(id==deleteMenuId){
      // Delete does not act right away: it opens a confirmation dialog, and the answer is handled
      // by DialogActionListener with value 14.
      AppUtils.showInputDialog(TimetableDetailsActivity.this,"Are you sure? You want to delete Timetable?",
                                      null,new DialogActionListener(14,this));
      return true;
    }
    
    return super.onOptionsItemSelected(menuItem);
  }
  
  @Override
  public final void onResume() {
    super.onResume();
    // reload the timetable
    if(timetable!=null){
      String timetableId=timetable.getId();
      // A new LiveData is made for each resume. ApiCallback is given it to receive the enqueued
      // request's result, together with this activity and the value 3.
      MutableLiveData liveData=new MutableLiveData();
      ApiClient.getTimetableApi().getTimetable(timetableId).enqueue(new ApiCallback(liveData,this,3));
      // LiveData delivers its latest value to an active observer, so a result posted before this
      // observe call still reaches TimetableDetailsObserver.
      liveData.observe(TimetableDetailsActivity.this,new TimetableDetailsObserver(this,0));
    }
    
  }
  
  /**
   * Needs timetable to be non-null. Dates are converted from yyyy-MM-dd to dd MMM yy: two-digit
   * day, short month name, two-digit year. The start and end are joined with " - ".
   */
  public final void populateViews(){
    bodyTitle.setText(timetable.getName());
    dayTitle.setText(timetable.getDay());
    final String startDate=AppUtils.convertDateTimeZone(timetable.getStartDate(),"yyyy-MM-dd","dd MMM yy");
    final String endDate=AppUtils.convertDateTimeZone(timetable.getEndDate(),"yyyy-MM-dd","dd MMM yy");
    holidayDatesTitle.setText(startDate+" - "+endDate);
    yearGroupTitle.setText(AppUtils.formatClassName(timetable.getYearGroup()));
    subjectTitle.setText(timetable.getSubject());
    
    // The teacher field is only updated when fetchUser returns a contact. On a refresh with no
    // match, the previously shown name stays.
    ContactInfo contactInfo=AppUtils.fetchUser(timetable.getTeacher(),false);
    
    if(contactInfo!=null)
      teacherTitle.setText(contactInfo.getDisplayName());
    
  }
}
