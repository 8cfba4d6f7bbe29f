/*
 * Shows voucher points and a voucher list, refreshing both from the payment API each time the
 * activity resumes. onCreate checks the required views, builds the binding, stores itself as
 * hostActivity, gets a VoucherPartnerViewModel and wires the list's RecyclerView to a
 * MultiViewAdapter over the shared items list. loadData, called from onResume, starts two
 * asynchronous requests, and each posts into its own MutableLiveData observed by a WalletObserver.
 * The options menu gains three partner entries only when points is set and reports a partner, and
 * their item ids are drawn at random for each instance.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.ClickDispatcher;

import app.listeners.WalletObserver;

import app.listeners.MultiCallback;

import app.ui.list.MultiViewAdapter;

import app.api.ApiClient;

import app.ui.AppUtils;

import app.ui.SessionManager;

import com.app.iblib.repository.ApiCallback;

import app.binding.WalletBinding;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.model.ModelVoucherPoints;
import com.app.iblib.repository.WalletCallback;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import androidx.lifecycle.viewmodel.CreationExtras;

public class WalletActivity extends AppCompatActivity {

    public VoucherPartnerViewModel viewModel;
    /**
     * Each id is drawn from 0 to 99998 once per instance. onCreateOptionsMenu and
     * onOptionsItemSelected compare against these same fields, so the ids stay consistent for the
     * life of the object. If two draws coincide, onOptionsItemSelected acts on the first matching
     * branch in its order.
     */
    public final int updatePartnerId = ThreadLocalRandom.current().nextInt(99999);
    public final int referralsId = ThreadLocalRandom.current().nextInt(99999);
    public final int shareId = ThreadLocalRandom.current().nextInt(99999);
    /**
     * While this is null or not a partner, onCreateOptionsMenu adds no partner items.
     */
    public ModelVoucherPoints points;
    /**
     * Set to this in onCreate and passed by loadData to both API callbacks. onResume follows
     * onCreate, so it is set by the time loadData runs.
     */
    public WalletActivity hostActivity;
    public MultiViewAdapter adapter;
    /**
     * This same list object is handed to the adapter in onCreate, so the adapter reads from it
     * directly.
     */
    public List items = new ArrayList();
    public WalletBinding binding;

    /**
     * Each call creates fresh LiveData and registers a new observer on it. Every resume therefore
     * starts two new requests whose results reach only that call's observers, each bound to this
     * activity's lifecycle.
     */
    public final void loadData() {
        WalletActivity pointsActivity = this.hostActivity;
        MutableLiveData pointsData = new MutableLiveData();
        ApiClient.getPaymentApi().getVoucherPoints().enqueue(new ApiCallback(pointsData, pointsActivity, 27));
        pointsData.observe(this, new WalletObserver(this, 0));
        WalletActivity historyActivity = this.hostActivity;
        MutableLiveData historyData = new MutableLiveData();
        // The voucher request is sent with a null argument.
        ApiClient.getPaymentApi().getVouchers(null).enqueue(new WalletCallback(historyData, historyActivity, 1));
        historyData.observe(this, new WalletObserver(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558516, null, false);
        // Look up each required view; a missing one is reported by its resource name
        int missingId = 2131361991;
        // missingId tracks the lookup in progress. A null result at any depth skips to the throw
        // at the end with that id.
        Button button = (Button) c_2.d(2131361991, view);
        if (button != null) {
            missingId = 2131362601;
            // The LinearLayout is only checked for presence and is not passed into the binding.
            if ((LinearLayout) c_2.d(2131362601, view) != null) {
                missingId = 2131362948;
                LCEERecyclerView recyclerView = (LCEERecyclerView) c_2.d(2131362948, view);
                if (recyclerView != null) {
                    missingId = 2131363266;
                    TextView firstText = (TextView) c_2.d(2131363266, view);
                    if (firstText != null) {
                        missingId = 2131363267;
                        TextView secondText = (TextView) c_2.d(2131363267, view);
                        if (secondText != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new WalletBinding(root, button, recyclerView, firstText, secondText);
                            setContentView(root);
                            // Must be set before onResume calls loadData, which reads hostActivity
                            // for the callbacks.
                            this.hostActivity = this;
                            // Obtain the view model from this activity's store
                            ViewModelStore viewModelStore = getViewModelStore();
                            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
                            Intrinsics.checkNotNull(viewModelStore, "store");
                            Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                            KClass modelClass = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
                            String qualifiedName = modelClass.getQualifiedName();
                            // Without a qualified name the storage key below cannot be built, so
                            // the lookup is refused.
                            if (qualifiedName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            this.viewModel = (VoucherPartnerViewModel) provider.get(
                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                            ActionBar supportActionBar = getSupportActionBar();

                            if (supportActionBar != null) {
                                supportActionBar.setDisplayHomeAsUpEnabled(true);
                                supportActionBar.setDisplayShowHomeEnabled(true);
                            }

                            // The adapter is assigned to the field in the same expression that
                            // installs it on the list's inner RecyclerView, over the shared items
                            // list.
                            MultiCallback multiCallback=new MultiCallback(0, this);
                            ((LCEERecyclerView) this.binding.voucherList).getRecyclerView().setAdapter(adapter=new MultiViewAdapter(this.hostActivity, items,multiCallback, 6));

                            ((Button) this.binding.redeemButton).setOnClickListener(new ClickDispatcher(5, this));
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // The entries depend on points at the moment the menu is built.
        if (points != null && points.getIsPartner()) {
            menu.add(Menu.NONE, updatePartnerId, Menu.NONE, "Update Partner Details").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            menu.add(Menu.NONE, referralsId, Menu.NONE, "View Referrals").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
            menu.add(Menu.NONE, shareId, Menu.NONE, "Share Referral Link").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // For this id the activity finishes. The partner ids below each open a screen or a share
        // chooser, and anything unmatched goes to the superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        } else {
            if (menuItem.getItemId() == updatePartnerId) {
                AppUtils.openActivity(this, WalletPartnerRegistrationActivity.class);
                return true;
            } else if (menuItem.getItemId() == referralsId) {
                AppUtils.openActivity(this, WalletPartnerReferralsActivity.class);
                return true;
            } else if (menuItem.getItemId() == shareId) {
                // The current session user's name is appended to the fixed address as the referrer
                // value.
                String userName = SessionManager.createPreferences(this).getUser().getUserName();
                String messageUrl = ApiClient.MESSAGE_URL;
                String shareText = "https://www.partner-portal.example/user/becomepartner.html?referrer=" + userName;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                intent.setType("text/plain");
                Intent createChooser = Intent.createChooser(intent, "Share Link Via");
                // The chooser excludes this app's MessageFileSharingActivity, so the link is not
                // offered back into it.
                createChooser.putExtra("android.intent.extra.EXCLUDE_COMPONENTS", new ComponentName[]{new ComponentName(getPackageName(), MessageFileSharingActivity.class.getName())});
                startActivity(createChooser);
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again each time the activity returns to the
        // foreground, so both requests are repeated on every return.
        loadData();
    }

}
