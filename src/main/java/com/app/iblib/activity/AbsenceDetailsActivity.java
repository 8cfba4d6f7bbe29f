/*
 * Shows a single absence request received as the model_absence Parcelable extra. onCreate inflates
 * the layout, looks up each required view by id and builds AbsenceDetailsBinding, throwing if any
 * is missing, then obtains ResultViewModel and, when an absence arrived, fills the views through
 * populateViews. Each onResume refetches that absence by id from the attendance API into fresh
 * LiveData observed by AbsenceObserver. A pending request shows a pending icon and a Delete menu
 * item whose selection opens a confirmation dialog.
 */
package com.app.iblib.activity;

import app.player.CallbackAdapter;

import app.gif.popup.ActionClickListener;

import app.binding.AbsenceDetailsBinding;

import app.model.ContactInfo;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.MediaFiles;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.listeners.AbsenceObserver;

import com.app.iblib.R;
import com.app.iblib.model.ModelAbsence;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;


import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import versioning.TypedHolder;

import java.util.concurrent.ThreadLocalRandom;

public class AbsenceDetailsActivity extends AppCompatActivity {

    /**
     * Menu id drawn once per activity instance from 0 to 99998; onCreateOptionsMenu and
     * onOptionsItemSelected both read this same field, so the item is matched whatever number is
     * drawn.
     */
    public final int deleteMenuId = ThreadLocalRandom.current().nextInt(99999);
    /**
     * Alias of this, used where an owner, context or lifecycle owner is passed.
     */
    public final AbsenceDetailsActivity self = this;
    public AbsenceDetailsBinding binding;
    public ResultViewModel viewModel;
    public ModelAbsence absence;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached, so the root can become the content view
        // below.
        View view = getLayoutInflater().inflate(2131558428, null, false);
        // id of the view looked up last, reported if that view is missing
        int missingId = 2131362166;
        // Before each lookup missingId is set to the id about to be searched, so when any lookup
        // returns null control falls out of the nesting to the throw with that id; for instance,
        // if 2131362482 is absent, missingId already holds 2131362482.
        View approverDivider = c_2.d(2131362166, view);
        if (approverDivider != null) {
            missingId = 2131362481;
            ImageView approverPhoto = (ImageView) c_2.d(2131362481, view);
            if (approverPhoto != null) {
                missingId = 2131362482;
                ImageView pendingIcon = (ImageView) c_2.d(2131362482, view);
                if (pendingIcon != null) {
                    missingId = 2131362600;
                    // This view only has to exist; it is not kept in the binding.
                    if (c_2.d(2131362600, view) != null) {
                        missingId = 2131362623;
                        LinearLayout approverLayout = (LinearLayout) c_2.d(2131362623, view);
                        if (approverLayout != null) {
                            missingId = 2131363242;
                            TextView approverName = (TextView) c_2.d(2131363242, view);
                            if (approverName != null) {
                                missingId = 2131363243;
                                TextView absenceDetail = (TextView) c_2.d(2131363243, view);
                                if (absenceDetail != null) {
                                    missingId = 2131363244;
                                    TextView endDate = (TextView) c_2.d(2131363244, view);
                                    if (endDate != null) {
                                        missingId = 2131363245;
                                        TextView startDate = (TextView) c_2.d(2131363245, view);
                                        if (startDate != null) {
                                            missingId = 2131363246;
                                            TextView absenceType = (TextView) c_2.d(2131363246, view);
                                            if (absenceType != null) {
                                                // The layout root is cast to ConstraintLayout, so a
                                                // different root type fails here with
                                                // ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                this.binding = new AbsenceDetailsBinding(root, approverDivider,
                                                        approverPhoto, pendingIcon, approverLayout, approverName,
                                                        absenceDetail, endDate, startDate, absenceType);
                                                setContentView(root);

                                                ActionBar myBar = getSupportActionBar();
                                                if (myBar != null) {
                                                    myBar.setDisplayHomeAsUpEnabled(true);
                                                    myBar.setDisplayShowHomeEnabled(true);
                                                }

                                                // obtain the view model from this activity's store
                                                ViewModelStore viewModelStore = self.getViewModelStore();
                                                ViewModelProvider.Factory factory = self.getDefaultViewModelProviderFactory();
                                                CreationExtras creationExtras = self.getDefaultViewModelCreationExtras();
                                                // Built the same way ViewModelProvider(owner) builds
                                                // it, from the activity's store, default factory and
                                                // creation extras.
                                                ViewModelProvider provider = new ViewModelProvider(
                                                        viewModelStore, factory,
                                                        creationExtras);
                                                KClass modelClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
                                                String qualifiedName = modelClass.getQualifiedName();
                                                // Kotlin reports no qualified name for local and
                                                // anonymous classes, and the key below needs one.
                                                if (qualifiedName == null) {
                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                }
                                                // The key is the default-key prefix plus the class
                                                // name, so repeated calls with the same store return
                                                // the same instance, which survives configuration
                                                // changes along with the store.
                                                this.viewModel = (ResultViewModel) provider.get(
                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                                Bundle bundle = getIntent().getExtras();
                                                // With no extras, or an empty bundle, absence stays
                                                // null and populateViews is skipped; onResume then
                                                // makes no request.
                                                if (bundle != null && !bundle.isEmpty()) {
                                                    absence = bundle.getParcelable("model_absence");
                                                    populateViews();
                                                }

                                                ((ImageView) binding.pendingIcon).setOnClickListener(new ActionClickListener(4, this));
                                                // Success returns here; a failed null check anywhere
                                                // above reaches the throw below instead.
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
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, including the first after onCreate, so the screen refreshes when
        // the user comes back from another activity.
        if (absence != null) {
            /** load absence details */
            MutableLiveData liveData = new MutableLiveData();
            // A new MutableLiveData per resume is filled by ResultCallback when the call
            // completes; observing with this activity as owner delivers only while it is at least
            // started and drops the observer on destroy.
            ApiClient.getAttendanceApi().getAbsence(absence.getId()).enqueue(new com.app.iblib.repository.ResultCallback(liveData, self, 12));
            liveData.observe(self, new AbsenceObserver(this, 0));
        }
    }

    public final void populateViews() {
        // Exact, case-sensitive match on the status text; only this branch invalidates the menu,
        // so onCreateOptionsMenu runs again and can add Delete.
        if ("Approval Pending".equals(absence.getAbsenceStatus())) {
            ((ImageView) binding.pendingIcon).setVisibility(View.VISIBLE);
            invalidateOptionsMenu();

        } else
            ((ImageView) binding.pendingIcon).setVisibility(View.GONE);

        ((TextView) binding.absenceType).setText(AppUtils.capitalize(absence.getAbsenceType().toLowerCase()) + " Leave");

        ((TextView) binding.absenceDetail).setText(AppUtils.valueOrDash(absence.getAbsenceDetail()));

        // The start date is reformatted from yyyy-MM-dd to dd MMM yyyy, then the duration is added
        // in parentheses: FIRST_HALF becomes first half after the underscore swap and lowercasing,
        // and capitalize is applied to that.
        StringBuilder strDate = new StringBuilder(AppUtils.convertDateTimeZone(absence.getStartDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        strDate.append(" (" + AppUtils.capitalize(absence.getStartDuration().replace("_", " ").toLowerCase()) + ")");
        ((TextView) binding.startDate).setText(strDate);

        // Same formatting for the end date and its duration; a new builder replaces the first
        // rather than appending to it.
        strDate = new StringBuilder(AppUtils.convertDateTimeZone(absence.getEndDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        strDate.append(" (" + AppUtils.capitalize(absence.getEndDuration().replace("_", " ").toLowerCase()) + ")");
        ((TextView) binding.endDate).setText(strDate);

        // When there is an approver, the divider and approver row are shown even if fetchUser
        // returns null, in which case photo and name stay as the layout left them.
        if (AppUtils.isNotEmpty(absence.getApprover())) {
            ContactInfo reviewer = AppUtils.fetchUser(absence.getApprover(), false);
            if (reviewer != null) {
                // Loads the approver's photo from the profile folder by the contact's imagePath,
                // with a CallbackAdapter created for this activity.
                MediaFiles.loadImage(new CallbackAdapter(10, this), self, MediaFiles.profileFolder, reviewer.imagePath);

                String userName = reviewer.getDisplayName().concat(" (Approver)");
                ((TextView) binding.approverName).setText(userName);
            }

            ((View) binding.approverDivider).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.approverLayout).setVisibility(View.VISIBLE);

        } else {
            ((View) binding.approverDivider).setVisibility(View.GONE);
            ((LinearLayout) binding.approverLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Evaluated each time the menu is built, so Delete appears only once a pending status has
        // been seen; it is pinned to the action bar with the delete icon.
        if ("Approval Pending".equals(absence.getAbsenceStatus())) {
            menu.add(Menu.NONE, deleteMenuId, Menu.NONE, "Delete")
                    .setIcon(R.drawable.ic_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;

        } else if (item.getItemId() == deleteMenuId) {
            // Delete does not act at once; it opens a confirmation dialog whose answer is handled
            // by the TypedHolder.
            AppUtils.showInputDialog(self, "Are you sure? You want to delete this Absence Request?", null, new TypedHolder(5, self));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
