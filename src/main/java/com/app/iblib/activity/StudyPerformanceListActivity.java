/*
 * Lists study performance results in one of two modes chosen from intent extras. A non-empty
 * worksheet id selects worksheet mode; otherwise topic mode uses the topic id. onCreate reads the
 * extras, resolves the ItemViewModel and installs the matching adapter. onResume then sends the
 * matching API request on every resume and observes the result through a LiveData tied to this
 * activity's lifecycle. The adapter chosen in onCreate and the request sent in onResume use the
 * same worksheet-id test, so they agree.
 */
package com.app.iblib.activity;

import androidx.appcompat.app.ActionBar;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.listeners.MultiViewAdapter;
import app.listeners.StudyPerformanceResultObserver;

import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;

import app.ui.list.MultiTypeAdapter;

import app.api.ApiClient;

import app.binding.NotificationBinding;


import android.os.BaseBundle;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ApiCallback;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

public class StudyPerformanceListActivity extends AppCompatActivity
{
    public StudyPerformanceListActivity self;
    public ItemViewModel viewModel;

    /**
     * Both stay null when the intent carries no extras; a null or empty worksheetId selects topic
     * mode.
     */
    public String worksheetId, topicId;

    public NotificationBinding binding;
    public MultiViewAdapter topicAdapter;
    public MultiTypeAdapter worksheetAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // If the list view is missing from the inflated layout, creation fails with a
        // NullPointerException naming its resource.
        View view = getLayoutInflater().inflate(2131558492, null, false);
        RecyclerView list = (RecyclerView) c_2.d(2131362944, view);
        if (list == null)
        {
            String resourceName = view.getResources().getResourceName(2131362944);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        binding = new NotificationBinding(layout, list);
        setContentView(layout);

        self = StudyPerformanceListActivity.this;
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Built from this activity's own store and default factory, so the ItemViewModel is scoped
        // to this activity and survives configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName == null)
        {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the default key ViewModelProvider builds for a class, so
        // this returns the same instance as a plain get on ItemViewModel for this store. A null
        // qualified name occurs only for local or anonymous classes.
        viewModel = (ItemViewModel) viewModelProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(viewModelClass));

        BaseBundle bundle = getIntent().getExtras();
        // Empty extras are skipped as well as missing ones, which leaves both ids null.
        if (bundle != null && !bundle.isEmpty())
        {
            worksheetId = bundle.getString("model_worksheet_id", null);
            topicId = bundle.getString("model_topic_id", null);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.addItemDecoration(new EdgeSpacingDecoration(AppUtils.dpToPx(4), false));
        //checking we are loading worksheet search or study performance type based on id values
        if (worksheetId == null || worksheetId.isEmpty())
        {
            topicAdapter = new MultiViewAdapter(self, topicId);
            recyclerView.setAdapter(topicAdapter);
        }
        else
        {
            worksheetAdapter = new MultiTypeAdapter(self, true);
            recyclerView.setAdapter(worksheetAdapter);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (worksheetId == null || worksheetId.isEmpty())
        {
            // an empty topic id is sent as null
            String topic = topicId;
            if (topic != null)
            {
                // Example: "" is sent as null, a non-empty id is sent unchanged, and null stays
                // null.
                if (topic.isEmpty())
                {
                    topic = null;
                }
            }
            else
            {
                topic = null;
            }
            // Each resume creates a new LiveData and sends a new request. The observer is bound to
            // this lifecycle, so delivery stops once the activity is destroyed.
            MutableLiveData topicStudyData = new MutableLiveData();
            ApiClient.getStudyApi().getRecentPerformance(topic, 0).enqueue(new ApiCallback(topicStudyData, self, 0));
            // The observer's integer argument differs between the branches: 1 here for the topic
            // request, 0 for the worksheet request below.
            topicStudyData.observe(this, new StudyPerformanceResultObserver(this, 1));
        }
        else if (worksheetId != null)
        {
            MutableLiveData studySearchData = new MutableLiveData();
            // Worksheet mode passes 1 as the second argument and handles the reply through
            // ResponseCallback with 29. Topic mode passes 0 and uses ApiCallback.
            ApiClient.getStudyApi().getAssignedTestPaperScores(worksheetId, 1)
                    .enqueue(new ResponseCallback(studySearchData, self, 29));
            studySearchData.observe(this, new StudyPerformanceResultObserver(this, 0));
        }
    }
}
