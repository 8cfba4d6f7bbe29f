/*
 * Shows attendance details in a list, driven by a date held in LiveData that starts at today.
 * onCreate binds the views, sets up the action bar and ResultViewModel, attaches an initially
 * empty MultiViewAdapter, and registers an AttendanceDetailsObserver on selectedDate. Two image
 * buttons get MonthNavClickListeners with index 0 and 1. buildTitle formats a name above a smaller
 * bold date.
 */
package com.app.iblib.activity;

import app.listeners.AttendanceDetailsObserver;
import app.listeners.MonthNavClickListener;


import app.ui.list.MultiViewAdapter;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import app.binding.AttendanceDetailsBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

public class AttendanceDetailsListActivity extends AppCompatActivity {

    public AttendanceDetailsBinding binding;
    public ResultViewModel viewModel;
    public MultiViewAdapter detailsAdapter;

    public final AttendanceDetailsListActivity activity = this;
    /**
     * Observers registered in onCreate receive this starting value once the activity becomes
     * active, and then every later value set on it.
     */
    public final MutableLiveData selectedDate = new MutableLiveData(LocalDate.now());

    /**
     * Builds the name, a newline and the date, with the date part bold at 75% size. Example: name
     * "Ab" and date "x1" give "Ab\nx1"; both spans run from index 2 to 5, so they include the
     * newline. An empty name styles the whole text.
     */
    public static SpannableString buildTitle(String name, String date) {
        // Concatenate with newline
        String combined = name + "\n" + date;
        SpannableString spannable = new SpannableString(combined);

        // Date text: bold and smaller
        spannable.setSpan(new StyleSpan(Typeface.BOLD), name.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(0.75f), name.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannable;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its required views
        View root = getLayoutInflater().inflate(2131558436, null, false);
        // missingId tracks the lookup in progress so the final throw can name the view that is
        // missing.
        int missingId = 2131362063;
        if ((ConstraintLayout) c_2.d(2131362063, root) != null) {
            missingId = 2131362487;
            ImageView firstIcon = (ImageView) c_2.d(2131362487, root);
            if (firstIcon != null) {
                missingId = 2131362488;
                ImageView secondIcon = (ImageView) c_2.d(2131362488, root);
                if (secondIcon != null) {
                    missingId = 2131362605;
                    if ((LinearLayout) c_2.d(2131362605, root) != null) {
                        missingId = 2131362955;
                        RecyclerView listView = (RecyclerView) c_2.d(2131362955, root);
                        if (listView != null) {
                            missingId = 2131363256;
                            TextView firstText = (TextView) c_2.d(2131363256, root);
                            if (firstText != null) {
                                missingId = 2131363257;
                                TextView secondText = (TextView) c_2.d(2131363257, root);
                                if (secondText != null) {
                                    missingId = 2131363262;
                                    TextView thirdText = (TextView) c_2.d(2131363262, root);
                                    if (thirdText != null) {
                                        // The root view is the ConstraintLayout itself and becomes
                                        // the content view.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        binding = new AttendanceDetailsBinding(layout, firstIcon, secondIcon, listView, firstText, secondText, thirdText);
                                        setContentView(layout);

                                        ActionBar actionBar = getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                            actionBar.setDisplayShowHomeEnabled(true);
                                            // Removes the action bar shadow.
                                            actionBar.setElevation(0f);
                                        }

                                        // Obtain the view model from this activity's store under its default key
                                        ViewModelStore viewModelStore = activity.getViewModelStore();
                                        ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
                                        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                                        ViewModelProvider provider = new ViewModelProvider(
                                                viewModelStore, viewModelFactory, creationExtras);
                                        KClass modelClass = Reflection.getOrCreateKotlinClass(ResultViewModel.class);
                                        String modelName = modelClass.getQualifiedName();
                                        if (modelName == null) {
                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                        }
                                        // Same key that ViewModelProvider.get(Class) uses, so a
                                        // recreated activity gets the existing ResultViewModel.
                                        viewModel = (ResultViewModel) provider.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), JvmClassMappingKt.getJavaClass(modelClass));

                                        // إعداد الـ RecyclerView
                                        detailsAdapter = new MultiViewAdapter(activity, new ArrayList<>(), new ArrayList<>());
                                        ((RecyclerView) binding.recyclerView).setAdapter(detailsAdapter);

                                        // ✅ مراقبة التواريخ
                                        selectedDate.observe(activity, new AttendanceDetailsObserver(this, 0));

                                        ((ImageView) binding.nextButton).setOnClickListener(new MonthNavClickListener(this, 0));

                                        ((ImageView) binding.previousButton).setOnClickListener(new MonthNavClickListener(this, 1));
                                        // After this point the list is updated only through the
                                        // date observer and the two button listeners registered
                                        // above.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returns null; missingId holds that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up button just finishes this screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
