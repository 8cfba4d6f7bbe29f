/*
 * Handles a file shared into the app with an ACTION_SEND intent. onCreate inflates and checks the
 * layout, obtains the activity-scoped MessageViewModel, starts a SessionManager session and sets
 * up the files list with a MessageAdapter and a load-state footer, then observes
 * viewModel.loadMessages(). onResume reads the EXTRA_STREAM uri, builds a ModelLocalFile from it
 * and shows a preview and the file name. onNewIntent stores a newly delivered intent, so the
 * onResume that follows reads the new share. onDestroy removes the observers added in onCreate.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;

import app.listeners.FileSharingLoginCallbacks;
import app.listeners.ResultObserver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.MultiViewAdapter;
import app.ui.list.MessageAdapter;

import kotlin.jvm.internal.Reflection;

import versioning.TypedHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.SessionManager;
import app.ui.MediaFiles;
import app.ui.ImageRequestManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.view_model.MessageViewModel;
import com.bumptech.glide.c_2;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;


import views.ComponentView;

public class MessageFileSharingActivity extends AppCompatActivity {

    public final MessageFileSharingActivity
            activity
            = this;
    public ComponentView
            binding;
    /**
     * Created in onCreate; the RecyclerView gets the adapter returned by its withLoadStateFooter,
     * not this object on its own.
     */
    public MessageAdapter
            fileLoader;
    public MessageViewModel
            viewModel;
    /**
     * Stays null until a share is read, and is also null when prepareUploadFile cannot produce a
     * file.
     */
    public ModelLocalFile
            localFile;
    public String
            query;
    /**
     * The stream uri from the last SEND intent processed by onResume.
     */
    public Uri
            sharedUri;

    @Override
    public final void onCreate(Bundle
                                    savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId tracks the view about to be looked up, so the first null lookup ends at the
        // exception at the bottom with that view's name.
        View view = getLayoutInflater().inflate(2131558465, null, false);
        int missingId = 2131362159;
        View headerView = c_2.d(2131362159, view);
        if (headerView != null) {
            missingId = 2131362520;
            ImageView iconView = (ImageView) c_2.d(2131362520, view);
            if (iconView != null) {
                missingId = 2131362521;
                ImageView thumbnailView = (ImageView) c_2.d(2131362521, view);
                if (thumbnailView != null) {
                    missingId = 2131362636;
                    // This container is only checked for presence and is not passed to the
                    // binding.
                    if ((LinearLayout) c_2.d(2131362636, view) != null) {
                        missingId = 2131362912;
                        RecyclerView filesView = (RecyclerView) c_2.d(2131362912, view);
                        if (filesView != null) {
                            missingId = 2131363320;
                            TextView nameView = (TextView) c_2.d(2131363320, view);
                            if (nameView != null) {
                                // The root is cast directly, so another root type in the layout
                                // would throw ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new ComponentView(root, headerView, iconView, thumbnailView, filesView,
                                        nameView, 3);
                                setContentView(root);

                                // Resolves MessageViewModel from this activity's store under its
                                // class-name key, so the same instance is returned across
                                // configuration changes.
                                ViewModelStore
                                        viewModelStore
                                        =
                                        getViewModelStore();
                                ViewModelProvider.Factory
                                        defaultViewModelProviderFactory
                                        =
                                        getDefaultViewModelProviderFactory();
                                CreationExtras
                                        defaultViewModelCreationExtras
                                        =
                                        getDefaultViewModelCreationExtras();
                                ViewModelProvider
                                        resolver
                                        =
                                        new ViewModelProvider(viewModelStore,
                                                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                KClass
                                        modelClass
                                        =
                                        Reflection.getOrCreateKotlinClass(MessageViewModel.class);
                                String
                                        qualifiedName
                                        =
                                        modelClass.getQualifiedName();
                                if (qualifiedName == null) {
                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                }
                                viewModel = (MessageViewModel) resolver.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                                // Null when the theme has no action bar, in which case the title
                                // and up arrow are simply not set.
                                ActionBar
                                        actionBar
                                        =
                                        getSupportActionBar();
                                if (actionBar != null) {
                                    actionBar.setTitle(2132017803);
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    actionBar.setDisplayShowHomeEnabled(true);
                                }


                                // The session is started before the list and observer are set up,
                                // with its own FileSharingLoginCallbacks instance.
                                SessionManager
                                        .start(this,
                                                new FileSharingLoginCallbacks(this));

                                TypedHolder
                                        fileActions
                                        =
                                        new TypedHolder(10, this);
                                // A second FileSharingLoginCallbacks instance, separate from the
                                // one given to SessionManager, backs the footer adapter built
                                // next.
                                FileSharingLoginCallbacks
                                        loadCallbacks
                                        =
                                        new FileSharingLoginCallbacks(this);
                                MessageFileSharingActivity current = this.activity;
                                MultiViewAdapter
                                        viewAdapter
                                        =
                                        new MultiViewAdapter(current,
                                                loadCallbacks);


                                //initializing adapter class
                                String currentQuery = query;
                                ContactDiffCallback diffCallback = new ContactDiffCallback(9);
                                // MessageAdapter gets this activity, the query field as it stands
                                // at this point, a ContactDiffCallback built with 9 and the
                                // TypedHolder created above.
                                fileLoader
                                        =
                                        new MessageAdapter(current, currentQuery, diffCallback
                                                , fileActions);

                                //setting up the recycler view for displaying the file sharing list
                                ((RecyclerView) binding.filesList).setHasFixedSize(true);
                                ((RecyclerView) binding.filesList).setAdapter(
                                        fileLoader.withLoadStateFooter(new app.ui.list.LoadStateFooter(viewAdapter)));

                                //adding the click listener for the back button
                                ((ImageView) binding.backButton).setOnClickListener(new ActionClickListener(15, this));

                                //observing messages
                                viewModel.loadMessages().observe(this, new ResultObserver(13, this));
                                // Returning here is the only way past the missing-view exception
                                // below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onNewIntent(Intent
                                       intent) {
        super.onNewIntent(intent);
        // getIntent() otherwise keeps returning the intent that first created the activity.
        // Storing the new one is what lets the following onResume see the new share.
        setIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem
                                                 item) {

        int
                itemId
                =
                item.getItemId();
        // After finish(), control still reaches super, so the value returned for home comes from
        // the base class.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // The base class is resumed first; the share handling below runs afterwards on every
        // resume.
        super.onResume();
        Bundle
                extras
                =
                getIntent().getExtras();
        // The share is handled only for ACTION_SEND; any other action leaves the screen open
        // without reading extras.
        if ("android.intent.action.SEND".equals(
                getIntent().getAction())) {
            // A SEND intent with no extras or no stream extra closes the screen.
            if (extras != null && extras
                    .containsKey(
                            "android.intent.extra.STREAM")) {
                sharedUri = (Uri)extras.get(
                        "android.intent.extra.STREAM");
                extras.remove(
                        "android.intent.extra.STREAM");

                //create local file model
                localFile = MediaFiles.prepareUploadFile(activity, sharedUri,
                        2.0F,
                        2.0F);


                //showing images and file details
                if (localFile != null && localFile.getFile() != null) {
                    // Images are loaded with Glide, center-cropped and given 16 px rounded
                    // corners; any other file type gets a fixed drawable instead of a preview.
                    if (localFile.isImage()) {
                        ((ImageRequestManager) com.bumptech.glide.Glide.with(activity))
                                .load(localFile.getFilePath())
                                .transform(new CenterCrop(), new RoundedCorners(16))
                                .into((ImageView) binding.previewImage);
                    } else {
                        ((ImageView) binding.previewImage).setImageResource(2131231155);
                    }
                    ((TextView) binding.fileNameView).setText(
                            localFile.getFileName());
                } else {
                    // The activity stays open in this case, with only the toast shown.
                    Toast.makeText(activity, "File Not Found OR Deleted\nTry Again",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Detaches every observer owned by this activity from the LiveData returned by
        // loadMessages(), before the base class tears the activity down.
        viewModel.loadMessages()
                .removeObservers(
                        this);
        super.onDestroy();
    }
}
