/*
 * Shows performance data as tabs over a ViewPager2. onCreate binds the tab layout and pager and
 * gets an ItemViewModel and a DataFetchViewModel from the activity's ViewModelStore. It reads an
 * optional toolbar title and back-press warning from the extras, decides from the user's login
 * type whether the options menu appears, and starts loadData with no id. loadData enqueues a
 * subjects request whose result lands in a fresh LiveData observed by ResultObserver2. setupTabs
 * builds a PerformancePagerAdapter over tabItems and attaches a TabLayoutMediator. The two menu
 * actions fetch lists and pass them, with the tapped item's view, to PerformanceDataObserver.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;

import app.listeners.PerformanceDataObserver;
import app.listeners.PerformanceMenuListener;
import app.listeners.PerformancePagerAdapter;
import app.listeners.ResultObserver2;

import app.ui.AppUtils;
import app.ui.SessionManager;

import androidx.lifecycle.ViewModelProvider;

import app.api.ApiClient;

import versioning.TypedHolder;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.R;
import com.app.iblib.repository.ApiCallback;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;


import com.google.android.material.tabs.TabLayoutMediator;

import views.ItemFooterBinding;

import androidx.appcompat.widget.PopupMenu;

/**
 * Activity to display performance data in a tabbed layout.
 */
public class PerformanceTabbedActivity extends AppCompatActivity {
    public static final int CLASS_INIT;

    public final PerformanceTabbedActivity activity = this;

    public ItemFooterBinding binding;
    public DataFetchViewModel viewModel;
    public ItemViewModel tabsViewModel;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * setupTabs assigns this same list object to the adapter's subjects field, so later changes to
     * it are seen through the adapter.
     */
    public ArrayList tabItems;
    public ArrayList tabFragments;
    public ArrayList optionItems;
    /**
     * Student entries of the last "Select Students" result, in menu order; written by the
     * result observer and read by the menu listener.
     */
    public ArrayList extraItems;

    /**
     * Curriculum id used by the curriculum menu request and, when asked for, by setupTabs. While
     * it is null, onPrepareOptionsMenu hides the curriculum item.
     */
    public String selectedId;
    public String secondaryId;
    /**
     * Must be set in onCreate, because onCreateOptionsMenu and onPrepareOptionsMenu read it when
     * the menu is built and prepared.
     */
    public boolean showOptionsMenu;

    public String toolbarTitle;
    public String warningMessage;

    public PerformanceMenuListener firstListener;
    public PerformanceMenuListener secondListener;

    static {
        CLASS_INIT = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131558473, null, false);
        int missingId = 2131363079;
        TabLayout tabs = (TabLayout) c_2.d(2131363079, view);
        if (tabs != null) {
            missingId = 2131363552;
            ViewPager2 pager = (ViewPager2) c_2.d(2131363552, view);
            if (pager != null) {
                binding = new ItemFooterBinding((ConstraintLayout) view, tabs, pager, 10);

                // These are the steps ViewModelProvider.get(Class) performs. The key is the
                // default-key prefix plus the qualified class name, so any code asking this store
                // for ItemViewModel by class gets the same instance, and it survives configuration
                // changes.
                var viewModelStore = getViewModelStore();
                var factory = getDefaultViewModelProviderFactory();
                var creationExtras = getDefaultViewModelCreationExtras();
                var provider = new ViewModelProvider(
                        viewModelStore, factory, creationExtras);
                var itemModelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
                String itemClassName = itemModelClass.getQualifiedName();
                // Local and anonymous classes have no qualified name, so no default key can be
                // built for them.
                if (itemClassName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                tabsViewModel = (ItemViewModel) provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(itemClassName), JvmClassMappingKt.getJavaClass(itemModelClass));

                // The same steps for DataFetchViewModel, with its own key in the same store.
                var dataViewModelStore = getViewModelStore();
                var dataFactory = getDefaultViewModelProviderFactory();
                var dataCreationExtras = getDefaultViewModelCreationExtras();
                var dataProvider = new ViewModelProvider(
                        dataViewModelStore, dataFactory, dataCreationExtras);
                var dataModelClass = Reflection.getOrCreateKotlinClass(DataFetchViewModel.class);
                String dataClassName = dataModelClass.getQualifiedName();
                if (dataClassName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                viewModel = (DataFetchViewModel) dataProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(dataClassName), JvmClassMappingKt.getJavaClass(dataModelClass));

                setContentView((ConstraintLayout) binding.root);

                Bundle extras = getIntent().getExtras();
                // Both extras are optional. Missing ones leave the fields null, which keeps the
                // default title and lets back press pass without a dialog.
                if (extras != null) {
                    toolbarTitle = extras.getString("toolbarTitle", null);
                    warningMessage = extras.getString("warningMessage", null);
                }

                ActionBar actionBar = getSupportActionBar();

                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);

                    if (toolbarTitle != null && !toolbarTitle.isEmpty()) {
                        actionBar.setTitle(toolbarTitle);
                    }
                }

                // Display menu only for roles other than student and guest
                String loginType = SessionManager.createPreferences(activity)
                        .getUser().getLoginType();

                // The comparison ignores case, so STUDENT, Student and student all hide the menu.
                showOptionsMenu = !loginType.equalsIgnoreCase("STUDENT")
                        && !loginType.equalsIgnoreCase("GUEST");

                tabLayout = (TabLayout) binding.firstChild;
                viewPager = (ViewPager2) binding.secondChild;

                tabItems = new ArrayList<>();
                tabFragments = new ArrayList<>();

                secondListener =
                        new PerformanceMenuListener(this, 0);

                firstListener =
                        new PerformanceMenuListener(this, 1);

                // The first load passes null as the year id.
                loadData(null);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The parameter shadows the field selectedId. This method does not write the field; it only
     * passes the value to getSubjectsForYear and to ResultObserver2. Each call makes its own
     * LiveData and observer tied to this activity's lifecycle.
     */
    public final void loadData(String selectedId) {
        MutableLiveData liveData = new MutableLiveData();
        ApiClient.getStudyApi().getSubjectsForYear(null, selectedId)
                .enqueue(new ApiCallback(liveData, this, 0));
        liveData.observe(this, new ResultObserver2(this, 8, selectedId));
    }

    /**
     * Each flag decides whether a stored id reaches the adapter. For example, setupTabs(true,
     * false) gives curriculumYear = selectedId and loginName = null. Each call makes a new adapter
     * and mediator, and attach() titles the tabs through PerformanceMenuListener(this, 2), which
     * serves as the tab configuration strategy.
     */
    public final void setupTabs(boolean isCurriculumSubjects, boolean isMySubjectsOnly) {

        ArrayList subjects = this.tabItems;
        String idToFetch = isCurriculumSubjects ? this.selectedId : null;
        String loginNameToFetch = isMySubjectsOnly ? this.secondaryId : null;

        PerformancePagerAdapter adapter = new PerformancePagerAdapter(this);

        adapter.subjects = subjects;
        adapter.curriculumYear = idToFetch;
        adapter.loginName = loginNameToFetch;

        viewPager.setAdapter(adapter);

        new TabLayoutMediator(
                tabLayout,
                viewPager,
                new PerformanceMenuListener(this, 2)
        ).attach();

    }

    /**
     * The first item is the title, shown bold through Html.fromHtml and disabled so it cannot be
     * chosen. Every element of list follows in order and must be a String, since each is cast. All
     * items share Menu.NONE ids, so the listener can tell them apart only by title or position.
     */
    public final void showPopupMenu(View view, List list,
                                    PopupMenu.OnMenuItemClickListener listener, String title) {
        var popupMenu = new PopupMenu(this, view);

        Menu menu = popupMenu.getMenu();

        MenuItem menuItem = menu.add(Menu.NONE,
                Menu.NONE, Menu.NONE,
                Html.fromHtml("<b>" + title + "</b>"));
        menuItem.setEnabled(false);

        for (Object obj : list) {
            menu.add(Menu.NONE,
                    Menu.NONE, Menu.NONE,
                    (String) obj);

        }

        popupMenu.show();
        // Setting the listener after show() loses no selection, because clicks can only arrive
        // later from the event loop.
        popupMenu.setOnMenuItemClickListener(listener);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routed through the onBackPressed override below, so a warning message still brings
            // up its dialog.
            onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.curriculum_menu) {

            // popupView is the view carrying the menu item's id in this activity, or null if none
            // is laid out. It is passed on to PerformanceDataObserver.
            View popupView =
                    findViewById(item.getItemId());

            String curriculumId = selectedId;
            MutableLiveData liveData = new MutableLiveData();
            // Students for the current selectedId are fetched into a new LiveData. Its result is
            // handed to PerformanceDataObserver together with popupView.
            ApiClient.getSchoolApi().getYearGroupStudents(curriculumId)
                    .enqueue(new ResultCallback(liveData, activity, 24));
            liveData.observe(this, new PerformanceDataObserver(this,
                    popupView, 0));


            return true;

        } else if (item.getItemId() == R.id.user_menu) {

            View popupView =
                    findViewById(item.getItemId());

            // The user list comes from the view model instead of a direct API call. Each tap
            // registers a new observer on whatever LiveData fetchData returns.
            viewModel.fetchData(activity)
                    .observe(this, new PerformanceDataObserver(this,
                            popupView, 1));

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource is inflated only for users allowed to see it. Otherwise the menu stays
        // empty.
        if(showOptionsMenu) {
            AppUtils.inflateMenu(menu,
                    getMenuInflater(),
                    R.menu.performance_menu);
        }
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The showOptionsMenu check keeps findItem from running on a menu that was never inflated,
        // where it would return null.
        if (selectedId == null && showOptionsMenu) {
            menu.findItem(R.id.curriculum_menu).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public final void onBackPressed() {
        // A non-empty warning shows a dialog instead of leaving. What the dialog's action does is
        // decided by the TypedHolder passed to it.
        if (warningMessage != null
                && !warningMessage.isEmpty()) {
            AppUtils.showInputDialog(activity,
                    warningMessage,
                    null,
                    new TypedHolder(11, this));
        } else {
            super.onBackPressed();
        }
    }
}
