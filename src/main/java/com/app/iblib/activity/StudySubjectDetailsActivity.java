/*
 * Shows the chapters of one subject passed as a parcelable extra, and lets users who are neither
 * students nor guests toggle a test paper creation mode. onCreate binds the toolbar and list, sets
 * the title, derives isEditable from the stored login type, resolves the ItemViewModel and loads
 * chapters. loadSubjectDetails and loadTopicsForSubject each send a request into a fresh LiveData
 * watched by StudySubjectObserver, with 0 or 1 choosing the handling. The menu item enters, clears
 * or leaves the mode, and showTutorial badges that item only while the mode is on.
 */
package com.app.iblib.activity;

import androidx.appcompat.app.ActionBar;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.StudySubjectObserver;

import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;
import app.ui.SessionManager;

import app.ui.list.ContentAdapter2;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.dispatch.ActionDispatcher;
import app.player.CallbackAdapter;

import androidx.core.content.ContextCompat;

import versioning.TypedHolder;

import app.binding.StudySubjectDetailsBinding;
import app.binding.ToolbarViewBinding;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.model.ModelSubject;
import com.app.iblib.repository.ApiCallback;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Objects;

public class StudySubjectDetailsActivity extends AppCompatActivity
{
    /**
     * Read when the menu item is pressed in test paper mode; any value above zero asks for
     * confirmation before leaving the mode.
     */
    public int selectedCount = 0;
    public static final int DEFAULT_VALUE = 0;
    public StudySubjectDetailsBinding binding;
    public final StudySubjectDetailsActivity self = StudySubjectDetailsActivity.this;

    /**
     * isEditable is set in onCreate from the login type. testPaperMode starts false and drives
     * both the menu action and the badge's visibility.
     */
    public boolean isEditable, testPaperMode = false;


    public ItemViewModel viewModel;
    public ActivityResultLauncher testPaperLauncher;

    public ModelSubject subject;

    public ContentAdapter2 subjectAdapter;
    public MaterialToolbar toolbar;

    /**
     * Created on the first showTutorial call and reused by every later call.
     */
    public BadgeDrawable showcase;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558493, null, false);
        // Holds the id reported if a view lookup fails. It starts as the toolbar id and switches
        // to the list id only after the toolbar is found. Example: toolbar present, list missing,
        // so the message names the list.
        int missingViewId = 2131362363;
        View toolbarView = c_2.d(2131362363, view);
        if (toolbarView != null)
        {
            ToolbarViewBinding toolbarBinding = ToolbarViewBinding.bind(toolbarView);
            RecyclerView list = (RecyclerView) c_2.d(2131362940, view);
            if (list != null)
            {
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new StudySubjectDetailsBinding(layout, toolbarBinding, list);
                setContentView(layout);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                toolbar = (MaterialToolbar) ((ToolbarViewBinding) binding.toolbar).toolbar;
                // Must come before getSupportActionBar, which returns the toolbar-backed bar only
                // after this call.
                setSupportActionBar(toolbar);

                if (getSupportActionBar() != null)
                {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }

                Bundle subjectBundle = getIntent().getExtras();
                // Without extras, subject stays null, the title is left unset and
                // loadSubjectDetails sends nothing.
                if (subjectBundle != null)
                {
                    subject = (ModelSubject) subjectBundle.getParcelable("subjectModel");
                    ActionBar actionBar = getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    actionBar.setTitle(subject.getSubject());
                }

                //editable condition check
                String loginType = SessionManager.createPreferences(self).getUser().getLoginType();
                isEditable = !loginType.equalsIgnoreCase("STUDENT") && !loginType.equalsIgnoreCase("GUEST");

                ViewModelStore viewModelStore = getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                // Scoped to this activity's store; the key below has the same form as
                // ViewModelProvider's default key for the class.
                ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
                String qualifiedName = viewModelClass.getQualifiedName();
                if (qualifiedName == null)
                {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                viewModel = (ItemViewModel) viewModelProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(viewModelClass));

                RecyclerView recyclerView = (RecyclerView) binding.container;
                // Tells the list that adapter changes do not alter its own size, so it can skip a
                // full relayout on updates.
                recyclerView.setHasFixedSize(true);
                recyclerView.addItemDecoration(new EdgeSpacingDecoration(AppUtils.dpToPx(8), false));

                subjectAdapter = new ContentAdapter2(self, new ArrayList<>(),
                        new ActionHandler(12, this));
                recyclerView.setAdapter(subjectAdapter);
                // Runs before the launcher is registered; both still happen inside onCreate, as
                // launcher registration requires.
                loadSubjectDetails();
                testPaperLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        new CallbackAdapter(25, this));
                // Returning here skips the shared failure path below, which runs only when a view
                // lookup failed.
                return;
            }
            missingViewId = 2131362940;
        }
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadSubjectDetails()
    {
        ModelSubject currentSubject = subject;
        // No request is made when no subject came with the intent.
        if (currentSubject != null)
        {
            // Each call creates a new request, LiveData and observer bound to this activity's
            // lifecycle, with observer mode 0.
            MutableLiveData subjectData = new MutableLiveData();
            ApiClient.getStudyApi().getChapters(currentSubject)
                    .enqueue(new ApiCallback(subjectData, self, 2));
            subjectData.observe(this, new StudySubjectObserver(this, 0));
        }
    }

    /**
     * Static helper that takes the activity explicitly. It does nothing for read-only users. The
     * flag is sent as 1 for true and 0 for false, and the result is observed with mode 1.
     */
    public static void loadTopicsForSubject(StudySubjectDetailsActivity activity,
                                            boolean gradeBasedResult)
    {
        //not allowed for students and guests
        if (activity.isEditable)
        {
            MutableLiveData topicsData = new MutableLiveData();
            ApiClient.getStudyApi().addTestPaper(gradeBasedResult ? 1 : 0)
                    .enqueue(new ApiCallback(topicsData, activity.self, 3));
            topicsData.observe(activity, new StudySubjectObserver(activity, 1));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Read-only users get no extra menu, so the create-test-paper item never appears for them.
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
            // The item is reported as handled even when the user cannot edit, so it never reaches
            // the superclass.
            if (isEditable)
            {
                // Example: in the mode with 3 selected, a confirmation to clear them appears. In
                // the mode with 0 selected, it leaves at once, hides the badge, shows a toast and
                // reloads. Outside the mode, it asks to enter.
                if (testPaperMode)
                {
                    if (selectedCount > 0)
                    {
                        AppUtils.showInputDialog(self, "Are You Sure? You Want To Clear Selected Question(s)?",
                                null, new TypedHolder(13, this));
                    }
                    else
                    {
                        testPaperMode = false;
                        showcase.setVisible(false);
                        Toast.makeText(self, "Exited Test Paper Creation Mode", Toast.LENGTH_SHORT).show();
                        // Reloads the subject's chapter list after leaving the mode.
                        loadSubjectDetails();
                    }
                }
                else
                {
                    AppUtils.showInputDialog(self, "Enter Test Paper Creation Mode?",
                            null, new ActionDispatcher(13, this));
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showTutorial(int eventValue)
    {
        // The badge is styled only once: colours come from resources, the number is cleared, and
        // it is offset 6 dp on both axes.
        if (showcase == null)
        {
            showcase = BadgeDrawable.create(self);
            showcase.setBackgroundColor(ContextCompat.getColor(self, 2131099692));
            showcase.setBadgeTextColor(ContextCompat.getColor(self, 2131099733));
            showcase.clearNumber();

            showcase.setHorizontalOffset(AppUtils.dpToPx(6));
            showcase.setVerticalOffset(AppUtils.dpToPx(6));
        }
        // The number is replaced on every call, and the badge is visible only while testPaperMode
        // is true, so a call outside the mode attaches it hidden.
        showcase.setNumber(eventValue);
        showcase.setVisible(testPaperMode);
        // Attached through a runnable posted to the toolbar, so it runs on the UI thread after the
        // toolbar's pending layout.
        BadgeUtils.attachBadgeDrawable(showcase, toolbar, R.id.action_create_test_paper);
    }

}
