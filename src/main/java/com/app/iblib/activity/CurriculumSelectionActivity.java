package com.app.iblib.activity;

import app.listeners.CurriculumObserver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.ListSectionAdapter;

import app.binding.SchoolTransportBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import Yb.i;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.O_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CurriculumHolder;

import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import h.a_2;
import h.l_2;

import r0.b_2;

/**
 * Lets the user pick a curriculum from the list fetched from the study API. Up behaves differently
 * when the screen is opened during registration.
 */
public class CurriculumSelectionActivity extends l_2 {
    public static final int DEFAULT_MODE;
    public String curriculumId;
    public ListSectionAdapter adapter;
    public ItemViewModel viewModel;
    public SchoolTransportBinding binding;
    public boolean isRegistration;
    public int position;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131558447, null, false);
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131362897, inflate);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362897)));
        }
        this.binding = new SchoolTransportBinding((ConstraintLayout) inflate, recyclerView);
        setContentView((ConstraintLayout) inflate);
        a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.p(true);
            supportActionBar.q();
        }
        // Obtain the view model from the activity's store under the default key
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        b_2 defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        i.f(viewModelStore, "store");
        i.f(defaultViewModelProviderFactory, "factory");
        Z9.i provider = G1.a_2.c(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ec.c_2 modelKey = B5.a_2.v(ItemViewModel.class);
        String qualifiedName = modelKey.a();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (ItemViewModel) provider.z(modelKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // This is false when the flag is absent.
            this.isRegistration = extras.getBoolean("is_registration", false);
        }
        // finish() only schedules the close. Without a token, onCreate carries on and still sets
        // up the list and starts the request below.
        if (!AppUtils.isNotEmpty(SessionManager.createPreferences(this).getToken())) {
            finish();
        }
        this.adapter = new ListSectionAdapter(new CurriculumHolder(this), new CurriculumHolder(this), new ContactDiffCallback(4));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.viewModel.cache.getClass();
        // Each onCreate gets a fresh LiveData, which the response handler fills. Observing with
        // this activity delivers results only while it is started, and stops on destroy.
        O_2 liveData = new O_2();
        ApiClient.getStudyApi().getCurriculums().A(new MultiModeResponseHandler(liveData, 0, this));
        liveData.e(this, new CurriculumObserver(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            // During registration, up opens MainActivity with the activities above it cleared and
            // shows a long toast on where to change the course later. Otherwise the screen just
            // closes.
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
