/*
 * Runs a search screen with a text field and one result list, whose mode is chosen by the boolean
 * intent extra "searchExisting". In that mode the list uses existingAdapter over existingResults,
 * and searches go through RequestViewModel.loadItems. Otherwise it uses adapter over results, and
 * searches call the user API's searchContactInfos, with the reply flowing through the view model's
 * cachedLoading LiveData. onCreate wires an end-icon click listener, an editor-action handler and
 * a text watcher, each built with this activity. performSearch validates the query, detaches the
 * previous search's observers and starts a new one, with lastResults linking one search to the
 * next.
 */
package com.app.iblib.activity;

import popup.EditorActionHandler;
import app.gif.popup.ActionClickListener;

import app.listeners.SearchListObserver;
import app.listeners.ChatSearchTextWatcher;

import app.ui.list.ContactAdapter2;

import app.api.ApiClient;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.RequestViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import views.ItemFooterBinding;

public class SearchActivity extends AppCompatActivity {

    public final SearchActivity activity = this;
    public ContactAdapter2 adapter;
    public ItemFooterBinding binding;
    public TextInputEditText searchInput;
    public boolean searchExisting;
    public RequestViewModel viewModel;
    /**
     * Backing list for adapter in the contact-search mode, while existingResults backs
     * existingAdapter; only one of the two adapters is created per instance, and the other stays
     * null.
     */
    public List results = new ArrayList<>();
    public List existingResults = new ArrayList<>();
    public static final int defaultId = 0;
    public ContactAdapter2 existingAdapter;
    /**
     * LiveData of the most recent search, kept so the next search can remove this activity's
     * observers from it.
     */
    private MutableLiveData lastResults;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558490, null, false);
        // Look up the required views, remembering the first one that is missing
        int missingId = 2131362951;
        RecyclerView foundRecycler = (RecyclerView) c_2.d(2131362951, root);
        if (foundRecycler != null) {
            missingId = 2131363110;
            TextInputEditText foundInput = (TextInputEditText) c_2.d(2131363110, root);
            if (foundInput != null) {
                missingId = 2131363150;
                TextInputLayout foundInputLayout = (TextInputLayout) c_2.d(2131363150, root);
                if (foundInputLayout != null) {
                    LinearLayout layout = (LinearLayout) root;
                    binding = new ItemFooterBinding(layout, foundRecycler, foundInput, foundInputLayout, 12);
                    setContentView(layout);
                    viewModel = new ViewModelProvider(this).get(RequestViewModel.class);
                    // requireNonNull throws if the theme provides no action bar; elevation 0
                    // removes the bar's shadow.
                    Objects.requireNonNull(getSupportActionBar()).setElevation(0.0F);

                    // Retrieve data from the intent
                    Bundle extras = getIntent().getExtras();
                    // A missing key leaves searchExisting false, and so do missing extras, so the
                    // contact-search mode is the default.
                    if (extras != null) {
                        searchExisting = extras.getBoolean("searchExisting", false);
                    }

                    searchInput = (TextInputEditText) binding.input;
                    searchInput.requestFocus();

                    // Set up the RecyclerView
                    RecyclerView recyclerView = (RecyclerView) binding.myRecyclerView;
                    // setHasFixedSize tells RecyclerView that content changes do not alter its own
                    // size, so adapter updates need not trigger a full relayout.
                    recyclerView.setHasFixedSize(true);
                    if (searchExisting) {
                        // The existing-results adapter is built with flag 0, while the results
                        // adapter below is built with 1.
                        existingAdapter = new ContactAdapter2(activity, existingResults, 0);
                        recyclerView.setAdapter(existingAdapter);
                    } else {
                        adapter = new ContactAdapter2(activity, results, 1);
                        recyclerView.setAdapter(adapter);
                    }
                    ((TextInputLayout) binding.textInputLayout).setEndIconOnClickListener(new ActionClickListener(22, this));

                    searchInput.setOnEditorActionListener(new EditorActionHandler(this, 3));

                    // Add a TextWatcher to detect changes in the search input
                    ChatSearchTextWatcher watcher = new ChatSearchTextWatcher(this, 5);
                    searchInput.addTextChangedListener(watcher);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Validates and runs the query in the field. Example: "" clears the error and does nothing,
     * "ab" (length 2) shows the minimum-length error and stops, and "abc" clears the error and
     * searches. With keepKeyboardOpen false, focus is cleared and the soft keyboard hidden first,
     * even when the query is then rejected.
     */
    public final void performSearch(boolean keepKeyboardOpen) {
        // Hide the keyboard
        if (!keepKeyboardOpen) {
            searchInput.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }

        // Get the search text from the input field
        String searchText = Objects.requireNonNull(searchInput.getText()).toString();
        if (searchText.length() < 3 && searchText.length() != 0) {
            ((TextInputLayout) binding.textInputLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.textInputLayout).setError("Minimum 3 Char(s) Required.");
            return;
        } else {
            ((TextInputLayout) binding.textInputLayout).setErrorEnabled(false);
        }

        if (searchText.length() != 0) {
            // Only the last search's results reach the lists.
            if (lastResults != null) {
                // removeObservers(this) drops every observer this activity registered on the
                // previous LiveData, so an earlier reply arriving late can no longer update the
                // lists after a newer search starts.
                lastResults.removeObservers(this);
            }
            if (searchExisting) {
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                // loadItems is given the query and true; its returned LiveData becomes lastResults
                // and is observed with a SearchListObserver built with 1.
                lastResults = viewModel.loadItems(activity, searchText, true);
                lastResults.observe(this, new SearchListObserver(this, 1));
            } else {
                // Make the API call based on the search text
                searchText = Objects.requireNonNull(searchInput.getText()).toString();
                // A fresh LiveData replaces cachedLoading before the request, and the handler
                // receives the view model rather than the LiveData; lastResults keeps this
                // instance so the next search can detach from it even after cachedLoading is
                // replaced again.
                viewModel.cachedLoading = new MutableLiveData();
                ApiClient.getUserApi().searchContactInfos(searchText)
                        .enqueue(new MultiModeResponseHandler(8, viewModel, activity, false));
                lastResults = viewModel.cachedLoading;
                // Observed with a SearchListObserver built with 0, in contrast to 1 in the other
                // branch; delivery follows this activity's lifecycle.
                viewModel.cachedLoading.observe(this, new SearchListObserver(this, 0));
            }
        }
    }

}
