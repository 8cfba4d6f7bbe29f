package com.app.iblib.activity;

import app.listeners.AttendanceDetailsObserver;
import app.listeners.MonthNavClickListener;

import app.text.StringUtils;

import app.ui.list.MultiViewAdapter;

import r0.b_2;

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
import androidx.lifecycle.O_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.view_model.ResultViewModel;
import com.bumptech.glide.c_2;
import com.google.crypto.tink.internal.q_2;

import h.a_2;
import h.l_2;

import java.time.LocalDate;
import java.util.ArrayList;

/**
 * Lists attendance details for the date held in `selectedDate`, with two icons wired for
 * navigation.
 */
public class AttendanceDetailsListActivity extends l_2 {

    public q_2 binding;
    public ResultViewModel viewModel;
    public MultiViewAdapter detailsAdapter;

    public final AttendanceDetailsListActivity activity = this;
    /**
     * Starts on the current day.
     */
    public final O_2 selectedDate = new O_2(LocalDate.now());

    /**
     * The styling starts at `name.length()`, so it covers everything after the name. The date text
     * is bold at 0.75 of the base size, so 12sp text becomes 9sp. A 5-character name is styled
     * from index 5 to the end.
     */
    public static SpannableString buildTitle(String name, String date) {
        // Concatenate with newline
        String combined = StringUtils.join(name, "\n", date);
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
        // Same missing-view scheme: `missingId` names the first lookup that returned null.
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
                                        // The layout's root must be a ConstraintLayout or this
                                        // cast fails.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        binding = new q_2(layout, firstIcon, secondIcon, listView, firstText, secondText, thirdText, 5);
                                        setContentView(layout);

                                        a_2 actionBar = getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.p(true);
                                            actionBar.q();
                                            actionBar.r(0f);
                                        }

                                        // Obtain the view model from this activity's store under its default key
                                        ViewModelStore viewModelStore = activity.getViewModelStore();
                                        ViewModelProvider.Factory viewModelFactory = activity.getDefaultViewModelProviderFactory();
                                        b_2 creationExtras = activity.getDefaultViewModelCreationExtras();
                                        Z9.i provider = G1.a_2.c(creationExtras, "defaultCreationExtras",
                                                viewModelStore, viewModelFactory, creationExtras);
                                        ec.c_2 modelClass = B5.a_2.v(ResultViewModel.class);
                                        String modelName = modelClass.a();
                                        if (modelName == null) {
                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                        }
                                        viewModel = (ResultViewModel) provider.z(modelClass,
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));

                                        // إعداد الـ RecyclerView
                                        detailsAdapter = new MultiViewAdapter(activity, new ArrayList<>(), new ArrayList<>());
                                        ((RecyclerView) binding.B).setAdapter(detailsAdapter);

                                        // ✅ مراقبة التواريخ
                                        selectedDate.e(activity, new AttendanceDetailsObserver(this, 0));

                                        ((ImageView) binding.r).setOnClickListener(new MonthNavClickListener(this, 0));

                                        ((ImageView) binding.y).setOnClickListener(new MonthNavClickListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Up closes this screen directly.
     */
    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
