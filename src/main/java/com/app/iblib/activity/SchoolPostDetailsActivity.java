/*
 * Fetches the school post named by the postId intent extra and hands it to SchoolPostObserver2,
 * next to a SchoolPostAdapter list and a text input whose end icon is handled by
 * ActionClickListener. onCreate checks and binds the three required views, obtains
 * UtilityViewModel, requests the post once when postId is present and attaches the adapter.
 * onResume requests the post again whenever postId is non-empty, so on first launch two requests
 * are sent, one from onCreate and one from onResume.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.SchoolPostObserver2;

import app.ui.list.ContactDiffCallback;
import app.ui.list.SchoolPostAdapter;

import layouts.SchoolPostsListActivityBinding;

import app.ui.AppUtils;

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

import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.UtilityViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;


import java.util.ArrayList;

import versioning.TypedHolder;

import app.api.ApiClient;

public class SchoolPostDetailsActivity extends AppCompatActivity {
  public static final int DEFAULT_CODE = 0;

  /**
   * Same object as this; serves as the context and lifecycle owner for callbacks and observers.
   */
  public final SchoolPostDetailsActivity activity = this;
  public final ArrayList items = new ArrayList<>();

  public SchoolPostsListActivityBinding binding;
  /**
   * Non-empty only when the intent holds a non-empty postId extra; onResume fetches only in that
   * case.
   */
  public String postId;
  public SchoolPostAdapter detailsAdapter;
  public UtilityViewModel schoolPostViewModel;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final View view = this.getLayoutInflater().inflate(2131558479, null, false);
    // missingId names the view being checked; a null lookup drops through to the throw at the end,
    // which reports its resource name.
    int missingId = 2131362924;
    final RecyclerView recyclerView = (RecyclerView) c_2.d(2131362924, view);
    if (recyclerView != null) {
      missingId = 2131363106;
      final TextInputEditText editText = (TextInputEditText) c_2.d(2131363106, view);
      if (editText != null) {
        missingId = 2131363146;
        final TextInputLayout inputLayout = (TextInputLayout) c_2.d(2131363146, view);
        if (inputLayout != null) {
          // The layout's root must be a ConstraintLayout, otherwise this cast fails.
          final ConstraintLayout root = (ConstraintLayout) view;
          this.binding = new SchoolPostsListActivityBinding(root, recyclerView, editText, inputLayout, 11);
          this.setContentView(root);
          final ActionBar actionBar;
          if ((actionBar = this.getSupportActionBar()) != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
          }

          final var owner = this.activity;
          // Same key scheme as ViewModelProvider's default get(Class), so recreation reuses the
          // stored instance.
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

          final var extras = this.getIntent().getExtras();
          // Short-circuit order matters: postId is assigned only when extras exist and are
          // non-empty, so with no extras it stays null and onResume skips its request.
          if (!(extras == null || extras.isEmpty()) && AppUtils.isNotEmpty(this.postId =
                  extras.getString("postId"))) {
            final MutableLiveData postData = new MutableLiveData();
            ApiClient.getProfileApi().getPost(this.postId).enqueue(new ResponseCallback(postData, owner, 20));
            // Each fetch gets its own LiveData and observer, bound to this activity's lifecycle.
            postData.observe(owner, new SchoolPostObserver2(this, 0));
          }

          this.detailsAdapter = new SchoolPostAdapter(owner, new ContactDiffCallback(13),
                  new TypedHolder(12, this));
          ((RecyclerView) this.binding.recyclerView).setAdapter(this.detailsAdapter);

          ((TextInputLayout) this.binding.inputLayout).setEndIconOnClickListener(new ActionClickListener(18, this));
          return;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Requests the post on every resume, including right after onCreate, so the post is reloaded
    // each time the user returns to this screen.
    if (AppUtils.isNotEmpty(this.postId)) {
      final MutableLiveData postData = new MutableLiveData();
      ApiClient.getProfileApi().getPost(this.postId).enqueue(new ResponseCallback(postData, activity, 20));
      postData.observe(activity, new SchoolPostObserver2(this, 0));
    }
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The up arrow closes this activity.
      this.finish();
      return true;
    } else return super.onOptionsItemSelected(item);
  }
}
