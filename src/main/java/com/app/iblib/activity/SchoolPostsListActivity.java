/*
 * Lists school posts from the profile API's getPosts in a SchoolPostAdapter and wires a floating
 * button to ActionClickListener. onCreate checks the two required views, sets the content, obtains
 * UtilityViewModel and attaches the adapter, which is built with an ActionDispatcher. onResume
 * requests the list on each resume and feeds the result to ResultObserver.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.ui.list.ContactDiffCallback;
import app.ui.list.SchoolPostAdapter;

import app.api.ApiClient;

import app.dispatch.ActionDispatcher;

import app.listeners.ResultObserver;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.UtilityViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;


import java.util.List;

public class SchoolPostsListActivity extends AppCompatActivity {
  public static final int DEFAULT_CODE = 0;
  /**
   * Same object as this; used as the context and lifecycle owner.
   */
  public final SchoolPostsListActivity activity = this;

  public List<ModelSchoolPost> items;
  public SchoolPostAdapter postsAdapter;
  public UtilityViewModel schoolPostViewModel;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final View view = this.getLayoutInflater().inflate(2131558480, null, false);
    // missingId names the view being checked; a null lookup falls through to the throw at the end,
    // which reports its resource name.
    int missingId = 2131362317;
    final View addButton = (FloatingActionButton) c_2.d(2131362317, view);
    if (addButton != null) {
      missingId = 2131362927;
      final RecyclerView postsList = (RecyclerView) c_2.d(2131362927, view);
      if (postsList != null) {
        // The layout root must be a ConstraintLayout for this cast; unlike the other post screens,
        // no binding object is kept.
        this.setContentView((ConstraintLayout) view);
        final ActionBar actionBar;
        if ((actionBar = this.getSupportActionBar()) != null) {
          actionBar.setDisplayHomeAsUpEnabled(true);
          actionBar.setDisplayShowHomeEnabled(true);
        }
        final var owner = this.activity;
        // Uses the same DefaultKey-plus-qualified-name key as ViewModelProvider's default
        // get(Class), so the stored instance is reused after recreation.
        final ViewModelStore viewModelStore = owner.getViewModelStore();
        final ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        final CreationExtras creationExtras = owner.getDefaultViewModelCreationExtras();
        final ViewModelProvider provider = new ViewModelProvider(
                viewModelStore, factory, creationExtras);
        final KClass modelClass = Reflection.getOrCreateKotlinClass(UtilityViewModel.class);
        final String modelName = modelClass.getQualifiedName();
        if (modelName == null) {
          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.schoolPostViewModel = (UtilityViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), JvmClassMappingKt.getJavaClass(modelClass));
        final var activity = this.activity;
        this.postsAdapter = new SchoolPostAdapter(activity, new ContactDiffCallback(13),
                new ActionDispatcher(12, this));
        // postsList is the local variable from the lookup above, as no binding field holds it.
        postsList.setAdapter(this.postsAdapter);
        addButton.setOnClickListener(new ActionClickListener(19, this));
        return;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Runs on every resume, including straight after onCreate, so the list is fetched again each
    // time this screen returns to the foreground; each request gets a fresh LiveData observed by
    // ResultObserver.
    final MutableLiveData postsData = new MutableLiveData();
    ApiClient.getProfileApi().getPosts().enqueue(new ResultCallback(postsData, activity, 19));
    postsData.observe(activity, new ResultObserver(19, this));
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    } else return super.onOptionsItemSelected(item);
  }
}
