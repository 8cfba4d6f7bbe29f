/*
 * Shows the holidays of one year in a list under a tab strip of five years, and lets users with
 * editing rights add entries. onCreate builds the views, obtains a ResultViewModel, decides from
 * the signed-in user whether editing is allowed, then fills the adapter and tabs and wires the add
 * button. The year sent to the server is the string in selectedYear, which starts as the current
 * year. onResume requests it through loadHolidays, which hands the result to a ResultObserver.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.HolidaysSearchListener;
import app.listeners.ResultObserver;

import app.ui.list.ScheduleAdapter;

import com.google.android.material.tabs.TabLayout.Tab;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelUser;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.HolidaysListBinding;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import androidx.lifecycle.viewmodel.CreationExtras;

public class HolidaysListActivity extends AppCompatActivity {

    public HolidaysListBinding binding;
    public final HolidaysListActivity activity = this;
    public ResultViewModel viewModel;
    /**
     * Read once when the activity object is constructed, so a screen kept open past the end of a
     * year still uses the year it started in.
     */
    public final int currentYear = LocalDate.now().getYear();
    /**
     * Five years centred on currentYear: for a current year Y the list is Y-2, Y-1, Y, Y+1, Y+2,
     * so Y sits at index 2.
     */
    public final List<Integer> years = Arrays.asList(currentYear - 2, currentYear - 1, currentYear, currentYear + 1, currentYear + 2);
    public ScheduleAdapter adapter;
    /**
     * Kept as text because loadHolidays passes it straight to getHolidays.
     */
    public String selectedYear = String.valueOf(currentYear);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558434, null, false);
        // missingId is updated before each lookup, so if one returns null the exception at the end
        // names that exact resource.
        int missingId = 2131362316;
        FloatingActionButton addButton = (FloatingActionButton) c_2.d(2131362316, view);
        if (addButton != null) {
            missingId = 2131362903;
            RecyclerView holidaysList = (RecyclerView) c_2.d(2131362903, view);
            if (holidaysList != null) {
                missingId = 2131363082;
                TabLayout yearTabs = (TabLayout) c_2.d(2131363082, view);
                if (yearTabs != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The binding keeps the add button, list and tabs in that order, and they are
                    // read back below as firstView, secondView and thirdView.
                    binding = new HolidaysListBinding(root, addButton, holidaysList, yearTabs);
                    setContentView(root);

                    ActionBar actionBar = getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setDisplayShowHomeEnabled(true);
                    }

                    // activity is this, so the check always passes.
                    Intrinsics.checkNotNull(activity, "owner");
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                    CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNull(viewModelStore, "store");
                    Intrinsics.checkNotNull(factory, "factory");
                    ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory,
                            creationExtras);
                    KClass modelClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
                    String className = modelClass.getQualifiedName();
                    // getQualifiedName is null for local and anonymous classes, and a default key
                    // cannot be built from such a class.
                    if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // This is the same key that ViewModelProvider.get(Class) builds by default, so
                    // this activity's store returns the same ResultViewModel instance, including
                    // after a configuration change.
                    viewModel = (ResultViewModel) provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));

                    ModelUser user = SessionManager.createPreferences(activity).getUser();
                    // Editing is allowed for a CLIENT_ADMIN login, or when the roles include
                    // HOLIDAY or ADMIN. For example, a user whose only role is HOLIDAY gets the
                    // add button, while a user with neither role and no admin login sees a
                    // read-only list.
                    boolean canEdit = "CLIENT_ADMIN".equals(user.getLoginType()) || user.getRoles().contains("HOLIDAY") || user.getRoles().contains("ADMIN");
                    // The adapter starts with an empty list and receives the same editing flag
                    // that drives the add button.
                    adapter = new ScheduleAdapter(activity, new ArrayList<>(), canEdit);
                    ((RecyclerView) binding.secondView).setAdapter(adapter);

                    TabLayout tabs = (TabLayout) binding.thirdView;
                    // One tab per year, two years either side of the current one
                    Tab tab;
                    for (Integer s : years) {
                        tab = tabs.newTab();
                        tab.setText(String.valueOf(s));
                        tabs.addTab(tab);
                    }
                    HolidaysSearchListener searchListener = new HolidaysSearchListener(this);
                    // addOnTabSelectedListener keeps the listener from being registered twice.
                    tabs.addOnTabSelectedListener(searchListener);
                    // Adding the first tab already selected Y-2 before any listener existed.
                    // Selecting index years.indexOf(currentYear), which is 2, after the listener
                    // is registered means the move to the current-year tab reaches the listener.
                    tabs.selectTab(tabs.getTabAt(years.indexOf(currentYear)), true);
                    ((FloatingActionButton) binding.firstView).setOnClickListener(new ActionClickListener(14, this));
                    ((FloatingActionButton) binding.firstView).setVisibility(canEdit ? 0 : 8);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and pressing it just closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on first show and on every return to the screen, so the list is reloaded each time;
        // an empty selectedYear skips the request.
        if (AppUtils.isNotEmpty(selectedYear)) {
            loadHolidays();
        }
    }

    public final void loadHolidays() {
        // A new LiveData is made per call, so each request gets its own observer; observers bound
        // to this activity are removed when it is destroyed.
        MutableLiveData holidaysData = new MutableLiveData();
        // The request is asynchronous, and ResultCallback is handed holidaysData, the same object
        // observed on the next line.
        ApiClient.getAttendanceApi().getHolidays(selectedYear).enqueue(new ResultCallback(holidaysData, activity, 7));
        holidaysData.observe(activity, new ResultObserver(10, this));
    }
}
