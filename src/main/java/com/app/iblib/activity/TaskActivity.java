/*
 * Shows a tabbed task list. onCreate checks that a button, a floating action button, a tab layout
 * and a ViewPager2 are present, sets the layout, and reads the "new_task" flag; optimizedUI then
 * builds the pager and its five labelled tabs. Both buttons use TaskClickListener, told apart by
 * its second argument. A ResultObserver watches the LoadingViewModel's loading LiveData through
 * observeForever, so it is not bound to the lifecycle and onDestroy removes it explicitly.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.ResultObserver;
import app.listeners.TaskClickListener;
import app.listeners.ReportTabsAdapter;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.view_model.LoadingViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayoutMediator;

public class TaskActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 pager;
    public LoadingViewModel viewModel;
    public Button createButton;
    /**
     * True only when the launching intent asks for it; optimizedUI then opens the pager on the
     * second page, labelled "New".
     */
    public boolean openNewTask;
    /**
     * Held in a field because removeObserver in onDestroy must receive the same instance that
     * observeForever registered.
     */
    public ResultObserver loadingObserver;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up the layout's views; a missing one is reported by its resource name
        View view = getLayoutInflater().inflate(2131558499, null, false);
        // missingId always names the view about to be looked up, so the throw at the end reports
        // the first one whose lookup returned null.
        int missingId = 2131361944;
        Button button = (Button) c_2.d(2131361944, view);
        if (button != null) {
            missingId = 2131362325;
            FloatingActionButton newTaskButton = (FloatingActionButton) c_2.d(2131362325, view);
            if (newTaskButton != null) {
                missingId = 2131363079;
                TabLayout layout = (TabLayout) c_2.d(2131363079, view);
                if (layout != null) {
                    missingId = 2131363552;
                    ViewPager2 viewPager = (ViewPager2) c_2.d(2131363552, view);
                    if (viewPager != null) {
                        // The inflated view is the content root and must be a ConstraintLayout for
                        // this cast to succeed.
                        ConstraintLayout root = (ConstraintLayout) view;
                        viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);

                        setContentView(root);

                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setDisplayShowHomeEnabled(true);
                        }

                        Bundle bundle = getIntent().getExtras();
                        // Without extras, openNewTask keeps its false default and the pager opens
                        // on the first page.
                        if (bundle != null)
                            openNewTask = bundle.getBoolean("new_task", false);

                        // These fields must be set before optimizedUI runs, because it reads pager
                        // and tabLayout, along with openNewTask assigned just above.
                        this.tabLayout = layout;
                        this.pager = viewPager;
                        this.createButton = button;
                        optimizedUI();


                        // TaskClickListener receives this activity and an index: 0 for this
                        // button, 1 for the floating button below.
                        createButton.setOnClickListener(new TaskClickListener(this, 0));

                        newTaskButton.setOnClickListener(new TaskClickListener(this, 1));
                        loadingObserver = new ResultObserver(29, this);
                        viewModel.loading.observeForever(loadingObserver);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void optimizedUI() {
        // One array feeds both the adapter and the tab titles, so its order fixes the tab
        // positions; index 1 is "New", the page chosen when openNewTask is set.
        String[] tabLabels = new String[]{"All", "New", "In Progress", "Completed", "Incomplete"};

        ReportTabsAdapter adapter = new ReportTabsAdapter(this, tabLabels, DEFAULT_VALUE);
        pager.setAdapter(adapter);

        // attach() comes after setAdapter because TabLayoutMediator needs the ViewPager2 to have
        // an adapter when it is attached.
        new TabLayoutMediator(tabLayout, pager, new CallbackAdapter(26, tabLabels)).attach();

        if (openNewTask) {
            // Switching the page after attach lets the attached mediator move the selected tab to
            // match.
            pager.setCurrentItem(1);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in onCreate closes the activity and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The tabs remove the observers the activity owns, so this one is forever and removed here.
        viewModel.loading.removeObserver(loadingObserver);
    }

}
