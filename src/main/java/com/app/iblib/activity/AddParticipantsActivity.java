/*
 * Lets the user pick contacts from a loaded list, keeping the picked ones in a second list that a
 * second RecyclerView shows and the action bar subtitle counts. onCreate reads the starting
 * selection, group id, group flag and limit from the intent extras. It then builds both adapters
 * and loads either one group's members through the API or the request view model's items.
 * updateContacts replaces the full list, toggleContact adds or removes one contact under the cap
 * checked by canSelectMore, and findContact does the lookups both rely on. The back key and the up
 * button collapse an open search before they finish the screen.
 */
package com.app.iblib.activity;

import app.listeners.AddParticipantsListener;
import app.listeners.ParticipantPredicate;
import app.listeners.ResultObserver;

import app.ui.list.MultiTypeAdapter;
import app.ui.list.MultiViewAdapter;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.LastItemSpacingDecoration;

import app.binding.AddParticipantsBinding;

import app.gif.popup.ActionClickListener;

import app.actions.ActionHandler;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.SearchManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.model.ModelContact;
import com.app.iblib.view_model.ContactInfoCallback;
import com.app.iblib.view_model.ContactViewModel;
import com.app.iblib.view_model.RequestViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.listeners.ContactSelectionMarker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;
import androidx.core.content.ContextCompat;

public class AddParticipantsActivity extends AppCompatActivity {
    /**
     * Passed to overridePendingTransition as both the enter and the exit animation; 0 there means
     * no animation.
     */
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public AddParticipantsBinding binding;

    public ActionBar actionBar;
    public SearchView searchView;
    public RequestViewModel viewModel;
    public ContactViewModel contactsViewModel;
    public MultiTypeAdapter selectedAdapter;
    public MultiViewAdapter contactsAdapter;
    public SearchView.SearchAutoComplete searchAutoComplete;

    /**
     * Alias of this, handed to toasts, adapters and callbacks as the Context.
     */
    public final AddParticipantsActivity activity = this;
    /**
     * The full contact list shown in the main list; updateContacts replaces it as a whole.
     */
    public ArrayList contacts = new ArrayList<>();
    /**
     * The picked contacts; onCreate may replace it with the "selectedContacts" intent extra, and
     * toggleContact then edits it in place.
     */
    public ArrayList selectedContacts = new ArrayList<>();

    public boolean includeGroups = false;
    public String groupId = null;
    /**
     * Upper bound on selectedContacts.size(), overridden by the "selection_limit" extra and
     * checked only when a contact is being added.
     */
    public int selectionLimit = 25;

    /**
     * Each new item passes through a ContactSelectionMarker via peek, so that work runs during the
     * collect. The adapter then gets the new list and a full refresh, and the subtitle shows the
     * selection count: 3 picked gives "3 Contact(s) Selected".
     */
    public final void updateContacts(List newItems) {
        contacts = ((ArrayList) newItems.stream().peek(new ContactSelectionMarker(4, this)).collect(Collectors.toList()));

        contactsAdapter.items = contacts;
        contactsAdapter.notifyDataSetChanged();

        actionBar.setSubtitle(selectedContacts.size() + " Contact(s) Selected");
    }

    public final boolean canSelectMore() {
        // Uses >= so the limit itself is the cap: with the default 25 and 25 picked, the next add
        // is refused and a toast names the limit; a limit of 0 refuses every add.
        if (selectedContacts.size() >= selectionLimit) {
            Toast.makeText(activity, "You can select maximum of " + selectionLimit + " user(s).", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Applies one contact's new selected state to selectedContacts, then refreshes the selected
     * list and the subtitle.
     */
    public final void toggleContact(ModelContact newItem) {
        // If a matching contact is already picked, the stored object takes over the new selected
        // flag and is used from here on, so remove() acts on the instance the list actually holds.
        ModelContact existingItem = findContact(newItem, selectedContacts);
        if (existingItem != null) {
            existingItem.setSelected(newItem.isSelected());
            newItem = existingItem;
        }

        if (!newItem.isSelected()) {
            selectedContacts.remove(newItem);
        } else if (findContact(newItem, contacts) == null) {
            selectedContacts.remove(newItem);
        } else if (canSelectMore()) {
            selectedContacts.add(newItem);
        }

        // Reassigns items because selectedContacts may be a different list object than the one
        // given to the adapter in onCreate.
        selectedAdapter.items = selectedContacts;
        selectedAdapter.notifyDataSetChanged();

        actionBar.setSubtitle(selectedContacts.size() + " Contact(s) Selected");
    }

    @Override
    public final void onBackPressed() {
        // A back press with the search expanded only collapses it; only a press with the search
        // iconified finishes the activity.
        if (!searchView.isIconified()) {
            searchView.onActionViewCollapsed();
        } else {
            activity.finish();
            // Suppresses the closing animation.
            activity.overridePendingTransition(NO_FLAGS, NO_FLAGS);
            super.onBackPressed();
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its required views
        View root = getLayoutInflater().inflate(2131558466, null, false);
        // missingId moves forward before each lookup, so when a lookup result is null the throw at
        // the end of onCreate names that resource.
        int missingId = 2131362134;
        View childView = c_2.d(2131362134, root);
        if (childView != null) {
            missingId = 2131362322;
            FloatingActionButton fabView = (FloatingActionButton) c_2.d(2131362322, root);
            if (fabView != null) {
                missingId = 2131362916;
                RecyclerView firstList = (RecyclerView) c_2.d(2131362916, root);
                if (firstList != null) {
                    missingId = 2131362917;
                    RecyclerView secondList = (RecyclerView) c_2.d(2131362917, root);
                    if (secondList != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new AddParticipantsBinding(layout, childView, fabView, firstList, secondList);
                        setContentView(layout);

                        // Obtain the view models from this activity's store under their default keys
                        ViewModelStore viewModelStore = getViewModelStore();
                        ViewModelProvider.Factory viewModelFactory = getDefaultViewModelProviderFactory();
                        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                                viewModelFactory, creationExtras);
                        KClass requestModelClass = Reflection.getOrCreateKotlinClass(RequestViewModel.class);
                        String requestModelName = requestModelClass.getQualifiedName();
                        if (requestModelName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        // Uses the same key format that ViewModelProvider.get(Class) builds, so a
                        // recreated activity gets back the store's existing instance; the check
                        // above rejects classes that have no qualified name.
                        viewModel = (RequestViewModel) provider.get(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(requestModelName), JvmClassMappingKt.getJavaClass(requestModelClass));

                        ViewModelStore contactsStore = getViewModelStore();
                        ViewModelProvider.Factory contactsFactory = getDefaultViewModelProviderFactory();
                        CreationExtras contactsExtras = getDefaultViewModelCreationExtras();
                        ViewModelProvider contactsProvider = new ViewModelProvider(contactsStore,
                                contactsFactory, contactsExtras);
                        KClass contactsModelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
                        String contactsModelName = contactsModelClass.getQualifiedName();
                        if (contactsModelName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        contactsViewModel = (ContactViewModel) contactsProvider.get(
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(contactsModelName), JvmClassMappingKt.getJavaClass(contactsModelClass));

                        // Fails at once if the theme provides no support action bar, since
                        // toggleContact and updateContacts write the subtitle through this field.
                        actionBar = Objects.requireNonNull(getSupportActionBar());
                        actionBar.setTitle(R.string.title_add_contacts);
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar.setDisplayShowHomeEnabled(true);

                        Bundle bundle = getIntent().getExtras();
                        if (bundle != null) {
                            // Keeps the empty default list when the extra is missing; the other
                            // extras fall back to no groups, no group id and a limit of 25.
                            if (bundle.getParcelableArrayList("selectedContacts") != null) {
                                selectedContacts = bundle.getParcelableArrayList("selectedContacts");
                            }
                            includeGroups = bundle.getBoolean("include_groups", false);
                            groupId = bundle.getString("group_id", null);
                            selectionLimit = bundle.getInt("selection_limit", 25);
                        }

                        FloatingActionButton fab = (FloatingActionButton) binding.fab;
                        RecyclerView recyclerView = (RecyclerView) binding.contactsList;
                        recyclerView.setHasFixedSize(true);
                        RecyclerView selectedList = (RecyclerView) binding.selectedList;
                        selectedList.setHasFixedSize(true);

                        // The adapters are built after the extras are read, so the selected list
                        // starts with any passed-in selection.
                        contactsAdapter = new MultiViewAdapter(activity, contacts, new AddParticipantsListener(this));
                        recyclerView.setAdapter(contactsAdapter);

                        selectedAdapter = new MultiTypeAdapter(activity, selectedContacts, new AddParticipantsListener(this));
                        // Adds spacing after the last item of the selected list, 8 dp converted to
                        // pixels.
                        selectedList.addItemDecoration(new LastItemSpacingDecoration(AppUtils.dpToPx(8)));
                        selectedList.setAdapter(selectedAdapter);

                        fab.setOnClickListener(new ActionClickListener(7, this));
                        // A non-empty group_id switches the source to that group's members,
                        // fetched from the API with argument 1 and handed to a callback holding
                        // contactsViewModel, whose contactList is then observed. Otherwise the
                        // request view model loads the items, with includeGroups passed through.
                        if (AppUtils.isNotEmpty(groupId)) {
                            ApiClient.getUserApi().getGroupMembers(groupId, 1)
                                    .enqueue(new ContactInfoCallback(contactsViewModel, activity, 1));
                            contactsViewModel.contactList.observe(this, new ResultObserver(3, this));
                        } else {
                            viewModel.loadItems(activity, null, includeGroups).observe(this, new ResultObserver(3, this));
                        }
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_select, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        if (menuItem != null) {
            searchView = (SearchView) menuItem.getActionView();
            // Lets the expanded search field stretch to the full screen width.
            searchView.setMaxWidth(AppUtils.getScreenMetrics().widthPixels);
            searchAutoComplete = searchView.findViewById(R.id.search_src_text);
            searchAutoComplete.setHint("Search");
            searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

            // Query text events go to an ActionHandler built with index 5 and this activity.
            searchView.setOnQueryTextListener(new ActionHandler(5, this));

            SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
            // Ties the search view to this activity's searchable configuration, taken from
            // SearchManager.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return true;
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // The up button goes through onBackPressed, so it also collapses an open search first.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // helpers
    public static ModelContact findContact(ModelContact newItem, ArrayList itemList) {
        // Returns the first element of itemList that matches a ParticipantPredicate built from
        // newItem, or null when nothing matches, which includes an empty list.
        return ((ModelContact) itemList.stream().filter(new ParticipantPredicate(newItem, 0)).findFirst().orElse(null));
    }
}
