/*
 * Shows a swipeable full-screen list of images. onCreate reads the list, start position, title,
 * directory and mode from intent extras, hands them to MultiViewAdapter, and hides the system
 * bars. In profile-image mode the menu offers an edit action that asks for camera permission, and
 * a crop launcher is registered. Otherwise the menu offers sharing, which shares a file already in
 * imageDir or first downloads it through FileDownloadViewModel. onDestroy deletes any local copy
 * held in pendingFile.
 */
package com.app.iblib.activity;

import app.listeners.FullScreenImageCallback;
import app.listeners.MultiViewAdapter;
import app.listeners.ResultObserver2;

import app.binding.FullScreenImageBinding;

import com.github.piasy.biv.loader.glide.GlideImageLoader;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import androidx.recyclerview.widget.PagerSnapHelper;
import com.github.piasy.biv.BigImageViewer;

import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.iblib.R;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.app.iblib.view_model.FileSharingViewModel;
import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import androidx.activity.result.ActivityResultLauncher;

public class FullScreenImageActivity extends AppCompatActivity {




  public final FullScreenImageActivity activity=this;
  public FullScreenImageBinding binding;
  public FileSharingViewModel viewModel;
  public FileDownloadViewModel profileViewModel;
  public ActionBar actionBar;
  public WindowInsetsControllerCompat systemBarsController;
  public String toolbarTitle;
  public MultiViewAdapter adapter;
  /**
   * Image entries from the "image_current_list" extra, shown one per page by the adapter; null
   * when the intent has no extras.
   */
  public ArrayList imageList;
  public int currentPosition;
  /**
   * Menu IDs are drawn at random in 0 to 99998 for each instance and matched in
   * onOptionsItemSelected. onCreateOptionsMenu adds only one of shareMenuId and editMenuId to a
   * given menu.
   */
  public final int shareMenuId=ThreadLocalRandom.current().nextInt(99999);
  /**
   * Static, so every instance shares one value; the share action uses it as the image path to
   * check, name and download.
   */
  public static String imagePath;
  public String imageDir;
  public ModelLocalFile pendingFile;
  public boolean isEnabled=true;
  /**
   * Read from the "update_profile_image" extra, defaulting to false. It decides whether the edit
   * item or the share item is added, and whether the crop launcher is registered.
   */
  public boolean isProfileImageMode;
  public final int editMenuId=ThreadLocalRandom.current().nextInt(99999);
  public ActivityResultLauncher permissionLauncher;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(2131558451, null, false);
    // The image list is the only view this screen requires; if it is missing, onCreate ends with
    // an exception that names its resource.
    RecyclerView recyclerView = (RecyclerView) c_2.d(2131362878, view);
    if (recyclerView == null) {
      // the layout must contain the image list
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362878)));
    }
    binding=new FullScreenImageBinding((ConstraintLayout) view, recyclerView);
    ViewModelProvider viewModelProvider=new ViewModelProvider(this,getDefaultViewModelProviderFactory());
    viewModel=viewModelProvider.get(FileSharingViewModel.class);
    profileViewModel=viewModelProvider.get(FileDownloadViewModel.class);

    // BigImageViewer is set up with a Glide-backed loader built on the application context, before
    // the content view is set.
    BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext()));

    super.setContentView(binding.root); //ui


    Bundle extras=getIntent().getExtras();
    if(extras!=null && !extras.isEmpty()) {
      toolbarTitle = extras.getString("toolbar_title");
      imageList = extras.getStringArrayList("image_current_list");
      // Defaults to 0, the first image, when the extra is absent.
      currentPosition = extras.getInt("image_current_position", 0);
      imageDir = extras.getString("image_file_dir");
      isProfileImageMode = extras.getBoolean("update_profile_image", false);

      FullScreenImageCallback listener = new FullScreenImageCallback(this);
      adapter = new MultiViewAdapter(this, imageList, listener);
      binding.recyclerView.setAdapter(adapter);
      // PagerSnapHelper makes each fling settle on a single item, which gives one image per page.
      // scrollToPosition then opens the list at currentPosition without animating.
      new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
      binding.recyclerView.scrollToPosition(currentPosition);
    }

    actionBar= getSupportActionBar();

    if(actionBar!=null){
      if(AppUtils.isNotEmpty(toolbarTitle)) {
        actionBar.setTitle(toolbarTitle);
      }
      actionBar.setElevation(0);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      // Alpha 50 of 255 makes the bar roughly 20 percent opaque black, so the image stays visible
      // beneath it; elevation 0 removes the bar's shadow.
      actionBar.setBackgroundDrawable(new ColorDrawable(Color.argb(50,0,0,0)));
    }

    systemBarsController=new WindowInsetsControllerCompat(getWindow(),getWindow().getDecorView());
    // Status and navigation bars are hidden for full-screen viewing; the controller is kept in a
    // field.
    systemBarsController.hide(WindowInsetsCompat.Type.systemBars());


     if(isProfileImageMode){
       SessionManager.registerLaunchers(this);
       // Both registrations happen in onCreate because result launchers must be registered before
       // the activity starts. The crop contract's result goes to a new FullScreenImageCallback,
       // and the launcher is stored in permissionLauncher.
       permissionLauncher=registerForActivityResult(new com.canhub.cropper.CropImageContract(),new FullScreenImageCallback(this));
     }
  }


  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {


    if(isProfileImageMode){
      menu.add(Menu.NONE,editMenuId,Menu.NONE,"Edit Profile Picture")
              .setIcon(R.drawable.ic_edit).setShowAsAction(2);
    }else {
      menu.add(Menu.NONE, shareMenuId, Menu.NONE, "Share")
              .setIcon(R.drawable.ic_share).setShowAsAction(2);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId()==android.R.id.home){
      finish();
      return  true;
    }

    if(item.getItemId()==editMenuId){

      // The edit item is added only in profile mode, so outside it this branch consumes the click
      // without acting.
      if(!isProfileImageMode) return true;

      // Camera permission is requested first; what happens after the answer is up to
      // FullScreenImageCallback.
      String[] permissions={Manifest.permission.CAMERA};
      SessionManager.requestPermissions(activity,permissions,new FullScreenImageCallback(this));
      return true;

    }

    if (item.getItemId() == shareMenuId) { // share File to other apps
      // Sharing is tried only for a path MediaFiles.isImage accepts; any other path still consumes
      // the click, with no action.
      if(MediaFiles.isImage(null, imagePath)){
        String fileName=MediaFiles.getFileNameFromPath(imagePath);
        // A file of the same name already in imageDir is shared directly. Otherwise it is
        // downloaded into imageDir, and ResultObserver2 receives the result together with the file
        // name while the activity's lifecycle allows.
        boolean isDownloaded=MediaFiles.fileExists(imageDir,fileName);

        if(isDownloaded){
          MediaFiles.shareFile(activity,imageDir, fileName);

        }else{
          String serverPath=fileName;
          profileViewModel.downloadFile(activity,imageDir, imagePath).observe(activity,
                  new ResultObserver2(activity,5,serverPath));
        }

      }

      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onDestroy() {

    // Runs on every destroy, configuration changes included; pendingFile is cleared only when
    // deleteLocalFile reports success.
    if(pendingFile!=null){
      if(MediaFiles.deleteLocalFile(activity,pendingFile)){

        pendingFile=null;
      }
    }
    super.onDestroy();
  }




}
