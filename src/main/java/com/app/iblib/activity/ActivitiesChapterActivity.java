/*
 * Lists the chapters for the activity subject passed in through the intent. onCreate inflates a
 * layout holding one RecyclerView, wraps it in a NotificationBinding, gets the
 * ModuleSubmitViewModel and reads the subject. It then attaches a MixedItemAdapter and starts the
 * chapter request. The request goes through ApiClient with a MultiModeResponseHandler that
 * receives the view model and this activity. Meanwhile, a ResultObserver bound to the adapter
 * watches the view model's errorData.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.ResultObserver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.MixedItemAdapter;

import app.binding.NotificationBinding;

import app.api.ApiClient;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.ModuleSubmitViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import androidx.appcompat.app.ActionBar;

public class ActivitiesChapterActivity extends AppCompatActivity {

    public final static int DEFAULT_VALUE = 0;
    /**
     * Despite its name, this field holds the view binding; its recyclerView receives the adapter
     * built in onCreate.
     */
    public NotificationBinding adapter;
    public ModuleSubmitViewModel viewModel;
    /**
     * Stays null when the intent has no extras or an empty bundle, and in that case is passed to
     * the chapter request as null.
     */
    public ModelActivitySubject subject;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        View root = this.getLayoutInflater().inflate(2131558431, null, false);
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131361805, root);
        // A null lookup stops creation with an exception that names the missing view's resource.
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(2131361805);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        NotificationBinding binding2 = new NotificationBinding(rootLayout, recyclerView);
        this.adapter = binding2;
        this.setContentView(rootLayout);

        // Resolves the view model under the default provider key of its class.
        ViewModelStore viewModelStore = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ModuleSubmitViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (ModuleSubmitViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Bundle bundle = this.getIntent().getExtras();
        // An empty bundle is treated the same as a missing one, so subject is left unset.
        if (bundle != null && !bundle.isEmpty()) {
            this.subject = bundle.getParcelable("modelActivitySubject");
        }

        ContactDiffCallback contactDiffCallback = new ContactDiffCallback(DEFAULT_VALUE);
        CallbackAdapter callbackAdapter = new CallbackAdapter(11, this);
        MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(contactDiffCallback, callbackAdapter);
        this.adapter.recyclerView.setAdapter(mixedItemAdapter);

        // The observer is registered with this activity as owner, so it stops receiving errorData
        // updates once the activity is destroyed.
        ResultObserver sessionEvent = new ResultObserver(1, mixedItemAdapter);
        this.viewModel.errorData.observe(this, sessionEvent);

        ModuleSubmitViewModel moduleSubmitViewModel = this.viewModel;
        ModelActivitySubject modelActivitySubject = this.subject;
        // Boolean.TRUE.equals treats a null isLoading value as not loading, so the request is sent
        // unless a load is already marked as running. For example, if the view model survived a
        // recreation with isLoading still true, no second request goes out.
        if (!Boolean.TRUE.equals(moduleSubmitViewModel.isLoading.getValue())) {
            ApiClient.getUserApi().getActivityChapters(modelActivitySubject).enqueue(new MultiModeResponseHandler(17, moduleSubmitViewModel, this, false));
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            // Going through the back dispatcher lets any registered back callbacks run before the
            // default back behavior.
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
