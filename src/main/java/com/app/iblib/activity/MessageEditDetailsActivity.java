/*
 * Presents a form for creating a group or editing an existing one, driven by the create_group and
 * groupInfo intent extras. onCreate inflates the layout and checks each required child view, then
 * obtains an activity-scoped FileSharingViewModel and ContactViewModel. It fills the title bar and
 * form from the extras, then wires the members list, the check box and click listeners and two
 * activity-result launchers. Those listeners and callbacks are each built with this activity and a
 * number, so they see its public fields. saveGroupInfo is the final step of a save: it broadcasts
 * MESSAGE_RECEIVED, refetches the group, confirms with a toast and closes the screen.
 */
package com.app.iblib.activity;

import androidx.activity.result.contract.ActivityResultContracts;
import com.canhub.cropper.CropImageContract;

import app.listeners.CheckChangeListener;
import app.listeners.MessageEditCallbacks;
import app.listeners.MessageEditClickListener;

import app.ui.list.MultiTypeAdapter;

import kotlin.jvm.internal.Reflection;

import app.ui.AppUtils;
import app.ui.SessionManager;
import app.ui.MediaFiles;
import app.ui.LastItemSpacingDecoration;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.view_model.FileSharingViewModel;
import com.app.iblib.view_model.ContactViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.reflect.KClass;

import layouts.MessageEditBinding;

import kotlin.jvm.JvmClassMappingKt;


public class MessageEditDetailsActivity extends AppCompatActivity {

    public static final int
            DEFAULT_INDEX
            = 0;
    public final MessageEditDetailsActivity
            activity
            = this;
    public
    MessageEditBinding
            binding;
    /**
     * Becomes true only when onCreate finds a groupInfo parcel in the extras, and is copied into
     * canEdit at the end of onCreate.
     */
    public boolean
            isEditing
            = false;
    /**
     * Alias of binding.nameInput, set after the extras have been applied, so it already shows an
     * edited group's name.
     */
    public
    EditText
            nameInput;
    /**
     * Alias of binding.hintView, taken from the same binding as nameInput.
     */
    public
    TextView
            hintView;
    /**
     * Activity-scoped, obtained in onCreate just before groupViewModel from the same
     * ViewModelStore.
     */
    public
    FileSharingViewModel
            editViewModel;
    /**
     * Starts empty and is handed to membersAdapter in onCreate as the data for the members list.
     */
    public
    ArrayList<com.app.iblib.model.ModelContact> members
            = new ArrayList<>();
    /**
     * Created in onCreate from this activity, members and a MessageEditCallbacks built with 4,
     * then set on the members RecyclerView.
     */
    public
    MultiTypeAdapter
            membersAdapter;
    /**
     * Activity-scoped ContactViewModel, resolved under its own class key, so it is a separate
     * instance from editViewModel.
     */
    public
    ContactViewModel
            groupViewModel;
    /**
     * Null when the intent has no extras or no groupInfo parcel. saveGroupInfo reads its id with
     * no null check, so a save must only run once this is set.
     */
    public
    ModelGroupInfo
            groupInfo;
    /**
     * Read from the create_group extra, false when the extra is absent, and copied into isNewGroup
     * at the end of onCreate.
     */
    public
    boolean
            isCreatingGroup;
    /**
     * Both are assigned in onCreate because registerForActivityResult has to be called before the
     * activity is started.
     */
    public
    ActivityResultLauncher
            cameraLauncher,
            galleryLauncher;
    /**
     * nameInput, isEditing and isCreatingGroup as the save click listener names them; set at the
     * end of onCreate.
     */
    public EditText groupNameInput;
    public boolean canEdit, isNewGroup;

    /**
     * Run once a group save has succeeded. The order is broadcast, refetch, toast, then finish, so
     * listeners and the refresh are started before this screen goes away.
     */
    public final void saveGroupInfo() {

        // The intent carries only its action. Receivers registered with LocalBroadcastManager for
        // MESSAGE_RECEIVED receive it, and only within this process.
        Intent
                intent
                =
                new Intent("MESSAGE_RECEIVED");
        // The application context is used, so the LocalBroadcastManager singleton never holds on
        // to this activity.
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .sendBroadcast(intent);


        // Needs groupInfo to be non-null, because getId() is called on it directly.
        AppUtils.fetchUser(groupInfo.getId(),
                true);

        Toast.makeText(activity, "Group Details Updated Successfully",
                        Toast.LENGTH_SHORT)
                .show();
        // A toast is not tied to the activity window, so it stays on screen after finish() closes
        // this activity.
        finish();

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Same pattern as the other screens: missingId names the view about to be looked up, so a
        // null result ends at the exception at the bottom with that view's resource name.
        View view = getLayoutInflater().inflate(2131558464, null, false);
        int missingId = 2131362035;
        // Twelve child views are checked, in the order they are passed to MessageEditBinding. Each
        // one must be non-null before the next lookup runs, so the first missing view is the one
        // reported.
        CheckBox allowHideBox = (CheckBox) c_2.d(2131362035, view);
        if (allowHideBox != null) {
            missingId = 2131362132;
            // Kept as a plain View and passed to the binding without a cast.
            View dividerView = c_2.d(2131362132, view);
            if (dividerView != null) {
                missingId = 2131362197;
                EditText nameText = (EditText) c_2.d(2131362197, view);
                if (nameText != null) {
                    missingId = 2131362319;
                    FloatingActionButton secondButton = (FloatingActionButton) c_2.d(2131362319, view);
                    if (secondButton != null) {
                        missingId = 2131362324;
                        FloatingActionButton firstButton = (FloatingActionButton) c_2.d(2131362324, view);
                        if (firstButton != null) {
                            missingId = 2131362501;
                            ImageView photoView = (ImageView) c_2.d(2131362501, view);
                            if (photoView != null) {
                                missingId = 2131362504;
                                ImageView iconView = (ImageView) c_2.d(2131362504, view);
                                if (iconView != null) {
                                    missingId = 2131362913;
                                    RecyclerView membersView = (RecyclerView) c_2.d(2131362913, view);
                                    if (membersView != null) {
                                        missingId = 2131363195;
                                        TextView labelView = (TextView) c_2.d(2131363195, view);
                                        if (labelView != null) {
                                            missingId = 2131363253;
                                            TextView errorText = (TextView) c_2.d(2131363253, view);
                                            if (errorText != null) {
                                                missingId = 2131363291;
                                                TextView countView = (TextView) c_2.d(2131363291, view);
                                                if (countView != null) {
                                                    missingId = 2131363321;
                                                    TextView hintText = (TextView) c_2.d(2131363321, view);
                                                    if (hintText != null) {
                                                        // The root is cast directly; a layout whose root is
                                                        // not a ConstraintLayout throws ClassCastException
                                                        // here.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding
                                                                =
                                                                new MessageEditBinding(root, allowHideBox, dividerView,
                                                                        nameText, secondButton, firstButton, photoView,
                                                                        iconView, membersView, labelView, errorText,
                                                                        countView, hintText);
                                                        setContentView(root);


                                                        // Resolves FileSharingViewModel from this activity's
                                                        // store, keyed by its class name the same way
                                                        // ViewModelProvider.get(Class) does. It is therefore
                                                        // kept across configuration changes.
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
                                                                resolver1
                                                                =
                                                                new ViewModelProvider(viewModelStore,
                                                                        defaultViewModelProviderFactory,
                                                                        defaultViewModelCreationExtras);
                                                        KClass
                                                                modelClass1
                                                                =
                                                                Reflection.getOrCreateKotlinClass(FileSharingViewModel.class);
                                                        String
                                                                qualifiedName1
                                                                =
                                                                modelClass1.getQualifiedName();
                                                        // getQualifiedName() is null only for local or
                                                        // anonymous classes, which have no stable name to
                                                        // build the key from.
                                                        if (qualifiedName1 == null) {
                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                        }
                                                        editViewModel
                                                                =
                                                                (FileSharingViewModel) resolver1.get(
                                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                .concat(qualifiedName1), JvmClassMappingKt.getJavaClass(modelClass1));

                                                        // A second provider over the same store resolves
                                                        // ContactViewModel. The store keeps each view model
                                                        // under its own key, so neither replaces the other.
                                                        ViewModelStore
                                                                viewModelStore2
                                                                =
                                                                getViewModelStore();
                                                        ViewModelProvider.Factory
                                                                defaultViewModelProviderFactory2
                                                                =
                                                                getDefaultViewModelProviderFactory();
                                                        CreationExtras
                                                                defaultViewModelCreationExtras2
                                                                =
                                                                getDefaultViewModelCreationExtras();
                                                        ViewModelProvider
                                                                resolver2
                                                                =
                                                                new ViewModelProvider(viewModelStore2,
                                                                        defaultViewModelProviderFactory2,
                                                                        defaultViewModelCreationExtras2);
                                                        KClass
                                                                modelClass2
                                                                =
                                                                Reflection.getOrCreateKotlinClass(ContactViewModel.class);
                                                        String
                                                                qualifiedName2
                                                                =
                                                                modelClass2.getQualifiedName();
                                                        if (qualifiedName2 == null) {
                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                        }
                                                        groupViewModel
                                                                =
                                                                (ContactViewModel) resolver2.get(
                                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                .concat(qualifiedName2), JvmClassMappingKt.getJavaClass(modelClass2));


                                                        // Without extras the whole block below is skipped,
                                                        // leaving a blank form with create and edit both off
                                                        // and no title change.
                                                        Bundle
                                                                arguments
                                                                =
                                                                getIntent().getExtras();
                                                        MessageEditDetailsActivity current = this.activity;
                                                        if (arguments != null) {
                                                            // getBoolean returns the false default when
                                                            // create_group is absent.
                                                            isCreatingGroup =
                                                                    arguments.getBoolean("create_group",
                                                                            false);
                                                            // getParcelable returns null when the key is absent,
                                                            // which leaves the form in non-editing mode.
                                                            groupInfo = arguments
                                                                    .getParcelable("groupInfo");
                                                            // Objects.requireNonNull throws NullPointerException
                                                            // if the theme provides no action bar, so create
                                                            // mode needs one.
                                                            if (isCreatingGroup) {
                                                                //change title bar
                                                                Objects.requireNonNull(getSupportActionBar())
                                                                        .setTitle(
                                                                                "New Group");
                                                                Objects.requireNonNull(getSupportActionBar())
                                                                        .setSubtitle(
                                                                                "Add Subject");

                                                            }
                                                            // The two modes are checked independently. If
                                                            // create_group is true and a groupInfo parcel is
                                                            // also present, the title becomes Edit Group Info
                                                            // while the Add Subject subtitle set above stays.
                                                            if (groupInfo != null) {
                                                                // Set before the form is filled, so isEditing is
                                                                // already true when the listeners are attached
                                                                // further down.
                                                                isEditing = true;
                                                                //change title bar
                                                                Objects.requireNonNull(getSupportActionBar())
                                                                        .setTitle(
                                                                                "Edit Group Info");

                                                                //showing image
                                                                MediaFiles.loadImage(
                                                                        new MessageEditCallbacks(this, 0)
                                                                        , current, MediaFiles.profileFolder,
                                                                        groupInfo.getImage());

                                                                //showing name
                                                                ((EditText) binding.nameInput)
                                                                        .setText(
                                                                                groupInfo.getName());
                                                                ((TextView) binding.errorView)
                                                                        .setVisibility(View
                                                                                .VISIBLE);

                                                                //showing hide option for members
                                                                ((CheckBox) binding.allowHideBox).setChecked(
                                                                        groupInfo.getAllowHide());
                                                                // Both act on the saved group at once (its id keys
                                                                // them), so a new group's form has neither.
                                                                ((CheckBox) binding.allowHideBox).setVisibility(View.VISIBLE);
                                                                ((ImageView) binding.photoButton).setVisibility(View.VISIBLE);

                                                            }
                                                        }

                                                        // Aliases are taken only after the extras block, so
                                                        // they point at views that may already hold the
                                                        // edited group's values.
                                                        MessageEditBinding currentBinding = this.binding;
                                                        nameInput =
                                                                (EditText) currentBinding.nameInput;
                                                        hintView =
                                                                (TextView) currentBinding.hintView;
                                                        RecyclerView
                                                                membersList
                                                                =
                                                                (RecyclerView) currentBinding.membersList;
                                                        // false lets the RecyclerView measure itself again
                                                        // whenever the member count changes, instead of
                                                        // assuming its size is fixed.
                                                        membersList.setHasFixedSize(false);

                                                        //initializing view adapter
                                                        MessageEditCallbacks itemCallbacks = new MessageEditCallbacks(this, 4);
                                                        // The adapter gets the members list itself, so the
                                                        // list shown is whatever members holds when the
                                                        // adapter is notified.
                                                        membersAdapter
                                                                =
                                                                new MultiTypeAdapter(current, members, itemCallbacks);
                                                        // The spacing value from AppUtils.dpToPx(8) is given
                                                        // to LastItemSpacingDecoration before the adapter is
                                                        // attached.
                                                        int
                                                                spacing
                                                                =
                                                                AppUtils.dpToPx(8);
                                                        membersList.addItemDecoration(new LastItemSpacingDecoration(spacing));
                                                        membersList.setAdapter(membersAdapter);

                                                        //listener for allow hide members option
                                                        ((CheckBox) this.binding.allowHideBox).setOnCheckedChangeListener(
                                                                new CheckChangeListener(this, 1));

                                                        //listener for first option button
                                                        ((FloatingActionButton) currentBinding.firstButton)
                                                                .setOnClickListener(new MessageEditClickListener(this, 0));

                                                        //listener for second option button
                                                        ((FloatingActionButton) currentBinding.secondButton)
                                                                .setOnClickListener(new MessageEditClickListener(this, 1));
                                                        ((ImageView) this.binding.photoButton)
                                                                .setOnClickListener(new MessageEditClickListener(this, 2));

                                                        // Called in onCreate, before this class registers
                                                        // its own two launchers, so all registrations happen
                                                        // in the same order every time the activity is
                                                        // created.
                                                        SessionManager.registerLaunchers(this);

                                                        //registering image selection launchers
                                                        galleryLauncher
                                                                =
                                                                registerForActivityResult(
                                                                        new CropImageContract(),
                                                                        new MessageEditCallbacks(this, 2));

                                                        // galleryLauncher uses the cropper contract and
                                                        // cameraLauncher uses StartActivityForResult; their
                                                        // results go to MessageEditCallbacks built with 2
                                                        // and 3. Registration order must stay the same on
                                                        // every creation, because the activity's result
                                                        // registry keys launchers by that order when it
                                                        // restores results after recreation.
                                                        cameraLauncher
                                                                =
                                                                registerForActivityResult(
                                                                        new ActivityResultContracts.StartActivityForResult(),
                                                                        new MessageEditCallbacks(this, 3));
                                                        // The save click listener reads the name input and the two modes under these names.
                                                        groupNameInput = nameInput;
                                                        canEdit = isEditing;
                                                        isNewGroup = isCreatingGroup;
                                                        // Returning here is the only way past the
                                                        // missing-view exception below.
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
        // getResourceName needs missingId to be a valid resource id, which holds because it always
        // names a lookup in this layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem
                                                 item) {

        int
                itemId
                =
                item.getItemId();
        // Up is routed through onBackPressed, so it behaves the same as the system back key,
        // including any back handling registered on this activity.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
}
