/*
 * Shows a contacts screen with four clickable rows, an image, two text views, a contacts list and
 * a search action. onCreate checks that each expected view exists, builds the binding, obtains a
 * RequestViewModel and attaches a LocalContactClickListener to each row. Each time the screen
 * resumes, it observes the view model's loadItems result and separately requests the new-contacts
 * count into a freshly created cachedData, each handled by a LocalContactObserver in its own mode.
 * The search action opens SearchActivity with searchExisting set to true.
 */
package com.app.iblib.activity;

import app.listeners.LocalContactClickListener;
import app.listeners.LocalContactObserver;

import app.ui.list.ContentAdapter;

import app.binding.LocalContactBinding;

import app.api.ApiClient;

import app.ui.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.RequestViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

public class LocalContactActivity extends AppCompatActivity {

    /**
     * Mode 0, used for the third row's click listener and for the adapter.
     */
    public static final int INITIAL_VALUE = 0;
    public final LocalContactActivity activity = this;
    public RequestViewModel viewModel;
    public LocalContactBinding binding;
    public RecyclerView recyclerView;
    /**
     * Starts empty and is the list handed to the adapter in onCreate.
     */
    public List contacts = new ArrayList<>();
    public ContentAdapter adapter;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558457, null, false);
        // The lookups run in a fixed order, and missingId always holds the ID being checked, so
        // the exception names the first lookup that returned null.
        int missingId = 2131362399;
        // Four of the checked views, this layout and three of the images, only have to exist and
        // are not stored.
        if ((LinearLayout) c_2.d(2131362399, view) != null) {
            missingId = 2131362458;
            if ((ImageView) c_2.d(2131362458, view) != null) {
                missingId = 2131362463;
                if ((ImageView) c_2.d(2131362463, view) != null) {
                    missingId = 2131362468;
                    ImageView imageView = (ImageView) c_2.d(2131362468, view);
                    if (imageView != null) {
                        missingId = 2131362471;
                        if ((ImageView) c_2.d(2131362471, view) != null) {
                            missingId = 2131362619;
                            LinearLayout firstRow = (LinearLayout) c_2.d(2131362619, view);
                            if (firstRow != null) {
                                missingId = 2131362620;
                                LinearLayout secondRow = (LinearLayout) c_2.d(2131362620, view);
                                if (secondRow != null) {
                                    missingId = 2131362621;
                                    LinearLayout thirdRow = (LinearLayout) c_2.d(2131362621, view);
                                    if (thirdRow != null) {
                                        missingId = 2131362622;
                                        LinearLayout fourthRow = (LinearLayout) c_2.d(2131362622, view);
                                        if (fourthRow != null) {
                                            missingId = 2131362886;
                                            RecyclerView contactsList = (RecyclerView) c_2.d(2131362886, view);
                                            if (contactsList != null) {
                                                missingId = 2131363215;
                                                TextView firstText = (TextView) c_2.d(2131363215, view);
                                                if (firstText != null) {
                                                    missingId = 2131363221;
                                                    TextView secondText = (TextView) c_2.d(2131363221, view);
                                                    if (secondText != null) {
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        // The binding order is image, four rows, contacts
                                                        // list, then the two text views.
                                                        binding = new LocalContactBinding(root, imageView, firstRow,
                                                                secondRow, thirdRow, fourthRow, contactsList,
                                                                firstText, secondText);
                                                        setContentView(root);

                                                        // Unlike the other screens, the store and factory
                                                        // are read straight from this activity, which gives
                                                        // the same provider.
                                                        ViewModelStore viewModelStore = getViewModelStore();
                                                        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                                        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                                        Intrinsics.checkNotNull(viewModelStore, "store");
                                                        Intrinsics.checkNotNull(factory, "factory");
                                                        ViewModelProvider provider = new ViewModelProvider(
                                                                viewModelStore, factory,
                                                                creationExtras);
                                                        KClass modelClass = Reflection.getOrCreateKotlinClass(RequestViewModel.class);
                                                        String className = modelClass.getQualifiedName();
                                                        if (className == null) {
                                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                        }
                                                        // The default key means the same RequestViewModel
                                                        // comes back from this activity's store after a
                                                        // configuration change.
                                                        viewModel = (RequestViewModel) provider.get(
                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                .concat(className), JvmClassMappingKt.getJavaClass(modelClass));
                                                        actionBar = getSupportActionBar();
                                                        if (actionBar != null) {
                                                            // Only the title is set and no up button is enabled,
                                                            // which is why onOptionsItemSelected handles no home
                                                            // item.
                                                            actionBar.setTitle("Contacts");
                                                        }

                                                        // The row-to-mode pairs that follow are third row 0,
                                                        // first row 1, fourth row 2 and second row 3. The
                                                        // listeners differ only by this mode and the row
                                                        // they are set on, so moving a row in the layout
                                                        // keeps its mode.
                                                        recyclerView = (RecyclerView) binding.contactsList;

                                                        ((LinearLayout) binding.thirdRow).setOnClickListener(new LocalContactClickListener(activity, INITIAL_VALUE));
                                                        ((LinearLayout) binding.firstRow).setOnClickListener(new LocalContactClickListener(activity, 1));
                                                        ((LinearLayout) binding.fourthRow).setOnClickListener(new LocalContactClickListener(activity, 2));
                                                        ((LinearLayout) binding.secondRow).setOnClickListener(new LocalContactClickListener(activity, 3));

                                                        // The adapter is built with the contacts field and
                                                        // mode 0, then attached to the list.
                                                        adapter = new ContentAdapter(activity, contacts, INITIAL_VALUE);
                                                        recyclerView.setAdapter(adapter);
                                                        // Returning here skips the exception below, which
                                                        // runs only when a lookup returned null.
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
        // getResourceName turns the recorded ID into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // loadItems is called on every resume with a null argument and false, and its LiveData is
        // observed with mode 0 for this activity's lifecycle.
        viewModel.loadItems(activity, null, false).observe(this, new LocalContactObserver(this, 0));
        // cachedData is replaced before the request is sent, so the handler, which receives the
        // view model, is created after the swap, and the observer below is registered on the new
        // object.
        viewModel.cachedData = new MutableLiveData();
        ApiClient.getUserApi().getNewContactsCount().enqueue(new MultiModeResponseHandler(7, viewModel, activity, false));
        // Every resume adds observers on fresh LiveData objects; the older ones stay registered
        // until the activity is destroyed.
        viewModel.cachedData.observe(this, new LocalContactObserver(this, 1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated search item show.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            Bundle bundle = new Bundle();
            // SearchActivity receives searchExisting set to true in its launch bundle.
            bundle.putBoolean("searchExisting", true);
            AppUtils.openActivityWithBundle(activity, SearchActivity.class, bundle);
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
