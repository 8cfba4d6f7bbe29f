/*
 * Requests the course list from the study API and shows it in a ListSectionAdapter built from two
 * CurriculumHolder callbacks and a ContactDiffCallback. The request's MultiModeResponseHandler is
 * given a local MutableLiveData, and a CurriculumObserver holding this activity watches that same
 * LiveData. Up navigation depends on the is_registration extra: during registration it sends the
 * user to MainActivity with a hint, otherwise it finishes.
 */
package com.app.iblib.activity;

import app.listeners.CurriculumObserver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.ListSectionAdapter;

import app.binding.SchoolTransportBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CurriculumHolder;

import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

public class CurriculumSelectionActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    public String curriculumId;
    public ListSectionAdapter adapter;
    public ItemViewModel viewModel;
    public SchoolTransportBinding binding;
    /**
     * False unless the launching intent sets is_registration to true; it decides where the up
     * arrow leads.
     */
    public boolean isRegistration;
    // The open curriculum group's row; -1 while none is open, so the first tap on row 0 opens it.
    public int position = -1;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558447, null, false);
        // This screen uses a plain RecyclerView; a null result for its id throws an exception
        // naming the resource.
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131362897, inflate);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362897)));
        }
        this.binding = new SchoolTransportBinding((ConstraintLayout) inflate, recyclerView);
        setContentView((ConstraintLayout) inflate);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // Obtain the view model from the activity's store under the default key
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNull(viewModelStore, "store");
        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelKey = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
        String qualifiedName = modelKey.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the qualified class name, so a recreated activity
        // gets the instance already in its ViewModelStore.
        this.viewModel = (ItemViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelKey));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.isRegistration = extras.getBoolean("is_registration", false);
        }
        // finish() does not end onCreate, so without a stored token the adapter, request and
        // observer below are still set up before the activity closes.
        if (!AppUtils.isNotEmpty(SessionManager.createPreferences(this).getToken())) {
            finish();
        }
        // Both CurriculumHolder instances hold this activity, through which its public fields,
        // such as position, are reachable.
        this.adapter = new ListSectionAdapter(new CurriculumHolder(this), new CurriculumHolder(this), new ContactDiffCallback(4));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.viewModel.cache.getClass();
        // A new LiveData is created on each onCreate and is passed only to the handler and the
        // observer below.
        MutableLiveData liveData = new MutableLiveData();
        ApiClient.getStudyApi().getCourses().enqueue(new MultiModeResponseHandler(liveData, 0, this));
        // Observing after enqueue loses nothing: the response arrives later, and LiveData also
        // hands its latest value to an observer once it becomes active.
        liveData.observe(this, new CurriculumObserver(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            // Both branches return true, so the superclass never handles this item, and the back
            // dispatcher is not used here.
            if (this.isRegistration) {
                Toast.makeText(this, "You Can Change Course Later from, Navigation Drawer -> Change Course.", 1).show();
                AppUtils.openActivityClearTop(this, MainActivity.class);
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
