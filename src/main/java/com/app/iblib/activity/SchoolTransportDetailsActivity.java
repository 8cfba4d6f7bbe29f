/*
 * Shows details for one school vehicle, passed in as the "modelVehicle" parcelable extra. onCreate
 * checks each required child of the inflated layout, builds the binding, plays an animated loader
 * image and attaches a DashboardAdapter. It then requests the vehicle's details by id and observes
 * the result through a local MutableLiveData. When no vehicle arrives, the activity finishes
 * instead of making the request, and the click listeners on the two action images are set either
 * way.
 */
package com.app.iblib.activity;

import app.api.ApiClient;

import app.listeners.ChapterAdapter;
import app.listeners.ResultObserver;

import app.ui.ImageRequestManager;
import app.ui.list.DashboardAdapter;

import app.binding.SchoolTransportDetailsBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelSchoolVehicle;
import com.app.iblib.model.ModelSchoolVehicleDetails;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.CacheViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.google.android.material.card.MaterialCardView;

public class SchoolTransportDetailsActivity extends AppCompatActivity{
    public static final int emptyFlag=0;
    public final SchoolTransportDetailsActivity activity=this;

    public SchoolTransportDetailsBinding binding;
    public ModelSchoolVehicle vehicle;
    public ModelSchoolVehicleDetails vehicleDetails;

    public DashboardAdapter detailsAdapter;
    public CacheViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558486, null, false);
        MaterialCardView firstCard = (MaterialCardView) c_2.d(2131362011, view);
        // Each child view is looked up in turn and the first one missing throws through
        // missingView, so a layout that drops any of these views fails as soon as the screen
        // opens.
        if (firstCard == null) {
            throw missingView(view, 2131362011);
        }
        MaterialCardView secondCard = (MaterialCardView) c_2.d(2131362012, view);
        if (secondCard == null) {
            throw missingView(view, 2131362012);
        }
        View divider = c_2.d(2131362155, view);
        if (divider == null) {
            throw missingView(view, 2131362155);
        }
        ImageView firstImage = (ImageView) c_2.d(2131362440, view);
        if (firstImage == null) {
            throw missingView(view, 2131362440);
        }
        ImageView secondImage = (ImageView) c_2.d(2131362538, view);
        if (secondImage == null) {
            throw missingView(view, 2131362538);
        }
        ImageView thirdImage = (ImageView) c_2.d(2131362539, view);
        if (thirdImage == null) {
            throw missingView(view, 2131362539);
        }
        ImageView fourthImage = (ImageView) c_2.d(2131362540, view);
        if (fourthImage == null) {
            throw missingView(view, 2131362540);
        }
        ImageView fifthImage = (ImageView) c_2.d(2131362541, view);
        if (fifthImage == null) {
            throw missingView(view, 2131362541);
        }
        ImageView sixthImage = (ImageView) c_2.d(2131362542, view);
        if (sixthImage == null) {
            throw missingView(view, 2131362542);
        }
        // These two linear layouts are only checked for presence; they are not passed to the
        // binding.
        if ((LinearLayout) c_2.d(2131362641, view) == null) {
            throw missingView(view, 2131362641);
        }
        if ((LinearLayout) c_2.d(2131362642, view) == null) {
            throw missingView(view, 2131362642);
        }
        RecyclerView recyclerView = (RecyclerView) c_2.d(2131362934, view);
        if (recyclerView == null) {
            throw missingView(view, 2131362934);
        }
        TextView firstText = (TextView) c_2.d(2131363391, view);
        if (firstText == null) {
            throw missingView(view, 2131363391);
        }
        TextView secondText = (TextView) c_2.d(2131363392, view);
        if (secondText == null) {
            throw missingView(view, 2131363392);
        }
        TextView thirdText = (TextView) c_2.d(2131363393, view);
        if (thirdText == null) {
            throw missingView(view, 2131363393);
        }
        TextView fourthText = (TextView) c_2.d(2131363394, view);
        if (fourthText == null) {
            throw missingView(view, 2131363394);
        }
        TextView fifthText = (TextView) c_2.d(2131363395, view);
        if (fifthText == null) {
            throw missingView(view, 2131363395);
        }
        TextView sixthText = (TextView) c_2.d(2131363396, view);
        if (sixthText == null) {
            throw missingView(view, 2131363396);
        }
        TextView seventhText = (TextView) c_2.d(2131363397, view);
        if (seventhText == null) {
            throw missingView(view, 2131363397);
        }
        TextView eighthText = (TextView) c_2.d(2131363398, view);
        if (eighthText == null) {
            throw missingView(view, 2131363398);
        }
        // The inflated root is cast to NestedScrollView, so that view must stay the root of this
        // layout.
        NestedScrollView root = (NestedScrollView) view;
        // The argument order must match the binding constructor's parameters, because views of the
        // same type could be swapped without any compile error.
        binding = new SchoolTransportDetailsBinding(root, firstCard, secondCard, divider, firstImage,
                secondImage, thirdImage, fourthImage, fifthImage, sixthImage,
                recyclerView, firstText, secondText, thirdText, fourthText,
                fifthText, sixthText, seventhText, eighthText);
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

        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            // With no extras, vehicle stays null and the activity finishes below.
            vehicle = (ModelSchoolVehicle) bundle.getParcelable("modelVehicle");
        }

        ((ImageRequestManager) Glide.with(activity))
                .asGif()
                .load(2131231365)
                .into((ImageView) binding.loaderImage);

        // The adapter is attached before the details are requested, so the response has a list to
        // fill.
        detailsAdapter = new DashboardAdapter(activity);
        ((RecyclerView) binding.recyclerView).setAdapter(detailsAdapter);

        // finish only schedules the close: onCreate still runs to the end and sets the click
        // listeners below.
        if(vehicle==null){
            finish();
        }
        else{
            // The vehicle's id selects which details the transport API returns.
            String id = vehicle.getId();
            MutableLiveData details = new MutableLiveData();
            // enqueue returns at once; the callback later puts the response into details, and the
            // observer reacts while this activity is at least started.
            ApiClient.getTransportApi().getVehicleDetails(id).enqueue(new ResponseCallback(details,activity,28));
            details.observe(activity,new ResultObserver(23, this));
        }

        ((ImageView) binding.firstActionImage).setOnClickListener(new ChapterAdapter(this, 0));
        ((ImageView) binding.secondActionImage).setOnClickListener(new ChapterAdapter(this, 1));

    }

    /**
     * Builds the exception for a missing child view, naming its resource through the root view's
     * Resources.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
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
