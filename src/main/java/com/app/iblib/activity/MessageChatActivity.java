/*
 * Runs a chat screen for one contact or a group, named by the "userInfo" extra of the intent, and
 * shows its messages newest-first in a reversed list. onCreate builds the views and two view
 * models, then wires the listeners and result launchers. onStart and onStop register and
 * unregister a local receiver for "MESSAGE_RECEIVED". onResume reads the extras and requests the
 * contact's messages through the message API. A pending attachment (pendingFile and
 * pendingFileName) is shared by setAttachment, clearAttachment and setRecording, and comes from
 * the camera, gallery, documents, a shared URI or a recording. Audio playback drives its controls
 * from a Timer, and onDestroy releases the player, the recorder and both timers.
 */
package com.app.iblib.activity;

import androidx.activity.result.contract.ActivityResultContracts;
import com.canhub.cropper.CropImageContract;

import app.dispatch.ActionDispatcher;

import app.ui.list.ContactDiffCallback;
import app.ui.list.MessageAdapter2;

import audio.AudioFocusListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.listeners.AppBroadcastReceiver;
import app.listeners.AudioCompletionListener;
import app.listeners.ChatScrollListener;
import app.listeners.ChatScrollRunnable;
import app.listeners.ChatSearchTextWatcher;
import app.listeners.MessageChatCallbacks;
import app.listeners.MessageChatClickListener;
import app.listeners.MessageChatResultObserver;
import app.listeners.PeriodicUiTask;

import databinding.MessageEditBinding;

import dialogs.DialogHelper;

import app.model.ContactInfo;
import holders.TripleViewBinding;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import listeners.PermissionClickListener;
import listeners.RecyclerScrollListener;
import app.gif.popup.TouchHandler;

import app.api.ApiClient;

import android.content.SharedPreferences;
import app.prefs.UserPreferences;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.activity.result.ActivityResultLauncher;

import app.actions.ActionHandler;

import kotlin.jvm.JvmClassMappingKt;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;
import app.ui.FilePickCallback;
import app.ui.ImageRequestManager;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import views.ItemStatusBinding;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import androidx.appcompat.view.ActionMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.app.iblib.view_model.MessageSendCallback;
import com.app.iblib.view_model.MessageViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.binding.MediaControlsBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;

public class MessageChatActivity extends AppCompatActivity {

    /**
     * Same reference as this, passed wherever an activity or context argument is needed.
     */
    public final MessageChatActivity self = this;
    public MessageAdapter2 messageAdapter;
    public RecyclerView messageList;
    public LinearLayoutManager layoutManager;
    public EditText messageInput;
    public FloatingActionButton sendButton, micButton;
    public MessageViewModel chatViewModel;
    public FileDownloadViewModel userViewModel;

    public MessageEditBinding binding;

    public ImageView contactAvatar, previewImage, micIcon, clearAttachButton;
    public TextView contactTitle, fileNameText;
    public LinearLayout toolbarInfo, attachPanel, attachmentLayout, cameraButton, galleryButton, documentButton;

    public boolean isGroup = false;
    public ModelMessage contactInfo;
    public ActionMode actionMode;
    public ActionHandler selectionCallback;
    /**
     * Index 0 holds the newest message: addReceivedMessage inserts there, and the reversed layout
     * manager draws index 0 at the bottom.
     */
    public ArrayList<ModelMessage> messages = new ArrayList<>();

    /**
     * Used by updatePlayerView both as the "hide controls" resource id and as the tag stored on
     * the icon while it is hidden.
     */
    public static final int NONE = 0;

    /**
     * The attachment waiting to be sent. setAttachment sets it, and clearAttachment nulls it only
     * after its local file is deleted.
     */
    public ModelLocalFile pendingFile;
    public ActivityResultLauncher cameraLauncher;
    public String pendingFileName = null;
    /**
     * When true, onResume fetches the messages. onActivityResult sets it false for request code
     * 11011, so exactly one later onResume skips the fetch and then sets it back to true.
     */
    public boolean skipResume = true;

    public Uri pendingUri;

    public MediaRecorder recorder;

    public Timer recordTimer;
    public long recordStartTime;

    public boolean ready = true;
    public AppBroadcastReceiver messageReceiver;

    public MediaPlayer player;
    public Timer playbackTimer;
    public MediaControlsBinding playerHolder;


    /**
     * Takes a Gson round-trip copy so the caller's object is untouched, rewrites the text, and
     * inserts the copy as the newest row. It also sends a local "MESSAGE_RECEIVED" broadcast,
     * which this activity's own receiver gets while it is between onStart and onStop.
     */
    public final void addReceivedMessage(ModelMessage message) {
        // Work on a JSON copy so the original message keeps its text
        Gson gson = new Gson();
        ModelMessage ui = gson.fromJson(gson.toJson(message), ModelMessage.class);
        // Every "<<" gains a path prefix built from the chat key. With user "alice" and contact
        // "bob" the key is "ALBO_", so "<<pic" becomes "<</content/docs/ALBO_pic".
        ui.setMessage(ui.getMessage().replaceAll("<<", "<</content/docs/" + buildChatKey()));
        messages.add(0, ui);
        // The adapter is notified before the scroll runnable is posted, so the runnable runs on a
        // later pass of the UI thread, after the insert is queued.
        messageAdapter.notifyItemInserted(0);
        messageList.post(new ChatScrollRunnable(self, 1));
        Intent intent = new Intent("MESSAGE_RECEIVED");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Does nothing when nothing is pending. If deleteLocalFile returns false, the preview, the
     * file name and pendingFile all stay as they are. onDestroy also calls this method, so a
     * pending local file is deleted when the screen goes away.
     */
    public final void clearAttachment() {
        if (pendingFile == null) return;
        if (MediaFiles.deleteLocalFile(self, pendingFile)) {
            pendingFile = null;
            pendingFileName = null;
            previewImage.setImageResource(R.drawable.ib_bg_glass);
            fileNameText.setText(R.string.unknown_file_type);
            attachmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one of the two buttons is visible at a time: send when true, the mic otherwise.
     */
    public final void showSendButton(boolean shouldShow) {
        if (shouldShow) {
            sendButton.setVisibility(View.VISIBLE);
            micButton.setVisibility(View.GONE);
        } else {
            sendButton.setVisibility(View.GONE);
            micButton.setVisibility(View.VISIBLE);
        }
    }

    // Own two-letter prefix followed by the contact's two-letter prefix
    public final String buildChatKey() {
        // Takes the first two characters of the stored user name and uppercases them. A name
        // shorter than two characters makes substring throw.
        String myPrefix = SessionManager
            .createPreferences(self)
            .getUser().getUserName()
            .substring(0, 2).toUpperCase();
        // For a group, the contact name is all digits, which is how onResume sets isGroup. It is
        // parsed as an int, zero-padded to two places and cut to two characters: "7" gives "07"
        // and "123" gives "12", so user "alice" in group "7" yields "AL07_". Other contacts use
        // their first two letters uppercased, so "bob" gives "ALBO_".
        return isGroup
                ? myPrefix + String.format(
                Locale.ENGLISH,
                        "%02d",
                        Integer.parseInt(contactInfo.getContactName())
                ).substring(0, 2) + "_"
                : myPrefix + contactInfo.getContactName().substring(0, 2).toUpperCase() + "_";
    }

    /**
     * Starts the action mode with selectionCallback on the first selection and flips the
     * position's entry in the adapter's selectedPositions. Selecting rows 3 and 5 sets the title
     * to "2 Selected". When the count drops back to 0, the mode is finished and nulled, so the
     * next toggle starts a fresh one. invalidate refreshes the action-mode menu for the new count.
     */
    public static void toggleSelection(MessageChatActivity activity, int position) {
        if (activity.actionMode == null)
            activity.actionMode = activity.startSupportActionMode(activity.selectionCallback);
        MessageAdapter2 ma = activity.messageAdapter;
        if (ma.selectedPositions.get(position, false))
            ma.selectedPositions.delete(position);
        else
            ma.selectedPositions.put(position, true);
        ma.notifyItemChanged(position);
        int count = ma.selectedPositions.size();
        if (count == 0) {
            activity.actionMode.finish();
            activity.actionMode = null;
        } else {
            activity.actionMode.setTitle(count + " Selected");
            activity.actionMode.invalidate();
        }
    }

    /**
     * A non-null uri wins and is turned into an upload file with MediaFiles.prepareUploadFile. The
     * file argument is used only when uri is null. If both are null, pendingFile keeps its
     * previous value and is shown again; setRecording relies on this by passing pendingFile
     * itself.
     */
    public final void setAttachment(Uri uri, ModelLocalFile file) {

        attachPanel.setVisibility(View.GONE);

        if (uri == null && file != null) pendingFile = file;
        else if (uri != null) pendingFile = MediaFiles.prepareUploadFile(self, uri, 2.0F, 2.0F);

        if (pendingFile != null) {
            // Images are loaded through Glide with a centre crop and 16-pixel rounded corners.
            // Audio paths get the audio icon, and anything else gets the document icon.
            if (pendingFile.isImage())
                ((ImageRequestManager) com.bumptech.glide.Glide.with(self))
                        .loadString(pendingFile.getFilePath())
                        .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(16))
                        .into(previewImage);
            else if (MediaFiles.isAudio(pendingFile.getFilePath()))
                previewImage.setImageResource(R.drawable.ic_audio);
            else previewImage.setImageResource(R.drawable.ic_document);
            // pendingFileName is set in the same statement. The send button replaces the mic
            // because there is now something to send.
            fileNameText.setText(pendingFileName = pendingFile.getFileName());
            attachmentLayout.setVisibility(View.VISIBLE);
            showSendButton(true);
        } else
            attachmentLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11011 arms the one-time skip of the onResume fetch. Other results
        // leave skipResume unchanged.
        if (requestCode == 11011) skipResume = false;
    }


    /**
     * Does nothing for a null holder. NONE hides the icon and the seek bar. Any other resource id
     * is shown on the icon and stored as its tag, and choosing the play icon also rewinds the seek
     * bar to 0.
     */
    public static void updatePlayerView(final int resId, MediaControlsBinding holder) {
        if (holder == null) return;
        SeekBar pb = (SeekBar) holder.D;
        ImageView iv = (ImageView) holder.r;
        if (resId == NONE) {
            iv.setTag(NONE);
            iv.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
        } else {
            iv.setImageResource(resId);
            iv.setTag(resId);
            iv.setVisibility(View.VISIBLE);
            pb.setVisibility(View.VISIBLE);
            if (resId == R.drawable.ic_play) pb.setProgress(0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and resolve every view it has to contain
        View root = getLayoutInflater().inflate(2131558462, null, false);
        // Each required view is looked up and checked against null, and a missing one throws a
        // NullPointerException that names its resource entry. The three attach options are looked
        // up inside attachOptions, and the toolbar items inside toolbarRoot.
        View attachOptions = com.bumptech.glide.c_2.d(2131361912, root);
        if (attachOptions == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131361912)));
        }
        LinearLayout documentOption = (LinearLayout) com.bumptech.glide.c_2.d(2131362632, attachOptions);
        if (documentOption == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(attachOptions.getResources().getResourceName(2131362632)));
        }
        LinearLayout cameraOption = (LinearLayout) com.bumptech.glide.c_2.d(2131362633, attachOptions);
        if (cameraOption == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(attachOptions.getResources().getResourceName(2131362633)));
        }
        LinearLayout galleryOption = (LinearLayout) com.bumptech.glide.c_2.d(2131362634, attachOptions);
        if (galleryOption == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(attachOptions.getResources().getResourceName(2131362634)));
        }
        // Document, camera and gallery are stored in this order as primary, secondary and
        // tertiary, which the field assignments below read back.
        TripleViewBinding attachOptionsBinding = new TripleViewBinding(documentOption, cameraOption, galleryOption, 18);
        // This view and the one checked at 314 are only required to exist. Neither is kept.
        if ((ConstraintLayout) com.bumptech.glide.c_2.d(2131362068, root) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362068)));
        }
        EditText inputView = (EditText) com.bumptech.glide.c_2.d(2131362202, root);
        if (inputView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362202)));
        }
        FloatingActionButton micFab = (FloatingActionButton) com.bumptech.glide.c_2.d(2131362318, root);
        if (micFab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362318)));
        }
        FloatingActionButton sendFab = (FloatingActionButton) com.bumptech.glide.c_2.d(2131362321, root);
        if (sendFab == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362321)));
        }
        ImageView micIconView = (ImageView) com.bumptech.glide.c_2.d(2131362515, root);
        if (micIconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362515)));
        }
        if ((ImageView) com.bumptech.glide.c_2.d(2131362516, root) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362516)));
        }
        ImageView previewView = (ImageView) com.bumptech.glide.c_2.d(2131362520, root);
        if (previewView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362520)));
        }
        ImageView clearView = (ImageView) com.bumptech.glide.c_2.d(2131362521, root);
        if (clearView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362521)));
        }
        View toolbarRoot = com.bumptech.glide.c_2.d(2131362568, root);
        if (toolbarRoot == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362568)));
        }
        MaterialToolbar toolbar = (MaterialToolbar) com.bumptech.glide.c_2.d(2131362034, toolbarRoot);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(toolbarRoot.getResources().getResourceName(2131362034)));
        }
        LinearLayout toolbarInfoView = (LinearLayout) com.bumptech.glide.c_2.d(2131363506, toolbarRoot);
        if (toolbarInfoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(toolbarRoot.getResources().getResourceName(2131363506)));
        }
        ImageView avatarView = (ImageView) com.bumptech.glide.c_2.d(2131363507, toolbarRoot);
        if (avatarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(toolbarRoot.getResources().getResourceName(2131363507)));
        }
        TextView titleView = (TextView) com.bumptech.glide.c_2.d(2131363509, toolbarRoot);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(toolbarRoot.getResources().getResourceName(2131363509)));
        }
        // Groups the toolbar, the info area, the avatar and the title. setSupportActionBar and the
        // contact fields read them back from this binding.
        ItemStatusBinding toolbarViews = new ItemStatusBinding(toolbar, toolbarInfoView, avatarView, titleView, 9);
        LinearLayout attachmentView = (LinearLayout) com.bumptech.glide.c_2.d(2131362636, root);
        if (attachmentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362636)));
        }
        LinearLayout attachPanelView = (LinearLayout) com.bumptech.glide.c_2.d(2131362648, root);
        if (attachPanelView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362648)));
        }
        RecyclerView listView = (RecyclerView) com.bumptech.glide.c_2.d(2131362911, root);
        if (listView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131362911)));
        }
        TextView fileNameView = (TextView) com.bumptech.glide.c_2.d(2131363320, root);
        if (fileNameView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(2131363320)));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new MessageEditBinding(rootLayout, attachOptionsBinding, inputView, micFab, sendFab,
                micIconView, previewView, clearView, toolbarViews, attachmentView, attachPanelView,
                listView, fileNameView);
        // The content view is set only after every required view has been found, so a missing view
        // fails before anything is shown.
        setContentView(rootLayout);

        ViewModelStore chatStore = getViewModelStore();
        ViewModelProvider.Factory chatFactory = getDefaultViewModelProviderFactory();
        CreationExtras chatExtras = getDefaultViewModelCreationExtras();
        // The provider uses the activity's own ViewModelStore, so the same MessageViewModel
        // instance survives configuration changes. The "DefaultKey:" prefix plus the qualified
        // class name is the key that ViewModelProvider.get(Class) uses, so code asking by class
        // gets this same instance.
        ViewModelProvider chatProvider = new ViewModelProvider(chatStore, chatFactory, chatExtras);
        KClass chatModelClass = Reflection.getOrCreateKotlinClass(MessageViewModel.class);
        String chatModelName = chatModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, and they are rejected here before
        // any instance is created.
        if (chatModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        chatViewModel = (MessageViewModel) chatProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(chatModelName), JvmClassMappingKt.getJavaClass(chatModelClass));

        ViewModelStore userStore = getViewModelStore();
        ViewModelProvider.Factory userFactory = getDefaultViewModelProviderFactory();
        CreationExtras userExtras = getDefaultViewModelCreationExtras();
        // The same store with a different class key gives a separate FileDownloadViewModel, which
        // is handed to the message adapter below.
        ViewModelProvider userProvider = new ViewModelProvider(userStore, userFactory, userExtras);
        KClass userModelClass = Reflection.getOrCreateKotlinClass(FileDownloadViewModel.class);
        String userModelName = userModelClass.getQualifiedName();
        if (userModelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        userViewModel = (FileDownloadViewModel) userProvider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(userModelName), JvmClassMappingKt.getJavaClass(userModelClass));

        setSupportActionBar((MaterialToolbar) ((ItemStatusBinding) binding.toolbarBinding).toolbar);
        ActionBar ab = getSupportActionBar();
        // The up arrow is enabled only when the toolbar actually became the action bar.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
        }

        // Created once here. onStart registers it and onStop unregisters it, so it receives
        // broadcasts only while the screen is started.
        messageReceiver = new AppBroadcastReceiver(0, this);

        contactAvatar = (ImageView) (((ItemStatusBinding) binding.toolbarBinding).avatarView);
        contactTitle = (TextView) (((ItemStatusBinding) binding.toolbarBinding).titleView);
        toolbarInfo = (LinearLayout) (((ItemStatusBinding) binding.toolbarBinding).infoLayout);
        messageList = (RecyclerView) (binding.messageListView);
        micIcon = (ImageView) (binding.micIconView);
        messageInput = (EditText) (binding.messageInputView);
        attachPanel = (LinearLayout) (binding.attachPanelView);
        sendButton = (FloatingActionButton) (binding.sendFab);
        micButton = (FloatingActionButton) (binding.micFab);
        galleryButton = (LinearLayout) (((TripleViewBinding) binding.states).tertiary);
        cameraButton = (LinearLayout) (((TripleViewBinding) binding.states).secondary);
        documentButton = (LinearLayout) (((TripleViewBinding) binding.states).primary);
        attachmentLayout = (LinearLayout) (binding.attachmentLayout);
        previewImage = (ImageView) (binding.previewView);
        fileNameText = (TextView) (binding.fileNameView);
        clearAttachButton = (ImageView) (binding.clearButtonView);


        messageInput.addTextChangedListener(new ChatSearchTextWatcher(this, 2));

        // The third argument reverses the layout, so position 0 (the newest message) sits at the
        // bottom. stackFromEnd keeps a short list anchored to the bottom as well.
        layoutManager = new LinearLayoutManager(self, RecyclerView.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        messageList.setHasFixedSize(true);
        messageList.setLayoutManager(layoutManager);

        messageList.addItemDecoration(
                new EdgeSpacingDecoration(
                        self.getResources().getDimensionPixelSize(R.dimen.item_spacing),
                        true
                )
        );

        selectionCallback = new ActionHandler(9, this);
        // isGroup is still false at this point because the extras are read in onResume, which
        // later updates messageAdapter.showAvatars.
        messageAdapter = new MessageAdapter2(new ContactDiffCallback(10), self,
                isGroup,
                userViewModel,
                new ActionDispatcher(9, this),
                new MessageChatCallbacks(this));
        messageList.setAdapter(messageAdapter);

        messageList.addOnScrollListener(new RecyclerScrollListener(2, this));
        messageList.setOnFlingListener(new ChatScrollListener(this));

        micButton.setOnTouchListener(new TouchHandler(1, this));
        sendButton.setOnClickListener(new MessageChatClickListener(this, 0));
        micIcon.setOnClickListener(new MessageChatClickListener(this, 1));
        clearAttachButton.setOnClickListener(new MessageChatClickListener(this, 2));
        toolbarInfo.setOnClickListener(new MessageChatClickListener(this, 3));

        SessionManager.registerLaunchers(this);
        // Documents and gallery share this one listener instance. The camera gets its own
        // listener, built with the camera permission.
        View.OnClickListener attachListener = new MessageChatClickListener(this, 4);
        documentButton.setOnClickListener(attachListener);
        galleryButton.setOnClickListener(attachListener);


        String[] camera = new String[]{android.Manifest.permission.CAMERA};
        // registerForActivityResult must run before the activity reaches STARTED, which is why
        // every launcher is registered here in onCreate and not on click.
        cameraLauncher = registerForActivityResult(
                new CropImageContract(),
                new MessageChatCallbacks(this));
        View.OnClickListener cameraClick = new PermissionClickListener(this, 6, camera);
        cameraButton.setOnClickListener(cameraClick);

        // A static field, so each new instance of this activity replaces it with a launcher bound
        // to itself.
        MediaFiles.chooser = registerForActivityResult(
                new ActivityResultContracts.GetContent(),
                new FilePickCallback(new MessageChatCallbacks(self), self, 2.0F)
        );
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Each timer is cancelled before its player or recorder is released, so its scheduled task
        // stops before that object goes away.
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        // Deletes any pending local attachment file. If the deletion fails, the file is left where
        // it is.
        clearAttachment();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume reads getIntent(), so replacing the intent lets a reused instance pick up the
        // new contact and extras on the resume that follows.
        setIntent(intent);
    }

    /**
     * Set from the "new_group" extra. When true, onResume sends one "MESSAGE_RECEIVED" broadcast,
     * then removes the extra and resets this flag so later resumes do not repeat it.
     */
    public boolean newGroup;

    @Override
    public final void onResume() {
        super.onResume();

        // Extras are read again on every resume. isGroup changes only when a non-empty contact
        // name is present, and it is true when that name matches AppUtils.digitsPattern.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            newGroup = extras.getBoolean("new_group", false);
            if ((contactInfo = extras.getParcelable("userInfo")) != null
                    && AppUtils.isNotEmpty(contactInfo.getContactName()))
                isGroup = contactInfo.getContactName().matches(AppUtils.digitsPattern);
            messageAdapter.showAvatars = isGroup;

            UserPreferences p = SessionManager.createPreferences(this);


            String info = contactInfo.getContactName();
            // Stores the open chat's contact name under "message_chat_user". onStop writes ""
            // there, so the value names a chat only while this screen is between resume and stop.
            SharedPreferences.Editor editor = ((SharedPreferences) p.sharedPreferences).edit();
            editor.putString("message_chat_user", info);
            editor.apply();

            if (contactInfo != null && AppUtils.isNotEmpty(contactInfo.getContactName())) {
                // The title and profile image are refreshed only when AppUtils.fetchUser finds the
                // contact.
                ContactInfo user = AppUtils.fetchUser(contactInfo.getContactName(), false);
                if (user != null) {
                    MediaFiles.loadImage(
                            new MessageChatCallbacks(this),
                            self,
                            MediaFiles.profileFolder,
                            user.imagePath
                    );
                    contactTitle.setText(user.getDisplayName());
                }
            }
            Uri uri = (Uri) extras.get("content_uri");
            if (uri != null) {
                setAttachment(uri, null);
                // The shared URI is removed after it is attached, so a later resume does not
                // attach it a second time.
                getIntent().removeExtra("content_uri");
            }
        }
        ready = true;

        // When enabled, each resume enqueues a fetch of the contact's messages.
        // MessageSendCallback fills result, which is observed in mode 2, and
        // chatViewModel.messages is observed in mode 0. Both observers are bound to this
        // activity's lifecycle.
        if (skipResume) {
            if (contactInfo != null) {
                MessageViewModel viewModel = chatViewModel;
                String contactName = contactInfo.getContactName();
                androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData();
                ApiClient.getMessageApi().getMessagesByContact(contactName)
                        .enqueue(new MessageSendCallback(viewModel, result, self));
                result.observe(this, new MessageChatResultObserver(this, 2));
                chatViewModel.messages.observe(this, new MessageChatResultObserver(this, 0));
            }
        } else {
            // Re-arms the fetch so that only one resume is skipped after request code 11011.
            skipResume = true;
        }

        if (newGroup) {
            Intent intent = new Intent("MESSAGE_RECEIVED");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            getIntent().removeExtra("new_group");
            newGroup = false;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("MESSAGE_RECEIVED"));
    }

    @Override
    public final void onStop() {
        // Clears the stored chat user and stops listening. "MESSAGE_RECEIVED" broadcasts sent
        // while the screen is stopped do not reach this activity.
        super.onStop();
        SharedPreferences.Editor editor = ((SharedPreferences) SessionManager
                .createPreferences(this)
                .sharedPreferences).edit();
        editor.putString("message_chat_user", "");
        editor.apply();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    /**
     * The record timer is created lazily before either branch. Starting asks for RECORD_AUDIO and
     * passes the timer to a DialogHelper runnable. Stopping cancels and drops the timer, and if a
     * recorder exists, it is stopped, reset, released and nulled before pendingFile is shown as
     * the attachment.
     */
    public final void setRecording(boolean shouldRecord) {
        if (recordTimer == null) recordTimer = new Timer();
        Timer tt = recordTimer;
        if (shouldRecord) {
            DialogHelper runnable = new DialogHelper(this, 5, tt);
            SessionManager.requestPermissions(
                    this, new String[]{android.Manifest.permission.RECORD_AUDIO}, runnable);
        } else {
            if (tt != null) {
                tt.cancel();
                recordTimer = null;
            }
            if (recorder != null) {
                recorder.stop();
                recorder.reset();
                recorder.release();
                recorder = null;
                // Re-shows whatever pendingFile holds, which also switches the mic button to send.
                setAttachment(null, pendingFile);
            }
        }
    }

    /**
     * Does nothing without a player, but when a player exists playerHolder must be non-null,
     * because its seek bar is read directly. The seek bar's maximum is the duration in
     * milliseconds: a 10-second clip gives 10000. PeriodicUiTask then runs at once and every 250
     * ms after that, about 40 times over such a clip. An existing playbackTimer is reused.
     */
    public final void startPlayback(AudioManager am, AudioFocusListener afl) {
        if (player == null) return;
        player.start();
        updatePlayerView(R.drawable.ic_stop, playerHolder);
        SeekBar pb = (SeekBar) playerHolder.D;
        pb.setMax(player.getDuration());

        if (playbackTimer == null) playbackTimer = new Timer();
        PeriodicUiTask uiTask = new PeriodicUiTask(0, this);
        playbackTimer.scheduleAtFixedRate(uiTask, 0, 250);

        player.setOnCompletionListener(
                new AudioCompletionListener(this, am, afl)
        );
    }

    /**
     * The timer is cancelled first so no further periodic task runs. reset returns the player to
     * its idle state, so it needs a new data source before it can play again. Showing the play
     * icon also rewinds the seek bar. Audio focus is abandoned with the same listener, and only
     * when a player exists.
     */
    public final void stopPlayback(AudioManager am, AudioFocusListener afl) {
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.reset();
            updatePlayerView(R.drawable.ic_play, playerHolder);
            am.abandonAudioFocus(afl);
        }
    }
}
