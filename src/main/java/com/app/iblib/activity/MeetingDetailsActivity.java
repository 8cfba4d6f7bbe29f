/*
 * Shows one meeting that arrives in the launching intent and lets the current user's invitee
 * status be changed, or, in edit mode, lets the invitee and file lists be managed. onCreate builds
 * the view binding, reads the edit flag and the meeting from the extras, gets three
 * activity-scoped view models, and wires two ContentAdapter2 lists and four click listeners. Each
 * onResume reloads the meeting from the session API into a fresh MutableLiveData watched by
 * MeetingDetailsResultObserver, and finishes the activity when no meeting was passed.
 * updateInviteeStatus edits the current user's invitee entry and sends it with addMeetingMembers.
 * The listeners work on the activity's public fields, several of them under alias names that
 * onCreate fills last.
 */
package com.app.iblib.activity;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import app.listeners.MeetingFilter;
import app.listeners.MeetingDetailsResultObserver;
import app.listeners.MeetingDetailsInviteListener;
import app.listeners.InviteResultObserver;
import app.listeners.MeetingDetailsClickListener;

import androidx.lifecycle.viewmodel.CreationExtras;

import binding.MeetingDetailsBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.LastItemSpacingDecoration;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMeetingInvitee;
import com.app.iblib.repository.MeetingDetailsCallback;
import com.app.iblib.repository.MeetingDetailsCallback2;
import com.app.iblib.view_model.FileUploadViewModel;
import com.app.iblib.view_model.FileDownloadViewModel;
import com.app.iblib.view_model.MeetingViewModel2;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.list.ContentAdapter2;
import app.dispatch.ActionDispatcher;
import app.actions.ActionHandler;
import app.ui.MediaFiles;
import versioning.TypedHolder;


/**
 * The fields are public so that the listener, observer and callback objects built with this
 * activity can read and change them. onCreate assigns every view, adapter and view model before it
 * registers any listener or returns, and an onResume that reloads the meeting always follows it.
 */
public class MeetingDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Shows the invitees list and is built with MeetingDetailsInviteListener; onCreate also stores
     * it under the alias attachmentAdapter.
     */
    public ContentAdapter2 inviteesAdapter;
    /**
     * Shows the files list under MediaFiles.eventsFolder and passes actions to ActionDispatcher;
     * onCreate also stores it under the alias inviteeAdapter.
     */
    public ContentAdapter2 filesAdapter;
    /**
     * Built in onCreate from the inflated tree; it is the source of every view field below.
     */
    public MeetingDetailsBinding binding;
    public MeetingViewModel2 meetingViewModel;
    public FileUploadViewModel fileUploadViewModel;
    public FileDownloadViewModel fileDownloadViewModel;
    public TextView titleText;
    public TextView dateText;
    public TextView timeText;
    public Button actionButton;
    public RecyclerView filesRecyclerView;
    public RecyclerView inviteesRecyclerView;
    public ConstraintLayout infoLayout;
    public ConstraintLayout responseLayout;
    /**
     * Read once from the "is_edit" extra, defaulting to false. It decides whether the options menu
     * is inflated, which of the two controls is hidden, and the mode both adapters are built with.
     */
    public boolean isEdit = false;
    /**
     * Stays null when the intent carries no "meeting_data" extra. In that case the first onResume
     * calls loadMeetingDetails, which finishes the activity. getCurrentUserInvitee and
     * updateInviteeStatus expect it to be non-null.
     */
    public ModelMeeting meeting = null;
    /**
     * The same list object goes to filesAdapter and to the alias inviteeList. Callers must change
     * it in place, because assigning a new list here would not reach the adapter or the alias.
     */
    public List files = new ArrayList();
    /**
     * Shared by reference with inviteesAdapter and with the alias attachmentList, so it follows
     * the same in-place rule as files.
     */
    public ArrayList invitees = new ArrayList();
    /**
     * Holds this activity. It is passed where a Context or owning activity is needed, such as the
     * session preferences, the API callbacks, the adapters and the dialogs.
     */
    public final MeetingDetailsActivity activity = this;
    public TextView responseText;
    public ImageView addInviteeButton;
    public ImageView responseIcon;
    public ImageView acceptButton;
    public ImageView declineButton;
    /**
     * The same views, adapters and lists as above, under the names the result and click listeners
     * use: the invitees are their attachment list and the files their invitee list.
     */
    public TextView titleTextView, dateTextView, locationTextView, descriptionTextView;
    public ImageView statusImageView, acceptImageView;
    public ConstraintLayout detailsLayout, attachmentLayout;
    public ContentAdapter2 attachmentAdapter, inviteeAdapter;
    public List attachmentList, inviteeList;
    public RecyclerView inviteeRecyclerView;
    /**
     * Copied from isEdit once, at the end of onCreate. It is a plain boolean, so it keeps that
     * value even if isEdit is changed later.
     */
    public boolean isEditMode;
    /**
     * Refers to the same MeetingViewModel2 instance as meetingViewModel.
     */
    public MeetingViewModel2 meetingDetailsViewModel;

    /**
     * Requests the meeting by its id and hands the answer to MeetingDetailsResultObserver through
     * a new LiveData on every call. It runs from onResume and, through refreshMeeting, from the
     * listeners.
     */
    public final void loadMeetingDetails() {
        ModelMeeting modelMeeting = this.meeting;
        // With no meeting there is nothing to request, so the screen closes. This is the path
        // taken when the intent had no extras or no "meeting_data" entry.
        if (modelMeeting == null) {
            finish();
        } else {
            String id = modelMeeting.getId();
            new MutableLiveData();
            // A new LiveData for each request keeps a late answer to an earlier call from reaching
            // the observer of this call. The callback is given this LiveData and the activity.
            MutableLiveData liveData = new MutableLiveData();
            ApiClient.getSessionApi().getMeetingInfo(id).enqueue(new MeetingDetailsCallback(liveData, this.activity, 0));
            // The activity is the lifecycle owner, so the observer gets values only while the
            // activity is at least started. LiveData removes the observer when the activity is
            // destroyed.
            liveData.observe(this, new MeetingDetailsResultObserver(this, 3));
        }
    }

    /**
     * Same as loadMeetingDetails; the listeners call it after an update.
     */
    public final void refreshMeeting() {
        loadMeetingDetails();
    }

    /**
     * Same as getCurrentUserInvitee.
     */
    public final ModelMeetingInvitee getCurrentInvitee() {
        return getCurrentUserInvitee();
    }

    /**
     * Returns the first of the meeting's invitees that MeetingFilter accepts when built with the
     * logged-in user's name and mode 0. It returns null when none match or the list is empty.
     */
    public final ModelMeetingInvitee getCurrentUserInvitee() {
        // The user name comes from the stored session on each call and is not cached, so a change
        // of session is picked up the next time this runs.
        String userName = SessionManager.createPreferences(this.activity).getUser().getUserName();
        return (ModelMeetingInvitee) this.meeting.getInvitees().stream().filter(new MeetingFilter(userName, 0)).findFirst().orElse(null);
    }

    /**
     * Sets the given status on the current user's invitee and sends that invitee to
     * addMeetingMembers for this meeting. reloadAfter is passed on to InviteResultObserver
     * together with the result.
     */
    public final void updateInviteeStatus(String status, boolean reloadAfter) {
        ModelMeetingInvitee invitee = getCurrentUserInvitee();
        // When the user is not among the invitees, nothing is changed and no request is sent.
        if (invitee != null) {
            // The invitee comes from the meeting's own list, so this change is visible in
            // this.meeting right away, before the server answers and even if the request fails.
            invitee.setInviteeStatus(status);
            String id = this.meeting.getId();
            MutableLiveData liveData = new MutableLiveData();
            // The request body is the whole invitee object, which now carries the new status.
            ApiClient.getSessionApi().addMeetingMembers(id, invitee).enqueue(new MeetingDetailsCallback2(this.activity, liveData));
            // Like loadMeetingDetails, each call observes its own LiveData with the activity as
            // lifecycle owner.
            liveData.observe(this, new InviteResultObserver(this, reloadAfter, 0));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The null parent with attachToRoot false returns the layout's own root. That root is
        // later cast to NestedScrollView for the binding.
        View inflate = getLayoutInflater().inflate(2131558461, null, false);
        // viewId is set before each lookup to the id tried next. When a result is null the nested
        // ifs end, control falls to the throw at the end of the method, and viewId still names the
        // view that failed.
        int viewId = 2131361947;
        Button button = (Button) c_2.d(2131361947, inflate);
        if (button != null) {
            viewId = 2131362064;
            ConstraintLayout constraintLayout = (ConstraintLayout) c_2.d(2131362064, inflate);
            if (constraintLayout != null) {
                viewId = 2131362065;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) c_2.d(2131362065, inflate);
                if (constraintLayout2 != null) {
                    viewId = 2131362135;
                    View view1 = c_2.d(2131362135, inflate);
                    if (view1 != null) {
                        viewId = 2131362161;
                        View view2 = c_2.d(2131362161, inflate);
                        if (view2 != null) {
                            viewId = 2131362162;
                            View view3 = c_2.d(2131362162, inflate);
                            if (view3 != null) {
                                viewId = 2131362163;
                                View view4 = c_2.d(2131362163, inflate);
                                if (view4 != null) {
                                    viewId = 2131362164;
                                    View view5 = c_2.d(2131362164, inflate);
                                    if (view5 != null) {
                                        viewId = 2131362435;
                                        ImageView imageView = (ImageView) c_2.d(2131362435, inflate);
                                        if (imageView != null) {
                                            viewId = 2131362445;
                                            // These five views are only checked for presence; they
                                            // are not kept or passed to the binding.
                                            if (((ImageView) c_2.d(2131362445, inflate)) != null) {
                                                viewId = 2131362446;
                                                if (((ImageView) c_2.d(2131362446, inflate)) != null) {
                                                    viewId = 2131362447;
                                                    if (((ImageView) c_2.d(2131362447, inflate)) != null) {
                                                        viewId = 2131362448;
                                                        if (((ImageView) c_2.d(2131362448, inflate)) != null) {
                                                            viewId = 2131362449;
                                                            if (((ImageView) c_2.d(2131362449, inflate)) != null) {
                                                                viewId = 2131362473;
                                                                ImageView imageView2 = (ImageView) c_2.d(2131362473, inflate);
                                                                if (imageView2 != null) {
                                                                    viewId = 2131362474;
                                                                    ImageView imageView3 = (ImageView) c_2.d(2131362474, inflate);
                                                                    if (imageView3 != null) {
                                                                        viewId = 2131362475;
                                                                        ImageView imageView4 = (ImageView) c_2.d(2131362475, inflate);
                                                                        if (imageView4 != null) {
                                                                            viewId = 2131362476;
                                                                            ImageView imageView5 = (ImageView) c_2.d(2131362476, inflate);
                                                                            if (imageView5 != null) {
                                                                                viewId = 2131362887;
                                                                                RecyclerView recyclerView = (RecyclerView) c_2.d(2131362887, inflate);
                                                                                if (recyclerView != null) {
                                                                                    viewId = 2131362888;
                                                                                    RecyclerView recyclerView2 = (RecyclerView) c_2.d(2131362888, inflate);
                                                                                    if (recyclerView2 != null) {
                                                                                        viewId = 2131363189;
                                                                                        TextView textView = (TextView) c_2.d(2131363189, inflate);
                                                                                        if (textView != null) {
                                                                                            viewId = 2131363231;
                                                                                            TextView textView2 = (TextView) c_2.d(2131363231, inflate);
                                                                                            if (textView2 != null) {
                                                                                                viewId = 2131363232;
                                                                                                TextView textView3 = (TextView) c_2.d(2131363232, inflate);
                                                                                                if (textView3 != null) {
                                                                                                    viewId = 2131363233;
                                                                                                    TextView textView4 = (TextView) c_2.d(2131363233, inflate);
                                                                                                    if (textView4 != null) {
                                                                                                        viewId = 2131363234;
                                                                                                        TextView textView5 = (TextView) c_2.d(2131363234, inflate);
                                                                                                        if (textView5 != null) {
                                                                                                            // The arguments follow the constructor's parameter
                                                                                                            // order: the root, one button, two layouts, five
                                                                                                            // plain views, five image views, two recycler views
                                                                                                            // and five text views. Reordering or adding a view
                                                                                                            // needs a matching constructor change.
                                                                                                            this.binding = new MeetingDetailsBinding((NestedScrollView) inflate, button, constraintLayout, constraintLayout2, view1, view2, view3, view4, view5, imageView, imageView2, imageView3, imageView4, imageView5, recyclerView, recyclerView2, textView, textView2, textView3, textView4, textView5);
                                                                                                            // The content is set only after every required view
                                                                                                            // was found, so a failed check leaves the activity
                                                                                                            // without content and throws.
                                                                                                            setContentView(inflate);
                                                                                                            // Both extras are read only when the intent has an
                                                                                                            // extras bundle. Otherwise isEdit stays false and
                                                                                                            // meeting stays null.
                                                                                                            Bundle extras = getIntent().getExtras();
                                                                                                            if (extras != null) {
                                                                                                                this.isEdit = extras.getBoolean("is_edit", false);
                                                                                                                this.meeting = (ModelMeeting) extras.getParcelable("meeting_data");
                                                                                                            }
                                                                                                            // Each view model is resolved from this activity's store with its default factory and extras
                                                                                                            ViewModelStore viewModelStore = getViewModelStore();
                                                                                                            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                                                                            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                                                                                            // The provider works on the activity's
                                                                                                            // ViewModelStore, so each model lives until the
                                                                                                            // activity finishes for good and is kept across
                                                                                                            // configuration changes.
                                                                                                            ViewModelProvider meetingProvider = new ViewModelProvider(viewModelStore, factory, creationExtras);
                                                                                                            KClass meetingModelClass = Reflection.getOrCreateKotlinClass(MeetingViewModel2.class);
                                                                                                            String meetingModelName = meetingModelClass.getQualifiedName();
                                                                                                            // Kotlin reports no qualified name for local and
                                                                                                            // anonymous classes. The code rejects them with the
                                                                                                            // same message that ViewModelProvider uses.
                                                                                                            if (meetingModelName == null) {
                                                                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                                            }
                                                                                                            // The key is the default-key prefix joined with the
                                                                                                            // class's qualified name, the same form
                                                                                                            // ViewModelProvider.get(Class) builds. Other code
                                                                                                            // that asks this store for MeetingViewModel2 by
                                                                                                            // class therefore gets this same instance.
                                                                                                            this.meetingViewModel = (MeetingViewModel2) meetingProvider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(meetingModelName), JvmClassMappingKt.getJavaClass(meetingModelClass));
                                                                                                            ViewModelStore viewModelStore1 = getViewModelStore();
                                                                                                            ViewModelProvider.Factory factory1 = getDefaultViewModelProviderFactory();
                                                                                                            CreationExtras creationExtras1 = getDefaultViewModelCreationExtras();
                                                                                                            ViewModelProvider uploadProvider = new ViewModelProvider(viewModelStore1, factory1, creationExtras1);
                                                                                                            KClass uploadModelClass = Reflection.getOrCreateKotlinClass(FileUploadViewModel.class);
                                                                                                            String uploadModelName = uploadModelClass.getQualifiedName();
                                                                                                            if (uploadModelName == null) {
                                                                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                                            }
                                                                                                            // Resolved like the meeting model, with its own
                                                                                                            // qualified name in the key, so the three models
                                                                                                            // never share a slot in the store.
                                                                                                            this.fileUploadViewModel = (FileUploadViewModel) uploadProvider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(uploadModelName), JvmClassMappingKt.getJavaClass(uploadModelClass));
                                                                                                            ViewModelStore viewModelStore2 = getViewModelStore();
                                                                                                            ViewModelProvider.Factory factory2 = getDefaultViewModelProviderFactory();
                                                                                                            CreationExtras creationExtras2 = getDefaultViewModelCreationExtras();
                                                                                                            ViewModelProvider downloadProvider = new ViewModelProvider(viewModelStore2, factory2, creationExtras2);
                                                                                                            KClass downloadModelClass = Reflection.getOrCreateKotlinClass(FileDownloadViewModel.class);
                                                                                                            String downloadModelName = downloadModelClass.getQualifiedName();
                                                                                                            if (downloadModelName == null) {
                                                                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                                            }
                                                                                                            this.fileDownloadViewModel = (FileDownloadViewModel) downloadProvider.get( "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(downloadModelName), JvmClassMappingKt.getJavaClass(downloadModelClass));
                                                                                                            // Everything below reads views out of the binding,
                                                                                                            // which must already be assigned at this point.
                                                                                                            MeetingDetailsBinding meetingDetailsBinding = this.binding;
                                                                                                            this.titleText = (TextView) meetingDetailsBinding.titleText;
                                                                                                            this.dateText = (TextView) meetingDetailsBinding.dateText;
                                                                                                            this.timeText = (TextView) meetingDetailsBinding.timeText;
                                                                                                            this.actionButton = (Button) meetingDetailsBinding.actionButton;
                                                                                                            this.filesRecyclerView = (RecyclerView) meetingDetailsBinding.filesRecyclerView;
                                                                                                            RecyclerView recyclerView3 = (RecyclerView) meetingDetailsBinding.inviteesRecyclerView;
                                                                                                            this.inviteesRecyclerView = recyclerView3;
                                                                                                            // The spacing is given as 8 dp and converted to
                                                                                                            // pixels by AppUtils.dpToPx before it reaches the
                                                                                                            // decoration.
                                                                                                            recyclerView3.addItemDecoration(new LastItemSpacingDecoration(AppUtils.dpToPx(8)));
                                                                                                            this.infoLayout = (ConstraintLayout) this.binding.infoLayout;
                                                                                                            this.responseLayout = (ConstraintLayout) this.binding.responseLayout;
                                                                                                            this.responseText = (TextView) this.binding.responseText;
                                                                                                            this.responseIcon = (ImageView) this.binding.responseIcon;
                                                                                                            this.acceptButton = (ImageView) this.binding.acceptButton;
                                                                                                            this.declineButton = (ImageView) this.binding.declineButton;
                                                                                                            this.addInviteeButton = (ImageView) this.binding.addInviteeButton;
                                                                                                            // The value 8 is View.GONE. In edit mode the
                                                                                                            // response row is removed from the layout; otherwise
                                                                                                            // the add-invitee button is removed, so only one of
                                                                                                            // the two controls is shown.
                                                                                                            if (this.isEdit) {
                                                                                                                this.responseLayout.setVisibility(8);
                                                                                                            } else {
                                                                                                                this.addInviteeButton.setVisibility(8);
                                                                                                            }
                                                                                                            // The adapter gets the invitees list itself, not a
                                                                                                            // copy, so in-place changes to that list are what
                                                                                                            // the adapter shows.
                                                                                                            ContentAdapter2 contentAdapter2 = new ContentAdapter2(this.activity, this.invitees, this.isEdit, new MeetingDetailsInviteListener(this));
                                                                                                            this.inviteesAdapter = contentAdapter2;
                                                                                                            this.inviteesRecyclerView.setAdapter(contentAdapter2);
                                                                                                            MeetingDetailsActivity meetingDetailsActivity = this.activity;
                                                                                                            // The files adapter also gets the eventsFolder value
                                                                                                            // from MediaFiles and the same edit flag, and its
                                                                                                            // actions go to an ActionDispatcher built with mode
                                                                                                            // 8 and this activity.
                                                                                                            ContentAdapter2 contentAdapter22 = new ContentAdapter2(meetingDetailsActivity, MediaFiles.eventsFolder, this.files, this.isEdit, new ActionDispatcher(8, this));
                                                                                                            this.filesAdapter = contentAdapter22;
                                                                                                            this.filesRecyclerView.setAdapter(contentAdapter22);
                                                                                                            // One listener class serves four controls and is
                                                                                                            // told apart by the second argument, 0 to 3, so each
                                                                                                            // control must keep its own index.
                                                                                                            this.addInviteeButton.setOnClickListener(new MeetingDetailsClickListener(this, 0));
                                                                                                            this.actionButton.setOnClickListener(new MeetingDetailsClickListener(this, 1));
                                                                                                            this.acceptButton.setOnClickListener(new MeetingDetailsClickListener(this, 2));
                                                                                                            this.declineButton.setOnClickListener(new MeetingDetailsClickListener(this, 3));
                                                                                                            // The result and click listeners reach the same views and lists under their own names.
                                                                                                            this.titleTextView = this.titleText;
                                                                                                            this.dateTextView = this.dateText;
                                                                                                            this.locationTextView = this.timeText;
                                                                                                            this.descriptionTextView = this.responseText;
                                                                                                            this.statusImageView = this.responseIcon;
                                                                                                            this.acceptImageView = this.acceptButton;
                                                                                                            this.detailsLayout = this.infoLayout;
                                                                                                            this.attachmentLayout = this.responseLayout;
                                                                                                            // The alias fields copy object references at this
                                                                                                            // moment. If a primary field is later given a new
                                                                                                            // adapter or list, the alias still points to the old
                                                                                                            // one.
                                                                                                            this.attachmentAdapter = this.inviteesAdapter;
                                                                                                            this.attachmentList = this.invitees;
                                                                                                            this.inviteeAdapter = this.filesAdapter;
                                                                                                            this.inviteeList = this.files;
                                                                                                            this.inviteeRecyclerView = this.filesRecyclerView;
                                                                                                            this.isEditMode = this.isEdit;
                                                                                                            this.meetingDetailsViewModel = this.meetingViewModel;
                                                                                                            // Normal exit; only a missing view reaches the code
                                                                                                            // after the nested checks.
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
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the view that failed, so the exception
        // names the missing view instead of showing a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only in edit mode. Returning true still shows the menu, which is
        // empty when not editing.
        if (this.isEdit) {
            getMenuInflater().inflate(2131689481, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only two item ids are handled here, each after a confirmation dialog; any other item
        // goes to the superclass.
        int itemId = menuItem.getItemId();
        MeetingDetailsActivity meetingDetailsActivity = this.activity;
        if (itemId == 2131362697) {
            // The dialog asks about duplicating the meeting. Its answer goes to an ActionHandler
            // built with mode 8 and this activity, and the item counts as handled right away,
            // before the user answers.
            AppUtils.showInputDialog(meetingDetailsActivity, "Do you want to Duplicate This Meeting?", null, new ActionHandler(8, this));
            return true;
        } else if (menuItem.getItemId() != 2131362695) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // The dialog asks about deleting the meeting, and its answer goes to a TypedHolder
            // built with mode 9 and this activity.
            AppUtils.showInputDialog(meetingDetailsActivity, "Do you want to Delete This Meeting?", null, new TypedHolder(9, this));
            return true;
        }
    }

    /**
     * Reloads the meeting each time the activity comes to the foreground: after onCreate and
     * onStart on first launch, and again when the user returns from another screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Each reload starts a new request and a new observer, so several resumes in a row can
        // leave more than one request running, each reporting to its own LiveData.
        loadMeetingDetails();
    }
}
