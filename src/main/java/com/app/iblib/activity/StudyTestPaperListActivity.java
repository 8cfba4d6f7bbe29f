package com.app.iblib.activity;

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
import androidx.lifecycle.O_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.repository.RequestCallback;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import h.a_2;
import h.l_2;

import r0.b_2;

/**
 * Lists test papers; the options menu toggles between all papers and worksheets only.
 */
public class StudyTestPaperListActivity extends l_2 {

    public MultiViewAdapter adapter;
    public PaperListBinding binding;

    public StudyTestPaperListActivity hostActivity;
    public ItemViewModel paperViewModel;
    public a_2 actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is the only required child view. If it is absent, the exception carries the
        // resource name of its id.
        View view = getLayoutInflater().inflate(2131558495, null, false);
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
        k0_2 viewModelStore = getViewModelStore();
        i0_2 defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        b_2 defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Z9.i provider = G1.a_2.c(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ec.c_2 modelClass = B5.a_2.v(ItemViewModel.class);
        String qualifiedName = modelClass.a();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        paperViewModel = (ItemViewModel) provider.z(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.p(true);
            actionBar.q();
        }

        adapter = new MultiViewAdapter(hostActivity, "No Pending Tests");
        binding.recyclerView.setAdapter(adapter);

        // The first load is unfiltered.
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
            // The item's title is the only record of the filter state. While it reads view_all,
            // selecting turns the worksheet filter on and swaps title and icon, so the next tap
            // turns it off.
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

    /**
     * Labels the action bar with the string for the opposite choice, then requests papers: null
     * passes no type, and "WorkSheet" narrows the request. Each call gets its own holder and an
     * observer built with the same filter value.
     */
    public final void setWorksheetFilter(boolean filter) {
        a_2 actionBar = this.actionBar;
        if (actionBar != null) {
            actionBar.x(filter ? R.string.view_all : R.string.worksheet_only);
        }
        O_2 liveData = new O_2();
        ApiClient.getService().getTestPapers(filter ? "WorkSheet" : null)
                .A(new RequestCallback(liveData, 2, hostActivity));
        liveData.e(this, new InviteResultObserver(this, filter, 1));
    }
}
