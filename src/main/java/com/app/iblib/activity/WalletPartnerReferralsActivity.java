package com.app.iblib.activity;

import app.listeners.LectureResultMapper;
import app.listeners.MultiCallback;
import app.listeners.UiResultObserver;

import app.ui.list.MultiViewAdapter;
import app.ui.list.ReferralListAdapter;

import G1.a_2;

import app.binding.WalletReferralsBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.i0_2;

import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;

import h.ActionBar;
import h.AppCompatActivity;

import r0.CreationExtras;

public class WalletPartnerReferralsActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public VoucherPartnerViewModel viewModel;
    public ReferralListAdapter referralsAdapter;
    public WalletReferralsBinding binding;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        View root = getLayoutInflater().inflate(2131558518, null, false);
        LCEERecyclerView referralsList = (LCEERecyclerView) c_2.d(2131362919, root);
        if (referralsList == null) {
            String resourceName = root.getResources().getResourceName(2131362919);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout;
        binding = new WalletReferralsBinding(layout = (ConstraintLayout) root, referralsList);
        setContentView(layout);
        ViewModelStore viewModelStore = getViewModelStore();
        i0_2 defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Z9.i provider = a_2.c(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ec.c_2 modelClass = B5.a_2.v(VoucherPartnerViewModel.class);
        String qualifiedName = modelClass.a();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (VoucherPartnerViewModel) provider.z(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.p(true);
            actionBar.q();
        }
        MultiViewAdapter adapter = new MultiViewAdapter(this, new MultiCallback(1, this));
        this.referralsAdapter = new ReferralListAdapter(this);
        binding.referralsList.getRecyclerView().setAdapter(this.referralsAdapter.D(adapter));
        referralsAdapter.y(new LectureResultMapper(this, 6));
        viewModel.getReferrals().f(new UiResultObserver(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewModel.getReferrals().k(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
