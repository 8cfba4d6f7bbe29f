/*
 * Sets up a two-column grid list backed by a MixedItemAdapter, then asks the user API for
 * purchased courses and hands the asynchronous result to an ActionHandler built with this
 * activity. Because the adapter field is assigned before the request is enqueued, it already
 * exists whenever that handler runs.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.ui.list.MixedItemAdapter;

import app.api.ApiClient;

import app.actions.ActionHandler;

import app.binding.CoursePurchasedBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.iblib.utils.LCEERecyclerView;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class CoursePurchasedActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE;
    public final CoursePurchasedActivity activityRef = this;
    public CoursePurchasedBinding binding;
    public MixedItemAdapter adapter;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The root must be a ConstraintLayout, since it is cast to one on the next line and any
        // other root type fails there.
        View view = getLayoutInflater().inflate(2131558444, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        LCEERecyclerView recyclerView = (LCEERecyclerView) c_2.d(2131362915, view);
        // A null result for the list id stops onCreate with an exception naming that resource,
        // instead of failing later when the list is used.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362915)));
        }
        this.binding = new CoursePurchasedBinding(layout, recyclerView);
        setContentView(layout);
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            extras.getString("username");
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        this.adapter = new MixedItemAdapter(new CallbackAdapter(16, this));
        ((LCEERecyclerView) this.binding.recyclerView).getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        ((LCEERecyclerView) this.binding.recyclerView).getRecyclerView().setAdapter(this.adapter);
        // enqueue returns at once, so onCreate ends before any response arrives.
        ApiClient.getUserApi().getPurchasedAdCourses().enqueue((retrofit2.Callback) new ActionHandler(7, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // This id is sent through the back dispatcher, letting registered back callbacks run
        // first; true marks the item handled, and every other id falls to the superclass.
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
