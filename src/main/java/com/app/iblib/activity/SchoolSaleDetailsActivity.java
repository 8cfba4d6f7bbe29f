/*
 * Shows one school sale passed in the launching Intent under "school_sale". onCreate binds the
 * layout, gets the activity's SchoolSaleViewModel and wires the click and editor listeners.
 * onResume redraws every field from schoolSale and starts a paged comments list, so the extra must
 * be present before the screen first resumes. The address is split at its first comma into two
 * clickable spans, and the follow-up and status buttons are tinted from the follow-up date and the
 * status string. The Dues menu item opens BillingsActivity for this sale, while the comments come
 * from a Pager built from the view model and the sale id, cached in the view model's scope and
 * observed for the activity's lifetime.
 */
package com.app.iblib.activity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import popup.EditorActionListener;
import popup.ButtonClickListener;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import app.listeners.SchoolSaleActionListener;
import app.listeners.SchoolSaleClickListener;
import app.listeners.SaleDetailsObserver;
import app.listeners.ClickableAddressSpan;

import app.ui.list.ReferralListAdapter;
import app.ui.list.ContactDiffCallback;


import app.binding.SchoolSaleDetailsBinding;

import app.ui.AppUtils;
import app.ui.DividerDecoration;
import app.ui.ImageRequestManager;
import app.ui.SessionManager;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelSchoolSale;
import com.app.iblib.view_model.SchoolSaleCommentsRequest;
import com.app.iblib.view_model.ApiCallSupplier;
import com.app.iblib.view_model.SchoolSaleViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class SchoolSaleDetailsActivity extends AppCompatActivity {

    /**
     * Menu id for the Dues entry, drawn once per activity instance in the range 0 to 99998.
     * onCreateOptionsMenu assigns it and onOptionsItemSelected matches against this same field, so
     * both must read the field rather than a fixed constant.
     */
    public final int duesMenuId = ThreadLocalRandom.current().nextInt(99999);
    /**
     * Rebuilt in every onResume and set on the item list, so each return to the foreground
     * replaces the previous adapter.
     */
    public ReferralListAdapter adapter;
    /**
     * Holds the views found in onCreate; every later method reaches views through it, so it must
     * be set before onResume runs.
     */
    public SchoolSaleDetailsBinding binding;
    public SchoolSaleViewModel viewModel;
    /**
     * The sale being shown, read from the launching Intent in onCreate; onResume and the Dues
     * action read it directly.
     */
    public ModelSchoolSale schoolSale;
    public static final int REQUEST_CODE = 0;
    /**
     * Alias of this, handed to listeners, Glide, ContextCompat and LiveData.observe wherever an
     * activity, context or lifecycle owner is needed.
     */
    public final SchoolSaleDetailsActivity activity = this;
    public SchoolSaleActionListener actionListener;
    /**
     * The same listener as actionListener, under the name the click listener reads.
     */
    public SchoolSaleActionListener saleDetailsHelper;
    public final List clientStatuses = Arrays.asList("Client", "Hot", "Warm", "Cold");
    public final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView below attaches the root only after every
        // required view has been found.
        View root = getLayoutInflater().inflate(2131558481, null, false);

        // Look up every bound view; viewId keeps the first one that is missing
        SchoolSaleDetailsBinding viewBinding = null;
        // Each step stores the id it is about to look up before the null check. When a lookup
        // gives null, the nested ifs stop with viewId naming the first missing view, and the
        // exception below reports that id.
        int viewId = 2131361971;
        Button firstButton = (Button) c_2.d(viewId, root);
        if (firstButton != null) {
            viewId = 2131361972;
            Button secondButton = (Button) c_2.d(viewId, root);
            if (secondButton != null) {
                viewId = 2131362078;
                if ((ConstraintLayout) c_2.d(viewId, root) != null) {
                    viewId = 2131362156;
                    View firstView = c_2.d(viewId, root);
                    if (firstView != null) {
                        viewId = 2131362158;
                        View secondView = c_2.d(viewId, root);
                        if (secondView != null) {
                            viewId = 2131362535;
                            ImageView firstImage = (ImageView) c_2.d(viewId, root);
                            if (firstImage != null) {
                                viewId = 2131362536;
                                ImageView secondImage = (ImageView) c_2.d(viewId, root);
                                if (secondImage != null) {
                                    viewId = 2131362928;
                                    RecyclerView recyclerView = (RecyclerView) c_2.d(viewId, root);
                                    if (recyclerView != null) {
                                        viewId = 2131363109;
                                        TextInputEditText inputText = (TextInputEditText) c_2.d(viewId, root);
                                        if (inputText != null) {
                                            viewId = 2131363149;
                                            TextInputLayout inputLayout = (TextInputLayout) c_2.d(viewId, root);
                                            if (inputLayout != null) {
                                                viewId = 2131363380;
                                                TextView firstText = (TextView) c_2.d(viewId, root);
                                                if (firstText != null) {
                                                    viewId = 2131363382;
                                                    TextView secondText = (TextView) c_2.d(viewId, root);
                                                    if (secondText != null) {
                                                        viewId = 2131363383;
                                                        TextView thirdText = (TextView) c_2.d(viewId, root);
                                                        if (thirdText != null) {
                                                            viewId = 2131363385;
                                                            TextView fourthText = (TextView) c_2.d(viewId, root);
                                                            if (fourthText != null) {
                                                                viewId = 2131363386;
                                                                TextView fifthText = (TextView) c_2.d(viewId, root);
                                                                if (fifthText != null) {
                                                                    // The root itself is the binding's layout; the
                                                                    // ConstraintLayout checked earlier must exist but is
                                                                    // not passed to the binding.
                                                                    ConstraintLayout layout = (ConstraintLayout) root;
                                                                    viewBinding = new SchoolSaleDetailsBinding(layout, firstButton, secondButton,
                                                                            firstView, secondView, firstImage, secondImage, recyclerView,
                                                                            inputText, inputLayout, firstText, secondText, thirdText,
                                                                            fourthText, fifthText);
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
                }
            }
        }
        if (viewBinding == null) {
            // Reached only when some check above failed; getResourceName turns the last attempted
            // id into a readable resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        binding = viewBinding;
        setContentView(root);

        // The provider uses this activity's own store, default factory and creation extras, so the
        // view model is scoped to the activity and kept across configuration changes.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SchoolSaleViewModel.class);
        String modelName = modelClass.getQualifiedName();
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses the same prefix ViewModelProvider applies by default, so any other
        // default-key lookup of SchoolSaleViewModel in this activity's store returns this same
        // instance.
        viewModel = (SchoolSaleViewModel) provider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), JvmClassMappingKt.getJavaClass(modelClass));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, schoolSale keeps its null default.
        if (bundle != null) schoolSale = bundle.getParcelable("school_sale");

        SessionManager.registerLaunchers(activity);

        //Set listeners for actions
        actionListener = new SchoolSaleActionListener(activity);
        // Assigned in onCreate, before any view can be clicked, so listeners that read
        // saleDetailsHelper find it set.
        saleDetailsHelper = actionListener;
        ((ImageView) binding.editImage).setOnClickListener(new SchoolSaleClickListener(this, 0));
        ((TextInputLayout) binding.inputLayout).setEndIconOnClickListener(new SchoolSaleClickListener(this, 1));
        ((TextInputEditText) binding.inputText).setOnEditorActionListener(new EditorActionListener(this, 1));

        // The follow-up and status buttons each get their own new SchoolSaleActionListener rather
        // than the shared actionListener.
        SchoolSaleActionListener actionListener1 = new SchoolSaleActionListener(activity);
        ((Button) binding.followupButton).setOnClickListener(new ButtonClickListener(activity, 7, actionListener1));

        SchoolSaleActionListener actionListener2 = new SchoolSaleActionListener(activity);
        ((Button) binding.statusButton).setOnClickListener(new ButtonClickListener(activity, 8, actionListener2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Uses the per-instance id; SHOW_AS_ACTION_ALWAYS keeps the item in the action bar instead
        // of the overflow menu.
        MenuItem item = menu.add(Menu.NONE, duesMenuId, Menu.NONE, "Dues");
        item.setIcon(2131231179).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like Back and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == duesMenuId) {
            // The sale's id and name are wrapped in a ModelDataResponse and sent under the
            // "username" extra. This branch does not return, so the event still reaches the
            // superclass handler.
            ModelDataResponse patron = new ModelDataResponse(schoolSale.getId(), schoolSale.getName());
            Intent intent = new Intent(activity, BillingsActivity.class);
            intent.putExtra("username", patron);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Everything below reruns on each resume, so changes made in other screens show up on
        // return. It redraws all fields from schoolSale and rebuilds the adapter and the comment
        // pager.
        super.onResume();

        //Update UI
        ((ImageRequestManager) com.bumptech.glide.Glide.with(activity)).loadString(schoolSale.getLogo()).circleCrop().into((ImageView) binding.logoImage);
        ((ImageView) binding.editImage).setVisibility(schoolSale.getEditable() ? View.VISIBLE : View.GONE);

        //Clickable links in address
        TextView hyperlinks = ((TextView) binding.addressText);
        // The span ranges below are indices into this same string, so the builder must hold it
        // unchanged.
        String address = schoolSale.getAddress();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(address);

        // Two span objects are needed because setting one span instance again on a Spannable moves
        // it instead of adding a second range.
        ClickableAddressSpan clickableSpan1 = new ClickableAddressSpan(0, this);
        ClickableAddressSpan clickableSpan2 = new ClickableAddressSpan(1, this);

        // The first span ends before the first comma, and the second starts two characters later,
        // skipping ", ". For "12 Main St, Springfield" that gives 0..10 and 12..23. Without a
        // comma no link spans are set.
        if (address.contains(",")) {
            spannableString.setSpan(clickableSpan1, 0, address.indexOf(","), 0);
            spannableString.setSpan(clickableSpan2, address.indexOf(",") + 2, address.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        int linkColor = ContextCompat.getColor(activity, 2131099690);
        // The color span covers the whole address, including the ", " gap between the two links
        // and an address with no comma.
        spannableString.setSpan(new ForegroundColorSpan(linkColor), 0, address.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        hyperlinks.setText(spannableString);
        // A transparent highlight hides the tap background; LinkMovementMethod is what lets the
        // ClickableSpans receive touches.
        hyperlinks.setHighlightColor(Color.TRANSPARENT);
        hyperlinks.setMovementMethod(LinkMovementMethod.getInstance());

        ((TextView) binding.nameText).setText(schoolSale.getName());
        // Joins curr and the id on one line; for example, curr "A1" and id 42 give "A1 | School ID
        // : 42".
        String infoText = schoolSale.getCurr() + " | School ID : " + schoolSale.getId();
        ((TextView) binding.schoolIdText).setText(infoText);

        ((Button) binding.statusButton).setText(schoolSale.getStatus());

        // Parses the update time with pattern "yyyy-MM-dd HH:mm" and prints it as "hh:mm a, dd MMM
        // yyyy": a 12-hour time with AM/PM, then day, short month name and year.
        String updateTime = AppUtils.convertDateTimeZone(schoolSale.getUpdateTime(), "yyyy-MM-dd HH:mm", "hh:mm a, dd MMM yyyy");
        ((TextView) binding.updateTimeText).setText(updateTime);

        // The follow-up date has no time part, so only day, short month name and year are printed.
        String nextFollowup = AppUtils.convertDateTimeZone(schoolSale.getNextFollowupDate(), "yyyy-MM-dd", "dd MMM yyyy");
        ((TextView) binding.followupDateText).setText(nextFollowup);

        //Set up the list
        ContactDiffCallback contactDiffCallback = new ContactDiffCallback(14);
        // A fresh adapter each resume replaces the one from the previous visit.
        adapter = new ReferralListAdapter(activity, contactDiffCallback);
        ((RecyclerView) binding.itemList).setAdapter(adapter);
        // Decorations stay on the RecyclerView across adapter swaps, so the divider is added only
        // once; without the count check every resume would stack another divider.
        if (((RecyclerView) binding.itemList).getItemDecorationCount() == 0) {
            ((RecyclerView) binding.itemList).addItemDecoration(new DividerDecoration(activity));
        }

        //Tint the follow-up button by how close the next follow-up date is
        LocalDateTime followupDate = AppUtils.parseToLocalZone(schoolSale.getNextFollowupDate(), "yyyy-MM-dd");
        // Compares calendar dates only, so a follow-up due today is not overdue here and is caught
        // by isToday below.
        boolean overDue = LocalDateTime.now().toLocalDate().isAfter(followupDate.toLocalDate());
        // Parses the same string a second time to get the date that the remaining checks use.
        LocalDate date = AppUtils.parseToLocalZone(schoolSale.getNextFollowupDate(), "yyyy-MM-dd").toLocalDate();

        // Three tiers by days until follow-up. Overdue or today comes first. Next is tomorrow:
        // with today as epoch day N, only day N+1 passes the "< N+2" test once today and earlier
        // are excluded. Anything from N+2 on falls to the last branch. The three colours are the
        // same resource ids the status switch below uses for HOT, WARM and COLD.
        if (overDue || AppUtils.isToday(date)) {
            ((Button) binding.followupButton).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, 2131099692)));
        } else if (date.toEpochDay() < LocalDate.now().toEpochDay() + 2) {
            ((Button) binding.followupButton).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, 2131099701)));
        } else {
            ((Button) binding.followupButton).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, 2131099726)));
        }

        int color;
        // Matching is exact and case-sensitive. CLIENT and any unlisted string, including
        // lowercase forms, get the same colour, and COLD and INFO ONLY share one. A null status
        // throws from the switch.
        switch (schoolSale.getStatus()) {
            case "HOT":
                color = 2131099692;
                break;
            case "WARM":
                color = 2131099701;
                break;
            case "COLD":
            case "INFO ONLY":
                color = 2131099726;
                break;
            case "CLIENT":
                color = 2131099854;
                break;
            default:
                color = 2131099854;
                break;
        }

        ((Button) binding.statusButton).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, color)));

        SchoolSaleViewModel model = viewModel;
        // Binds the comment requests to this view model and the sale's id; rebuilt on each resume
        // along with the Pager.
        SchoolSaleCommentsRequest holder = new SchoolSaleCommentsRequest(model, schoolSale.getId());

        // Pages of 20 items, prefetching once within 20 items of a loaded edge, with placeholders
        // enabled.
        PagingConfig pagingConfig = new PagingConfig(20, 20, true);

        ApiCallSupplier sourceFactory = new ApiCallSupplier(8, holder);
        // A null initial key leaves the starting page to whatever source sourceFactory creates.
        Pager pagerSource = new Pager(pagingConfig, null, sourceFactory);
        LiveData liveData = PagingLiveData.getLiveData(pagerSource);

        // Ties caching of the paged stream to the view model's scope.
        PagingLiveData.cachedIn(liveData, model);

        // The observer is bound to the activity's lifecycle, so delivery stops when the activity
        // is destroyed; each resume observes a newly built stream.
        liveData.observe(activity, new SaleDetailsObserver(this, 3));
    }
}
