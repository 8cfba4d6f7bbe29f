/*
 * Shows one course series. onCreate checks every view in the layout, gets two view models, and
 * reads series_id and hide_web_view from the intent. It then registers an activity-result
 * launcher, sets up the web view and two lists, calls loadCourseSeries and attaches three click
 * listeners. loadCourseSeries requests the series by id and observes a new LiveData that the API
 * callback fills. Several pairs of fields end up pointing at the same object, and reassigning one
 * later does not update its partner.
 */
package com.app.iblib.activity;

import app.listeners.CourseDetailsClickListener;
import app.listeners.CourseDetailsObserver;
import components.ItemCallback;
import app.listeners.ScaledLinearLayoutManager;

import app.ui.list.MixedItemAdapter;
import app.ui.list.ResponseAdapter;

import binding.CourseDetailsBinding;

import app.api.ApiClient;

import app.ui.SslWebViewClient;
import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;

import com.app.iblib.repository.ApiCallback;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelCourseSeries;
import com.app.iblib.view_model.MeetingViewModel;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class CourseDetailsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null when the intent has no extras or no series_id, and loadCourseSeries then requests with
     * a null id.
     */
    public String seriesId;
    /**
     * Stays false unless the intent sets hide_web_view.
     */
    public boolean hideWebView;
    /**
     * Registered in onCreate, as required before the activity starts; paymentLauncher refers to
     * the same launcher.
     */
    public ActivityResultLauncher resultLauncher;
    public CheckedTextView toggle;
    public Button actionButton;
    public MeetingViewModel detailsViewModel;
    public ModelCourseSeries series;
    public MixedItemAdapter adapter;
    public ResponseAdapter secondaryAdapter;
    public String label;
    public com.app.iblib.view_model.VoucherPartnerViewModel courseViewModel;
    public CourseDetailsBinding binding;
    // The same state under the names the course listeners and observers use.
    public ModelCourseSeries course;
    public MixedItemAdapter moderatorsAdapter;
    public ResponseAdapter schedulesAdapter;
    /**
     * Copied from hideWebView once in onCreate; later changes to either field are not mirrored.
     */
    public boolean hideDetails;
    public String referralCode;
    public CheckedTextView referralCheck;
    public Button buyButton;
    /**
     * Assigned from resultLauncher, so both names launch with the same callback.
     */
    public ActivityResultLauncher paymentLauncher;


    /**
     * Each call makes a fresh LiveData and adds a new observer, so calling it again leaves earlier
     * observers attached until the activity is destroyed.
     */
    public final void loadCourseSeries() {
        String id = this.seriesId;
        MutableLiveData result = new MutableLiveData();
        // The callback receives the LiveData to fill once the response arrives.
        ApiClient.getUserApi().getCourseSeries(id).enqueue(new ApiCallback(result, this, 28));
        // Observing after enqueue still catches the result, since LiveData hands its latest value
        // to an observer once it is active.
        result.observe(this, new CourseDetailsObserver(this, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558442, null, false);
        // Each lookup records its ID in missingId first, so the exception below names the first
        // absent view.
        int missingId = 2131361954;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131361954);
        if (button != null) {
            missingId = 2131362045;
            CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(view, 2131362045);
            if (checkedTextView != null) {
                missingId = 2131362629;
                LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362629);
                if (firstLayout != null) {
                    missingId = 2131362645;
                    LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362645);
                    if (secondLayout != null) {
                        missingId = 2131362789;
                        // The scroll view is only checked for presence and is not kept in the
                        // binding.
                        if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131362789) != null) {
                            missingId = 2131362905;
                            RecyclerView firstRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131362905);
                            if (firstRecycler != null) {
                                missingId = 2131362943;
                                RecyclerView secondRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131362943);
                                if (secondRecycler != null) {
                                    missingId = 2131363192;
                                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131363192);
                                    if (firstText != null) {
                                        missingId = 2131363193;
                                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131363193);
                                        if (secondText != null) {
                                            missingId = 2131363447;
                                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131363447);
                                            if (thirdText != null) {
                                                missingId = 2131363448;
                                                TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131363448);
                                                if (fourthText != null) {
                                                    missingId = 2131363569;
                                                    WebView webView = (WebView) ViewBindings.findChildViewById(view, 2131363569);
                                                    if (webView != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // The binding holds the root and the other eleven
                                                        // views in layout order, and later code reads them
                                                        // by field name.
                                                        binding = new CourseDetailsBinding(root, button, checkedTextView,
                                                                firstLayout, secondLayout, firstRecycler, secondRecycler,
                                                                firstText, secondText, thirdText, fourthText, webView);
                                                        // Shown only after every required view is found; any
                                                        // gap throws below instead.
                                                        setContentView(root);

                                                        // View models are looked up in this activity's store, keyed by their qualified class name
                                                        ViewModelStore viewModelStore = getViewModelStore();
                                                        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                        CreationExtras extras = getDefaultViewModelCreationExtras();
                                                        Intrinsics.checkNotNull(viewModelStore, "store");
                                                        Intrinsics.checkNotNull(factory, "factory");
                                                        ViewModelProvider provider = new ViewModelProvider(
                                                                viewModelStore, factory, extras);
                                                        KClass detailsType = Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
                                                        String detailsName = detailsType.getQualifiedName();
                                                        // getQualifiedName returns null for local and
                                                        // anonymous classes, which cannot be keyed this way.
                                                        if (detailsName == null) {
                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                        }
                                                        // The key is the default prefix plus the qualified
                                                        // class name, so a later onCreate after a
                                                        // configuration change gets the instance already
                                                        // held in the store.
                                                        detailsViewModel = (MeetingViewModel) provider.get(
                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                .concat(detailsName), JvmClassMappingKt.getJavaClass(detailsType));
                                                        // A second provider over the same store; each view
                                                        // model is held under its own class-name key.
                                                        ViewModelStore courseStore = getViewModelStore();
                                                        ViewModelProvider.Factory courseFactory = getDefaultViewModelProviderFactory();
                                                        CreationExtras courseExtras = getDefaultViewModelCreationExtras();
                                                        Intrinsics.checkNotNull(courseStore, "store");
                                                        Intrinsics.checkNotNull(courseFactory, "factory");
                                                        ViewModelProvider courseProvider = new ViewModelProvider(
                                                                courseStore, courseFactory, courseExtras);
                                                        KClass courseType = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
                                                        String courseName = courseType.getQualifiedName();
                                                        if (courseName == null) {
                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                        }
                                                        courseViewModel = (com.app.iblib.view_model.VoucherPartnerViewModel) courseProvider.get(
                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                .concat(courseName), JvmClassMappingKt.getJavaClass(courseType));

                                                        ActionBar actionBar = this.getSupportActionBar();
                                                        if (actionBar != null) {
                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                            actionBar.setHomeButtonEnabled(true);
                                                        }
                                                        // getExtras returns null when the intent has none,
                                                        // so both checks are needed before reading keys.
                                                        BaseBundle intentExtras = this.getIntent().getExtras();
                                                        if (intentExtras != null && !intentExtras.isEmpty()) {
                                                            // getString gives null for a missing key and
                                                            // getBoolean gives false, so a partial bundle still
                                                            // leaves the fields usable.
                                                            this.seriesId = intentExtras.getString("series_id");
                                                            this.hideWebView = intentExtras.getBoolean("hide_web_view");
                                                            this.hideDetails = this.hideWebView;
                                                        }
                                                        // Calling registerForActivityResult here in onCreate
                                                        // meets the rule that it happens before the activity
                                                        // is started; registering later throws.
                                                        this.resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ItemCallback(this));
                                                        this.paymentLauncher = this.resultLauncher;
                                                        WebView detailsWebView = (WebView) binding.webView;
                                                        {
                                                            // The shared web view settings are applied before
                                                            // the client is set, and both happen before anything
                                                            // is loaded into the view.
                                                            AppUtils.configureWebView(detailsWebView);
                                                            detailsWebView.setWebViewClient(new SslWebViewClient(false, false));
                                                        }

                                                        ItemCallback itemCallback = new ItemCallback(this);
                                                        // The first list's adapter, also stored as
                                                        // moderatorsAdapter; it is given a layout manager
                                                        // and attached to the binding's seriesList.
                                                        this.adapter = new MixedItemAdapter(itemCallback);
                                                        this.moderatorsAdapter = this.adapter;
                                                        ((RecyclerView) binding.seriesList).setLayoutManager(new ScaledLinearLayoutManager(0, 0, false));
                                                        ((RecyclerView) binding.seriesList).setAdapter(adapter);
                                                        ItemCallback secondaryCallback = new ItemCallback(this);
                                                        // The second list's adapter, also stored as
                                                        // schedulesAdapter.
                                                        this.secondaryAdapter = new ResponseAdapter(secondaryCallback);
                                                        this.schedulesAdapter = this.secondaryAdapter;

                                                        RecyclerView secondaryList = (RecyclerView) binding.secondaryList;
                                                        // Eight density-independent pixels converted to
                                                        // pixels for this device, used as the edge spacing
                                                        // of the second list.
                                                        int spacing = AppUtils.dpToPx(8);
                                                        secondaryList.addItemDecoration(new EdgeSpacingDecoration(spacing, false));

                                                        ((RecyclerView) binding.secondaryList).setAdapter(this.secondaryAdapter);
                                                        // Runs after seriesId is read from the intent,
                                                        // because the request sends that id.
                                                        this.loadCourseSeries();

                                                        CourseDetailsBinding views = binding;
                                                        // The check box and button are kept under two names
                                                        // each, so listeners reading either name see the
                                                        // same view.
                                                        toggle = (CheckedTextView) views.checkedText;
                                                        referralCheck = toggle;
                                                        actionButton = (Button) views.button;
                                                        buyButton = actionButton;
                                                        ((LinearLayout) views.testSeriesLayout).setOnClickListener(new CourseDetailsClickListener(this, 0));
                                                        toggle.setOnClickListener(new CourseDetailsClickListener(this, 1));
                                                        actionButton.setOnClickListener(new CourseDetailsClickListener(this, 2));
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the back dispatcher, so it behaves like the system back
        // button.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
