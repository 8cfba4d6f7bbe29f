package com.app.iblib.activity;

import A1.B_2;
import A1.D_2;
import A1.F_2;
import A1.y_2;
import A1.z_2;

import D6.g_2;

import app.listeners.MainActivityCallbacks;
import app.listeners.MainDrawerClickListener;
import app.listeners.MainSetupTask;

import app.binding.ContactCardBinding;

import G1.a_2;

import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;
import app.prefs.UserPreferences;

import Mb.n_2;
import Mb.s_2;

import V8.I0_2;

import Ya.u_2;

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
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;

import app.header.ContactItemBinding;

import app.toolbar.ToolbarBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import t9.r_2;

import v9.m_2;

/**
 * Main screen: drawer, bottom navigation and NavController wiring, plus a drawer header filled
 * from the saved user.
 */
public class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public final String logTag = a_2.g(MainActivity.class, new StringBuilder("IBLIB_LOG_"));
    public I0_2 appBarConfiguration;

    public F_2 navController;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public BottomNavigationView bottomNavigation;
    public ContactCardBinding binding;
    public ContactItemBinding headerBinding;
    public boolean backPressedOnce = false;
    public ModelUser currentUser;

    @Override
    public final void onBackPressed() {
        // Close drawer first if open
        View drawerView = drawerLayout.f(GravityCompat.START);
        // If the start drawer is open, Back only closes it and does not count toward exiting.
        if (drawerView != null ? DrawerLayout.n(drawerView) : false) {
            drawerLayout.c(GravityCompat.START);
        }
        // Handle double-back-to-exit
        else if (backPressedOnce) {
            finish(); // Exit app
        } else {
            Toast.makeText(this, "Press Back Again To Exit", Toast.LENGTH_SHORT).show();
            // The flag makes the next press finish the activity; the task posted below runs after
            // 2000 ms (2 s).
            backPressedOnce = true;

            new Handler().postDelayed(new MainSetupTask(this, 0), 2000L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "1.0 started binding");

        // Bind the main layout views; a missing view aborts with its resource name
        View view = getLayoutInflater().inflate(2131558459, null, false);
        ContactCardBinding mainBinding = null;
        // missingId is set before each lookup, so the exception names the first view that was
        // absent.
        int missingId = 2131361934;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, 2131361934);
        if (bottomNavigationView != null) {
            missingId = 2131362086;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362086) != null) {
                // rootLayout is passed twice, so binding.first and binding.third refer to the same
                // DrawerLayout.
                DrawerLayout rootLayout = (DrawerLayout) view;
                missingId = 2131362176;
                LinearLayout firstLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362176);
                if (firstLinearLayout != null) {
                    missingId = 2131362363;
                    View toolbarView = ViewBindings.findChildViewById(view, 2131362363);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        missingId = 2131362433;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362433);
                        if (imageView != null) {
                            missingId = 2131362630;
                            LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362630);
                            if (secondLinearLayout != null) {
                                missingId = 2131362781;
                                NavigationView navView = (NavigationView) ViewBindings.findChildViewById(view, 2131362781);
                                if (navView != null) {
                                    missingId = 2131362901;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362901);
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
        ContactItemBinding inflatedHeader = null;
        // Same pattern for the header layout; a missing header view aborts with its resource name.
        int missingHeaderId = 2131362497;
        ImageView firstHeaderImage = (ImageView) ViewBindings.findChildViewById(headerView, 2131362497);
        if (firstHeaderImage != null) {
            missingHeaderId = 2131362499;
            ImageView secondHeaderImage = (ImageView) ViewBindings.findChildViewById(headerView, 2131362499);
            if (secondHeaderImage != null) {
                missingHeaderId = 2131363283;
                TextView firstHeaderText = (TextView) ViewBindings.findChildViewById(headerView, 2131363283);
                if (firstHeaderText != null) {
                    missingHeaderId = 2131363284;
                    TextView secondHeaderText = (TextView) ViewBindings.findChildViewById(headerView, 2131363284);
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
        headerBinding = inflatedHeader;

        // Set the content view to the root view of the binding object
        setContentView((DrawerLayout) binding.first);
        Log.d(logTag, "1.1 completed binding");
        // The toolbar must become the support action bar before the getSupportActionBar calls
        // below; otherwise requireNonNull throws.
        setSupportActionBar((MaterialToolbar) ((ToolbarBinding) binding.fifth).toolbar);
        Log.d(logTag, "1.2 added Action bar : ");
        drawerLayout = (DrawerLayout) binding.third;
        navigationView = (NavigationView) binding.eighth;
        bottomNavigation = (BottomNavigationView) binding.second;

        h.d_2 toggle = new h.d_2(this, drawerLayout);
        drawerLayout.a(toggle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).u();

        // Sync the drawer indicator with the current drawer state
        DrawerLayout toggleDrawer = toggle.b;
        View startDrawer = toggleDrawer.f(GravityCompat.START);
        if (startDrawer != null ? DrawerLayout.n(startDrawer) : false) {
            toggle.e(1.0F);
        } else {
            toggle.e(0.0F);
        }
        View openDrawer = toggleDrawer.f(GravityCompat.START);
        int contentDescription = (openDrawer != null ? DrawerLayout.n(openDrawer) : false) ? toggle.e : toggle.d;
        h.b_2 toggleDelegate = toggle.a;
        // Setting the flag keeps the warning from being logged again on later passes through this
        // check.
        if (!toggle.f && !toggleDelegate.e()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.f = true;
        }
        toggleDelegate.k(toggle.c, contentDescription);

        int[] topLevelIds = {R.id.nav_home, R.id.nav_notifications, R.id.nav_dashboard, R.id.nav_logout};

        // In a HashSet, a repeated id would count only once.
        Set<Integer> topLevelDestinationIds = new HashSet<>();
        for (int id : topLevelIds) {
            topLevelDestinationIds.add(id);
        }

        appBarConfiguration = new I0_2(7, topLevelDestinationIds, drawerLayout, false);

        // Find NavController safely
        View navHostView;
        // On API 28 and up, the lookup goes through F.c_2.a. Below that, findViewById is used with
        // an explicit null check that has the same message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHostView = (View) F.c_2.a(this, R.id.nav_host_fragment_content_main);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment_content_main);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }

        F_2 navController = (F_2) md.l_2.t(md.l_2.z(md.l_2.w(navHostView, A1.b_2.K), A1.b_2.L));
        // Stops with an error when no controller is attached to the host view, so later
        // navController calls never see null.
        if (navController == null) {
            String message = "Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_content_main;

            throw new IllegalStateException(message);
        }
        this.navController = navController;

        navController.b(new D1.a_2(this, appBarConfiguration));
        navigationView.setNavigationItemSelectedListener(new D1.b_2(navController, 0, navigationView));
        // The listeners registered on the controller hold the views only weakly, so the controller
        // does not keep them alive.
        WeakReference weakReference = new WeakReference(navigationView);
        navController.b(new D1.c_2(weakReference, navController, 0));
        m_2 navigationBarView = bottomNavigation;
        navigationBarView.setOnItemSelectedListener(new A7.k_2(7, navController));
        WeakReference weakReference1 = new WeakReference(navigationBarView);
        navController.b(new D1.c_2(weakReference1, navController, 1));

        bottomNavigation.setOnNavigationItemSelectedListener(new MainActivityCallbacks(this));

        ((ConstraintLayout) headerBinding.root).post(new MainSetupTask(this, 1));

        // With no saved user, the title, bottom menu, header and action image keep their layout
        // defaults.
        UserPreferences sessionManager = SessionManager.createPreferences(this);
        currentUser = sessionManager.getUser();
        if (currentUser != null) {
            AppUtils.getUserInfo(currentUser.getUserName(), true);

            // The title falls back to "Home" when the school name is null.
            Objects.requireNonNull(getSupportActionBar()).setTitle(currentUser.getSchoolName() != null ? currentUser.getSchoolName() : "Home");
            // The menu is cleared first, so the inflated menu replaces the existing items instead
            // of being added to them.
            bottomNavigation.getMenu().clear();
            bottomNavigation.b(R.menu.bottom_nav_menu);
            ((ImageView) binding.sixth).setVisibility(View.VISIBLE);
            NavigationView navigationView = (NavigationView) binding.eighth;
            ConstraintLayout layout = (ConstraintLayout) headerBinding.root;
            r_2 navMenuConfig = navigationView.G_3;
            navMenuConfig.r.addView(layout);

            // Left, top and right padding become 0; the existing bottom padding is kept.
            navMenuConfig.g.setPadding(0, 0, 0, navMenuConfig.g.getPaddingBottom());
            ((ImageView) headerBinding.actionImage).setOnClickListener(new MainDrawerClickListener(this, 2));
        }
        ((ImageView) binding.sixth).setOnClickListener(new MainDrawerClickListener(this, 0));

        // Request permissions
        if (Build.VERSION.SDK_INT >= 33) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
            // request nothing. The launchers are registered before the request is made.
            String[] permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
            SessionManager.registerLaunchers(this);
            SessionManager.requestPermissions(this, permissions, new MainActivityCallbacks(this));
        }
        Log.d(logTag, "1.3 Main End");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        boolean result = true;
        F_2 navController = this.navController;
        I0_2 configuration = this.appBarConfiguration;
        B_2 currentDestination = navController.g();
        b0.d_2 openableLayout = (b0.d_2) configuration.y;
        boolean handled;
        // The drawer branch below is taken only when an openable layout is set, there is a current
        // destination and the configuration accepts it.
        if (openableLayout == null || currentDestination == null || !configuration.o(currentDestination)) {
            if (navController.h() == 1) {
                Activity activity = navController.b;
                Intent intent;
                Bundle bundle;
                if (activity == null || (intent = activity.getIntent()) == null) {
                    bundle = null;
                } else {
                    bundle = intent.getExtras();
                }
                int[] deepLinkIds = (bundle != null ? bundle.getIntArray("android-support-nav:controller:deepLinkIds") : null);
                // With no deep link ids, this walks up the parents until it finds one whose start
                // destination is not the node it came from. It then starts a fresh task at that
                // parent and finishes this activity.
                if (deepLinkIds == null) {
                    // Navigate to the first parent whose start destination is not the current node
                    B_2 startDest = navController.g();
                    int startDestId = startDest.F;
                    for (D_2 parent = startDest.r; parent != null; parent = parent.r) {
                        if (parent.J != startDestId) {
                            Bundle args = new Bundle();
                            // The launching intent and the arguments matched from it are forwarded
                            // only when that intent carries data.
                            if (activity != null && activity.getIntent() != null
                                    && activity.getIntent().getData() != null) {
                                args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                                D_2 graph = navController.k(navController.g);
                                Intent storedIntent = activity.getIntent();
                                z_2 matchingDeepLink = graph.v(new I2.b_2(storedIntent), true, graph);
                                if ((matchingDeepLink != null ? matchingDeepLink.r : null) != null) {
                                    args.putAll(matchingDeepLink.g.d(matchingDeepLink.r));
                                }
                            }
                            u_2 navDeepLinkBuilder = new u_2(navController);
                            int destinationId = parent.F;
                            ArrayList arrayList = (ArrayList) navDeepLinkBuilder.B;
                            // The destination list is cleared, so the chosen parent is the only
                            // target.
                            arrayList.clear();
                            arrayList.add(new y_2(destinationId, null));
                            if ((D_2) navDeepLinkBuilder.y != null) {
                                navDeepLinkBuilder.T();
                            }
                            ((Intent) navDeepLinkBuilder.r).putExtra("android-support-nav:controller:deepLinkExtras", args);
                            navDeepLinkBuilder.h().g();
                            if (activity != null) {
                                activity.finish();
                            }
                            return result;
                        }
                        startDestId = parent.F;
                    }
                } else if (navController.f) {
                    Intent intent2 = activity.getIntent();
                    Bundle extras = intent2.getExtras();
                    int[] deepLinkIdArray = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                    ArrayList list = Mb.i.Z(deepLinkIdArray);
                    ArrayList parcelableArrayList = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    int intValue = ((Number) s_2.M(list)).intValue();
                    if (parcelableArrayList != null) {
                        Bundle lastArgs = (Bundle) s_2.M(parcelableArrayList);
                    }
                    if (!list.isEmpty()) {
                        B_2 destination = F_2.e(intValue, navController.i(), false);
                        if (destination instanceof D_2) {
                            int graphField = D_2.L;
                            intValue = g_2.h((D_2) destination).F;
                        }
                        B_2 current = navController.g();
                        if (current != null && intValue == current.F) {
                            u_2 navDeepLinkBuilder = new u_2(navController);
                            Bundle args = U4.a_2.b(new Lb.h_2("android-support-nav:controller:deepLinkIntent",
                                    intent2));
                            Bundle deepLinkExtras = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (deepLinkExtras != null) {
                                args.putAll(deepLinkExtras);
                            }
                            ((Intent) navDeepLinkBuilder.r).putExtra("android-support-nav:controller:deepLinkExtras", args);
                            // deepLinkArgs, when present, must have at least as many entries as
                            // deepLinkIds, because the two are paired by position.
                            int index = 0;
                            for (Object item : list) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    n_2.H();
                                    throw null;
                                }
                                int destinationId = ((Number) item).intValue();
                                Bundle destinationArgs = parcelableArrayList != null
                                        ? (Bundle) parcelableArrayList.get(index) : null;
                                ((ArrayList) navDeepLinkBuilder.B).add(new y_2(destinationId, destinationArgs));
                                if ((D_2) navDeepLinkBuilder.y != null) {
                                    navDeepLinkBuilder.T();
                                }
                                index = nextIndex;
                            }
                            navDeepLinkBuilder.h().g();
                            // The rebuilt stack replaces this activity, so it is finished and Up
                            // counts as handled.
                            activity.finish();
                            return result;
                        }
                    }
                }
                // Nothing was navigated here, so the result falls through to super below.
                handled = false;
            } else {
                handled = navController.o();
            }
        } else {
            ((DrawerLayout) openableLayout).p(8388611);
            handled = true;
        }
        // super is consulted only when no branch above handled Up.
        return (handled || super.onSupportNavigateUp());
    }


    @Override
    public final void onResume() {
        super.onResume();
        ContactInfo contactInfo = AppUtils.getUserInfo(currentUser.getUserName(), false);
        // The header is refilled on every resume; when no contact info is found, the previous text
        // and image stay.
        if (contactInfo != null) {
            ((TextView) headerBinding.titleText).setText(contactInfo.getDisplayName());
            ((TextView) headerBinding.subtitleText).setText(contactInfo.detail);

            String profileFolder = MediaFiles.profileFolder;
            MediaFiles.loadImage(new MainActivityCallbacks(this), this, profileFolder, contactInfo.imagePath);
        }
    }
}
