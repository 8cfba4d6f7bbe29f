/*
 * Hosts the main screen. onCreate builds two view bindings, one for the drawer layout and one for
 * the drawer header. It then wires the toolbar, the drawer toggle and a single NavController to
 * the action bar, the drawer navigation view and the bottom navigation. The user stored in the
 * session decides whether the header is attached, which title shows and whether the bottom menu is
 * rebuilt. onResume fills the header on every resume from the currentUser read in onCreate, and
 * onBackPressed closes the drawer or needs two presses to finish.
 */
package com.app.iblib.activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;


import app.listeners.MainActivityCallbacks;
import app.listeners.MainDrawerClickListener;
import app.listeners.MainSetupTask;

import app.binding.ContactCardBinding;


import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;
import app.prefs.UserPreferences;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;



import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ContactInfo;

import com.app.iblib.R;
import com.app.iblib.model.ModelUser;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;

import app.header.ContactItemBinding;

import app.binding.ToolbarViewBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;



public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Evaluates to "IBLIB_LOG_MainActivity"; each Log.d call in onCreate uses it, with steps
     * numbered 1.0 to 1.3 in call order.
     */
    public final String logTag = "IBLIB_LOG_".concat(MainActivity.class.getSimpleName());
    /**
     * Built in onCreate and read by onSupportNavigateUp, so Up navigation relies on onCreate
     * having completed.
     */
    public AppBarConfiguration appBarConfiguration;

    public NavController navController;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigation;
    public ContactCardBinding binding;
    public ContactItemBinding headerBinding;
    /**
     * Starts false and is set by the first Back press that finds the drawer closed; while it is
     * true, the next such press finishes the activity.
     */
    public boolean backPressedOnce = false;
    /**
     * Set in onCreate from the session; onResume reads this copy without reloading the session.
     */
    public ModelUser currentUser;

    @Override
    public final void onBackPressed() {
        // Close drawer first if open
        // If the start drawer is open, Back only closes it and does not count toward exiting.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Handle double-back-to-exit
        else if (backPressedOnce) {
            finish(); // Exit app
        } else {
            Toast.makeText(this, "Press Back Again To Exit", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;

            // The task, built with argument 0, is queued on this thread's looper to run 2000 ms
            // later; until something clears the flag, it stays true.
            new Handler().postDelayed(new MainSetupTask(this, 0), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "1.0 started binding");

        // Bind the main layout views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(2131558459, null, false);
        // Stays null unless every lookup below returns non-null; missingId is set just before each
        // lookup, so on failure it holds the ID of the first view that came back null.
        ContactCardBinding mainBinding = null;
        int missingId = 2131361934;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) c_2.d(2131361934, view);
        if (bottomNavigationView != null) {
            missingId = 2131362086;
            if ((ConstraintLayout) c_2.d(2131362086, view) != null) {
                // The inflated root is cast to DrawerLayout and passed as two of the constructor's
                // arguments; binding.first and binding.third are both read as DrawerLayout later.
                DrawerLayout rootLayout = (DrawerLayout) view;
                missingId = 2131362176;
                LinearLayout firstLinearLayout = (LinearLayout) c_2.d(2131362176, view);
                if (firstLinearLayout != null) {
                    missingId = 2131362363;
                    View toolbarView = c_2.d(2131362363, view);
                    if (toolbarView != null) {
                        // The nested toolbar view gets its own ToolbarViewBinding, and
                        // binding.fifth later supplies its toolbar.
                        ToolbarViewBinding toolbarBinding = ToolbarViewBinding.bind(toolbarView);
                        missingId = 2131362433;
                        ImageView imageView = (ImageView) c_2.d(2131362433, view);
                        if (imageView != null) {
                            missingId = 2131362630;
                            LinearLayout secondLinearLayout = (LinearLayout) c_2.d(2131362630, view);
                            if (secondLinearLayout != null) {
                                missingId = 2131362781;
                                NavigationView navView = (NavigationView) c_2.d(2131362781, view);
                                if (navView != null) {
                                    missingId = 2131362901;
                                    RecyclerView recyclerView = (RecyclerView) c_2.d(2131362901, view);
                                    if (recyclerView != null) {
                                        mainBinding = new ContactCardBinding(rootLayout, bottomNavigationView,
                                                rootLayout, firstLinearLayout, toolbarBinding, imageView,
                                                secondLinearLayout, navView, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (mainBinding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = mainBinding;

        // Bind the drawer header views
        View headerView = getLayoutInflater().inflate(2131558460, null, false);
        // Same null-check chain for the header layout; headerView is inflated with no parent and
        // is attached only later, by addHeaderView.
        ContactItemBinding inflatedHeader = null;
        int missingHeaderId = 2131362497;
        ImageView firstHeaderImage = (ImageView) c_2.d(2131362497, headerView);
        if (firstHeaderImage != null) {
            missingHeaderId = 2131362499;
            ImageView secondHeaderImage = (ImageView) c_2.d(2131362499, headerView);
            if (secondHeaderImage != null) {
                missingHeaderId = 2131363283;
                TextView firstHeaderText = (TextView) c_2.d(2131363283, headerView);
                if (firstHeaderText != null) {
                    missingHeaderId = 2131363284;
                    TextView secondHeaderText = (TextView) c_2.d(2131363284, headerView);
                    if (secondHeaderText != null) {
                        inflatedHeader = new ContactItemBinding((ConstraintLayout) headerView, firstHeaderImage,
                                secondHeaderImage, firstHeaderText, secondHeaderText);
                    }
                }
            }
        }
        if (inflatedHeader == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headerView.getResources().getResourceName(missingHeaderId)));
        }
        // Both bindings must succeed before this point; a failure in either throws before any
        // content view is set.
        headerBinding = inflatedHeader;

        // Set the content view to the root view of the binding object
        setContentView((DrawerLayout) binding.first);
        Log.d(logTag, "1.1 completed binding");
        // The toolbar becomes the support action bar here, so the getSupportActionBar calls below
        // return it rather than null.
        setSupportActionBar((MaterialToolbar) ((ToolbarViewBinding) binding.fifth).toolbar);
        Log.d(logTag, "1.2 added Action bar : ");
        drawerLayout = (DrawerLayout) binding.third;
        navigationView = (NavigationView) binding.eighth;
        bottomNavigation = (BottomNavigationView) binding.second;

        // The toggle follows drawer open and close events; the two string resources are its
        // accessibility descriptions for those states.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        // Sync the drawer indicator with the current drawer state
        toggle.syncState();

        // Destinations in this set count as top level: with the drawer set as the openable layout,
        // the action bar shows the drawer icon for them instead of an Up arrow.
        int[] topLevelIds = {R.id.nav_home, R.id.nav_notifications, R.id.nav_dashboard, R.id.nav_logout};

        Set<Integer> topLevelDestinationIds = new HashSet<>();
        for (int id : topLevelIds) {
            topLevelDestinationIds.add(id);
        }

        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationIds).setOpenableLayout(drawerLayout).build();

        // Find NavController safely
        View navHostView;
        // On API 28 and later requireViewById throws when the ID is absent; below that,
        // findViewById returns null and the same message is thrown by hand, so both paths fail the
        // same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHostView = (View) ActivityCompat.requireViewById(this, R.id.nav_host_fragment_content_main);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment_content_main);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        // This local shadows the field until the field is assigned below.
        NavController navController = Navigation.findNavController(navHostView);
        if (navController == null) {
            String message = "Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_content_main;

            throw new IllegalStateException(message);
        }
        this.navController = navController;

        // One controller drives the action bar, the drawer's NavigationView and the bottom
        // navigation, so all three follow the same current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        BottomNavigationView navigationBarView = bottomNavigation;
        NavigationUI.setupWithNavController(navigationBarView, navController);

        // This replaces the item-selected listener that setupWithNavController installed on
        // bottomNavigation, so taps go to MainActivityCallbacks instead.
        bottomNavigation.setOnNavigationItemSelectedListener(new MainActivityCallbacks(this));

        ((ConstraintLayout) headerBinding.root).post(new MainSetupTask(this, 1));

        // Whether a user is stored decides the branch below: without one, the header is never
        // added, the title and bottom menu stay as set above, and binding.sixth keeps its layout
        // visibility but still gets a click listener.
        UserPreferences sessionManager = SessionManager.createPreferences(this);
        currentUser = sessionManager.getUser();
        if (currentUser != null) {
            AppUtils.fetchUser(currentUser.getUserName(), true);

            // Falls back to "Home" when the user has no school name.
            Objects.requireNonNull(getSupportActionBar()).setTitle(currentUser.getSchoolName() != null ? currentUser.getSchoolName() : "Home");
            // Clearing first keeps the inflated items from being added on top of whatever menu is
            // already present.
            bottomNavigation.getMenu().clear();
            bottomNavigation.inflateMenu(R.menu.bottom_nav_menu);
            ((ImageView) binding.sixth).setVisibility(View.VISIBLE);
            NavigationView navigationView = (NavigationView) binding.eighth;
            ConstraintLayout layout = (ConstraintLayout) headerBinding.root;
            // The menu's left, top and right padding become 0; the existing bottom padding is kept.
            navigationView.addHeaderView(layout);

            ((ImageView) headerBinding.actionImage).setOnClickListener(new MainDrawerClickListener(this, 2));
        }
        ((ImageView) binding.sixth).setOnClickListener(new MainDrawerClickListener(this, 0));

        // Request permissions
        if (Build.VERSION.SDK_INT >= 33) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the request; registerLaunchers is called before requestPermissions, which is given a
            // new MainActivityCallbacks.
            String[] permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
            SessionManager.registerLaunchers(this);
            SessionManager.requestPermissions(this, permissions, new MainActivityCallbacks(this));
        }
        Log.d(logTag, "1.3 Main End");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // With the drawer set and a top-level destination, Up opens the drawer. Otherwise the
        // controller navigates up, rebuilding the task from the deep link extras when this
        // activity was started from a deep link.
        // super is consulted only when NavigationUI did not handle Up.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Without a current user no lookup is made. With one, AppUtils.fetchUser is called with
        // false here, while onCreate called it with true. A null result leaves the header text and
        // image untouched.
        ContactInfo contactInfo = currentUser != null ? AppUtils.fetchUser(currentUser.getUserName(), false) : null;
        if (contactInfo != null) {
            ((TextView) headerBinding.titleText).setText(contactInfo.getDisplayName());
            ((TextView) headerBinding.subtitleText).setText(contactInfo.userType);

            // The image comes from MediaFiles.profileFolder plus the contact's imagePath, and
            // loadImage is given a new MainActivityCallbacks along with the activity.
            String profileFolder = MediaFiles.profileFolder;
            MediaFiles.loadImage(new MainActivityCallbacks(this), this, profileFolder, contactInfo.imagePath);
        }
    }
}
