/*
 * Lets the user enter a school post's details, attach files and send the post through the profile
 * API's createPost. onCreate checks and binds the required views, obtains four ViewModels and,
 * when the intent holds a non-empty postId, fetches that post and hands the result to
 * SchoolPostObserver. refreshView copies a loaded post's text and document list into the views and
 * lowers remainingSlots, the file limit shared by the hint text and the chooser callback
 * filesResult. savePost merges existing document names with new ones before sending, and onDestroy
 * passes each entry of localFiles to MediaFiles.deleteLocalFile.
 */
package com.app.iblib.activity;

import callbacks.FileResultCallback;

import app.listeners.SchoolPostClickListener;
import app.listeners.SchoolPostCallback;
import app.listeners.SchoolPostObserver;

import app.ui.list.ContentAdapter2;
import app.ui.list.FileSubjectAdapter;

import app.binding.ItemHolidayBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.MediaFiles;

import app.dispatch.ActionDispatcher;
import app.actions.ActionHandler;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.model.ModelSchoolPost;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.FileUploadViewModel;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.app.iblib.view_model.FileSharingViewModel;
import com.app.iblib.view_model.UtilityViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SchoolPostAddActivity extends AppCompatActivity {
  public static final int DEFAULT_CODE = 0;
  /**
   * Same object as this; used as the context and lifecycle owner for adapters, network callbacks
   * and LiveData observers.
   */
  public final SchoolPostAddActivity activity = this;
  
  /**
   * Holds the views found in onCreate; it stays null until onCreate has bound them, so refreshView
   * and the click handlers must not run before that.
   */
  public ItemHolidayBinding binding;
  public UtilityViewModel schoolPostViewModel;
  public FileUploadViewModel docViewModel;
  public FileSharingViewModel postViewModel;
  public FileDownloadViewModel sessionViewModel;
  /**
   * Remote document paths of the post being edited; starts empty, is replaced by a copy of the
   * post's list in refreshView, and is read by savePost.
   */
  public ArrayList<String> docs = new ArrayList<>();
  public ContentAdapter2 docsAdapter;
  /**
   * Files tracked for local cleanup; onDestroy deletes each of them and then sets this field to
   * null.
   */
  public ArrayList<ModelLocalFile> localFiles = new ArrayList<>();
  public FileSubjectAdapter localFilesAdapter;
  /**
   * Post being edited; savePost calls setDocs on it, so it must be non-null by the time savePost
   * runs.
   */
  public ModelSchoolPost post;
  /**
   * How many more files may be chosen: starts at 3, and refreshView subtracts the number of
   * documents the post already has, so 2 existing documents leave 1.
   */
  public int remainingSlots = 3;
  /** The chooser's result, whose limit follows remainingSlots. */
  public FileResultCallback filesResult;
  
  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated without a parent so that the root view can be handed to setContentView below.
    final View view = this.getLayoutInflater().inflate(2131558478, null, false);
    // missingId names the view being checked; if any lookup returns null, the nested ifs fall
    // through to the throw at the end, which reports that ID's resource name.
    int missingId = 2131361970;
    final Button saveButton = (Button) c_2.d(2131361970, view);
    if (saveButton != null) {
      missingId = 2131362070;
      final ConstraintLayout addFileLayout = (ConstraintLayout) c_2.d(2131362070, view);
      if (addFileLayout != null) {
        missingId = 2131362444;
        // Checked for presence only; the image view is not kept in the binding.
        if ((ImageView) c_2.d(2131362444, view) != null) {
          missingId = 2131362925;
          final RecyclerView docsList = (RecyclerView) c_2.d(2131362925, view);
          if (docsList != null) {
            missingId = 2131362926;
            final RecyclerView localFilesList = (RecyclerView) c_2.d(2131362926, view);
            if (localFilesList != null) {
              missingId = 2131363108;
              final TextInputEditText detailsInput = (TextInputEditText) c_2.d(2131363108, view);
              if (detailsInput != null) {
                missingId = 2131363148;
                // Likewise only checked; the TextInputLayout is not stored in the binding.
                if ((TextInputLayout) c_2.d(2131363148, view) != null) {
                  missingId = 2131363188;
                  final TextView firstLabel = (TextView) c_2.d(2131363188, view);
                  if (firstLabel != null) {
                    missingId = 2131363379;
                    final TextView secondLabel = (TextView) c_2.d(2131363379, view);
                    if (secondLabel != null) {
                      missingId = 2131363525;
                      final TextView maxSizeText = (TextView) c_2.d(2131363525, view);
                      if (maxSizeText != null) {
                        // The layout's root must be a ScrollView, otherwise this cast throws
                        // ClassCastException.
                        final ScrollView root = (ScrollView) view;
                        final ItemHolidayBinding holidayBinding = new ItemHolidayBinding();
                        holidayBinding.saveButton = saveButton;
                        holidayBinding.addFileLayout = addFileLayout;
                        holidayBinding.docsList = docsList;
                        holidayBinding.localFilesList = localFilesList;
                        holidayBinding.detailsInput = detailsInput;
                        holidayBinding.firstLabel = firstLabel;
                        holidayBinding.secondLabel = secondLabel;
                        holidayBinding.maxSizeText = maxSizeText;
                        this.binding = holidayBinding;
                        this.setContentView(root);
                        final ActionBar actionBar;
                        // The up arrow is enabled only when a support action bar exists.
                        if ((actionBar = this.getSupportActionBar()) != null) {
                          actionBar.setDisplayHomeAsUpEnabled(true);
                          actionBar.setDisplayShowHomeEnabled(true);
                        }
                        final var owner = this.activity;

                        // Repeats ViewModelProvider's default get(Class) lookup: the key is the
                        // DefaultKey prefix plus the class's qualified name, so the activity's
                        // ViewModelStore returns the same instance after recreation, and a class
                        // without a qualified name is rejected. The three blocks that follow do
                        // the same for the other ViewModels.
                        final ViewModelStore utilityStore = owner.getViewModelStore();
                        final ViewModelProvider.Factory utilityFactory = owner.getDefaultViewModelProviderFactory();
                        final CreationExtras utilityExtras = owner.getDefaultViewModelCreationExtras();
                        final ViewModelProvider utilityProvider = new ViewModelProvider(utilityStore, utilityFactory, utilityExtras);
                        final KClass utilityClass = Reflection.getOrCreateKotlinClass(UtilityViewModel.class);
                        final String utilityName = utilityClass.getQualifiedName();
                        if (utilityName == null) {
                          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        this.schoolPostViewModel = (UtilityViewModel) utilityProvider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(utilityName), JvmClassMappingKt.getJavaClass(utilityClass));

                        final ViewModelStore uploadStore = this.getViewModelStore();
                        final ViewModelProvider.Factory uploadFactory = this.getDefaultViewModelProviderFactory();
                        final CreationExtras uploadExtras = this.getDefaultViewModelCreationExtras();
                        final ViewModelProvider uploadProvider = new ViewModelProvider(uploadStore, uploadFactory, uploadExtras);
                        final KClass uploadClass = Reflection.getOrCreateKotlinClass(FileUploadViewModel.class);
                        final String uploadName = uploadClass.getQualifiedName();
                        if (uploadName == null) {
                          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        this.docViewModel = (FileUploadViewModel) uploadProvider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(uploadName), JvmClassMappingKt.getJavaClass(uploadClass));

                        final ViewModelStore sharingStore = this.getViewModelStore();
                        final ViewModelProvider.Factory sharingFactory = this.getDefaultViewModelProviderFactory();
                        final CreationExtras sharingExtras = this.getDefaultViewModelCreationExtras();
                        final ViewModelProvider sharingProvider = new ViewModelProvider(sharingStore, sharingFactory, sharingExtras);
                        final KClass sharingClass = Reflection.getOrCreateKotlinClass(FileSharingViewModel.class);
                        final String sharingName = sharingClass.getQualifiedName();
                        if (sharingName == null) {
                          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        this.postViewModel = (FileSharingViewModel) sharingProvider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharingName), JvmClassMappingKt.getJavaClass(sharingClass));

                        final ViewModelStore downloadStore = this.getViewModelStore();
                        final ViewModelProvider.Factory downloadFactory = this.getDefaultViewModelProviderFactory();
                        final CreationExtras downloadExtras = this.getDefaultViewModelCreationExtras();
                        final ViewModelProvider downloadProvider = new ViewModelProvider(downloadStore, downloadFactory, downloadExtras);
                        final KClass downloadClass = Reflection.getOrCreateKotlinClass(FileDownloadViewModel.class);
                        final String downloadName = downloadClass.getQualifiedName();
                        if (downloadName == null) {
                          throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        this.sessionViewModel = (FileDownloadViewModel) downloadProvider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(downloadName), JvmClassMappingKt.getJavaClass(downloadClass));

                        final Bundle bundle;
                        // No extras, or an empty bundle, means a new post; requireNonNull throws
                        // here if there is no action bar.
                        if ((bundle = this.getIntent().getExtras()) == null || bundle.isEmpty()) {
                          Objects.requireNonNull(actionBar);
                          actionBar.setTitle("Add Post");
                        } else {
                          final String postId;
                          // A non-empty postId switches to edit mode: the post is requested
                          // asynchronously and its LiveData is observed by SchoolPostObserver; an
                          // absent or empty postId falls back to the Add Post title.
                          if (AppUtils.isNotEmpty(postId = bundle.getString("postId"))) {
                            final MutableLiveData postData = new MutableLiveData();
                            ApiClient.getProfileApi().getPost(postId).enqueue(new ResponseCallback(postData, owner, 20));
                            // Observing after enqueue loses nothing, since LiveData delivers its
                            // latest value once the observer becomes active.
                            postData.observe(owner, new SchoolPostObserver(this, 0));
                            Objects.requireNonNull(actionBar);
                            actionBar.setTitle("Edit Post");
                          } else {
                            Objects.requireNonNull(actionBar);
                            actionBar.setTitle("Add Post");
                          }
                        }

                        // Receives docs while it is still the initial empty list; because
                        // refreshView later replaces the docs field with a new list, it also
                        // assigns docsAdapter.items directly.
                        this.docsAdapter = new ContentAdapter2(this.activity, MediaFiles.schoolPostsFolder, docs, true, new ActionHandler(11, this));
                        ((RecyclerView) this.binding.docsList).setAdapter(docsAdapter);

                        localFilesAdapter = new FileSubjectAdapter(owner, localFiles, 0);
                        ((RecyclerView) this.binding.localFilesList).setAdapter(localFilesAdapter);

                        // When post is still null here, only the hint text is set, showing the
                        // starting limit of 3 files.
                        this.refreshView();

                        // AndroidX requires result launchers to be registered before the activity
                        // is started, so this stays in onCreate. refreshView passes later changes
                        // of remainingSlots on to the callback.
                        MediaFiles.chooser = this.registerForActivityResult(new ActivityResultContracts.GetMultipleContents(),
                                filesResult = new FileResultCallback(remainingSlots, owner, new SchoolPostCallback(this), 1));

                        ((ConstraintLayout) this.binding.addFileLayout).setOnClickListener(new SchoolPostClickListener(this, 0));
                        ((Button) this.binding.saveButton).setOnClickListener(new SchoolPostClickListener(this, 1));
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
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  public final void refreshView() {
    // Leaves the inputs untouched until a post is set; the hint line at the end runs in either
    // case.
    if (post != null) {
      ((TextInputEditText) binding.detailsInput).setText(post.getPostDetails());
      // A null or empty document list hides the documents list and leaves remainingSlots
      // unchanged.
      if (post.getDocs() != null && !post.getDocs().isEmpty()) {
        // Inside this branch the list is non-empty, so count is simply its size.
        final int count = !post.getDocs().isEmpty() ? post.getDocs().size() : 0;
        // Subtracts from the current value: 3 slots and a post with 2 documents give 1.
        remainingSlots = remainingSlots - count;
        filesResult.maxFiles = remainingSlots;

        // Works on a new list so later changes to docs do not touch the post's own list, then
        // points both the field and the adapter at that copy before notifying the adapter.
        final ArrayList<String> imageUrl = new ArrayList<>(post.getDocs());
        docs = imageUrl;
        docsAdapter.items = imageUrl;
        docsAdapter.notifyDataSetChanged();
        ((RecyclerView) binding.docsList).setVisibility(View.VISIBLE);
      } else {
        ((RecyclerView) binding.docsList).setVisibility(View.GONE);
      }
    }

    ((TextView) binding.maxSizeText).setText(String.format(Locale.ENGLISH, "Max Size 2 MB, Max File(s) %d", remainingSlots));
  }

  /**
   * The parameter carries new file names joined by #@#; existing documents are first passed
   * through MediaFiles.getFileNameFromPath and placed ahead of them, so existing [path/a.pdf] with
   * b.pdf#@#c.pdf gives getFileNameFromPath(path/a.pdf), b.pdf and c.pdf in that order.
   */
  public final void savePost(final String docs) {
    // split treats #@# as a regular expression, but none of its characters are special, so it
    // matches literally; the parameter shadows the field, hence this.docs below.
    final List<String> fileNames = Arrays.asList(docs.split("#@#"));
    if (this.docs != null && !this.docs.isEmpty()) {
      final ArrayList<String> validFiles = new ArrayList<>();
      for (final String doc : this.docs)
        validFiles.add(MediaFiles.getFileNameFromPath(doc));
      validFiles.addAll(fileNames);
      post.setDocs(validFiles);
    } else {
      // With no existing documents, the fixed-size list from Arrays.asList is stored on the post
      // as it is.
      post.setDocs(fileNames);
    }

    final MutableLiveData saveResult = new MutableLiveData();
    // The request runs asynchronously, and the SchoolPostObserver created with 1 receives its
    // outcome through saveResult.
    ApiClient.getProfileApi().createPost(post).enqueue(new ResultCallback(saveResult, activity, 20));
    saveResult.observe(activity, new SchoolPostObserver(this, 1));
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    // android.R.id.home is the up arrow enabled in onCreate; it closes this screen instead of
    // navigating to a parent.
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public final void onDestroy() {
    // Local files are removed before the superclass tears the activity down.
    uploadLocalFiles();
    super.onDestroy();
  }

  public final void uploadLocalFiles() {
    // Returns at once for an empty list; otherwise each file goes to MediaFiles.deleteLocalFile
    // and the field is then nulled, so localFiles must not be read after this runs.
    if (localFiles.isEmpty())
      return;
    for (final ModelLocalFile localFile : localFiles) {
      MediaFiles.deleteLocalFile(activity, localFile);
    }
    localFiles = null;
  }
}
