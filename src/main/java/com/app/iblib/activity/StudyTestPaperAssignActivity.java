/*
 * Builds a screen that assigns test papers to a worksheet. onCreate inflates the layout, checks
 * that each required view exists, wraps them in a ContactBinding, fetches two activity-scoped view
 * models, reads the worksheet id from the intent extras, and wires the buttons, schedule checkbox
 * and date field to listener objects. onResume asks for the scores already assigned to that
 * worksheet. assignTestPaper posts one paper with an optional schedule time. Both requests hand
 * their result to a fresh MutableLiveData, which AssignResultObserver watches with this activity
 * as lifecycle owner. assignTestPaper reads binding, hostActivity and worksheetId, so it only
 * works after onCreate has finished.
 */
package com.app.iblib.activity;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.AssignParticipantClickListener;
import app.listeners.AssignResultObserver;
import app.listeners.CheckChangeListener;
import app.listeners.ContactPickResultCallback;
import app.listeners.DateTimePickClickListener;
import app.listeners.DispatchingCallback;
import app.listeners.TextPrefixCallback;

import app.ui.list.MultiTypeAdapter;

import app.group.ui.ModeratorFragment;

import views.ContactBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ResultCallback;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;

public class StudyTestPaperAssignActivity extends AppCompatActivity {

    public static final int defaultFlag = 0;

    public ContactBinding binding;

    public ActivityResultLauncher resultLauncher;

    public MultiTypeAdapter adapter;
    public ItemViewModel assignViewModel;
    public DataFetchViewModel paperViewModel;

    public ArrayList selectedItems = new ArrayList<>();
    public ModeratorFragment actionBar;
    public StudyTestPaperAssignActivity hostActivity;
    /**
     * Stays null unless the launching intent carries a non-empty extras bundle with
     * model_worksheet_id. While it is null, onResume sends no request and assignTestPaper sends a
     * null worksheet id.
     */
    public String worksheetId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and without attaching, so its root view becomes
        // the content view itself further down.
        View view = getLayoutInflater().inflate(2131558494, null, false);
        // Id of the view reported when a required view is missing from the layout
        int missingId = 2131361973;
        Button primaryButton = (Button) c_2.d(2131361973, view);
        if (primaryButton != null) {
            // Each successful lookup moves missingId on to the next id before that lookup runs. If
            // any lookup yields null, the nesting falls through to the throw at the end with that
            // view's id still in missingId; for example, a null RecyclerView leaves 2131362944
            // there.
            missingId = 2131361974;
            Button secondaryButton = (Button) c_2.d(2131361974, view);
            if (secondaryButton != null) {
                missingId = 2131362042;
                CheckBox scheduleCheckBox = (CheckBox) c_2.d(2131362042, view);
                if (scheduleCheckBox != null) {
                    missingId = 2131362075;
                    // This ConstraintLayout and the ImageView below only have to exist; neither is
                    // kept in the binding.
                    if ((ConstraintLayout) c_2.d(2131362075, view) != null) {
                        missingId = 2131362430;
                        if ((ImageView) c_2.d(2131362430, view) != null) {
                            missingId = 2131362944;
                            RecyclerView recyclerView = (RecyclerView) c_2.d(2131362944, view);
                            if (recyclerView != null) {
                                missingId = 2131363114;
                                TextInputEditText dateInput = (TextInputEditText) c_2.d(2131363114, view);
                                if (dateInput != null) {
                                    missingId = 2131363154;
                                    TextInputLayout dateInputLayout = (TextInputLayout) c_2.d(2131363154, view);
                                    if (dateInputLayout != null) {
                                        missingId = 2131363197;
                                        TextView titleText = (TextView) c_2.d(2131363197, view);
                                        if (titleText != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // This point is reached only when all nine lookups
                                            // returned non-null. The root is cast to
                                            // ConstraintLayout, so a layout with any other root
                                            // type would throw ClassCastException here.
                                            binding = new ContactBinding(root, primaryButton, secondaryButton,
                                                    scheduleCheckBox, recyclerView, dateInput, dateInputLayout,
                                                    titleText);
                                            setContentView(root);

                                            // Set once here and used below as the context and
                                            // lifecycle owner for the adapter, the callbacks and
                                            // the request handlers.
                                            hostActivity = this;

                                            // View models are taken from this activity's store
                                            ViewModelStore viewModelStore = getViewModelStore();
                                            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                            KClass modelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
                                            String qualifiedName = modelClass.getQualifiedName();
                                            // Kotlin gives no qualified name for local or
                                            // anonymous classes. This check rejects them with the
                                            // same message the lifecycle library uses.
                                            if (qualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            // The key matches the default key that
                                            // ViewModelProvider uses for get(Class). The instance
                                            // is therefore the one any default lookup of
                                            // ItemViewModel in this activity returns, and the
                                            // activity's ViewModelStore keeps it across
                                            // configuration changes.
                                            assignViewModel = (ItemViewModel) provider.get(
                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                            // DataFetchViewModel is fetched the same way, under a
                                            // key built from its own class name, so the two view
                                            // models occupy separate slots in the store.
                                            ViewModelStore paperViewModelStore = getViewModelStore();
                                            ViewModelProvider.Factory paperViewModelFactory = getDefaultViewModelProviderFactory();
                                            CreationExtras paperCreationExtras = getDefaultViewModelCreationExtras();
                                            ViewModelProvider paperProvider = new ViewModelProvider(paperViewModelStore, paperViewModelFactory, paperCreationExtras);
                                            KClass paperModelClass = Reflection.getOrCreateKotlinClass(DataFetchViewModel.class);
                                            String paperQualifiedName = paperModelClass.getQualifiedName();
                                            if (paperQualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            paperViewModel = (DataFetchViewModel) paperProvider.get(
                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(paperQualifiedName), JvmClassMappingKt.getJavaClass(paperModelClass));

                                            Bundle b = getIntent().getExtras();
                                            // A null or empty extras bundle leaves worksheetId
                                            // null. getString's null default gives the same result
                                            // when the key is absent.
                                            if (b != null && !b.isEmpty())
                                                worksheetId = b.getString("model_worksheet_id", null);

                                            ActionBar actionBar = getSupportActionBar();
                                            // getSupportActionBar returns null when the theme has
                                            // no action bar, and then the up arrow is simply not
                                            // shown. When the arrow is pressed, it arrives as
                                            // android.R.id.home in onOptionsItemSelected.
                                            if (actionBar != null) {
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                                actionBar.setDisplayShowHomeEnabled(true);
                                            }

                                            RecyclerView paperList = (RecyclerView) binding.recyclerView;
                                            // 8 dp is converted to pixels for the current display
                                            // density before it is used as the item spacing.
                                            paperList.addItemDecoration(new EdgeSpacingDecoration(AppUtils.dpToPx(8), false));
                                            // The adapter is assigned to the field and attached to
                                            // the list in one expression, so both refer to the
                                            // same instance.
                                            paperList.setAdapter(adapter = new MultiTypeAdapter(hostActivity, false));

                                            new ModeratorFragment();
                                            this.actionBar = new ModeratorFragment();

                                            ((Button) binding.primaryButton).setOnClickListener(new AssignParticipantClickListener(this, 0));
                                            ((Button) binding.secondaryButton).setOnClickListener(new AssignParticipantClickListener(this, 1));

                                            ((CheckBox) binding.scheduleCheckBox).setOnCheckedChangeListener(new CheckChangeListener(this, 2));
                                            TextInputEditText inputText = (TextInputEditText) binding.dateInput;

                                            // These one-element arrays act as mutable holders. The
                                            // same date1 and time1 are passed to the prefix
                                            // callback, the dispatching callback and the click
                                            // listener, so a value one of them stores in slot 0 is
                                            // visible to the others.
                                            String[] date1 = new String[1];
                                            String[] time1 = new String[1];

                                            // The callbacks are built from the inside out.
                                            // prefixCallback is wrapped by dispatchingCallback,
                                            // which is wrapped by the click listener, so each must
                                            // exist before the object that wraps it.
                                            TextPrefixCallback prefixCallback = new TextPrefixCallback(inputText, date1, 0);
                                            DispatchingCallback dispatchingCallback = new DispatchingCallback(this,
                                                    date1, time1, prefixCallback, 2);
                                            DateTimePickClickListener editTextClickListener = new DateTimePickClickListener(this,
                                                    inputText, date1, time1, dispatchingCallback, 0);
                                            inputText.setOnClickListener(editTextClickListener);

                                            // registerForActivityResult must be called before the
                                            // activity reaches STARTED, and later calls throw
                                            // IllegalStateException, so it is done here in
                                            // onCreate. ContactPickResultCallback receives the
                                            // result of whatever this launcher starts.
                                            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                                    new ContactPickResultCallback(this));
                                            // Returning here skips the throw below, which runs
                                            // only when some lookup came back null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its package:type/entry name for the message, and
        // the NullPointerException aborts onCreate.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The up arrow simply finishes this activity, returning to whatever started it instead of
        // navigating to a declared parent.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from another screen refetches the assigned
        // scores. Each pass creates a new request and a new LiveData, both observed with this
        // activity as owner.
        if (worksheetId != null) {
            MutableLiveData liveData = new MutableLiveData();
            ApiClient.getStudyApi().getAssignedTestPaperScores(worksheetId, 0)
                    .enqueue(new ResponseCallback(liveData, hostActivity, 29));
            liveData.observe(hostActivity, new AssignResultObserver(this, 1));
        }
    }

    /**
     * The method is static and receives the activity explicitly. It depends on binding,
     * hostActivity and worksheetId, all of which onCreate sets.
     */
    public static void assignTestPaper(StudyTestPaperAssignActivity activity, String paperId) {
        String scheduleTime = null;
        // A schedule time is sent only when the checkbox is checked and the field holds non-empty
        // text. If the box is unchecked or the field is empty, scheduleTime stays null. If it is
        // checked and the field holds text, that text is converted through AppUtils.toIndiaTime.
        if (((CheckBox) activity.binding.scheduleCheckBox).isChecked()
                && ((TextInputEditText) activity.binding.dateInput).getText() != null) {
            final String recurringDays = ((TextInputEditText) activity.binding.dateInput).getText().toString();
            if (!recurringDays.isEmpty()) {
                scheduleTime = AppUtils.toIndiaTime(recurringDays);
            }
        }
        StudyTestPaperAssignActivity host = activity.hostActivity;
        String worksheetId = activity.worksheetId;
        MutableLiveData liveData = new MutableLiveData();
        // The request is queued asynchronously, and ResultCallback places its outcome in liveData.
        // Observing after enqueue still works, because LiveData hands its latest value to an
        // observer once that observer becomes active, that is, once the activity is at least
        // STARTED.
        ApiClient.getStudyApi().assignTestPaper(worksheetId, paperId, scheduleTime)
                .enqueue(new ResultCallback(liveData, host, 28));
        liveData.observe(activity, new AssignResultObserver(activity, 0));
    }
}
