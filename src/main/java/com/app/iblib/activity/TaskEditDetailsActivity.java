/*
 * Shows a screen for creating or editing a task. onCreate builds the view binding and obtains a
 * LoadingViewModel, then reads the signed-in user's login type and name. It treats an intent
 * without extras as a new task and otherwise reads the task parcelled under "model_task". The
 * start and end inputs open date and time pickers, and the chip group, active check box and save
 * button get listeners. An existing task with an id is fetched again from the tasks API into a
 * LiveData this activity observes. Only staff users creating a new task get the result launcher,
 * the add button and the list; everyone else has the active check box hidden.
 */
package com.app.iblib.activity;

import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;




import androidx.core.content.ContextCompat;

import app.api.ApiClient;

import app.binding.TaskEditDetailsBinding;

import app.listeners.CheckChangeListener;
import app.listeners.DateTimePickClickListener;
import app.listeners.DispatchingCallback;
import app.listeners.TaskEditCallbacks;
import app.listeners.TaskEditClickListener;
import app.listeners.TaskEditObserver;
import app.listeners.TextPrefixCallback;

import app.ui.AppUtils;
import app.ui.LastItemSpacingDecoration;
import app.ui.SessionManager;
import app.ui.list.MultiTypeAdapter;


import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelTask;
import com.app.iblib.repository.ApiResponseCallback;
import com.app.iblib.view_model.LoadingViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;

public class TaskEditDetailsActivity extends AppCompatActivity
{
    public static final int DEFAULT_MODE = 0;
    public TextInputEditText titleInput;
    public TextInputEditText startInput;
    public TextInputEditText endInput;
    public ChipGroup dayChipGroup;
    public Chip defaultChip;
    public Chip secondChip;
    public Chip thirdChip;
    public CheckBox activeCheckBox;
    public ConstraintLayout loadingLayout;
    public Button saveButton;
    public MultiTypeAdapter listAdapter;
    /**
     * Registered only for staff users creating a new task, so it stays null in every other case.
     */
    public ActivityResultLauncher resultLauncher;
    /**
     * Backing list handed to listAdapter; it is allocated in the constructor, so it already exists
     * when onCreate builds the adapter.
     */
    public ArrayList items;

    public ModelTask task;
    /**
     * isNewTask becomes true only when the intent has no extras; isEnabled starts true from the
     * constructor.
     */
    public boolean isNewTask = false, isEnabled;

    public String userName;

    public LoadingViewModel viewModel;
    /**
     * Always this instance, assigned in the constructor and passed wherever the activity is needed
     * as context, lifecycle owner or listener target.
     */
    public final TaskEditDetailsActivity self;

    /**
     * Computed in onCreate from the stored login type, and false until then.
     */
    public boolean isStaffUser = false;
    public boolean isCreator;

    public TaskEditDetailsBinding binding;

    public TaskEditDetailsActivity()
    {
        this.isEnabled = true;
        this.items = new ArrayList();
        self = this;
    }

    /**
     * Enables or disables the editable parts as one unit. When bEnabled is false, the chip group
     * and photo view are hidden and each chip is disabled. The title input also loses
     * clickability, focus and enabled state together, and its text colour switches between two
     * colour resources, so its look follows its state.
     */
    public final void setFieldsEnabled(boolean bEnabled)
    {
        dayChipGroup.setVisibility(bEnabled ? View.VISIBLE : View.GONE);
        binding.photoView.setVisibility(bEnabled ? View.VISIBLE : View.GONE);
        ZoneId zone = AppUtils.indiaZone;

        // ChipGroup 하위 칩 활성화 설정
        for (int i = 0; i < dayChipGroup.getChildCount(); i++)
        {
            dayChipGroup.getChildAt(i).setEnabled(bEnabled);
        }

        // titleInput 설정
        titleInput.setClickable(bEnabled);
        titleInput.setFocusable(bEnabled);
        titleInput.setEnabled(bEnabled);
        if (!bEnabled)
        {
            ZoneId textZone = AppUtils.indiaZone;
            titleInput.setTextColor(ContextCompat.getColor(self, 2131099727));
        }
        else
        {
            ZoneId textZone = AppUtils.indiaZone;
            titleInput.setTextColor(ContextCompat.getColor(self, 2131099720));
        }
    }

    @Override
    public final void onCreate(Bundle sSavedInstanceState)
    {
        super.onCreate(sSavedInstanceState);

        // 레이아웃의 필수 뷰를 찾아 바인딩 생성 (없으면 해당 ID로 예외)
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and without attaching, so the root is a standalone
        // ConstraintLayout that becomes the content view later.
        View root = layoutInflater.inflate(2131558502, null, false);
        int missingId = 0;
        TaskEditDetailsBinding views = null;
        // Each required id is stored in missingId just before its lookup, so leaving the block on
        // a null result keeps the id of the first absent view. For example, if the button is found
        // but the check box is not, missingId holds the check box id when the block exits.
        lookup:
        {
            missingId = 2131361981;
            Button button = (Button) c_2.d(missingId, root);
            if (button == null) break lookup;
            missingId = 2131362041;
            CheckBox checkBox = (CheckBox) c_2.d(missingId, root);
            if (checkBox == null) break lookup;
            missingId = 2131362046;
            ChipGroup chipGroup = (ChipGroup) c_2.d(missingId, root);
            if (chipGroup == null) break lookup;
            missingId = 2131362047;
            Chip chip1 = (Chip) c_2.d(missingId, root);
            if (chip1 == null) break lookup;
            missingId = 2131362048;
            Chip chip2 = (Chip) c_2.d(missingId, root);
            if (chip2 == null) break lookup;
            missingId = 2131362049;
            Chip chip3 = (Chip) c_2.d(missingId, root);
            if (chip3 == null) break lookup;
            missingId = 2131362083;
            ConstraintLayout layout1 = (ConstraintLayout) c_2.d(missingId, root);
            if (layout1 == null) break lookup;
            missingId = 2131362084;
            ConstraintLayout layout2 = (ConstraintLayout) c_2.d(missingId, root);
            if (layout2 == null) break lookup;
            missingId = 2131362326;
            FloatingActionButton fabButton = (FloatingActionButton) c_2.d(missingId, root);
            if (fabButton == null) break lookup;
            missingId = 2131362551;
            ImageView imageView = (ImageView) c_2.d(missingId, root);
            if (imageView == null) break lookup;
            missingId = 2131362644;
            // This view must be present, but it is not kept in the binding.
            if ((LinearLayout) c_2.d(missingId, root) == null) break lookup;
            missingId = 2131362941;
            RecyclerView recyclerView = (RecyclerView) c_2.d(missingId, root);
            if (recyclerView == null) break lookup;
            missingId = 2131363111;
            TextInputEditText input1 = (TextInputEditText) c_2.d(missingId, root);
            if (input1 == null) break lookup;
            missingId = 2131363112;
            TextInputEditText input2 = (TextInputEditText) c_2.d(missingId, root);
            if (input2 == null) break lookup;
            missingId = 2131363113;
            TextInputEditText input3 = (TextInputEditText) c_2.d(missingId, root);
            if (input3 == null) break lookup;
            missingId = 2131363151;
            TextInputLayout inputLayout1 = (TextInputLayout) c_2.d(missingId, root);
            if (inputLayout1 == null) break lookup;
            missingId = 2131363152;
            TextInputLayout inputLayout2 = (TextInputLayout) c_2.d(missingId, root);
            if (inputLayout2 == null) break lookup;
            missingId = 2131363153;
            TextInputLayout inputLayout3 = (TextInputLayout) c_2.d(missingId, root);
            if (inputLayout3 == null) break lookup;
            missingId = 2131363423;
            TextView textView1 = (TextView) c_2.d(missingId, root);
            if (textView1 == null) break lookup;
            missingId = 2131363424;
            TextView textView2 = (TextView) c_2.d(missingId, root);
            if (textView2 == null) break lookup;
            missingId = 2131363432;
            TextView textView3 = (TextView) c_2.d(missingId, root);
            if (textView3 == null) break lookup;

            views = new TaskEditDetailsBinding((ConstraintLayout) root, button, checkBox, chipGroup, chip1, chip2, chip3,
                    layout1, layout2, fabButton, imageView, recyclerView, input1, input2, input3,
                    inputLayout1, inputLayout2, inputLayout3, textView1, textView2, textView3);
        }
        // views stays null only when the block was left early, and the exception then names the
        // absent view through its resource name.
        if (views == null)
        {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = views;

        // ViewModel 생성
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // The provider is tied to this activity's ViewModelStore, so the same LoadingViewModel
        // comes back after a configuration change.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(LoadingViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they can't form the default key
        // below.
        if (qualifiedName == null)
        {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class's qualified name, so any other lookup
        // with the same default key in this store shares this instance.
        viewModel = (LoadingViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        // Set only after the binding is complete, so a missing view fails before anything is
        // shown.
        setContentView(binding.root);

        String loginType = SessionManager.createPreferences(self).getUser().getLoginType();
        // Every login type other than STUDENT or GUEST counts as staff, compared ignoring case:
        // "student" gives false, while any other value gives true.
        isStaffUser = !loginType.equalsIgnoreCase("STUDENT") && !loginType.equalsIgnoreCase("GUEST");

        userName = SessionManager.createPreferences(self).getUser().getUserName();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // A missing bundle and an empty bundle are both treated as a new task, which starts from
        // an empty ModelTask with the owner section hidden.
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.isEmpty())
        {
            isNewTask = true;
            task = new ModelTask();
            ((ConstraintLayout) binding.ownerLayout).setVisibility(View.GONE);
        }
        else
        {
            // If the bundle has no "model_task" entry, task becomes null and the fetch further
            // down is skipped.
            task = (ModelTask) extras.getParcelable("model_task");
            // Editing an existing task needs an action bar so its title can be changed; without
            // one this throws NullPointerException.
            Objects.requireNonNull(actionBar);
            actionBar.setTitle(2132017375);
        }

        // View binding mapping
        titleInput = binding.titleInput;
        startInput = binding.startInput;
        endInput = binding.endInput;
        dayChipGroup = (ChipGroup) binding.dayChipGroup;
        defaultChip = (Chip) binding.defaultChip;
        secondChip = (Chip) binding.secondChip;
        thirdChip = (Chip) binding.thirdChip;
        activeCheckBox = (CheckBox) binding.activeCheckBox;
        loadingLayout = (ConstraintLayout) binding.loadingLayout;
        saveButton = binding.saveButton;

        // 날짜 및 시간 선택
        {
            // Each input gets its own one-element date and time holders, shared by its listener
            // and its callbacks, so picks for the end input never leak into the start input.
            TextInputEditText end = endInput;
            String[] date = new String[1];
            String[] time = new String[1];
            final TextPrefixCallback callback0 = new TextPrefixCallback(end, date, 1);
            final DispatchingCallback callback1 = new DispatchingCallback(this, date, time, callback0, 3);
            end.setOnClickListener
            (
                new DateTimePickClickListener(this, end, date, time, callback1, 1)
            );
        }

        {
            TextInputEditText start = startInput;
            String[] date = new String[1];
            String[] time = new String[1];
            final TextPrefixCallback callback0 = new TextPrefixCallback(start, date, 1);
            final DispatchingCallback callback1 = new DispatchingCallback(this, date, time, callback0, 3);
            start.setOnClickListener
            (
                new DateTimePickClickListener(this, start, date, time, callback1, 1)
            );
        }


        // The listener is attached before the default chip is checked, so the initial selection
        // also reaches it.
        dayChipGroup.setOnCheckedChangeListener(new TaskEditCallbacks(self));

        // 기본 칩 선택
        {
            ChipGroup group = dayChipGroup;
            int chipId = defaultChip.getId();
            // Nothing is checked when the default chip's id is not in the group. The listener is
            // notified only when the checked chip changes.
            group.check(chipId);
        }
        activeCheckBox.setOnCheckedChangeListener(new CheckChangeListener(self, 3));
        saveButton.setOnClickListener(new TaskEditClickListener(self, 1));

        // A new task, or a task without an id, is never fetched, and its fields keep the values
        // from the intent or the empty model.
        if (task != null && task.getId() != null)
        {
            // 작업 정보 로딩
            LoadingViewModel loadingModel = viewModel;
            String taskId = task.getId();
            // Dereferencing cache makes this throw NullPointerException at once if the view model
            // has no cache.
            loadingModel.cache.getClass();

            MutableLiveData liveData = new MutableLiveData();
            // The callback writes the response into liveData, and the observer is bound to this
            // activity's lifecycle, so updates stop once it is destroyed.
            ApiClient.getTasksApi().getTask(taskId).enqueue(new ApiResponseCallback(liveData, self, 0));
            liveData.observe(self, new TaskEditObserver(this, 0));
        }

        // Hidden right after the request is queued, without waiting for the response.
        loadingLayout.setVisibility(View.GONE);

        if (isNewTask && isStaffUser)
        {
            // Registered during onCreate, because a result launcher must be registered before the
            // activity is started.
            resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskEditCallbacks(self));
            binding.fab.setOnClickListener(new TaskEditClickListener(self, 0));

            // The same TaskEditCallbacks type serves the chip group, the result launcher and the
            // list, each through a separate instance.
            listAdapter = new MultiTypeAdapter(self, items, new TaskEditCallbacks(self));
            int spacing = AppUtils.dpToPx(8);
            LastItemSpacingDecoration divider = new LastItemSpacingDecoration(spacing);
            binding.recyclerView.addItemDecoration(divider);
            binding.recyclerView.setAdapter(listAdapter);
        }
        else
        {
            // Users who are not staff, and anyone editing an existing task, never see the active
            // check box.
            activeCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // The Up arrow enabled on the action bar arrives as android.R.id.home and simply closes
        // this screen.
        if (menuItem.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
