package com.app.iblib.activity;

import app.api.ApiClient;

import app.listeners.SpinnerOptionsObserver;
import app.listeners.IncomeSummaryObserver;
import app.listeners.MonthStepClickListener;
import app.listeners.IncomeMenuListener;

import app.ui.AppUtils;

import Yb.i;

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

import h.a_2;
import h.l_2;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import n.J0_2;
import n.K0_2;

import r0.b_2;

import app.views.ItemFooterBinding;

/**
 * Summary screen that steps month by month. Extra pickers depend on the summary_mode passed in the
 * launching intent.
 */
public class IncomeExpenseSummaryActivity extends l_2 {

    /**
     * Also used as selector 0 for the shared listener classes below.
     */
    public static final int INITIAL_VALUE = 0;
    public ItemFooterBinding binding;
    public final IncomeExpenseSummaryActivity activity = this;
    public DataFetchViewModel viewModel;
    /**
     * Starts at today. LiveData hands this value to the observer once the activity starts, so the
     * first summary loads with no user action.
     */
    public final MutableLiveData<LocalDate> selectedDate = new MutableLiveData<>(LocalDate.now());
    /**
     * Holds no value at start, so in fee mode the Select Student item is left out until a student
     * id is set.
     */
    public final MutableLiveData<String> selectedStudentId = new MutableLiveData<>();
    public final ArrayList selectedIds = new ArrayList<>();
    public final ArrayList employeeList = new ArrayList<>();
    public ArrayList pendingItems, paidItems;
    public String summaryMode;
    public a_2 actionBar;
    public IncomeMenuListener listenerFirst, listenerSecond, listenerThird;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558455, null, false);
        int missingId = 2131362063;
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
                            binding = new ItemFooterBinding(root, previousButton, nextButton, titleView, 9);
                            setContentView(root);
                            actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.p(true);
                                actionBar.q();
                                actionBar.r(0f);
                            }

                            Bundle extras = getIntent().getExtras();
                            if (extras != null && !extras.isEmpty()) {
                                // Stays null when there are no extras, and then
                                // onCreateOptionsMenu adds no items.
                                summaryMode = extras.getString("summary_mode");
                            }

                            i.f(activity, "owner");
                            ViewModelStore viewModelStore = activity.getViewModelStore();
                            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                            b_2 creationExtras = activity.getDefaultViewModelCreationExtras();
                            i.f(viewModelStore, "store");
                            i.f(factory, "factory");
                            Z9.i provider = G1.a_2.c(creationExtras, "defaultCreationExtras", viewModelStore,
                                    factory, creationExtras);
                            ec.c_2 modelClass = B5.a_2.v(DataFetchViewModel.class);
                            String className = modelClass.a();
                            if (className == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            viewModel = (DataFetchViewModel) provider.z(modelClass,
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

                            // The int argument picks the behaviour inside each shared listener
                            // class. 0 pairs with the previous button and the date, and 1 pairs
                            // with the next button and the student id. Keep these pairs together.
                            selectedDate.observe(activity, new IncomeSummaryObserver(this, INITIAL_VALUE));
                            ((ImageView) binding.firstView).setOnClickListener(new MonthStepClickListener(this, INITIAL_VALUE));
                            ((ImageView) binding.secondView).setOnClickListener(new MonthStepClickListener(this, 1));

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
        if ("fee_invoices".equals(summaryMode)) {
            if (AppUtils.isNotEmpty(selectedStudentId.getValue())) {
                // onOptionsItemSelected matches IDs 110, 111 and 112 as literals, so change both
                // places together.
                menu.add(0, 111, 0, "Select Student").setIcon(R.drawable.ic_person)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
            menu.add(0, 110, 0, "Select Year Group").setIcon(R.drawable.ic_book)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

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

        if (item.getItemId() == 111) {
            // The item's own ID finds the view used as the popup anchor.
            View view = findViewById(item.getItemId());
            String studentId = selectedStudentId.getValue();
            MutableLiveData studentsData = new MutableLiveData();
            // Each tap starts a new request with its own LiveData and observer.
            ApiClient.accountsService().getStudents(studentId).A(new ResponseCallback(studentsData, activity, 24));
            studentsData.observe(this, new SpinnerOptionsObserver(this, view, INITIAL_VALUE));
            return true;
        }

        // Year groups come through the view model rather than a direct service call.
        if (item.getItemId() == 110) {
            View view = findViewById(item.getItemId());
            viewModel.fetchData(activity).observe(activity, new SpinnerOptionsObserver(this, view, 1));
            return true;
        }

        if (item.getItemId() == 112) {
            View view = findViewById(item.getItemId());
            MutableLiveData employeesData = new MutableLiveData();
            ApiClient.accountsService().getEmployees(0).A(new ResultCallback(employeesData, activity, 24));
            employeesData.observe(this, new SpinnerOptionsObserver(this, view, 2));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a popup with a title row followed by one entry per string.
     */
    public final void showPopupMenu(View view, List<String> items, J0_2 listener, String title) {
        K0_2 popupMenu = new K0_2(this, view);
        m.l_2 menu = (m.l_2) popupMenu.g;
        // Bold, disabled first entry acts as the popup's title
        MenuItem headerItem = menu.a(0, 0, 0, Html.fromHtml("<b>" + title + "</b>"));
        // Disabled so the title row can't be picked.
        headerItem.setEnabled(false);
        for (String s : items) {
            // Every entry has ID 0, so a listener can tell entries apart only by their title.
            menu.a(0, 0, 0, s);
        }
        popupMenu.g();
        popupMenu.B = listener;
    }
}
