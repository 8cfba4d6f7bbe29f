/*
 * Shows one task's details and the actions on it. onCreate verifies the required views, builds the
 * binding, reads the current user's name from SessionManager and the task from the "model_task"
 * extra, then calls optimizedUI to copy binding views into fields and attach click listeners.
 * Every onResume fetches the task again through the tasks API, and a TaskDetailsObserver with
 * index 0 receives it. The delete menu item sends deleteTask, and index 1 handles that reply. The
 * flags canEdit and canApprove decide whether the options menu is inflated and which screen
 * openActionScreen starts.
 */
package com.app.iblib.activity;

import app.listeners.TaskDetailsObserver;
import app.listeners.TaskDetailsClickListener;

import app.binding.ActivityTaskDetailBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.app.iblib.R;
import com.app.iblib.model.ModelTask;
import com.app.iblib.repository.ApiResponseCallback;
import com.app.iblib.view_model.LoadingViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class TaskDetailsActivity extends AppCompatActivity {

    public ActivityTaskDetailBinding binding;

    public LoadingViewModel viewModel;
    public ModelTask task;
    /**
     * A reference to this activity, passed as callback context, lifecycle owner, and launch
     * context for the screens opened from here.
     */
    public final TaskDetailsActivity activity = this;
    /**
     * This and the following view fields are filled from the binding in optimizedUI; they stay
     * null until onCreate reaches that call.
     */
    public TextView titleView;
    public TextView descriptionView;
    public TextView dueDateView;
    public TextView statusView;
    public TextView priorityView;
    public TextView assigneeView;
    public ImageView typeIcon;
    /**
     * Both start false; onCreateOptionsMenu and openActionScreen read them to decide what is shown
     * and which screen opens.
     */
    public boolean canEdit = false, canApprove = false;
    public ImageView shareIcon;
    public Button actionButton;
    public String userName;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Look up the layout's views; a missing one is reported by its resource name
        View view = getLayoutInflater().inflate(2131558501, null, false);
        // missingId always holds the id about to be looked up, so the throw at the end names the
        // first view whose lookup returned null; for example, a null at the third plain view
        // leaves it at 2131362140.
        int missingId = 2131361980;
        Button button = (Button) c_2.d(2131361980, view);
        if (button != null) {
            missingId = 2131362138;
            View firstView = c_2.d(2131362138, view);
            if (firstView != null) {
                missingId = 2131362139;
                View secondView = c_2.d(2131362139, view);
                if (secondView != null) {
                    missingId = 2131362140;
                    View thirdView = c_2.d(2131362140, view);
                    if (thirdView != null) {
                        missingId = 2131362141;
                        View fourthView = c_2.d(2131362141, view);
                        if (fourthView != null) {
                            missingId = 2131362143;
                            View fifthView = c_2.d(2131362143, view);
                            if (fifthView != null) {
                                missingId = 2131362425;
                                // The five ImageViews checked from here on are only tested for
                                // presence; the binding receives only the two image lookups that
                                // follow them.
                                if ((ImageView) c_2.d(2131362425, view) != null) {
                                    missingId = 2131362426;
                                    if ((ImageView) c_2.d(2131362426, view) != null) {
                                        missingId = 2131362427;
                                        if ((ImageView) c_2.d(2131362427, view) != null) {
                                            missingId = 2131362428;
                                            if ((ImageView) c_2.d(2131362428, view) != null) {
                                                missingId = 2131362430;
                                                if ((ImageView) c_2.d(2131362430, view) != null) {
                                                    missingId = 2131362553;
                                                    ImageView firstImage = (ImageView) c_2.d(2131362553, view);
                                                    if (firstImage != null) {
                                                        missingId = 2131362554;
                                                        ImageView secondImage = (ImageView) c_2.d(2131362554, view);
                                                        if (secondImage != null) {
                                                            missingId = 2131363426;
                                                            TextView firstText = (TextView) c_2.d(2131363426, view);
                                                            if (firstText != null) {
                                                                missingId = 2131363427;
                                                                TextView secondText = (TextView) c_2.d(2131363427, view);
                                                                if (secondText != null) {
                                                                    missingId = 2131363428;
                                                                    TextView thirdText = (TextView) c_2.d(2131363428, view);
                                                                    if (thirdText != null) {
                                                                        missingId = 2131363429;
                                                                        TextView fourthText = (TextView) c_2.d(2131363429,
                                                                                view);
                                                                        if (fourthText != null) {
                                                                            missingId = 2131363430;
                                                                            TextView fifthText = (TextView) c_2.d(2131363430,
                                                                                    view);
                                                                            if (fifthText != null) {
                                                                                missingId = 2131363431;
                                                                                TextView sixthText = (TextView) c_2.d(2131363431,
                                                                                        view);
                                                                                if (sixthText != null) {
                                                                                    // The inflated view is the content root and must be
                                                                                    // a ConstraintLayout for this cast to succeed.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    // The views are passed by position and many share a
                                                                                    // type, so this argument order must match the
                                                                                    // ActivityTaskDetailBinding constructor exactly.
                                                                                    binding = new ActivityTaskDetailBinding(root, button,
                                                                                            firstView, secondView, thirdView, fourthView,
                                                                                            fifthView, firstImage, secondImage, firstText,
                                                                                            secondText, thirdText, fourthText, fifthText,
                                                                                            sixthText);

                                                                                    setContentView(root);

                                                                                    // Scoped to this activity, so the same
                                                                                    // LoadingViewModel is returned across configuration
                                                                                    // changes.
                                                                                    viewModel = new ViewModelProvider(this).get(LoadingViewModel.class);

                                                                                    // getUser()'s result is dereferenced directly, so it
                                                                                    // must be non-null whenever this screen is created.
                                                                                    userName = SessionManager.createPreferences(this).getUser().getUserName();

                                                                                    ActionBar actionBar = getSupportActionBar();
                                                                                    if (actionBar != null) {
                                                                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                                                                        actionBar.setDisplayShowHomeEnabled(true);
                                                                                    }

                                                                                    Bundle bundle = getIntent().getExtras();
                                                                                    // With no extras, or an empty bundle, task stays
                                                                                    // null, and onResume then skips its request.
                                                                                    if (bundle != null && !bundle.isEmpty()) {
                                                                                        task = bundle.getParcelable("model_task");

                                                                                    }

                                                                                    // optimizedUI reads binding, so it must run after
                                                                                    // the binding is assigned above.
                                                                                    optimizedUI();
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
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    private void optimizedUI() {

        // Each binding view is cast to its concrete type and kept in a field; every cast must
        // match the view's real class in the layout.
        this.titleView = (TextView) binding.title;
        this.descriptionView = (TextView) binding.description;
        this.dueDateView = (TextView) binding.dueDateText;
        this.typeIcon = (ImageView) binding.taskStatusIcon;
        this.assigneeView = (TextView) binding.assignee;
        this.priorityView = (TextView) binding.priorityText;
        this.statusView = (TextView) binding.status;
        this.shareIcon = (ImageView) binding.shareBtn;
        this.actionButton = (Button) binding.actionBtn;

        // One listener class serves both views, told apart by index: 0 for the action button, 1
        // for the share icon.
        actionButton.setOnClickListener(new TaskDetailsClickListener(this, 0));
        shareIcon.setOnClickListener(new TaskDetailsClickListener(this, 1));
    }


    /**
     * The two checks are independent, so if both flags are true both screens are started, approval
     * first. Each gets its own Bundle carrying the same task under "model_task", the key
     * TaskApproveActivity reads in its onCreate.
     */
    public final void openActionScreen() {

        if (canApprove) {
            Bundle bundle = new Bundle();

            bundle.putParcelable("model_task", task);
            AppUtils.openActivityWithBundle(activity, TaskApproveActivity.class, bundle);

        }
        if (canEdit) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("model_task", task);
            AppUtils.openActivityWithBundle(activity, TaskEditDetailsActivity.class, bundle);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        if (canEdit && !"approval".equalsIgnoreCase(task.getType()) &&
                (task.getStatus().equalsIgnoreCase("NOT_STARTED") || task.getStatus().equalsIgnoreCase("IN_PROGRESS")))
            AppUtils.inflateMenu(menu, getMenuInflater(), 2131689488);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.delete) {
            // Follows the same per-request LiveData pattern as onResume; true is returned at once,
            // before the server replies, and TaskDetailsObserver index 1 handles the answer.
            MutableLiveData liveData = new MutableLiveData();
            ApiClient.getTasksApi().deleteTask(task.getId()).enqueue(new ApiResponseCallback(liveData, activity, 1));
            liveData.observe(this, new TaskDetailsObserver(this, 1));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on every return to the screen, including right after onCreate, so the task is fetched
     * again each time, for example after coming back from a screen opened by openActionScreen.
     * Each call adds one more LiveData and observer bound to this activity's lifecycle.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // When no task was passed in, there is no id to request, so nothing is fetched.
        if (task != null) {
            MutableLiveData liveData = new MutableLiveData();
            // ApiResponseCallback receives 0 here and 1 for the delete request; the number is
            // passed through unchanged.
            ApiClient.getTasksApi().getTask(task.getId()).enqueue(new ApiResponseCallback(liveData, activity, 0));
            liveData.observe(this, new TaskDetailsObserver(this, 0));
        }
    }

    /**
     * Joins label and value with one space and styles everything after the label gray at
     * three-quarter size. For label "Due:" (length 4) and value "Mon", the text is "Due: Mon"
     * (length 8), and both spans cover indices 4 to 8, the space and the value, leaving the label
     * itself unstyled.
     */
    public static SpannableString formatLabel(String label, String value) {
        String modelTextView = label + " " + value;
        SpannableString spannableString = new SpannableString(modelTextView);

        // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the span's end would take the
        // style, while text inserted at its start would not.
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), label.length(), modelTextView.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.75f), label.length(), modelTextView.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

}
