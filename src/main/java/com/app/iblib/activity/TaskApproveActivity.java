/*
 * Shows the approval screen for the task passed in the "model_task" extra. onCreate verifies every
 * required view, builds the binding, and wires one ActionClickListener to three of its buttons. If
 * a task was passed, it requests that task's approval details from the tasks API, and a
 * TaskApproveObserver with index 0 receives them. save sends a decision through submitApproval,
 * and a TaskApproveObserver with index 1 handles that reply. Each request gets its own
 * MutableLiveData, filled by an ApiResponseCallback and observed with this activity as lifecycle
 * owner.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.TaskApproveListener;
import app.listeners.TaskApproveObserver;

import app.ui.list.ContentAdapter2;

import app.api.ApiClient;

import retrofit2.Call;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.model.ModelTask;
import com.app.iblib.model.ModelTaskApprovalDetails;
import com.app.iblib.repository.ApiResponseCallback;
import com.app.iblib.view_model.LoadingViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.TaskApproveBinding;

public class TaskApproveActivity extends AppCompatActivity {

    public TaskApproveBinding binding;
    public LoadingViewModel viewModel;
    public ModelTask task;
    public ContentAdapter2 adapter;
    /**
     * Created in onCreate and handed to the adapter at construction; this field keeps the
     * reference.
     */
    public ArrayList items;
    public static final int DEFAULT_VALUE = 0;
    public List approvalDetails;
    /**
     * A reference to this activity; onCreate and save pass it as the callback context and as
     * lifecycle owner.
     */
    public final TaskApproveActivity activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up the layout's views; a missing one is reported by its resource name
        View view = getLayoutInflater().inflate(2131558500, null, false);
        // missingId is updated before each lookup, so when a lookup returns null, the throw at the
        // end names that view's resource; for example, a null at the dismiss button leaves
        // missingId at 2131361978.
        int missingId = 2131361926;
        // The barrier, like the two ImageViews checked after the three plain views, is only tested
        // for presence and is not stored in the binding.
        if ((Barrier) c_2.d(2131361926, view) != null) {
            missingId = 2131361977;
            Button approveAllButton = (Button) c_2.d(2131361977, view);
            if (approveAllButton != null) {
                missingId = 2131361978;
                Button dismissButton = (Button) c_2.d(2131361978, view);
                if (dismissButton != null) {
                    missingId = 2131361979;
                    Button rejectAllButton = (Button) c_2.d(2131361979, view);
                    if (rejectAllButton != null) {
                        missingId = 2131362139;
                        View firstView = c_2.d(2131362139, view);
                        if (firstView != null) {
                            missingId = 2131362140;
                            View secondView = c_2.d(2131362140, view);
                            if (secondView != null) {
                                missingId = 2131362141;
                                View thirdView = c_2.d(2131362141, view);
                                if (thirdView != null) {
                                    missingId = 2131362426;
                                    if ((ImageView) c_2.d(2131362426, view) != null) {
                                        missingId = 2131362428;
                                        if ((ImageView) c_2.d(2131362428, view) != null) {
                                            missingId = 2131362550;
                                            ImageView firstImage = (ImageView) c_2.d(2131362550, view);
                                            if (firstImage != null) {
                                                missingId = 2131362552;
                                                ImageView secondImage = (ImageView) c_2.d(2131362552, view);
                                                if (secondImage != null) {
                                                    missingId = 2131363420;
                                                    TextView firstText = (TextView) c_2.d(2131363420, view);
                                                    if (firstText != null) {
                                                        missingId = 2131363421;
                                                        TextView secondText = (TextView) c_2.d(2131363421, view);
                                                        if (secondText != null) {
                                                            missingId = 2131363422;
                                                            TextView thirdText = (TextView) c_2.d(2131363422, view);
                                                            if (thirdText != null) {
                                                                missingId = 2131363425;
                                                                TextView fourthText = (TextView) c_2.d(2131363425, view);
                                                                if (fourthText != null) {
                                                                    // The inflated view is the content root and must be
                                                                    // a ConstraintLayout for this cast to succeed.
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    // The views are passed by position and several share
                                                                    // a type, so this argument order must match the
                                                                    // TaskApproveBinding constructor exactly.
                                                                    binding = new TaskApproveBinding(root, approveAllButton,
                                                                            dismissButton, rejectAllButton, firstView,
                                                                            secondView, thirdView, firstImage, secondImage,
                                                                            firstText, secondText, thirdText, fourthText);
                                                                    setContentView(root);
                                                                    // Scoped to this activity, so the same
                                                                    // LoadingViewModel is returned across configuration
                                                                    // changes.
                                                                    viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);
                                                                    ActionBar actionBar = getSupportActionBar();
                                                                    if (actionBar != null) {
                                                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                                                        actionBar.setDisplayShowHomeEnabled(true);
                                                                    }

                                                                    Bundle bundle = getIntent().getExtras();
                                                                    // An empty bundle is handled the same way as a
                                                                    // missing one, leaving task null.
                                                                    if (bundle != null && !bundle.isEmpty()) {
                                                                        // getParcelable returns null when the key is absent,
                                                                        // which leads to finish() below.
                                                                        task = bundle.getParcelable("model_task");

                                                                    }

                                                                    // A single listener instance, built with this
                                                                    // activity and 24, is shared by all three buttons.
                                                                    ActionClickListener clickListener = new ActionClickListener(24, this);
                                                                    ((Button) binding.approveButton).setOnClickListener(clickListener);
                                                                    ((Button) binding.rejectButton).setOnClickListener(clickListener);
                                                                    ((Button) binding.deleteButton).setOnClickListener(clickListener);

                                                                    // finish() only asks for the activity to close, so
                                                                    // onCreate keeps running; only the details request
                                                                    // is skipped, and the adapter is still created
                                                                    // below.
                                                                    if (task == null)
                                                                        finish();
                                                                    else {
                                                                        // A new LiveData for this request: the callback
                                                                        // writes the result into it, and the observer
                                                                        // registered below reads it.
                                                                        MutableLiveData liveData = new MutableLiveData();
                                                                        Call<ModelTaskApprovalDetails> call =
                                                                                ApiClient.getTasksApi().getTaskApprovalDetails(task.getId());
                                                                        // The trailing 2 is passed to ApiResponseCallback
                                                                        // unchanged; save passes 3 for its own request.
                                                                        call.enqueue(new ApiResponseCallback(liveData, activity, 2));
                                                                        // Index 0 of TaskApproveObserver handles this
                                                                        // details reply; save registers index 1 for the
                                                                        // submit reply.
                                                                        liveData.observe(activity, new TaskApproveObserver(this, 0));
                                                                    }

                                                                    // items is assigned inside the argument list, so the
                                                                    // field refers to the very list given to the
                                                                    // adapter, along with the "Show All" label, true,
                                                                    // and a TaskApproveListener with index 0.
                                                                    adapter = new ContentAdapter2(activity, (items = new ArrayList<>()),
                                                                            "Show All", true, new TaskApproveListener(this, 0)
                                                                    );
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable name for the exception.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow enabled in onCreate closes the activity and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the approval decision (task id and "action") chosen in the confirm dialog. The screen
     * closes once the server reports success.
     */
    public final void save(JsonObject side) {
        // Each call builds its own LiveData and observer, so calling save twice sends two requests
        // and registers two observers, each bound to this activity's lifecycle.
        MutableLiveData liveData = new MutableLiveData();
        // The JsonObject is passed on as received; this method adds no fields to it.
        ApiClient.getTasksApi().submitApproval(side).enqueue(new ApiResponseCallback(liveData, activity, 3));
        liveData.observe(activity, new TaskApproveObserver(this, 1));
    }

}
