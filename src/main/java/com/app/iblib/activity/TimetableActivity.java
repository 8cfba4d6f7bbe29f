/*
 * Shows the weekly timetable as a ViewPager2 with one tab per entry in dayNames. The signed-in
 * user is read from SessionManager: their current year becomes the action bar subtitle and is
 * passed to the pager adapter. Their login type and roles decide canFilter, which controls the
 * title button, the floating button and a "Filter Year Group" menu item. TabLayoutMediator links
 * the tabs to the pager, and the tab for today is selected at startup. Choosing the filter item
 * runs a DataFetchViewModel fetch and observes its result with ResultObserver2.
 */
package com.app.iblib.activity;

import app.listeners.TimetableMenuListener;
import app.listeners.TimetableClickListener;
import app.listeners.CompositeCallback;
import app.listeners.TimetablePagerAdapter;
import app.listeners.ResultObserver2;

import app.ui.AppUtils;
import app.ui.SessionManager;

import app.media.ItemSectionBinding;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.model.ModelUser;
import com.app.iblib.view_model.DataFetchViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Activity for displaying the timetable in a tabbed interface,
 * one tab per day of the week (Mon-Sun).
 */
public class TimetableActivity extends AppCompatActivity {

  // Member variables
  public final static int ZERO_VALUE = 0;
  
  /**
   *  the Days of week
   */
  public final List<String> dayNames=Arrays.asList("Mon","Tue","Wed","Thu","Fri","Sat","Sun");
  
  /**
   * Menu ID chosen at random in the range 0 to 99998 when the activity is created.
   * onOptionsItemSelected recognises the filter item by comparing with this value.
   */
  public final int filterMenuId=ThreadLocalRandom.current().nextInt(99999);
  
  public TimetableMenuListener tabConfigurator;
  public ItemSectionBinding binding;
  public ViewPager2 viewPager;
  public TabLayout tabLayout;
  public TimetableActivity self;
  public DataFetchViewModel viewModel;
  public ActionBar actionBar;
  public TimetablePagerAdapter pagerAdapter;

  /**
   * currentDay holds today's short English day name, such as "Wed" on a Wednesday, spelled like
   * the entries in dayNames.
   */
  public String currentYear, currentDay;
  /**
   * Stays false unless the user passes the role check in onCreate. The options menu is built after
   * onCreate, so it sees the final value.
   */
  public boolean canFilter = false;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // Inflate the layout and look up every required view
    View root = getLayoutInflater().inflate(2131558506, null, false);
    ItemSectionBinding inflated = null;
    // Same lookup pattern as the other screens: missingId tracks the last ID tried, so the
    // exception names the first of the four views that came back null.
    int missingId = 2131361955;
    Button titleButton = (Button) c_2.d(missingId, root);
    if (titleButton != null) {
      missingId = 2131362310;
      FloatingActionButton fabButton = (FloatingActionButton) c_2.d(missingId, root);
      if (fabButton != null) {
        missingId = 2131363079;
        TabLayout tabs = (TabLayout) c_2.d(missingId, root);
        if (tabs != null) {
          missingId = 2131363552;
          ViewPager2 pager = (ViewPager2) c_2.d(missingId, root);
          if (pager != null) {
            inflated = new ItemSectionBinding((ConstraintLayout) root, titleButton, fabButton, tabs, pager);
          }
        }
      }
    }
    if (inflated == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
    binding = inflated;
    setContentView(root);

    // Set up toolbar as ActionBar
    actionBar = getSupportActionBar();

    if(actionBar!=null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    self=TimetableActivity.this;

    // Initialize ViewModel
    viewModel=new ViewModelProvider(this).get(DataFetchViewModel.class);

    // Initialize views
    tabLayout = (TabLayout) binding.tabLayout;
    viewPager = (ViewPager2) binding.viewPager;

    // The user is read from session preferences. currYear feeds the subtitle through
    // formatClassName and is also passed to the pager adapter.
    final ModelUser user=SessionManager.createPreferences(self).getUser();
    currentYear=user.getCurrYear();
    actionBar.setSubtitle(AppUtils.formatClassName(currentYear));

    // Current day of week
    currentDay=LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.SHORT,Locale.ENGLISH);

    // Filtering is allowed when the login type is "CLIENT_ADMIN" or the roles contain "TIMETABLE".
    // The constant-first equals keeps a null login type from throwing. Allowed users get click
    // listeners on both buttons (values 0 and 1). Everyone else gets both buttons set to GONE, so
    // they take no layout space.
    if("CLIENT_ADMIN".equals(user.getLoginType())||user.getRoles().contains("TIMETABLE")){
      canFilter=true;
      ((Button) binding.holidayTitle).setOnClickListener(new TimetableClickListener(this,0));
      ((FloatingActionButton) binding.fab).setOnClickListener(new TimetableClickListener(this,1));
    }else{
      ((Button) binding.holidayTitle).setVisibility(View.GONE);
      ((FloatingActionButton) binding.fab).setVisibility(View.GONE);
    }
    
    // Kept in a field. The mediator below gets its own separate TimetableMenuListener instance.
    tabConfigurator = new TimetableMenuListener(this);
    
    // Initialize pager adapter
    pagerAdapter = new TimetablePagerAdapter(self,self,dayNames,currentYear,canFilter);
    // The adapter receives dayNames, the user's year and canFilter.
    viewPager.setAdapter(pagerAdapter);
  
    // Attach the tabs to the pager
    new TabLayoutMediator(tabLayout,viewPager,new TimetableMenuListener(this)).attach();
    // The page-change callback is registered after the mediator is attached. The next step selects
    // the tab at the position of currentDay in the adapter's items list.
    viewPager.registerOnPageChangeCallback(new CompositeCallback(0,this));
    
    // Select current day tab by default
    tabLayout.selectTab(tabLayout.getTabAt(pagerAdapter.items.indexOf(currentDay)),true);
    
  }
  
  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // The filter item is only added for users with canFilter, and SHOW_AS_ACTION_ALWAYS keeps it
    // in the action bar instead of the overflow menu.
    if(canFilter)
      menu.add(0,filterMenuId,0,"Filter Year Group")
          .setIcon(2131231166)
              .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    
    if(item.getItemId()==android.R.id.home) {
      //Handle the home button action in ActionBar
      finish();
      return true;
    }else if(item.getItemId()==filterMenuId){
      // Looks up the view carrying the filter item's ID and passes it to the observer, together
      // with 13, for handling the fetched data.
      View view=findViewById(item.getItemId());
      viewModel.fetchData(self).observe(this,new ResultObserver2(this,13,view));
      return true;
    }
    
    return super.onOptionsItemSelected(item);
  }
  
}
