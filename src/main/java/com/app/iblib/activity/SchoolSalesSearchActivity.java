/*
 * Lets the user search school sales by a type, a query and an optional user filter taken from the
 * intent extras, and lists the results in a paged SaleAdapter. onCreate sets up the binding, the
 * view model and the action bar. It fills the search box from the extras and decides whether the
 * box stays visible, then wires the end icon, the keyboard action and a text watcher.
 * performSearch checks the typed text, and for a query of three or more characters it replaces the
 * observed LiveData with a new one from the view model. onResume calls performSearch without
 * keeping focus, so the search runs again on every resume.
 */
package com.app.iblib.activity;

import app.gif.popup.ActionClickListener;
import app.gif.popup.EditorActionListener;

import app.listeners.ChatSearchTextWatcher;
import app.listeners.LectureResultMapper;
import app.listeners.ResultObserver;
import app.listeners.SchoolSalesSearchListener;

import app.ui.AppUtils;
import app.ui.list.ContactDiffCallback;
import app.ui.list.MultiViewAdapter;
import app.ui.list.LoadStateFooter;
import app.ui.list.SaleAdapter;

import app.views.ItemFooterBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.SchoolSaleViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class SchoolSalesSearchActivity extends AppCompatActivity{
    public static final int emptyFlag=0;
    public final SchoolSalesSearchActivity activity=this;
    public ItemFooterBinding binding;
    public String userFilter;

    public String searchType;
    public String searchQuery;

    public SaleAdapter salesAdapter;
    public SchoolSaleViewModel viewModel;
    /**
     * Holds the LiveData from the last search so its observers can be removed before the next
     * search subscribes; it is null until the first search.
     */
    private LiveData lastResults;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558484, null, false);
        LCEERecyclerView recyclerView = (LCEERecyclerView) c_2.d(2131362931, view);
        if (recyclerView == null) {
            // Each required child view is checked in turn, and the first one missing stops
            // creation with an exception that names its resource.
            throw missingView(view, 2131362931);
        }
        TextInputEditText searchInput = (TextInputEditText) c_2.d(2131363107, view);
        if (searchInput == null) {
            throw missingView(view, 2131363107);
        }
        TextInputLayout searchLayout = (TextInputLayout) c_2.d(2131363147, view);
        if (searchLayout == null) {
            throw missingView(view, 2131363147);
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ItemFooterBinding(root, recyclerView, searchInput, searchLayout, 11);
        setContentView(root);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        viewModel = new ViewModelProvider(store, factory, extras).get(SchoolSaleViewModel.class);

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Zero elevation removes the shadow under the action bar.
            actionBar.setElevation(0f);

        }

        Bundle bundle = this.getIntent().getExtras();

        if(bundle!=null&&!bundle.isEmpty()){
            // If a key is missing, the type falls back to "Name", the query to an empty string and
            // the user filter to null.
            searchType = bundle.getString("school_sales_search_type","Name");
            // Holds the title suffix: it starts as the search type and may be replaced below by a
            // formatted date or a capitalised category.
            String value="";
            searchQuery = bundle.getString("school_sales_search_query","");
            userFilter = bundle.getString("school_sales_search_User",null);

            if(AppUtils.isNotEmpty(searchType)){
                value = searchType;
            }

            if(AppUtils.isNotEmpty(searchQuery)){
                ((TextInputEditText) binding.searchInput).setText(searchQuery);
                // Any exception from the date conversion sends control to the catch, which decides
                // the box's visibility from the query text instead.
                try{
                    // A date query is shown formatted and cannot be edited
                    value = AppUtils.formatDateTime(searchQuery,"yyyy-MM-dd","dd MMM yyyy");
                    ((TextInputLayout) binding.searchLayout).setVisibility(View.GONE);
                }
                catch (Exception e){
                    // The six fixed category words hide the box and go into the title lowercased
                    // and passed through AppUtils.capitalize, so "HOT" is passed as "hot"; any
                    // other text keeps the box visible for editing.
                    if(searchQuery.equals("CLIENT")||searchQuery.equals("HOT")||searchQuery.equals("WARM")||searchQuery.equals("COLD")||searchQuery.equals("SCHOOL")||searchQuery.equals("COACHING")){
                        value = AppUtils.capitalize(searchQuery.toLowerCase());
                        ((TextInputLayout) binding.searchLayout).setVisibility(View.GONE);
                    }
                    else{
                        ((TextInputLayout) binding.searchLayout).setVisibility(View.VISIBLE);
                    }
                }
            }
            // Throws if the activity has no action bar, because the title is built from the
            // current one; a title "Sales" with value "Name" becomes "Sales (Name)".
            Objects.requireNonNull(actionBar);
            actionBar.setTitle(String.format("%s (%s)",actionBar.getTitle(),value));
        }

        ((TextInputEditText) binding.searchInput).requestFocus();

        SchoolSalesSearchListener schoolSalesSearchListener = new SchoolSalesSearchListener(activity);
        SchoolSalesSearchListener listener = new SchoolSalesSearchListener(activity);

        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(activity,listener);

        salesAdapter = new SaleAdapter(activity,schoolSalesSearchListener, new ContactDiffCallback(15));
        ((LCEERecyclerView) binding.recyclerView).getRecyclerView().setAdapter(salesAdapter.withLoadStateFooter(new LoadStateFooter(multiViewAdapter)));
        salesAdapter.addLoadStateListener(new LectureResultMapper(this, 5));

        ((TextInputLayout) binding.searchLayout).setEndIconOnClickListener(new ActionClickListener(21, this));

        ((TextInputEditText) binding.searchInput).setOnEditorActionListener(new EditorActionListener(this, 2));

        ((TextInputEditText) binding.searchInput).addTextChangedListener(new ChatSearchTextWatcher(this, 4));
    }

    /**
     * Builds the exception used when a required view is missing, naming the view's resource
     * through the root view's Resources.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * When keepFocus is false, focus is cleared and the keyboard hidden before searching; when it
     * is true, the input keeps focus so the user can go on typing.
     */
    public final void performSearch(boolean keepFocus){
        String query = Objects.requireNonNull(((TextInputEditText) binding.searchInput).getText()).toString();

        // A query of one or two characters shows an inline error and does not search, so "ab"
        // gives the error and "abc" searches; an empty query clears the error and does not search
        // either, so the earlier results stay.
        if(query.length()<3&&!query.isEmpty()){
            ((TextInputLayout) binding.searchLayout).setErrorEnabled(true);
            ((TextInputLayout) binding.searchLayout).setError("Minimum 3 Char(s) Required.");
        }
        else{
            ((TextInputLayout) binding.searchLayout).setErrorEnabled(false);
            if(!query.isEmpty()){
                if(!keepFocus){
                    ((TextInputEditText) binding.searchInput).clearFocus();
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(((TextInputEditText) binding.searchInput).getWindowToken(), 0);
                }
                // Stores the searched text in searchQuery, so onDestroy uses the last query that
                // was actually searched.
                String search = Objects.requireNonNull(((TextInputEditText) binding.searchInput).getText()).toString();
                searchQuery = search;
                // Removing the old observers first keeps only one result observer active, so
                // results from an earlier query cannot overwrite the new list.
                if(lastResults!=null){
                    lastResults.removeObservers(this);
                }
                lastResults = viewModel.addComment(searchType,search,userFilter);
                lastResults.observe(this, new ResultObserver(21, this));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes this activity's observers from the LiveData that the view model returns for the
        // last searched type, query and filter.
        viewModel.addComment(searchType,searchQuery,userFilter).removeObservers(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so a query filled in from
        // the extras is searched at once.
        performSearch(false);
    }
}
