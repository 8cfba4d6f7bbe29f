/*
 * Lists the user's notifications. onCreate inflates a layout that holds a single RecyclerView and
 * obtains the activity-scoped DeviceRegistrationViewModel. It attaches a MultiTypeAdapter that
 * starts empty, plus a divider decoration, then sends getNotifications(0) with a ResponseCallback
 * writing into a local MutableLiveData that a ResultObserver, built with this activity, observes.
 * Because that LiveData is created inside onCreate, each new creation of the activity sends the
 * request again. The toolbar up arrow finishes the screen.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.listeners.ResultObserver;

import app.ui.list.MultiTypeAdapter;

import app.binding.NotificationBinding;

import app.api.ApiClient;

import kotlin.jvm.internal.Reflection;

import app.ui.DividerDecoration;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.bumptech.glide.c_2;

import java.util.ArrayList;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;


public class NotificationActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public DeviceRegistrationViewModel viewModel;
    public MultiTypeAdapter notificationAdapter;
    public NotificationBinding binding;
    /**
     * Set to this right after setContentView, and used as the context for the adapter and the
     * divider decoration.
     */
    public NotificationActivity currentActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize the binding
        View view = getLayoutInflater().inflate(2131558467, null, false);
        // The only required child view; if it is missing, the exception reports its resource name.
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131362918, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362918);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast directly, so a layout with another root type would throw
        // ClassCastException.
        LinearLayout root = (LinearLayout) view;
        binding = new NotificationBinding(root, recyclerView);

        // Set the content view
        setContentView(root);
        currentActivity = this;

        //initializing view model
        ViewModelStore viewModelStore = getViewModelStore();
        // The view model is resolved from this activity's store under its class-name key, so it is
        // kept across configuration changes.
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider resolver = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (DeviceRegistrationViewModel) resolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        // setting the title bar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        RecyclerView notificationList = binding.recyclerView;

        //initializing adapter class to store data
        CallbackAdapter itemCallback = new CallbackAdapter(20, this);
        // The adapter starts with a fresh empty list, built with a CallbackAdapter given 20 and
        // this activity, and a trailing true.
        notificationList.setAdapter(notificationAdapter = new MultiTypeAdapter(currentActivity, new ArrayList(),
                itemCallback,
                true));

        // Add divider decoration
        notificationList.addItemDecoration(new DividerDecoration(currentActivity));

        //calling api to get user notification
        DeviceRegistrationViewModel model = this.viewModel;
        // Held only in this local variable and the callback, so a result reaches only this
        // activity instance and is not kept across recreation.
        MutableLiveData notificationData = new MutableLiveData();
        // ResponseCallback receives the LiveData it writes to, the view model's appContext and the
        // number 6.
        ApiClient.getUserApi().getNotifications(0).enqueue(new ResponseCallback(notificationData, model.appContext, 6));
        // Observing after enqueue still catches the response, because LiveData delivers its latest
        // value to an observer once it becomes active.
        notificationData.observe(this, new ResultObserver(14, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handle back button press in the action bar or options menu
        int itemId = item.getItemId();

        // Handle action bar back action
        if (itemId == android.R.id.home) {
            finish(); // Finish activity when back button in the action bar is clicked
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
