/*
 * Lists test papers in a RecyclerView and lets a menu toggle switch between two request variants.
 * onCreate builds the binding, view model, action bar and adapter, then calls
 * setWorksheetFilter(false) for the first load. Each later toggle calls it again with the other
 * value. setWorksheetFilter detaches this activity from the previous MutableLiveData, requests
 * papers with or without the "WorkSheet" argument, and observes the new LiveData through
 * InviteResultObserver, which receives the same flag.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.InviteResultObserver;

import app.ui.list.MultiViewAdapter;

import bindings.PaperListBinding;

import app.api.ApiClient;

import app.ui.AppUtils;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public class StudyTestPaperListActivity extends AppCompatActivity {

    public MultiViewAdapter adapter;
    public PaperListBinding binding;

    public StudyTestPaperListActivity hostActivity;
    public ItemViewModel paperViewModel;
    public ActionBar actionBar;
    /**
     * Holds the LiveData of the most recent request so the next setWorksheetFilter call can detach
     * this activity's observer from it. It is null before the first call.
     */
    private MutableLiveData currentPapers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558495, null, false);
        // The RecyclerView is the only required child. If the lookup yields null, onCreate stops
        // with a NullPointerException that names its resource.
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131362936, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362936);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new PaperListBinding(root, recyclerView);
        setContentView(root);

        hostActivity = this;

        // View model is taken from this activity's store
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches ViewModelProvider's default key for get(Class), so the activity's store
        // returns the same ItemViewModel across configuration changes.
        paperViewModel = (ItemViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        // Kept in a field because setWorksheetFilter sets the title through it. It stays null when
        // the theme supplies no action bar, and the title update is then skipped.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        adapter = new MultiViewAdapter(hostActivity, "No Pending Tests");
        binding.recyclerView.setAdapter(adapter);

        // This call must come after actionBar and adapter are set, because it writes the title and
        // starts the first request observed by this activity.
        setWorksheetFilter(false);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        AppUtils.inflateMenu(menu, getMenuInflater(), R.menu.menu_tests);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId == R.id.menu_toggle) {
            // The item's current title doubles as the toggle state. While it reads view_all,
            // choosing it loads with the flag on and switches the title to worksheet_only. The
            // next choice reverses both.
            if (item.getTitle().equals(getString(R.string.view_all))) {
                setWorksheetFilter(true);
                item.setIcon(R.drawable.ic_icon_filter_done);
                item.setTitle(R.string.worksheet_only);
            } else {
                setWorksheetFilter(false);
                item.setIcon(R.drawable.ic_icon_filter);
                item.setTitle(R.string.view_all);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setWorksheetFilter(boolean filter) {
        ActionBar actionBar = this.actionBar;
        if (actionBar != null) {
            // The flag picks the title: true shows view_all and false shows worksheet_only, the
            // same pair of strings the menu item alternates between.
            actionBar.setTitle(filter ? R.string.view_all : R.string.worksheet_only);
        }
        if (currentPapers != null) {
            // Old observers are removed first, so a slower response to the previous request can no
            // longer reach the screen after a switch. That request still completes, but into a
            // LiveData this activity no longer watches.
            currentPapers.removeObservers(this);
        }
        MutableLiveData liveData = new MutableLiveData();
        currentPapers = liveData;
        // A true flag passes "WorkSheet" to getTestPapers and false passes null. The handler is
        // given the new liveData, so only this call's result lands in it.
        ApiClient.getStudyApi().getTestPapers(filter ? "WorkSheet" : null)
                .enqueue(new MultiModeResponseHandler(liveData, 2, hostActivity));
        // The observer receives the same flag value that chose the request, and it is tied to this
        // activity's lifecycle.
        liveData.observe(this, new InviteResultObserver(this, filter, 1));
    }
}
