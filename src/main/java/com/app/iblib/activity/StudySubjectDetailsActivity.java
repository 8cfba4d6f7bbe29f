package com.app.iblib.activity;

import app.listeners.StudySubjectObserver;

import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;
import app.ui.SessionManager;

import app.ui.list.ContentAdapter2;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.compat.TaskHandler;
import app.dispatch.ActionDispatcher;
import app.player.CallbackAdapter;

import G.b_2;

import versioning.TypedHolder;

import d9.a_2;

import e.d_2;

import h.l_2;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.O_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.model.ModelSubject;
import com.app.iblib.repository.ApiCallback;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows a subject's topics. Users who are not students or guests can also switch into test paper
 * creation mode.
 */
public class StudySubjectDetailsActivity extends l_2
{
    public int selectedCount = 0;
    public static final int DEFAULT_VALUE = 0;
    public TaskHandler binding;
    public final StudySubjectDetailsActivity self = StudySubjectDetailsActivity.this;

    /**
     * Only testPaperMode has an explicit initial value. isEditable stays false until onCreate sets
     * it from the login type.
     */
    public boolean isEditable, testPaperMode = false;


    public ItemViewModel viewModel;
    public d_2 testPaperLauncher;

    public ModelSubject subject;

    public ContentAdapter2 subjectAdapter;
    public MaterialToolbar toolbar;

    public a_2 showcase;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558493, null, false);
        // Holds the id of the first required view that was not found. It starts as the toolbar id
        // and changes to the list id when the toolbar exists but the list does not.
        int missingViewId = 2131362363;
        View toolbarView = c_2.d(2131362363, view);
        if (toolbarView != null)
        {
            TypedHolder toolbarBinding = TypedHolder.bind(toolbarView);
            RecyclerView list = (RecyclerView) c_2.d(2131362940, view);
            if (list != null)
            {
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new TaskHandler(layout, toolbarBinding, list, 15);
                setContentView(layout);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                toolbar = (MaterialToolbar) ((TypedHolder) binding.toolbar).toolbar;
                setSupportActionBar(toolbar);

                if (getSupportActionBar() != null)
                {
                    getSupportActionBar().p(true);
                    getSupportActionBar().q();
                }

                // Without extras, subject stays null and loadSubjectDetails does nothing.
                Bundle subjectBundle = getIntent().getExtras();
                if (subjectBundle != null)
                {
                    subject = (ModelSubject) subjectBundle.getParcelable("subjectModel");
                    h.a_2 actionBar = getSupportActionBar();
                    // The action bar was just set from the toolbar, so this fails fast if it is
                    // absent.
                    Objects.requireNonNull(actionBar);
                    actionBar.y(subject.getSubject());
                }

                //editable condition check
                String loginType = SessionManager.createPreferences(self).getUser().getLoginType();
                // Any other login type, compared without case, may edit, see the menu and load
                // graded topics.
                isEditable = !loginType.equalsIgnoreCase("STUDENT") && !loginType.equalsIgnoreCase("GUEST");

                k0_2 viewModelStore = getViewModelStore();
                i0_2 defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                r0.b_2 defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                Z9.i viewModelProvider = G1.a_2.c(defaultViewModelCreationExtras, "defaultCreationExtras",
                        viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                ec.c_2 viewModelClass = B5.a_2.v(ItemViewModel.class);
                String qualifiedName = viewModelClass.a();
                if (qualifiedName == null)
                {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                viewModel = (ItemViewModel) viewModelProvider.z(viewModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

                RecyclerView recyclerView = (RecyclerView) binding.container;
                recyclerView.setHasFixedSize(true);
                recyclerView.g(new EdgeSpacingDecoration(AppUtils.dpToPx(8), false));

                subjectAdapter = new ContentAdapter2(self, new ArrayList<>(),
                        new ActionHandler(12, this));
                recyclerView.setAdapter(subjectAdapter);
                // The launcher below must still be registered inside onCreate, because AndroidX
                // forbids registering once the activity has started.
                loadSubjectDetails();
                testPaperLauncher = registerForActivityResult(new androidx.fragment.app.H_2(4),
                        new CallbackAdapter(25, this));
                return;
            }
            missingViewId = 2131362940;
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        // Reached only when a required view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadSubjectDetails()
    {
        ModelSubject currentSubject = subject;
        if (currentSubject != null)
        {
            O_2 subjectData = new O_2();
            ApiClient.getService().getStudySubjectWithTopics(currentSubject)
                    .A(new ApiCallback(subjectData, self, 2));
            subjectData.e(this, new StudySubjectObserver(this, 0));
        }
    }

    /**
     * Static, with the activity passed in. Does nothing for users who cannot edit.
     */
    public static void loadTopicsForSubject(StudySubjectDetailsActivity activity,
                                            boolean gradeBasedResult)
    {
        //not allowed for students and guests
        if (activity.isEditable)
        {
            O_2 topicsData = new O_2();
            // The flag is sent to the service as 1 or 0.
            ApiClient.getService().fetchGradedTopics(gradeBasedResult ? 1 : 0)
                    .A(new ApiCallback(topicsData, activity.self, 3));
            topicsData.e(activity, new StudySubjectObserver(activity, 1));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu is inflated only for editors. onOptionsItemSelected checks isEditable again
        // anyway.
        if (isEditable)
        {
            AppUtils.inflateMenu(menu, getMenuInflater(), 2131689485);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        else if ((item.getItemId() == R.id.action_create_test_paper))
        {
            if (isEditable)
            {
                if (testPaperMode)
                {
                    // With questions selected, the user must confirm before clearing. With none
                    // selected, the mode ends at once and the subject is reloaded.
                    if (selectedCount > 0)
                    {
                        AppUtils.showInputDialog(self, "Are You Sure? You Want To Clear Selected Question(s)?",
                                null, new TypedHolder(13, this));
                    }
                    else
                    {
                        testPaperMode = false;
                        showcase.r(false);
                        Toast.makeText(self, "Exited Test Paper Creation Mode", Toast.LENGTH_SHORT).show();
                        loadSubjectDetails();
                    }
                }
                else
                {
                    AppUtils.showInputDialog(self, "Enter Test Paper Creation Mode?",
                            null, new ActionDispatcher(13, this));
                }
            }
            // The item is consumed even when the user cannot edit.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showTutorial(int eventValue)
    {
        // Created once and reused. Later calls only update the event value and the mode.
        if (showcase == null)
        {
            showcase = a_2.b(self);
            showcase.l(b_2.a(self, 2131099692));
            showcase.n(b_2.a(self, 2131099733));
            showcase.m();

            showcase.o(AppUtils.dpToPx(6));
            showcase.q(AppUtils.dpToPx(6));
        }
        showcase.p(eventValue);
        showcase.r(testPaperMode);
        // Posted to the toolbar so it runs on the UI thread after the toolbar's pending layout.
        toolbar.post(new C5.a_2(R.id.action_create_test_paper, toolbar, showcase));
    }

}
