/*
 * Shows either "Activities" or "PYQs" content for one module, term and year read from the intent.
 * onCreate builds a binding holding one RecyclerView and gets an ItemViewModel for year groups
 * plus a ModuleSubmitViewModel. It then sets the action bar title, attaches a ListSectionAdapter
 * fed through the submit view model's successData, and calls submit. A randomly chosen id links
 * the year-group menu entry added in onCreateOptionsMenu to onOptionsItemSelected. Selecting that
 * entry fetches items for the current term and observes them with a ResultObserver2 created with
 * mode 1.
 */
package com.app.iblib.activity;

import app.listeners.ActivitiesPyqSubjectMenuListener;
import app.listeners.ResultObserver2;

import app.ui.list.ContactDiffCallback;
import app.ui.list.ListSectionAdapter;

import app.binding.ActivitiesPyqBinding;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.view_model.ModuleSubmitViewModel;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class ActivitiesPyqSubjectActivity extends AppCompatActivity {

    public final static int DEFAULT_VALUE = 0;
    /**
     * Drawn once per instance from 0 to 99998. onCreateOptionsMenu and onOptionsItemSelected must
     * both use this same value for the entry to be recognised.
     */
    public final int menuItemId = ThreadLocalRandom.current().nextInt(99999);
    public final ActivitiesPyqSubjectMenuListener menuListener = new ActivitiesPyqSubjectMenuListener(this);
    public ModuleSubmitViewModel viewModel;
    public ItemViewModel yearGroupViewModel;
    /**
     * These three stay null when the intent has no extras or an empty bundle, and are still passed
     * on to submit and fetchItem in that case.
     */
    public String moduleName;
    public String currentTerm;
    public String currentYear;
    public ActivitiesPyqBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = this.getLayoutInflater().inflate(2131558432, null, false);
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131361806, root);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(2131361806);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        this.binding = new ActivitiesPyqBinding(rootLayout, recyclerView);
        this.setContentView(rootLayout);

        // Both view models are resolved under the default provider key of their class.
        ViewModelStore viewModelStore = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                factory, creationExtras);
        KClass itemModelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
        String itemModelName = itemModelClass.getQualifiedName();
        if (itemModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.yearGroupViewModel = (ItemViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(itemModelName), JvmClassMappingKt.getJavaClass(itemModelClass));

        ViewModelStore viewModelStore1 = this.getViewModelStore();
        ViewModelProvider.Factory factory1 = this.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras1 = this.getDefaultViewModelCreationExtras();
        ViewModelProvider provider1 = new ViewModelProvider(viewModelStore1,
                factory1, creationExtras1);
        KClass submitModelClass = Reflection.getOrCreateKotlinClass(ModuleSubmitViewModel.class);
        String submitModelName = submitModelClass.getQualifiedName();
        if (submitModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (ModuleSubmitViewModel) provider1.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(submitModelName), JvmClassMappingKt.getJavaClass(submitModelClass));


        Bundle bundle2 = this.getIntent().getExtras();
        if (bundle2 != null && !bundle2.isEmpty()) {
            this.moduleName = bundle2.getString("module");
            this.currentTerm = bundle2.getString("curr");
            this.currentYear = bundle2.getString("currYear");
        }

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Any moduleName other than exactly "activity_module", null included, gives the "PYQs"
            // title.
            String string = "activity_module".equals(this.moduleName) ? "Activities" : "PYQs";
            actionBar.setTitle(string);
        }

        ContactDiffCallback contactDiffCallback = new ContactDiffCallback(18);
        // The adapter gets its own new ActivitiesPyqSubjectMenuListener instance, separate from
        // the menuListener field.
        ListSectionAdapter listSectionAdapter = new ListSectionAdapter(contactDiffCallback, this.moduleName, new ActivitiesPyqSubjectMenuListener(this), 2);
        this.binding.recyclerView.setAdapter(listSectionAdapter);
        ResultObserver2 sessionEvent = new ResultObserver2(this, 0, listSectionAdapter);
        // successData is observed with this activity as owner before submit starts the load, and
        // updates stop once the activity is destroyed.
        this.viewModel.successData.observe(this, sessionEvent);
        // submit runs on every onCreate, including recreations where the view model itself is
        // kept.
        this.viewModel.submit(this, this.moduleName, this.currentTerm, this.currentYear);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        String title = "Select YearGroup";
        // The entry is added under this instance's random id, which is how onOptionsItemSelected
        // recognises it.
        MenuItem menuItem = menu.add(DEFAULT_VALUE, this.menuItemId, DEFAULT_VALUE, title);
        menuItem.setIcon(2131231166);
        menuItem.setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        ActionBar actionBar = this.getSupportActionBar();
        // Throws NullPointerException if there is no action bar; otherwise the subtitle is cleared
        // before the superclass tears the activity down.
        Objects.requireNonNull(actionBar);
        actionBar.setSubtitle(null);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            this.getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (menuItem.getItemId() == this.menuItemId) {
            // The view found under the menu item's id is handed to the observer, and is null if no
            // view with that id is in the window.
            View view = this.findViewById(menuItem.getItemId());
            // Every selection calls fetchItem again and attaches another observer to the LiveData
            // it returns, each bound to this activity's lifecycle.
            this.yearGroupViewModel.fetchItem(this, this.currentTerm).observe(this, new ResultObserver2(this, 1, view));
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }
}
