/*
 * Shows details for the contact name passed in the launching intent, in one of two modes chosen by
 * whether that name matches AppUtils.digitsPattern. onCreate inflates the layout, checks each
 * required child view in turn, builds the toolbar binding and obtains the activity-scoped
 * ContactViewModel. onResume then reads the name, sends the API request for the chosen mode and
 * observes the matching LiveData of that view model with a MessageDetailsObserver that is given
 * this activity. showContentFragment needs binding from onCreate and a non-null fragment in the
 * field that isPhoneContact selects. Going up from the toolbar finishes the activity with no
 * transition animation.
 */
package com.app.iblib.activity;

import app.listeners.MessageDetailsObserver;

import app.group.ui.GroupDetailsFragment;
import app.group.ui.ContactConnectFragment;

import app.api.ApiClient;

import app.ui.AppUtils;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.model.ModelContactInfo;
import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.view_model.ContactInfoCallback;
import com.app.iblib.view_model.ContactViewModel;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.bumptech.glide.c_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding.ToolbarLayoutBinding;

import kotlin.jvm.internal.Reflection;

import java.time.ZoneId;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;


public class MessageDetailsActivity extends AppCompatActivity {

    public static final int
            DEFAULT_INDEX
            = 0;
    public final MessageDetailsActivity
            activity
            = this;public GroupDetailsFragment
            contactDetailsFragment;
/**
 * Shown by showContentFragment when isPhoneContact is false; the GroupDetailsFragment-typed field
 * declared just above is the one shown when it is true.
 */
public ContactConnectFragment
            groupDetailsFragment;
    public ContactViewModel
            viewModel;
    public String
            contactName;
    public ToolbarLayoutBinding
            binding;
    /**
     * Recomputed on every onResume from contactName. True selects the getGroup request, the
     * groupInfo observer and contactDetailsFragment; false selects getContactInfo, the contactInfo
     * observer and groupDetailsFragment.
     */
    public boolean
            isPhoneContact;
    /**
     * Set to binding.image as the last step of a successful onCreate, so it stays null if a
     * required view is missing.
     */
    public ImageView
            avatarView;
    public ModelGroupInfo
            groupInfo;
    public ModelContactInfo
            contactInfo;

    /**
     * Puts the fragment for the current mode into the scroll view. It needs onCreate to have set
     * binding, and the fragment field picked by isPhoneContact must be non-null.
     */
    public final void showContentFragment() {
        FragmentManager
                fm
                =
                getSupportFragmentManager();
        FragmentTransaction
                transaction
                =
                fm.beginTransaction();

        // replace rather than add, so repeated calls leave at most one fragment in the container.
        // The container id is read from the bound scroll view, so it always matches the inflated
        // layout.
        transaction.replace(binding.scrollView.getId(),
                        (isPhoneContact) ? contactDetailsFragment : groupDetailsFragment,
                        null);
        // commit() runs the transaction asynchronously, and it throws IllegalStateException if
        // called after the activity has saved its state.
        transaction.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558463, null, false);
        // missingId is moved forward before each lookup. If a lookup yields null, control falls
        // out of the nested ifs with missingId naming that view. For example, a null scroll view
        // leaves missingId at the scroll view's id, and the exception below reports its resource
        // name.
        int missingId = 2131361906;
        // The app bar and the collapsing toolbar are only checked for presence and are not kept.
        // The binding holds the root, image, scroll view and toolbar.
        if ((AppBarLayout) c_2.d(2131361906, view) != null) {
            missingId = 2131362452;
            ImageView image = (ImageView) c_2.d(2131362452, view);
            if (image != null) {
                missingId = 2131362735;
                NestedScrollView scrollView = (NestedScrollView) c_2.d(2131362735, view);
                if (scrollView != null) {
                    missingId = 2131363505;
                    MaterialToolbar toolbar = (MaterialToolbar) c_2.d(2131363505, view);
                    if (toolbar != null) {
                        missingId = 2131363508;
                        if ((CollapsingToolbarLayout) c_2.d(2131363508, view) != null) {
                            // The layout root is cast directly, so a root of another type would
                            // throw ClassCastException here.
                            CoordinatorLayout root = (CoordinatorLayout) view;
                            binding = new ToolbarLayoutBinding(root, image, scrollView, toolbar);
                            setContentView(root);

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
                            // Built over this activity's own ViewModelStore, so the same
                            // ContactViewModel instance is returned across configuration changes
                            // for as long as the activity is not finished.
                            ViewModelProvider
                                    resolver
                                    =
                                    new ViewModelProvider(viewModelStore,
                                            defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                            KClass
                                    modelClass
                                    =
                                    Reflection.getOrCreateKotlinClass(ContactViewModel.class);
                            String
                                    qualifiedName
                                    =
                                    modelClass.getQualifiedName();
                            if (qualifiedName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            // The key is the default-key prefix followed by the class's qualified
                            // name, the same key that ViewModelProvider.get(Class) builds. Any
                            // other class-based lookup of ContactViewModel in this activity
                            // therefore gets this same instance.
                            viewModel
                                    =
                                    (ContactViewModel) resolver.get(
                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

                            // The toolbar must be installed as the support action bar before
                            // getSupportActionBar() can return anything to configure.
                            setSupportActionBar(
                                    binding.toolbar);
                            ActionBar
                                    actionBar
                                    =
                                    getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                                actionBar.setDisplayShowHomeEnabled(true);
                            }
                            avatarView
                                    =
                                    binding.image;
                            // Leaving here is the only way past the missing-view exception at the
                            // end of the method.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no entry, so this
        // message relies on missingId always holding a layout id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem
                                                 item) {

        int
                itemId
                =
                item.getItemId();
        // android.R.id.home is the id delivered when the toolbar's up arrow is tapped; display of
        // that arrow was enabled in onCreate.
        if (itemId == android.R.id.home) {
            // static read that initialises AppUtils
            ZoneId zoneId = AppUtils.indiaZone;
            activity.finish();
            // Zero for both animation resources turns off the exit transition that finish() would
            // otherwise play.
            activity.overridePendingTransition(0, 0);
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        Bundle
                bundle
                =
                getIntent().getExtras();
        // With no extras, contactName keeps whatever an earlier resume stored; on the first resume
        // it is still null, which leads to the invalid-contact exit.
        if (bundle != null) {
            contactName =
                    bundle.getString("contactName");
        }

        // A missing name ends the screen straight away, before any request is sent or any observer
        // is registered.
        if (contactName == null) {
            Toast.makeText(activity, "Invalid Contact", Toast.LENGTH_SHORT)
                    .show();
            // static read that initialises AppUtils
            ZoneId zoneId = AppUtils.indiaZone;
            activity.finish();
            activity.overridePendingTransition(0, 0);
        } else {
            // String.matches requires the whole name to match the pattern, not just a part of it.
            isPhoneContact =
                    contactName.matches(AppUtils.digitsPattern);
            // Both branches send a new request on each resume, not only on the first, and
            // replace any observer registered by an earlier resume.
            if (isPhoneContact) {
                ContactViewModel model = viewModel;
                ApiClient.getUserApi().getGroup(contactName)
                        .enqueue(new MultiModeResponseHandler(10, model, activity, false));
                model.groupInfo.removeObservers(this);
                model.groupInfo.observe(this,
                        new MessageDetailsObserver(this, 1));

            } else {
                viewModel.contactInfo.removeObservers(this);
                viewModel.contactInfo.observe(this,
                        new MessageDetailsObserver(this, 0));
                ContactViewModel model = viewModel;
                ApiClient.getUserApi().getContactInfo(contactName)
                        .enqueue(new ContactInfoCallback(model, activity, 0));

            }

        }
        // super.onResume() comes last, after the mode and observers are set up. The framework
        // requires the call and throws SuperNotCalledException if it is left out.
        super.onResume();
    }
}
