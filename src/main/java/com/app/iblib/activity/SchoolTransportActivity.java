/*
 * Lists school transport vehicles. onCreate binds a plain RecyclerView to a SchoolInfoAdapter. It
 * then enqueues the transport API's vehicle request with a ResultCallback, which feeds a local
 * MutableLiveData that this activity observes. The request is made once per onCreate, so a
 * recreated activity fetches the list again.
 */
package com.app.iblib.activity;

import app.api.ApiClient;

import app.listeners.ResultObserver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.SchoolInfoAdapter;

import app.binding.SchoolTransportBinding;

import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.CacheViewModel;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;

public class SchoolTransportActivity extends AppCompatActivity{
    public static final int emptyFlag=0;
    public final SchoolTransportActivity activity=this;
    public SchoolTransportBinding binding;
    public SchoolInfoAdapter transportAdapter;
    public CacheViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558485, null, false);
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131362933, view);
        if (recyclerView == null) {
            // Creation stops with a NullPointerException that names the resource if the layout has
            // no recycler view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362933)));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new SchoolTransportBinding(root, recyclerView);
        setContentView(root);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        viewModel = new ViewModelProvider(store, factory, extras).get(CacheViewModel.class);

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        transportAdapter = new SchoolInfoAdapter(activity,new ContactDiffCallback(16), 1);
        // The adapter is attached before the request starts, so results that arrive later have a
        // list to go into.
        binding.recyclerView.setAdapter(transportAdapter);

        // This LiveData is local to this one request: the callback below feeds it and the observer
        // reads it. Observing with the activity as owner ties the subscription to the activity's
        // lifecycle.
        MutableLiveData vehicles = new MutableLiveData();
        // enqueue returns at once, and the callback receives the response later and passes it into
        // vehicles.
        ApiClient.getTransportApi().getVehicles().enqueue(new ResultCallback(vehicles,activity,27));

        vehicles.observe(activity,new ResultObserver(22, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Treats the action bar's Up arrow like Back by finishing this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
