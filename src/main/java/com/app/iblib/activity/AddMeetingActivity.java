/*
 * Screen for creating or editing a meeting. onCreate inflates the layout, checks that every view
 * is present, and wraps them in an AddMeetingBinding. If the intent carries extras, it loads the
 * "meeting_data" parcelable and fills the form from it. It then wires the type dropdown, the
 * contact, invitee and file lists, the date-time picker, the click handlers and the two result
 * launchers, each of which receives this activity. saveMeeting joins the kept and newly uploaded
 * file names with "#@#", stamps the host, and enqueues a createMeeting call whose result is
 * observed through LiveData. onDestroy deletes every held local file through uploadLocalFiles.
 */
package com.app.iblib.activity;

import callbacks.FileResultCallback;

import app.listeners.AddMeetingClickListener;
import app.listeners.AddMeetingListener;
import app.listeners.ClickHandler;
import app.listeners.DispatchingCallback;
import app.listeners.ItemClickListener;
import app.listeners.ResultObserver;

import app.ui.list.ContentAdapter2;
import app.ui.list.FileSubjectAdapter;
import app.ui.list.MultiTypeAdapter;

import app.binding.AddMeetingBinding;

import app.api.ApiClient;

import dialogs.DialogHelper;

import handlers.AttachedFileCallback;

import app.ui.AppUtils;
import app.ui.LastItemSpacingDecoration;
import app.ui.MediaFiles;
import app.ui.SessionManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelLocalFile;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.repository.AddMeetingCallback;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.app.iblib.view_model.FileSharingViewModel;
import com.app.iblib.view_model.FileUploadViewModel;
import com.app.iblib.view_model.MeetingViewModel2;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AddMeetingActivity extends AppCompatActivity {

    public ArrayAdapter<String> typeAdapter;
    // Views
    public TextInputEditText nameInput, detailInput, startTimeInput, durationInput;
    public AutoCompleteTextView typeDropdown;
    public FloatingActionButton saveFab;

    /**
     * Files picked on the device; the same list object is handed to localFilesAdapter, and
     * uploadLocalFiles deletes each entry and then drops the reference.
     */
    public ArrayList<ModelLocalFile> localFiles = new ArrayList<>();
    public String selectedType;

    public final AddMeetingActivity activity = this;
    /**
     * Display names, parallel by position to typeCodes: dropdown position i stands for code i, so
     * position 3, "Presentation Mode (Audio & Chat)", maps to "WEBINAR PRESENTATION". Both arrays
     * hold seven entries and must stay aligned.
     */
    public final String[] typeNames = {"Meeting", "Video Conference Call", "Conference Call (Audio Only)", "Presentation Mode (Audio & Chat)", "Youtube Live", "Phone Call", "Other"};

    public final ArrayList<String> typeCodes = new ArrayList<>(Arrays.asList("MEETING", "VIDEO CALL", "CONFERENCE CALL", "WEBINAR PRESENTATION", "YOUTUBE", "PHONE CALL", "OTHER"));

    public RecyclerView localFilesRecycler,
            filesRecycler, contactsRecycler, inviteesRecycler;
    public MultiTypeAdapter contactsAdapter;
    public FileSubjectAdapter localFilesAdapter;
    public ContentAdapter2 filesAdapter, inviteesAdapter;
    public Button submitButton;
    public TextView sizeText;
    public ActivityResultLauncher activityResultLaunch;
    public ArrayList contacts = new ArrayList<>();
    /**
     * Starts at two and is reduced by the number of files the edited meeting already has; the
     * reduced value is shown in sizeText and captured by the FileResultCallback built at the end
     * of onCreate.
     */
    public int maxFileCount = 2;
    /**
     * Names of files already attached to the meeting; saveMeeting places them ahead of the newly
     * uploaded names.
     */
    public List<String> attachedFileNames = new ArrayList<>();
    public ArrayList invitees = new ArrayList<>();
    public ConstraintLayout attachFilesLayout;
    public AddMeetingBinding binding;


    public MeetingViewModel2 meetingViewModel;
    public FileDownloadViewModel userViewModel;
    public FileSharingViewModel inviteeViewModel;
    public FileUploadViewModel fileViewModel;
    /**
     * Stays null unless the intent extras carry "meeting_data"; saveMeeting writes files, host and
     * start time into this object before sending it.
     */
    public ModelMeeting meeting;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached; the root is later cast to NestedScrollView
        // for the binding and passed to setContentView.
        View root = getLayoutInflater().inflate(2131558433, null, false);

        // Look up every view of the layout; the first missing one aborts with its resource name
        AddMeetingBinding views = null;
        // Each id is assigned before its lookup, so after a break this still holds the id of the
        // first view that was not found, and the exception message can name it.
        int missingId;
        bindViews:
        {
            missingId = 2131361948;
            Button button = (Button) c_2.d(missingId, root);
            if (button == null) break bindViews;
            missingId = 2131362066;
            ConstraintLayout attachLayout = (ConstraintLayout) c_2.d(missingId, root);
            if (attachLayout == null) break bindViews;
            missingId = 2131362074;
            if ((ConstraintLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131362186;
            TextInputEditText firstInput = (TextInputEditText) c_2.d(missingId, root);
            if (firstInput == null) break bindViews;
            missingId = 2131362187;
            TextInputEditText secondInput = (TextInputEditText) c_2.d(missingId, root);
            if (secondInput == null) break bindViews;
            missingId = 2131362188;
            TextInputEditText thirdInput = (TextInputEditText) c_2.d(missingId, root);
            if (thirdInput == null) break bindViews;
            missingId = 2131362189;
            TextInputEditText fourthInput = (TextInputEditText) c_2.d(missingId, root);
            if (fourthInput == null) break bindViews;
            missingId = 2131362190;
            AutoCompleteTextView dropdown = (AutoCompleteTextView) c_2.d(missingId, root);
            if (dropdown == null) break bindViews;
            missingId = 2131362315;
            FloatingActionButton fab = (FloatingActionButton) c_2.d(missingId, root);
            if (fab == null) break bindViews;
            missingId = 2131362444;
            if ((ImageView) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131362635;
            if ((LinearLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131362909;
            RecyclerView firstRecycler = (RecyclerView) c_2.d(missingId, root);
            if (firstRecycler == null) break bindViews;
            missingId = 2131362910;
            RecyclerView secondRecycler = (RecyclerView) c_2.d(missingId, root);
            if (secondRecycler == null) break bindViews;
            missingId = 2131362889;
            RecyclerView thirdRecycler = (RecyclerView) c_2.d(missingId, root);
            if (thirdRecycler == null) break bindViews;
            missingId = 2131362890;
            RecyclerView fourthRecycler = (RecyclerView) c_2.d(missingId, root);
            if (fourthRecycler == null) break bindViews;
            missingId = 2131363128;
            if ((TextInputLayout) c_2.d(missingId, root) == null) break bindViews;
            missingId = 2131363129;
            TextInputLayout firstInputLayout = (TextInputLayout) c_2.d(missingId, root);
            if (firstInputLayout == null) break bindViews;
            missingId = 2131363130;
            TextInputLayout secondInputLayout = (TextInputLayout) c_2.d(missingId, root);
            if (secondInputLayout == null) break bindViews;
            missingId = 2131363131;
            TextInputLayout thirdInputLayout = (TextInputLayout) c_2.d(missingId, root);
            if (thirdInputLayout == null) break bindViews;
            missingId = 2131363132;
            TextInputLayout fourthInputLayout = (TextInputLayout) c_2.d(missingId, root);
            if (fourthInputLayout == null) break bindViews;
            missingId = 2131363188;
            TextView firstText = (TextView) c_2.d(missingId, root);
            if (firstText == null) break bindViews;
            missingId = 2131363292;
            TextView secondText = (TextView) c_2.d(missingId, root);
            if (secondText == null) break bindViews;
            missingId = 2131363235;
            TextView thirdText = (TextView) c_2.d(missingId, root);
            if (thirdText == null) break bindViews;
            missingId = 2131363236;
            TextView fourthText = (TextView) c_2.d(missingId, root);
            if (fourthText == null) break bindViews;
            missingId = 2131363525;
            TextView fifthText = (TextView) c_2.d(missingId, root);
            if (fifthText == null) break bindViews;

            // Built only when every lookup succeeded; three of the checked views are looked up
            // only for presence and are not passed to the binding.
            views = new AddMeetingBinding((NestedScrollView) root, button, attachLayout, firstInput, secondInput,
                    thirdInput, fourthInput, dropdown, fab, firstRecycler, secondRecycler, thirdRecycler,
                    fourthRecycler, firstInputLayout, secondInputLayout, thirdInputLayout, fourthInputLayout,
                    firstText, secondText, thirdText, fourthText, fifthText);
        }
        if (views == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = views;
        // Runs only after the binding exists, so a missing view throws before any content is
        // shown.
        setContentView(root);

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // Any extras at all switch the title to edit mode, even when "meeting_data" is absent
            // and meeting stays null.
            getSupportActionBar().setTitle("Edit Event");
            // Get the meeting to edit
            meeting = extras.getParcelable("meeting_data");
            if(meeting != null && meeting.getFiles() != null) {
                // Check if file attachments already exist (files used in meeting)
                String[] files = meeting.getFiles().split("#@#");
                // The emptiness check is needed because splitting an empty string yields one empty
                // element. For example, "a.pdf#@#b.pdf" gives 2 and leaves maxFileCount at 0,
                // while "" gives 0.
                int fileCount = !meeting.getFiles().isEmpty() ? files.length : 0;
                // Subtract the count of files associated with meeting from max limit
                maxFileCount -= fileCount;
            }

        }

        // ViewModel INJECTION

        meetingViewModel = new ViewModelProvider(this).get(MeetingViewModel2.class);
        fileViewModel = new ViewModelProvider(this).get(FileUploadViewModel.class);
        inviteeViewModel = new ViewModelProvider(this).get(FileSharingViewModel.class);
        userViewModel = new ViewModelProvider(this).get(FileDownloadViewModel.class);

        // INITIALISATION
        contactsRecycler = (RecyclerView) binding.contactsRecycler;
        inviteesRecycler = (RecyclerView) binding.inviteesRecycler;
        nameInput = (TextInputEditText) binding.nameInput;
        detailInput = binding.detailInput;
        startTimeInput = binding.startTimeInput;
        durationInput = binding.durationInput;
        sizeText = (TextView) binding.sizeText;
        attachFilesLayout = binding.attachFilesLayout;
        localFilesRecycler = (RecyclerView) binding.localFilesRecycler;
        filesRecycler = binding.filesRecycler;
        saveFab = binding.saveFab;
        submitButton = binding.submitButton;
        typeDropdown = (AutoCompleteTextView) binding.typeDropdown;

        // Initialize the adapter with the list of meeting types
        typeAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1, // Simple dropdown list item layout
                typeNames
        );

        // Set the threshold to display suggestions after typing one character
        typeDropdown.setThreshold(1);
        // Attach the adapter to the AutoCompleteTextView
        typeDropdown.setAdapter(typeAdapter);
        typeDropdown.setOnItemClickListener(new ItemClickListener(this, 0));

        // Defaults to position 1, so new meetings start as "VIDEO CALL", shown as "Video
        // Conference Call"; code and text use the same index to keep them paired.
        selectedType = typeCodes.get(1);
        typeDropdown.setText(typeAdapter.getItem(1), false);

        // Default meeting duration
        durationInput.setText(String.valueOf(30));

        // Apply change listener interface to contacts adapter
        contactsAdapter = new MultiTypeAdapter(activity, contacts, new AddMeetingListener(activity));
        // Both people lists get the same 8 dp spacing, converted to pixels for the decoration.
        contactsRecycler.addItemDecoration(new LastItemSpacingDecoration(AppUtils.dpToPx(8)));
        contactsRecycler.setAdapter(contactsAdapter);

        // Apply change listener interface to invitees adapter
        inviteesAdapter = new ContentAdapter2(activity, invitees, true, new AddMeetingListener(activity));
        inviteesRecycler.addItemDecoration(new LastItemSpacingDecoration(AppUtils.dpToPx(8)));
        inviteesRecycler.setAdapter(inviteesAdapter);


        // Adapter of the attached file names
        filesAdapter = new ContentAdapter2(activity, MediaFiles.eventsFolder, attachedFileNames, true, new AttachedFileCallback(5, this));

        filesRecycler.setAdapter(filesAdapter);


        // Adapter of the local files
        localFilesAdapter = new FileSubjectAdapter(activity, localFiles, 0);

        localFilesRecycler.setAdapter(localFilesAdapter);

        if (meeting != null) {
            nameInput.setText(meeting.getName());
            detailInput.setText(meeting.getDetail());
            durationInput.setText(String.valueOf(meeting.getDuration()));
            startTimeInput.setText(AppUtils.convertDateTimeZone(meeting.getStartTime(),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm"));
            // Get the position of the meeting Type and use it to select the code and set the dropdown text
            int typePosition = typeCodes.indexOf(meeting.getType());
            // The meeting's stored code is looked up in typeCodes, and that position selects both
            // the code and the display text. For example, "PHONE CALL" gives 5, which selects
            // "Phone Call".
            selectedType = typeCodes.get(typePosition);
            typeDropdown.setText(typeAdapter.getItem(typePosition), false);

            if (meeting.getInvitees() != null && !meeting.getInvitees().isEmpty()) {
                // The adapter still holds the list it was built with, so replacing the field alone
                // would not reach it; items is reassigned before the refresh.
                invitees = meeting.getInvitees();
                inviteesRecycler.setVisibility(View.VISIBLE);
                inviteesAdapter.items = invitees;
                inviteesAdapter.notifyDataSetChanged();
            }

            // Files are shown only when the joined string is non-empty; otherwise the list keeps
            // its layout visibility.
            if (meeting.getFiles() != null && !meeting.getFiles().isEmpty()) {
                // A list of its own, as a removed file is taken out of it (ResponseObserver kind 1).
                attachedFileNames = new ArrayList<>(Arrays.asList(meeting.getFiles().split("#@#")));
                filesAdapter.items = attachedFileNames;
                filesAdapter.notifyDataSetChanged();
                filesRecycler.setVisibility(View.VISIBLE);
            }

            // Only edit mode rewrites this label, so with two existing files it reads "Max Size 2
            // MB, Max File(s) 0".
            sizeText.setText(String.format(Locale.ENGLISH, "Max Size 2 MB, Max File(s) %d", maxFileCount));
        }

        // Set DateTime Picker on the start time input
        final String[] startTimeCursor = {null};
        final String[] durationCursor = {null};

        DispatchingCallback loadCallback = new DispatchingCallback(activity, startTimeCursor, durationCursor,
                new DialogHelper(activity, 3, startTimeCursor), 0);

        startTimeInput.setOnClickListener(new ClickHandler(activity, startTimeCursor,
                durationCursor, loadCallback, 0));

        // The three buttons share one listener class and differ only in the integer passed with
        // the activity: 0, 1 and 2.
        attachFilesLayout.setOnClickListener(new AddMeetingClickListener(activity,0));

        saveFab.setOnClickListener(new AddMeetingClickListener(activity,1));
        submitButton.setOnClickListener(new AddMeetingClickListener(activity,2));

        // Register the activity result handlers
        activityResultLaunch = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),new AddMeetingListener(activity)

        );

        // maxFileCount is read here by value, so the edit-mode deduction above must already be
        // done; with two existing files the callback receives 0.
        MediaFiles.chooser = registerForActivityResult(
                new ActivityResultContracts.GetMultipleContents(),
                new FileResultCallback(maxFileCount,activity,new AddMeetingListener(activity),1)
        );

    }

    @SuppressLint("UseRequireInsteadOfGet")
    public final void uploadLocalFiles()
    {
        // With no held files there is nothing to delete, and the list reference is kept.
        if (localFiles.isEmpty())
            return;

        // Despite the method's name, each held file is passed to MediaFiles.deleteLocalFile;
        // nothing is sent anywhere here.
        for (ModelLocalFile file : localFiles) {
            MediaFiles.deleteLocalFile(activity, file);
        }
        // Remove Local Files reference
        localFiles = null;
    }

    public final void saveMeeting(String uploadedFiles) {
        StringBuilder mergedFileNames = new StringBuilder();
        // Each kept name goes through MediaFiles.getFileNameFromPath and is followed by "#@#". For
        // example, kept "x/a.pdf" plus uploaded "b.pdf" yields "a.pdf#@#b.pdf".
        if (!attachedFileNames.isEmpty()) {
            for (String name : attachedFileNames) {
                mergedFileNames.append(MediaFiles.getFileNameFromPath(name)).append("#@#");
            }
        }

        mergedFileNames.append(uploadedFiles);

        String concatenatedFiles = mergedFileNames.toString();
        // The three characters removed are the separator "#@#". This covers an empty
        // uploadedFiles, so "a.pdf#@#" becomes "a.pdf"; with nothing kept and nothing uploaded the
        // result is "".
        if (concatenatedFiles.endsWith("#@#")) {
            concatenatedFiles = concatenatedFiles.substring(0, concatenatedFiles.length() - 3);
        }

        meeting.setFiles(concatenatedFiles);
        // The host is the user name of the session read from the stored preferences.
        meeting.setHost(SessionManager.createPreferences(activity).getUser().getUserName());

        // Convert the start time and send the meeting to the server
        new MutableLiveData();
        // The start time is converted in place on the meeting object before the request, so the
        // meeting keeps the converted value afterwards.
        meeting.setStartTime(AppUtils.toIndiaTime(meeting.getStartTime()));
        MutableLiveData saveResult = new MutableLiveData();
        // The callback receives saveResult and posts the server outcome into it; the observer is
        // tied to this activity's lifecycle, so it receives updates only while the activity is
        // active.
        ApiClient.getSessionApi().createMeeting(meeting).enqueue(new AddMeetingCallback(saveResult, activity, 0));
        saveResult.observe(this, new ResultObserver(2, this));
    }

    @Override
    public final void onDestroy() {
        // Held local files are deleted before the superclass finishes tearing down the activity.
        uploadLocalFiles();
        super.onDestroy();
    }

    public static final int INITIAL_INDEX = 0;
}
