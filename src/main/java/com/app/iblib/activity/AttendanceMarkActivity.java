/*
 * Builds an attendance-marking screen: onCreate inflates and checks the layout, sets up the action
 * bar, obtains two view models from the activity's ViewModelStore, then seeds two LiveData holders
 * with the session user's current year and today's date and observes them. A RecyclerView adapter,
 * a select-all checkbox and a save button are wired to listener objects that are each given this
 * activity, so they share its public fields. loadAttendance requests the students for a class and
 * day and hands the reply to an observer. The options menu offers a date picker fed by
 * dateListener and a mark action driven by the DataFetchViewModel.
 */
package com.app.iblib.activity;

import app.api.ApiClient;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.gif.popup.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.AttendanceMarkListener;
import app.listeners.AttendanceMarkObserver;
import app.listeners.CheckChangeListener;
import app.listeners.ResultObserver2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.list.MultiViewAdapter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.model.ModelUser;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import app.binding.AttendanceMarkBinding;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class AttendanceMarkActivity extends AppCompatActivity {

    public static final int NO_INDEX = 0;

    /**
     * Holds a reference to this activity so that constructors, LiveData.observe and SessionManager
     * calls receive it as their context and lifecycle owner.
     */
    public final AttendanceMarkActivity activity = this;
    /**
     * Holds the value of ModelUser.getCurrYear() for the session user; it is set once in onCreate
     * before its observer is registered.
     */
    public final MutableLiveData currentYearLiveData = new MutableLiveData();
    /**
     * Holds a LocalDate, today's date after onCreate; menu_currdate reads it with toString to seed
     * the date picker.
     */
    public final MutableLiveData selectedDateLiveData = new MutableLiveData();

    public AttendanceMarkBinding binding;
    public ActionBar actionBar;
    public DataFetchViewModel viewModel;
    public ResultViewModel markViewModel;

    /**
     * Both are separate AttendanceMarkListener instances built on this activity; dateListener is
     * the one handed to the date picker in onOptionsItemSelected.
     */
    public AttendanceMarkListener adapterListener, dateListener;
    public MultiViewAdapter adapter;
    public List items = new ArrayList<>();
    public String selectedKey;
    public boolean checked;

    /**
     * Queries the attendance API for one class and day; the reply reaches the activity only
     * through the observer attached to a fresh LiveData.
     */
    public final void loadAttendance(String classId, LocalDate date) {
        // LocalDate.toString gives the ISO-8601 year-month-day form, which is what the request
        // carries as its day parameter.
        String day = date.toString();
        MutableLiveData attendance = new MutableLiveData();
        // The callback is handed the new LiveData, the activity and the number 9, and the request
        // runs asynchronously through enqueue.
        ApiClient.getAttendanceApi().getYearGroupStudents(classId, day).enqueue(new ResultCallback(attendance, activity, 9));
        // Each call makes its own LiveData and observer, so repeated calls never share a holder;
        // every observer is bound to the activity's lifecycle.
        attendance.observe(activity, new AttendanceMarkObserver(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Bind the layout's views; a missing view fails with its resource name
        View root = getLayoutInflater().inflate(2131558437, null, false);
        // missingId always holds the ID of the view being looked up, so when a lookup yields null
        // the throw below names exactly that view.
        int missingId = 2131361976;
        Button markButton = (Button) c_2.d(missingId, root);
        if (markButton != null) {
            missingId = 2131362037;
            CheckBox firstCheckBox = (CheckBox) c_2.d(missingId, root);
            if (firstCheckBox != null) {
                missingId = 2131362038;
                CheckBox secondCheckBox = (CheckBox) c_2.d(missingId, root);
                if (secondCheckBox != null) {
                    missingId = 2131362627;
                    LinearLayout firstRow = (LinearLayout) c_2.d(missingId, root);
                    if (firstRow != null) {
                        missingId = 2131362628;
                        LinearLayout secondRow = (LinearLayout) c_2.d(missingId, root);
                        if (secondRow != null) {
                            missingId = 2131362882;
                            RecyclerView recyclerView = (RecyclerView) c_2.d(missingId, root);
                            if (recyclerView != null) {
                                // The inflated root is cast to LinearLayout; a layout with a
                                // different root type would fail here with a ClassCastException.
                                LinearLayout rootLayout = (LinearLayout) root;
                                binding = new AttendanceMarkBinding(rootLayout, markButton, firstCheckBox, secondCheckBox,
                                        firstRow, secondRow, recyclerView);
                                // The content view is set only after all six lookups succeeded, so
                                // the screen is never shown with a partial binding.
                                setContentView(rootLayout);

                                actionBar = getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    actionBar.setDisplayShowHomeEnabled(true);
                                    // Elevation zero removes the action bar's shadow.
                                    actionBar.setElevation(0.0F);
                                }

                                // View models are resolved the way ViewModelProvider(owner).get(type) does
                                AttendanceMarkActivity owner = activity;
                                Intrinsics.checkNotNull(owner, "owner");
                                ViewModelStore store = owner.getViewModelStore();
                                ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                                Intrinsics.checkNotNull(store, "store");
                                Intrinsics.checkNotNull(factory, "factory");
                                // A provider over the activity's own store, default factory and
                                // default creation extras, so the same view model instance comes
                                // back after a configuration change.
                                ViewModelProvider provider = new ViewModelProvider(
                                        store, factory, extras);
                                KClass viewModelClass = Reflection.getOrCreateKotlinClass(DataFetchViewModel.class);
                                String className = viewModelClass.getQualifiedName();
                                // getQualifiedName is null for local and anonymous classes, which
                                // cannot serve as a stable store key.
                                if (className == null) {
                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                }
                                // The key is the fixed DefaultKey prefix plus the class's
                                // qualified name, the same key ViewModelProvider.get(Class)
                                // builds, so other code using that call gets this instance.
                                viewModel = (DataFetchViewModel) provider.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(viewModelClass));

                                // A second provider over the same store; the two view models sit
                                // side by side because their qualified names, and so their keys,
                                // differ.
                                ViewModelStore markStore = owner.getViewModelStore();
                                ViewModelProvider.Factory markFactory = owner.getDefaultViewModelProviderFactory();
                                CreationExtras markExtras = owner.getDefaultViewModelCreationExtras();
                                Intrinsics.checkNotNull(markStore, "store");
                                Intrinsics.checkNotNull(markFactory, "factory");
                                ViewModelProvider markProvider = new ViewModelProvider(
                                        markStore, markFactory, markExtras);
                                KClass markClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
                                String markClassName = markClass.getQualifiedName();
                                if (markClassName == null) {
                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                }
                                markViewModel = (ResultViewModel) markProvider.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(markClassName), JvmClassMappingKt.getJavaClass(markClass));

                                ModelUser user = SessionManager.createPreferences(activity).getUser();
                                // Both values are set before observe is called below; LiveData
                                // hands the latest value to a new observer once the activity is
                                // started, so each observer gets these starting values.
                                currentYearLiveData.setValue(user.getCurrYear());
                                selectedDateLiveData.setValue(LocalDate.now());

                                // The integer argument (0 for the date, 1 for the year, 2 in
                                // loadAttendance) is the only thing that sets these three
                                // observers apart.
                                selectedDateLiveData.observe(activity, new AttendanceMarkObserver(this, 0));
                                currentYearLiveData.observe(activity, new AttendanceMarkObserver(this, 1));

                                AttendanceMarkListener listener = new AttendanceMarkListener(this);

                                // The adapter gets the items list, a listener built on this
                                // activity and the number 1.
                                adapter = new MultiViewAdapter(activity, items, listener, 1);
                                ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                                adapterListener = new AttendanceMarkListener(this);
                                dateListener = new AttendanceMarkListener(this);

                                ((CheckBox) binding.selectAllCheckBox).setOnCheckedChangeListener(new CheckChangeListener(this, 0));
                                ((Button) binding.saveButton).setOnClickListener(new ActionClickListener(8, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null; getResourceName turns the stored
        // numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        AppUtils.inflateMenu(menu, getMenuInflater(), R.menu.menu_attendance);
        // The menu comes from AppUtils.inflateMenu, while the return value is whatever the
        // superclass reports.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing the activity
        // returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_currdate) {
            // The picker is seeded with the selected date as an ISO string; getValue is non-null
            // here because onCreate stored today's date before the menu could be used.
            AppUtils.showDatePicker(
                    getSupportFragmentManager(),
                    dateListener,
                    1,
                    selectedDateLiveData.getValue().toString()
            );
            return true;
        } else if (item.getItemId() == R.id.menu_mark) {
            // Looks up the view whose ID equals the menu item's ID; if the item has no such view
            // on screen the result is null and is still passed on.
            View view = findViewById(item.getItemId());
            // Each tap calls fetchData and registers a new observer with the number 4 and that
            // view, so repeated taps add observers rather than replacing one.
            viewModel.fetchData(activity).observe(this, new ResultObserver2(this, 4, view));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
