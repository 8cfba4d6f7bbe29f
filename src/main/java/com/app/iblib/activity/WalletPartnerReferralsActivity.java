/*
 * Lists the user's referrals in a paged list with a load-state footer. onCreate builds the binding
 * around its single list view, gets VoucherPartnerViewModel from this activity's store, attaches a
 * ReferralListAdapter with a footer and a load-state listener, and observes the LiveData returned
 * by loadVoucherPartners. onDestroy calls loadVoucherPartners again and removes this activity's
 * observers from what that call returns.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.LectureResultMapper;
import app.listeners.MultiCallback;
import app.listeners.UiResultObserver;

import app.ui.list.MultiViewAdapter;
import app.ui.list.ReferralListAdapter;
import app.ui.list.LoadStateFooter;


import app.binding.WalletReferralsBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

public class WalletPartnerReferralsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public VoucherPartnerViewModel viewModel;
    public ReferralListAdapter referralsAdapter;
    public WalletReferralsBinding binding;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        View root = getLayoutInflater().inflate(2131558518, null, false);
        // This is the only view the layout must provide; if it is missing, the activity throws
        // with its resource name.
        LCEERecyclerView referralsList = (LCEERecyclerView) c_2.d(2131362919, root);
        if (referralsList == null) {
            String resourceName = root.getResources().getResourceName(2131362919);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout;
        binding = new WalletReferralsBinding(layout = (ConstraintLayout) root, referralsList);
        setContentView(layout);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The default key, which is the prefix plus the qualified name, ties this lookup to this
        // activity's ViewModelStore.
        viewModel = (VoucherPartnerViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The MultiViewAdapter is wrapped in a LoadStateFooter and appended with
        // withLoadStateFooter, so load state is shown after the last referral row.
        MultiViewAdapter adapter = new MultiViewAdapter(this, new MultiCallback(1, this));
        this.referralsAdapter = new ReferralListAdapter(this);
        binding.referralsList.getRecyclerView().setAdapter(this.referralsAdapter.withLoadStateFooter(new LoadStateFooter(adapter)));
        referralsAdapter.addLoadStateListener(new LectureResultMapper(this, 6));
        viewModel.loadVoucherPartners().observe(this, new UiResultObserver(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The removal acts on whatever LiveData this second loadVoucherPartners call returns.
        this.viewModel.loadVoucherPartners().removeObservers(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Here the up arrow finishes the activity directly instead of going through the back
            // dispatcher.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
