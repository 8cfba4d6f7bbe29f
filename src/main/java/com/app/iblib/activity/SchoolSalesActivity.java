/*
 * Lists school sales for salesUser in a paged list and offers menu shortcuts into search, balance
 * and schedule screens. onCreate binds the views and gets the activity's SchoolSaleViewModel. It
 * also labels the Today and This Week counters with a dash and wires the paged adapter with a
 * loading footer, the filter popup content and an activity-result launcher. Only the first
 * onResume requests the sales count and starts observing the paged sales. onPause dismisses any
 * open popup and empties salesList, so the next filter tap fetches the school list again before
 * the popup opens. Search menu choices put a search type, an optional user and a query into a
 * Bundle for SchoolSalesSearchActivity.
 */
package com.app.iblib.activity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import app.gif.popup.ActionClickListener;

import app.listeners.LectureResultMapper;
import app.listeners.SchoolSalesListener;
import app.listeners.SchoolSalesObserver;
import app.listeners.ResultObserver2;

import app.ui.list.SaleAdapter;
import app.ui.list.MultiViewAdapter;
import app.ui.list.LoadStateFooter;
import app.ui.list.ContentAdapter2;
import app.ui.list.ContactDiffCallback;


import app.ui.AppUtils;
import app.ui.DividerDecoration;
import app.api.ApiClient;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.R;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.SchoolSaleViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ContactItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SchoolSalesActivity extends AppCompatActivity {

    public ContentAdapter2 filterDialog;
    public SaleAdapter adapter;
    /**
     * Alias of this, used as context, lifecycle owner and view-model store owner.
     */
    public final SchoolSalesActivity owner = SchoolSalesActivity.this;
    public SchoolSaleViewModel viewModel;
    /**
     * Backs the filter decision: when it is null or empty, the filter action fetches the school
     * list first. onPause clears it.
     */
    public List salesList;
    public ContactItemBinding binding;
    public ActivityResultLauncher activityResultLauncher;
    public static final int REQUEST_CODE = 0;
    /**
     * User whose sales are listed; it starts null and is passed to both API calls and the view
     * model. When AppUtils.isNotEmpty rejects it, the balance item is removed and searches carry
     * no user.
     */
    public String salesUser = null;
    /**
     * Lets onResume load only on its first run, so returning from search or balance screens
     * neither repeats the requests nor adds duplicate observers.
     */
    public boolean firstLoad = true;
    /**
     * The list filterDialog is built over in onCreate; the same instance is kept for the
     * activity's lifetime.
     */
    public final ArrayList searchResults = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558482, null, false);

        // Look up every bound view; viewId keeps the first one that is missing
        ContactItemBinding viewBinding = null;
        // Same pattern: viewId records each id before its lookup, so the exception below can name
        // the first view that is missing.
        int viewId = 2131362131;
        View topView = c_2.d(viewId, root);
        if (topView != null) {
            viewId = 2131362323;
            FloatingActionButton addButton = (FloatingActionButton) c_2.d(viewId, root);
            if (addButton != null) {
                viewId = 2131362605;
                if ((LinearLayout) c_2.d(viewId, root) != null) {
                    viewId = 2131362930;
                    LCEERecyclerView listView = (LCEERecyclerView) c_2.d(viewId, root);
                    if (listView != null) {
                        viewId = 2131363389;
                        TextView firstText = (TextView) c_2.d(viewId, root);
                        if (firstText != null) {
                            viewId = 2131363390;
                            TextView secondText = (TextView) c_2.d(viewId, root);
                            if (secondText != null) {
                                // The LinearLayout checked above must exist but is not stored; the
                                // root itself serves as the binding's layout.
                                ConstraintLayout layout = (ConstraintLayout) root;
                                viewBinding = new ContactItemBinding(layout, topView, addButton, listView, firstText, secondText);
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        binding = viewBinding;
        setContentView(root);

        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SchoolSaleViewModel.class);
        String modelName = modelClass.getQualifiedName();
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the default key prefix, so other default-key lookups of SchoolSaleViewModel in this
        // activity's store receive the same instance.
        viewModel = (SchoolSaleViewModel) provider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), JvmClassMappingKt.getJavaClass(modelClass));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        ((TextView) binding.todayView).setText(buildTitleSpan("-", "Today"));
        ((TextView) binding.weekView).setText(buildTitleSpan("-", "This Week"));

        ((FloatingActionButton) binding.addButton).setOnClickListener(new ActionClickListener(20, this));

        adapter = new SaleAdapter(owner, new SchoolSalesListener(this), new ContactDiffCallback(15));
        // The sales adapter and the footer adapter each get their own SchoolSalesListener.
        // withLoadStateFooter wraps the sales adapter in a ConcatAdapter, which is set on the
        // RecyclerView inside LCEERecyclerView.
        MultiViewAdapter progressAdapter = new MultiViewAdapter(owner, new SchoolSalesListener(this));
        ((LCEERecyclerView) binding.listView).getRecyclerView().setAdapter(adapter.withLoadStateFooter(new LoadStateFooter(progressAdapter)));
        adapter.addLoadStateListener(new LectureResultMapper(this, 3));

        // Built once with "Show All" and a listener; every later filter popup reuses this
        // instance.
        filterDialog = new ContentAdapter2(owner, searchResults, "Show All", true, new SchoolSalesListener(this));

        // Registered in onCreate because activity-result launchers must be registered before the
        // activity reaches STARTED.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SchoolSalesListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        AppUtils.inflateMenu(menu, getMenuInflater(), 2131689484);
        // Removing amount_balance after inflation hides the balance screen whenever there is no
        // usable sales user to pass to it.
        if (!AppUtils.isNotEmpty(salesUser)) menu.removeItem(R.id.amount_balance);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen directly instead of going through back handling.
            finish();
            return true;
        }

        String key;

        if (item.getItemId() == R.id.menu_filter) {
            // With no loaded list, fetches the school list into a one-off LiveData and hands the
            // result, plus the menu item's view, to ResultObserver2. Otherwise the popup opens at
            // once over the prepared filterDialog.
            if (salesList == null || salesList.isEmpty()) {
                View view = findViewById(item.getItemId());
                MutableLiveData filterParams = new MutableLiveData();
                ApiClient.getSalesApi().getSchoolList().enqueue(new ResponseCallback(filterParams, owner, 25));
                filterParams.observe(owner, new ResultObserver2(this, 10, view));
            } else {
                View view = findViewById(item.getItemId());

                AppUtils.showPopupWindow(this.owner, view, null, null, filterDialog, new DividerDecoration(owner));
            }
            return true;
        } else if (item.getItemId() == R.id.by_name) {
            // Name search sends only the search type, with no user or query.
            key = "Name";
            Bundle bundle = new Bundle();
            bundle.putString("school_sales_search_type", key);
            AppUtils.openActivityWithBundle(owner, SchoolSalesSearchActivity.class, bundle);
            return true;
        } else if (item.getItemId() == R.id.schedule_view) {
            // The chosen date is delivered to a new SchoolSalesListener.
            AppUtils.showDatePicker(getSupportFragmentManager(), new SchoolSalesListener(this), 0, null);
            return true;
        } else if (item.getItemId() == R.id.amount_balance) {
            // Passes salesUser under "salesUser"; this item only exists when salesUser passed the
            // isNotEmpty check in onCreateOptionsMenu.
            startActivity(new Intent(owner, SchoolSalesBalanceActivity.class).putExtra("salesUser", salesUser));
            return true;
        } else if (item.getItemId() == R.id.menu_client || item.getItemId() == R.id.menu_hot ||
                item.getItemId() == R.id.menu_warm || item.getItemId() == R.id.menu_cold) {

            // Status searches send type "ClientStatus", the optional user and an upper-case query,
            // so that menu_hot sends "HOT". These match the status strings
            // SchoolSaleDetailsActivity compares for button colours.
            Bundle bundle = new Bundle();
            bundle.putString("school_sales_search_type", "ClientStatus");

            if (AppUtils.isNotEmpty(salesUser)) bundle.putString("school_sales_search_User", salesUser);

            if (item.getItemId() == R.id.menu_client) {
                bundle.putString("school_sales_search_query", "CLIENT");
            } else if (item.getItemId() == R.id.menu_hot) {
                bundle.putString("school_sales_search_query", "HOT");
            } else if (item.getItemId() == R.id.menu_warm) {
                bundle.putString("school_sales_search_query", "WARM");
            } else if (item.getItemId() == R.id.menu_cold) {
                bundle.putString("school_sales_search_query", "COLD");
            }
            AppUtils.openActivityWithBundle(owner, SchoolSalesSearchActivity.class, bundle);
            return true;
        } else if (item.getItemId() == R.id.menu_school || item.getItemId() == R.id.menu_coaching) {
            // Type searches send "ClientType" with SCHOOL or COACHING as the query, plus the
            // optional user.
            Bundle bundle = new Bundle();
            bundle.putString("school_sales_search_type", "ClientType");

            if (AppUtils.isNotEmpty(salesUser)) bundle.putString("school_sales_search_User", salesUser);

            if (item.getItemId() == R.id.menu_school) {
                bundle.putString("school_sales_search_query", "SCHOOL");
            } else if (item.getItemId() == R.id.menu_coaching) {
                bundle.putString("school_sales_search_query", "COACHING");
            }
            AppUtils.openActivityWithBundle(owner, SchoolSalesSearchActivity.class, bundle);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (firstLoad) {
            // The count arrives through its own LiveData, filled by the request callback, while
            // the sales list comes from the view model. Both are observed with the activity as
            // lifecycle owner.
            MutableLiveData schoolSales = new MutableLiveData();
            ApiClient.getSalesApi().getSchoolSalesCount(salesUser).enqueue(new ResultCallback(schoolSales, owner, 25));
            schoolSales.observe(owner, new SchoolSalesObserver(this, 1));
            viewModel.loadSchoolSales(salesUser).observe(owner, new SchoolSalesObserver(this, 0));
            // Cleared only after both subscriptions exist, so every later resume skips this block.
            firstLoad = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // AppUtils.popupWindow is a static field, so a popup opened from this screen is dismissed
        // before another screen comes to the front.
        if (AppUtils.popupWindow != null) AppUtils.popupWindow.dismiss();
        // Clearing makes the filter action fetch the school list again after the user returns.
        if (salesList != null) salesList.clear();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Gets the sales LiveData for salesUser from the view model again and removes every
        // observer this activity registered on it.
        viewModel.loadSchoolSales(salesUser).removeObservers(this);
    }

    /**
     * Puts title and subtitle on two lines and makes everything from the line break on bold at
     * 0.75 size, leaving the title plain. For "-" and "Today" the text is "-\nToday", seven
     * characters long, and both spans cover indices 1 to 7.
     */
    public static SpannableString buildTitleSpan(String title, String subtitle) {
        SpannableString final_data;
        final_data = new SpannableString(title + "\n" + subtitle);

        final_data.setSpan(new StyleSpan(Typeface.BOLD), title.length(), final_data.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        final_data.setSpan(new RelativeSizeSpan(0.75f), title.length(), final_data.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return final_data;
    }
}
