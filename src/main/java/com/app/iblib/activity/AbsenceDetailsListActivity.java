/*
 * Shows the user's absence list. onCreate inflates the layout, checks each required view in a
 * fixed order and fails on the first one that is missing. It then builds the binding, turns on the
 * action bar's up control, gets the ResultViewModel and attaches a DashboardAdapter that starts
 * with no items. Each onResume requests the list for the current calendar year through ApiClient,
 * handing a fresh LiveData to a ResponseCallback. A ResultObserver tied to this activity then
 * watches that LiveData for the outcome.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.ResultObserver;

import app.ui.list.DashboardAdapter;

import app.ui.AppUtils;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import app.binding.AbsenceListBinding;

import app.api.ApiClient;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Reflection;
import androidx.core.content.ContextCompat;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import androidx.appcompat.app.ActionBar;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

public class AbsenceDetailsListActivity extends AppCompatActivity {

    /**
     * Zero, used as the start index of the title span and as the third DashboardAdapter argument.
     */
    public final static int DEFAULT_VALUE = 0;
    /**
     * self and activity both hold this instance; self is what gets passed as owner to the view
     * model provider, the adapter, the response callback and the LiveData observer.
     */
    public final AbsenceDetailsListActivity self = this;
    public final AbsenceDetailsListActivity activity = this;
    /**
     * Assigned in onCreate only once every required view has been found; before that it is null.
     */
    public AbsenceListBinding binding;
    public ResultViewModel viewModel;
    public DashboardAdapter adapter;

    /**
     * Builds a two-line label: the title's characters are colored, and everything after them,
     * newline included, is drawn at 75% size. For title "Leave" and subtitle "2 days" the text has
     * 12 characters, the color covers indices 0 to 5 and the size span covers 5 to 12.
     */
    public final SpannableString formatTitleWithSubtitle(String title, String subtitle) {
        String fullText = title + "\n" + subtitle;
        SpannableString spannable = new SpannableString(fullText);
        ZoneId zoneId = AppUtils.indiaZone;

        int titleColor = ContextCompat.getColor(this, 2131099720);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes on the style, but
        // text inserted at its start does not.
        spannable.setSpan(new ForegroundColorSpan(titleColor), DEFAULT_VALUE, title.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

        spannable.setSpan(new RelativeSizeSpan(0.75f), title.length(), spannable.length(), SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to ConstraintLayout and becomes the
        // content view.
        View root = this.getLayoutInflater().inflate(2131558430, null, false);

        // Every required view must be present; the first missing one is reported below.
        int missingId = 2131362076;
        ConstraintLayout header = (ConstraintLayout) c_2.d(2131362076, root);
        if (header != null) {
            // missingId is set to each id just before that id's lookup. When a lookup returns
            // null, the nested checks fall through to the final throw with that id. For example,
            // if the RecyclerView lookup fails, the message names the RecyclerView's resource.
            missingId = 2131362312;
            FloatingActionButton addButton = (FloatingActionButton) c_2.d(2131362312, root);
            if (addButton != null) {
                missingId = 2131362396;
                Guideline guideline = (Guideline) c_2.d(2131362396, root);
                if (guideline != null) {
                    missingId = 2131362438;
                    ImageView firstImage = (ImageView) c_2.d(2131362438, root);
                    if (firstImage != null) {
                        missingId = 2131362439;
                        ImageView secondImage = (ImageView) c_2.d(2131362439, root);
                        if (secondImage != null) {
                            missingId = 2131362856;
                            CircularProgressIndicator firstProgress = (CircularProgressIndicator) c_2.d(2131362856, root);
                            if (firstProgress != null) {
                                missingId = 2131362858;
                                CircularProgressIndicator secondProgress = (CircularProgressIndicator) c_2.d(2131362858, root);
                                if (secondProgress != null) {
                                    missingId = 2131362881;
                                    RecyclerView recyclerView = (RecyclerView) c_2.d(2131362881, root);
                                    if (recyclerView != null) {
                                        missingId = 2131363359;
                                        TextView firstText = (TextView) c_2.d(2131363359, root);
                                        if (firstText != null) {
                                            missingId = 2131363405;
                                            TextView secondText = (TextView) c_2.d(2131363405, root);
                                            if (secondText != null) {
                                                // The header, guideline and both images must exist,
                                                // but only the root and the remaining views are
                                                // passed into the binding.
                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                this.binding = new AbsenceListBinding(rootLayout, addButton, firstProgress, secondProgress,
                                                        recyclerView, firstText, secondText);
                                                // The content view is set only after the binding is
                                                // built, so the views the binding holds are the ones
                                                // on screen.
                                                this.setContentView(rootLayout);

                                                // getSupportActionBar returns null when the activity
                                                // has no action bar; the up control is then simply
                                                // not set up.
                                                ActionBar actionBar = this.getSupportActionBar();
                                                if (actionBar != null) {
                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                    actionBar.setDisplayShowHomeEnabled(true);

                                                }

                                                // Resolves the view model under the default provider key of its class.
                                                AbsenceDetailsListActivity owner = this.self;
                                                ViewModelStore viewModelStore = owner.getViewModelStore();
                                                ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
                                                CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
                                                ViewModelProvider provider = new ViewModelProvider(
                                                        viewModelStore, factory, creationExtras);
                                                // This key is the same one
                                                // ViewModelProvider.get(Class) would use. The
                                                // instance kept in this activity's ViewModelStore is
                                                // therefore reused across recreation instead of
                                                // being built again.
                                                KClass modelClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
                                                String qualifiedName = modelClass.getQualifiedName();
                                                // Local and anonymous classes have no qualified
                                                // name, so no key could be formed for them.
                                                if (qualifiedName == null) {
                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                }
                                                this.viewModel = (ResultViewModel) provider.get(
                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                                // The adapter starts with an empty list and is
                                                // attached before onResume sends any data request.
                                                this.adapter = new DashboardAdapter(owner, new ArrayList<>(), DEFAULT_VALUE);
                                                ((RecyclerView) this.binding.recyclerView).setAdapter(this.adapter);
                                                ((FloatingActionButton) this.binding.addButton).setOnClickListener(new ActionClickListener(6, this));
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
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // resource name for the message, and throws by itself if the id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The year comes from the system clock in the device's default time zone and is turned
        // into plain digits for the request.
        String year = String.valueOf(LocalDate.now().getYear());
        // A new LiveData is made on every resume, so each visit sends a new request. Observers
        // from earlier resumes stay attached only to their own earlier LiveData objects.
        MutableLiveData result = new MutableLiveData();

        ApiClient.getAttendanceApi().getAbsenceList(year).enqueue(new ResponseCallback(result, this.self, 11));
        // Observing after enqueueing still works: LiveData hands its latest value to an observer
        // once the owner is active, even if the value was set before observe was called.
        result.observe(this.self, new ResultObserver(0, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only an item with this id finishes the activity and consumes the event; every other item
        // goes on to the superclass.
        if (menuItem.getItemId() == 16908332) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
