/*
 * Shows a summary screen whose mode comes from the summary_mode extra, with previous and next
 * buttons around a title and a fragment container. Two LiveData fields hold the selection:
 * selectedDate starts at today and selectedStudentId starts with no value, and onCreate registers
 * an IncomeSummaryObserver on each. The options menu depends on the mode: fee invoices offer year
 * group and student pickers, and employee salaries offers an employee picker. Choosing a picker
 * starts a request whose result goes to a SpinnerOptionsObserver along with the item's view.
 * showPopupMenu builds a titled popup list.
 */
package com.app.iblib.activity;

import app.api.ApiClient;

import app.listeners.SpinnerOptionsObserver;
import app.listeners.IncomeSummaryObserver;
import app.listeners.MonthStepClickListener;
import app.listeners.IncomeMenuListener;

import app.ui.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.R;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding.IncomeSummaryBinding;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

public class IncomeExpenseSummaryActivity extends AppCompatActivity {

    /**
     * Mode 0, passed to the first observer, click listener, menu listener and spinner observer.
     */
    public static final int INITIAL_VALUE = 0;
    public IncomeSummaryBinding binding;
    public final IncomeExpenseSummaryActivity activity = this;
    public DataFetchViewModel viewModel;
    /**
     * Starts at today's date, so its observer receives a value as soon as the activity is started.
     */
    public final MutableLiveData<LocalDate> selectedDate = new MutableLiveData<>(LocalDate.now());
    /**
     * Holds no value until something sets it, so its observer is not called at start and Select
     * Student stays out of the menu.
     */
    public final MutableLiveData<String> selectedStudentId = new MutableLiveData<>();
    public final ArrayList selectedIds = new ArrayList<>();
    public final ArrayList employeeList = new ArrayList<>();
    public ArrayList pendingItems, paidItems;
    /**
     * Stays null when the activity is opened without extras, and then no mode-specific menu items
     * are added.
     */
    public String summaryMode;
    public ActionBar actionBar;
    public IncomeMenuListener listenerFirst, listenerSecond, listenerThird;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558455, null, false);
        int missingId = 2131362063;
        // The first two views are only checked for presence and are not kept in the binding.
        if ((ConstraintLayout) c_2.d(2131362063, view) != null) {
            missingId = 2131362339;
            if ((FragmentContainerView) c_2.d(2131362339, view) != null) {
                missingId = 2131362548;
                ImageView previousButton = (ImageView) c_2.d(2131362548, view);
                if (previousButton != null) {
                    missingId = 2131362549;
                    ImageView nextButton = (ImageView) c_2.d(2131362549, view);
                    if (nextButton != null) {
                        missingId = 2131363412;
                        TextView titleView = (TextView) c_2.d(2131363412, view);
                        if (titleView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // The binding keeps the previous button, next button and title in that
                            // order; firstView and secondView below are the two buttons.
                            binding = new IncomeSummaryBinding(root, previousButton, nextButton, titleView);
                            setContentView(root);
                            actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                                actionBar.setDisplayShowHomeEnabled(true);
                                // Zero elevation removes the shadow under the action bar.
                                actionBar.setElevation(0f);
                            }

                            Bundle extras = getIntent().getExtras();
                            // IncomeExpenseActivity launches this screen with fee_invoices,
                            // employee_salaries_mode, expense_invoices or ledger_mode here.
                            if (extras != null && !extras.isEmpty()) {
                                summaryMode = extras.getString("summary_mode");
                            }

                            Intrinsics.checkNotNull(activity, "owner");
                            ViewModelStore viewModelStore = activity.getViewModelStore();
                            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                            CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                            Intrinsics.checkNotNull(viewModelStore, "store");
                            Intrinsics.checkNotNull(factory, "factory");
                            ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                                    factory, creationExtras);
                            KClass modelClass = Reflection.getOrCreateKotlinClass(DataFetchViewModel.class);
                            String className = modelClass.getQualifiedName();
                            if (className == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            // The default key means the same DataFetchViewModel is returned from
                            // this activity's store after a configuration change.
                            viewModel = (DataFetchViewModel) provider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));

                            // From here on, the starting date and every later change reach
                            // IncomeSummaryObserver mode 0 while the activity is at least started.
                            selectedDate.observe(activity, new IncomeSummaryObserver(this, INITIAL_VALUE));
                            ((ImageView) binding.firstView).setOnClickListener(new MonthStepClickListener(this, INITIAL_VALUE));
                            ((ImageView) binding.secondView).setOnClickListener(new MonthStepClickListener(this, 1));

                            // The three menu listeners are built once here with modes 0, 1 and 2
                            // and kept in fields rather than created per use.
                            listenerFirst = new IncomeMenuListener(this, INITIAL_VALUE);
                            selectedStudentId.observe(activity, new IncomeSummaryObserver(this, 1));
                            listenerSecond = new IncomeMenuListener(this, 1);
                            listenerThird = new IncomeMenuListener(this, 2);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // This check runs each time the menu is built. With fee_invoices, Select Student (111)
        // appears only once selectedStudentId holds a non-empty value, while Select Year Group
        // (110) always appears.
        if ("fee_invoices".equals(summaryMode)) {
            if (AppUtils.isNotEmpty(selectedStudentId.getValue())) {
                menu.add(0, 111, 0, "Select Student").setIcon(R.drawable.ic_person)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            menu.add(0, 110, 0, "Select Year Group").setIcon(R.drawable.ic_book)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        // Any other mode, or a null mode, adds no items of its own.
        if ("employee_salaries_mode".equals(summaryMode)) {
            menu.add(0, 112, 0, "Select Employee").setIcon(R.drawable.ic_female)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // IDs 110 to 112 are the items added in onCreateOptionsMenu, and each item's ID is also
        // used to find the view passed to the spinner observer.
        if (item.getItemId() == 111) {
            View view = findViewById(item.getItemId());
            // The current value of selectedStudentId is the argument to getYearGroupStudents.
            String studentId = selectedStudentId.getValue();
            // A fresh LiveData is made for each click; ResponseCallback is given it, and
            // SpinnerOptionsObserver mode 0 observes it.
            MutableLiveData studentsData = new MutableLiveData();
            ApiClient.getSchoolApi().getYearGroupStudents(studentId).enqueue(new ResponseCallback(studentsData, activity, 24));
            studentsData.observe(this, new SpinnerOptionsObserver(this, view, INITIAL_VALUE));
            return true;
        }

        if (item.getItemId() == 110) {
            View view = findViewById(item.getItemId());
            // Year groups come through the view model instead of a direct API call and are
            // observed with mode 1.
            viewModel.fetchData(activity).observe(activity, new SpinnerOptionsObserver(this, view, 1));
            return true;
        }

        if (item.getItemId() == 112) {
            View view = findViewById(item.getItemId());
            MutableLiveData employeesData = new MutableLiveData();
            // Employees are requested with argument 0 and observed with mode 2.
            ApiClient.getSchoolApi().getEmployees(0).enqueue(new ResultCallback(employeesData, activity, 24));
            employeesData.observe(this, new SpinnerOptionsObserver(this, view, 2));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every entry, including the header, gets ID 0 and order 0. Entries therefore keep insertion
     * order, and the listener cannot tell them apart by ID. An empty items list shows only the
     * header.
     */
    public final void showPopupMenu(View view, List<String> items, OnMenuItemClickListener listener, String title) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        Menu menu = popupMenu.getMenu();
        // Bold, disabled first entry acts as the popup's title
        MenuItem headerItem = menu.add(0, 0, 0, Html.fromHtml("<b>" + title + "</b>"));
        headerItem.setEnabled(false);
        for (String s : items) {
            menu.add(0, 0, 0, s);
        }
        popupMenu.show();
        // Setting the listener right after show is enough, because no click can be handled before
        // this method returns.
        popupMenu.setOnMenuItemClickListener(listener);
    }
}
