/*
 * Shows contact requests on two tabs, "Received" and "Sent". onCreate checks the layout, gets the
 * request view model, gives the pager a tab adapter and links the tab strip to it. It then
 * observes the view model's loading state and sends two user API requests, one for new contacts
 * and one for sent requests. Both callbacks get the same view model and differ by one flag, false
 * for new contacts and true for sent requests. Each onResume first clears notifications via the
 * messaging service helper on Android O and later.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.ResultObserver;
import app.listeners.ReportTabsAdapter;

import app.api.ApiClient;

import app.ui.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.app.iblib.utils.MyFirebaseMessagingService;
import com.app.iblib.view_model.RequestViewModel;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.time.ZoneId;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import com.app.iblib.view_model.ListResultCallback;

public class ContactRequestsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Tab order follows this array: index 0 is Received, index 1 is Sent, and the same array goes
     * to the tab adapter.
     */
    public final String[] tabTitles = new String[]{"Received", "Sent"};
    public final ContactRequestsActivity activity = this;
    public ViewPager2 pager;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lookup records its ID in missingId first, so the exception below names the first
        // absent view.
        View view = getLayoutInflater().inflate(2131558441, null, false);
        int missingId = 2131363079;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131363079);
        if (tabs != null) {
            missingId = 2131363552;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131363552);
            if (viewPager != null) {
                // No binding object is kept; the two views are stored in fields further down.
                setContentView((ConstraintLayout) view);

                ActionBar actionBar = this.getSupportActionBar();
                // Without an action bar the up button is simply not shown.
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setHomeButtonEnabled(true);
                }

                // View model is looked up in this activity's store, keyed by its qualified class name
                ViewModelStore viewModelStore = getViewModelStore();
                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                CreationExtras extras = getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNull(viewModelStore, "store");
                Intrinsics.checkNotNull(factory, "factory");
                ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                        factory, extras);
                KClass viewModelType = Reflection.getOrCreateKotlinClass(RequestViewModel.class);
                String qualifiedName = viewModelType.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Held only as a local; the observer and both callbacks receive it directly.
                RequestViewModel viewModel = (RequestViewModel) provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(viewModelType));
                tabLayout = tabs;
                pager = viewPager;
                ReportTabsAdapter adapter = new ReportTabsAdapter(this, tabTitles, 1);
                pager.setAdapter(adapter);
                // attach must come after setAdapter, because TabLayoutMediator throws when the
                // pager has no adapter yet; it creates one tab per adapter item.
                new TabLayoutMediator(tabLayout, pager, new CallbackAdapter(14, this)).attach();

                // Tied to this activity's lifecycle, so updates stop when it is destroyed.
                viewModel.loadingState.observe(this, new ResultObserver(7, this));
                // Both requests run at the same time and may finish in either order.
                ApiClient.getUserApi().getNewContacts().enqueue(new ListResultCallback(viewModel, false, activity, 6));
                ApiClient.getUserApi().getSentRequests().enqueue(new ListResultCallback(viewModel, true, activity, 6));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ZoneId zone = AppUtils.indiaZone;
            // Finishes without going through the back dispatcher, and overridePendingTransition(0,
            // 0) right after finish turns off the exit animation.
            activity.finish();
            activity.overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // The helper is called only on Android O and later; on older versions no notifications are
        // cleared here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            MyFirebaseMessagingService.cancelNotifications(notificationManager, "iContacts");
        }
        // Notifications are cleared before super.onResume.
        super.onResume();
    }
}
