package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.ui.list.MixedItemAdapter;

import app.api.ApiClient;

import app.actions.ActionHandler;

import versioning.TypedHolder;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.iblib.utils.LCEERecyclerView;
import com.bumptech.glide.c_2;

import h.a_2;
import h.l_2;

/**
 * Shows the purchased courses in a grid. The list is filled by the purchased-courses request that
 * onCreate starts as its last step.
 */
public class CoursePurchasedActivity extends l_2 {
    public static final int DEFAULT_MODE;
    public final CoursePurchasedActivity activityRef = this;
    public TypedHolder binding;
    public MixedItemAdapter adapter;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558444, null, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        LCEERecyclerView recyclerView = (LCEERecyclerView) c_2.d(2131362915, view);
        // The layout must contain the LCEERecyclerView. If it is missing, fail at once with the
        // resource name of the ID, not later on a null binding.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362915)));
        }
        this.binding = new TypedHolder(layout, recyclerView, 21);
        setContentView(layout);
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            extras.getString("username");
        }
        a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.p(true);
            supportActionBar.q();
        }
        this.adapter = new MixedItemAdapter(new CallbackAdapter(16, this));
        ((LCEERecyclerView) this.binding.value).getRecyclerView().setLayoutManager(new GridLayoutManager());
        ((LCEERecyclerView) this.binding.value).getRecyclerView().setAdapter(this.adapter);
        // This starts last, after the adapter is attached to the recycler.
        ApiClient.getInstance().getPurchasedCourses().A(new ActionHandler(7, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is android.R.id.home, the action bar's up button. It goes through the back
        // dispatcher, so registered back callbacks still run.
        if (menuItem.getItemId() == 16908332) {
            getOnBackPressedDispatcher().d();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
