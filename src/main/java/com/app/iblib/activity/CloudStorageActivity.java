/*
 * Shows a cloud storage folder listing. onCreate checks the layout, gets two view models from this
 * activity's store, and wires the list adapter, the two floating buttons, a result observer and a
 * back-press callback; each of these receives this activity. Each onResume titles the action bar
 * with the current path, or "My Files" when there is none. It then asks the user API for that
 * folder, unless the cloud view model's loading flag is already true. The current path comes from
 * pathStack, which is public, so it can change between calls.
 */
package com.app.iblib.activity;

import app.actions.ActionHandler;

import app.ui.list.ContactDiffCallback;
import app.ui.list.ListSectionAdapter;

import app.api.ApiClient;

import backpress.BackPressedCallback;

import app.listeners.CloudStorageClickListener;
import app.listeners.ResultObserver;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

import kotlin.collections.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

import app.prefetch.PrefetchRepository;

import kotlin.jvm.internal.Reflection;

import app.binding.CloudStorageBinding;


import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.DataTypeModel;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.app.iblib.view_model.LazyViewModel;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class CloudStorageActivity extends AppCompatActivity {

    /**
     * Zero serves both as the Toast duration in onResume (the short length) and as the base of the
     * one-segment threshold in getCurrentPath.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds path segments in order from the root down; getCurrentPath reads them by index, so
     * index 0 is the outermost folder.
     */
    public final ArrayDeque pathStack = new ArrayDeque();
    /**
     * Refers to this same instance and serves as the view model owner and Toast context below.
     */
    public final CloudStorageActivity activity = this;
    public final MutableLiveData isProcessing = new MutableLiveData(false);
    public ListSectionAdapter adapter;
    public LazyViewModel cloudViewModel;
    public FileDownloadViewModel dataViewModel;
    public CloudStorageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's own layout parameters are not applied until
        // setContentView.
        View view = getLayoutInflater().inflate(2131558440, null, false);
        // Updated before each lookup so the exception at the end names the first view found
        // missing.
        int missingId = 2131362313;
        FloatingActionButton firstButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362313);
        if (firstButton != null) {
            missingId = 2131362314;
            FloatingActionButton secondButton = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131362314);
            if (secondButton != null) {
                missingId = 2131362885;
                RecyclerView fileList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362885);
                if (fileList != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The binding is built only once all three views exist, and the field is read
                    // later through its primary, secondary and tertiary slots.
                    binding = new CloudStorageBinding(root, firstButton, secondButton, fileList);
                    setContentView(root);

                    // requireNonNull throws if the theme gives this activity no action bar, so
                    // onCreate fails rather than silently skipping the up button.
                    ActionBar actionBar = this.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar = this.getSupportActionBar();
                    Objects.requireNonNull(actionBar);
                    actionBar.setHomeButtonEnabled(true);

                    // View models are looked up in this activity's store, keyed by their qualified class name
                    CloudStorageActivity owner = this.activity;
                    Intrinsics.checkNotNull(owner, "owner");
                    ViewModelStore viewModelStore = owner.getViewModelStore();
                    ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                    CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNull(viewModelStore, "store");
                    Intrinsics.checkNotNull(factory, "factory");
                    ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                            factory, extras);
                    // The key is the default prefix plus the qualified class name, the same key a
                    // plain get(Class) would use, so a later onCreate after a configuration change
                    // receives the instance already held in the store.
                    KClass cloudType = Reflection.getOrCreateKotlinClass(LazyViewModel.class);
                    String cloudName = cloudType.getQualifiedName();
                    // getQualifiedName returns null for local and anonymous classes, which cannot
                    // be keyed this way.
                    if (cloudName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    cloudViewModel = (LazyViewModel) provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(cloudName), JvmClassMappingKt.getJavaClass(cloudType));

                    // A second provider over the same store and factory; the two view models live
                    // side by side under different class-name keys.
                    ViewModelStore dataStore = owner.getViewModelStore();
                    ViewModelProvider.Factory dataFactory = owner.getDefaultViewModelProviderFactory();
                    CreationExtras dataExtras = owner.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNull(dataStore, "store");
                    Intrinsics.checkNotNull(dataFactory, "factory");
                    ViewModelProvider dataProvider = new ViewModelProvider(
                            dataStore, dataFactory, dataExtras);
                    KClass dataType = Reflection.getOrCreateKotlinClass(FileDownloadViewModel.class);
                    String dataName = dataType.getQualifiedName();
                    if (dataName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    dataViewModel = (FileDownloadViewModel) dataProvider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(dataName), JvmClassMappingKt.getJavaClass(dataType));

                    ActionHandler actionHandler = new ActionHandler(6, this);
                    // The list adapter gets the owner and the action handler, and it is attached
                    // to the binding's tertiary view, which is the list.
                    adapter = new ListSectionAdapter(new ContactDiffCallback(3), owner, actionHandler, 0);
                    ((RecyclerView) binding.tertiary).setAdapter(adapter);

                    // Observed with this activity as lifecycle owner, so results arrive only while
                    // it is started and the observer goes when it is destroyed.
                    cloudViewModel.result.observe(this, new ResultObserver(6, this));

                    ((FloatingActionButton) binding.secondary).setOnClickListener(new CloudStorageClickListener(this, 0));
                    ((FloatingActionButton) binding.primary).setOnClickListener(new CloudStorageClickListener(this, 1));
                    // The callback is added without a lifecycle owner, so it stays registered for
                    // as long as the dispatcher lives.
                    OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
                    BackPressedCallback callback = new BackPressedCallback(this, 1);
                    dispatcher.addCallback(callback);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Returns null for an empty stack, the lone segment for one entry, and otherwise all segments
     * joined with '/' and no leading slash; for example ["docs", "2024", "a"] gives "docs/2024/a".
     */
    public final String getCurrentPath() {
        // DEFAULT_VALUE + 1 is 1, so joining happens only with two or more segments.
        if (this.pathStack.getSize() > DEFAULT_VALUE + 1) {
            int count = pathStack.size();
            String result = "";
            for (int i = 0; i < count; i++) {
                String item = (String) pathStack.get(i);
                // The first segment gets no separator; either branch of the conditional becomes ""
                // or "/" in the concatenation.
                result += (i == 0 ? "" : '/') + item;
            }
            return result;
        } else {
            // lastOrNull guards last, which would throw on an empty deque.
            return pathStack.lastOrNull() != null ? (String) pathStack.last() : null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the back dispatcher, so it takes the same path as the system
        // back button, including the callback added in onCreate.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        // A null path, which means the stack is empty, shows the "My Files" title.
        actionBar.setTitle(getCurrentPath() != null ? getCurrentPath() : "My Files");
        LazyViewModel vm = cloudViewModel;
        // May be null at the root, and is sent to the API as is.
        String key = getCurrentPath();
        MutableLiveData loadingState = vm.loading;
        // Boolean.TRUE.equals also treats a null LiveData value as not loading.
        if (Boolean.TRUE.equals(loadingState.getValue())) {
            Toast.makeText(activity, "Request is processing, Please Wait", DEFAULT_VALUE).show();
        } else {
            // Set before the request is enqueued so that a second onResume while it is pending
            // shows the toast instead of requesting again.
            loadingState.setValue(true);
            PrefetchRepository requestState = vm.getRepository(activity);
            DataTypeModel dataTypeModel = new DataTypeModel();
            dataTypeModel.setData(key);
            MultiModeResponseHandler handler = (MultiModeResponseHandler) requestState.handler;
            // enqueue returns at once; the folder contents reach the repository's handler
            // asynchronously, not this method.
            ApiClient.getUserApi().getFolder(dataTypeModel).enqueue(handler);
        }
    }
}
