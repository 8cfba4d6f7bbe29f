/*
 * Builds a screen for picking one file to upload. onCreate inflates the layout, checks that each
 * required view exists, then registers a content picker whose result goes through FilePickCallback
 * to FileUploadCallbacks. It then either launches the picker or passes a retained file straight to
 * those callbacks. The activity's public fields are shared with those listeners. selectedFile is
 * the one value handed across a configuration change and the one onDestroy removes from local
 * storage.
 */
package com.app.iblib.activity;

import app.listeners.FileUploadCallbacks;
import app.listeners.FileUploadClickListener;

import app.ui.FilePickCallback;
import app.ui.MediaFiles;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.iblib.R;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.view_model.FileSharingViewModel;
import com.bumptech.glide.c_2;

import app.binding.FileUploadBinding;

/**
 * Opens the file picker as soon as it is created. A picked file is kept in selectedFile, and its
 * local copy is deleted when the screen is destroyed, unless only for a configuration change.
 */
public class FileUploadActivity extends AppCompatActivity {

  /**
   * Self-reference passed to MediaFiles and FilePickCallback where an activity is expected; it is
   * the same object as this.
   */
  public final FileUploadActivity activity=this;
  public FileSharingViewModel viewModel;
  public FileUploadBinding binding;
  public static final int NONE=0;
  /**
   * Folder path read from the "parentPath" extra; it stays null when the intent has no extras or
   * lacks that key.
   */
  public String parentPath;
  /**
   * Local copy of the picked file. onRetainCustomNonConfigurationInstance returns it and onDestroy
   * deletes its copy, so holding a file here makes this activity responsible for removing it.
   */
  public ModelLocalFile selectedFile;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(2131558450, null, false);
    // missingId is set to each ID just before that ID is looked up, so the exception at the end
    // names the first view that came back null; the nesting stops there.
    int missingId = 2131361946;
    Button uploadButton = (Button) c_2.d(2131361946, view);
    if (uploadButton != null) {
      missingId = 2131362455;
      ImageView firstIcon = (ImageView) c_2.d(2131362455, view);
      if (firstIcon != null) {
        missingId = 2131362456;
        ImageView secondIcon = (ImageView) c_2.d(2131362456, view);
        if (secondIcon != null) {
          missingId = 2131362618;
          LinearLayout fileInfoLayout = (LinearLayout) c_2.d(2131362618, view);
          if (fileInfoLayout != null) {
            missingId = 2131363212;
            TextView fileNameText = (TextView) c_2.d(2131363212, view);
            if (fileNameText != null) {
              ConstraintLayout root = (ConstraintLayout) view;
              binding = new FileUploadBinding(root, uploadButton, firstIcon, secondIcon, fileInfoLayout, fileNameText);
              // The content view is set only after every required view was found, so a layout
              // missing one is never shown.
              super.setContentView(root); //ui

              // Scoped to this activity, so the same view model instance is returned after a
              // configuration change re-creates the screen.
              ViewModelProvider viewModelProvider = new ViewModelProvider(this, getDefaultViewModelProviderFactory());
              viewModel = viewModelProvider.get(FileSharingViewModel.class);

              ActionBar actionBar = getSupportActionBar();
              if(actionBar!=null){
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
              }


              Bundle extras=getIntent().getExtras();
              if(extras!=null && !extras.isEmpty()){
                parentPath=extras.getString("parentPath");
              }


              FileUploadCallbacks callbacks = new FileUploadCallbacks(this);
              String type = MediaFiles.messagesFolder;
              // Registered in onCreate because result launchers must be registered before the
              // activity starts. Storing the launcher in the static MediaFiles.chooser replaces
              // any launcher an earlier instance left there.
              MediaFiles.chooser = registerForActivityResult(
                   new ActivityResultContracts.GetContent(),
                  new FilePickCallback(callbacks, activity, 10f)
              );
              // The picker opens on every creation, unless a file was picked before a configuration
              // change re-created the screen: that file, kept through the change, is shown again.
              ModelLocalFile keptFile = (ModelLocalFile) getLastCustomNonConfigurationInstance();
              if (keptFile != null) {
                callbacks.onFileReady(keptFile);
              } else {
                MediaFiles.openFilePicker(false);
              }

              ((ImageView) binding.iconView).setOnClickListener(new FileUploadClickListener(this, 0));

              ((Button) binding.uploadButton).setOnClickListener(new FileUploadClickListener(this, 1));
              // Returning here skips the throw below, which only the failed-lookup paths reach.
              return;
            }
          }
        }
      }
    }
    // a view the layout must contain was not found
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }



  /**
   * Act on tool bar buttons
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow goes through the back dispatcher rather than finish(), so any back callbacks
    // registered with it run first.
    if(item.getItemId() == android.R.id.home){
      getOnBackPressedDispatcher().onBackPressed();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  // The picked file outlives a configuration change; onCreate shows it again.
  @Override
  public final Object onRetainCustomNonConfigurationInstance() {
    return selectedFile;
  }

  @Override
  public final void onDestroy() {

    if(selectedFile!=null && !isChangingConfigurations()){
      // If deletion fails, selectedFile and the views stay as they are. On success the field is
      // cleared, the preview goes back to the add icon, the label to the select-file prompt, and
      // the file info row is hidden.
      if(MediaFiles.deleteLocalFile(activity,selectedFile)){
        selectedFile=null;
        ((ImageView) binding.previewImage).setImageResource(R.drawable.ic_add);
        ((TextView) binding.fileNameText).setText(R.string.select_file_label);
        ((LinearLayout) binding.fileInfoLayout).setVisibility(View.GONE);
      }
    }
    super.onDestroy();
  }
}
