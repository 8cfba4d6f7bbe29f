/*
 * Lists study subjects for the stored user's curriculum and year, and offers filter, log and
 * test-paper menu actions. onCreateView checks the layout's views, builds the binding and resolves
 * ItemViewModel. onViewCreated then attaches an adapter that starts empty, reads curriculum and
 * year from the saved user and starts the load. loadStudyList fetches subjects into a fresh
 * LiveData that a view-scoped observer consumes, and the filter action observes options for the
 * same curriculum. onDestroyView clears the action-bar subtitle and drops the binding.
 */
package com.app.iblib.fragment;

import app.listeners.UiResultObserver;
import app.listeners.ResultObserver2;

import app.ui.list.FileSubjectAdapter;
import app.ui.list.ActionDispatcher;

import app.binding.FragmentStudyBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.activity.StudyTestPaperListActivity;
import com.app.iblib.model.ModelUser;
import com.app.iblib.repository.ResultCallback;
import com.app.iblib.view_model.ItemViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class StudyFragment extends Fragment {
    public ActionDispatcher listener;
    public FragmentStudyBinding binding;
    public Context context;
    public ItemViewModel itemViewModel;
    /**
     * Set from the stored user in onViewCreated; loadStudyList and the filter action both read it,
     * so both need onViewCreated to have run first.
     */
    public String curriculum;
    public String year;
    public FileSubjectAdapter adapter;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cast fails unless the host is an AppCompatActivity; the subtitle is cleared so it
        // does not stay on the shared action bar after this view is gone.
        if (((AppCompatActivity) requireActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setSubtitle(null);
        }
        binding = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_study_filter) {
            // The menu item's id is reused to find its on-screen view, which is passed to the
            // observer; it is null if no view with that id is showing.
            View menuItemView = requireActivity().findViewById(item.getItemId());
            // Each tap observes the LiveData returned for the current curriculum, tied to the view
            // lifecycle.
            itemViewModel.getFilterOptions(context, curriculum).observe(getViewLifecycleOwner(), new ResultObserver2(this, 19, menuItemView));
            return true;
        } else if (item.getItemId() == R.id.menu_study_logs) {
            String baseUrl = ApiClient.MESSAGE_URL;
            // Starts the intent that AppUtils builds from the context for the logs item.
            startActivity(AppUtils.createPerformanceIntent(context));
            return true;
        }
        if (item.getItemId() == R.id.menu_study_test_paper) {
            AppUtils.openActivity(context, StudyTestPaperListActivity.class);
            return true;
        }
        // false lets the activity or other fragments handle items not matched here.
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        context = requireContext();
        listener = new ActionDispatcher(10, this);
        RecyclerView studyList = binding.studyList;
        studyList.setHasFixedSize(true);
        // The adapter starts with an empty list, and the assignment inside the call also keeps it
        // in the adapter field.
        studyList.setAdapter(adapter = new FileSubjectAdapter(context, new ArrayList<>(), 1));
        ModelUser user = SessionManager.createPreferences(context).getUser();
        curriculum = user.getCurr();
        // Both values must be set before loadStudyList, which sends them in the subjects request.
        year = user.getCurrYear();
        loadStudyList();
    }

    public final void loadStudyList() {
        // Each call makes its own LiveData, so a result reaches only the observer added in that
        // same call; observers from earlier calls stay on their own LiveData.
        MutableLiveData studyData = new MutableLiveData();
        ApiClient.getStudyApi().getSubjects(curriculum, year).enqueue(new ResultCallback(studyData, context, 29));
        // Tied to the view lifecycle, so a response that arrives after onDestroyView is not
        // delivered.
        studyData.observe(getViewLifecycleOwner(), new UiResultObserver(12, this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        AppUtils.inflateMenu(menu, inflater, R.menu.menu_filter_log);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        // id tracks the view being checked so the final exception names the first missing one; for
        // example, it names subjectName if the three views before it exist.
        int id = R.id.appBarLayout;
        View appBarLayout = c_2.d(R.id.appBarLayout, view);
        if (appBarLayout != null) {
            // Throws ClassCastException if appBarLayout is not a LinearLayout; the nested views
            // inside it are only checked for presence and are not kept in the binding.
            LinearLayout appBarRoot = (LinearLayout) appBarLayout;
            id = R.id.item_study_container;
            if (c_2.d(R.id.item_study_container, appBarLayout) != null) {
                id = R.id.recyclerViewChapter;
                if ((RecyclerView) c_2.d(R.id.recyclerViewChapter, appBarLayout) != null) {
                    id = R.id.subjectName;
                    if ((TextView) c_2.d(R.id.subjectName, appBarLayout) != null) {
                        id = R.id.study_List;
                        RecyclerView studyList = (RecyclerView) c_2.d(R.id.study_List, view);
                        if (studyList != null) {
                            binding = new FragmentStudyBinding((ConstraintLayout) view, studyList);

                            // Resolve the view model from this fragment's store under its default key
                            ViewModelStore viewModelStore = getViewModelStore();
                            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                            CreationExtras extras = getDefaultViewModelCreationExtras();
                            ViewModelProvider resolver = new ViewModelProvider(viewModelStore, factory, extras);
                            KClass itemClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
                            String itemClassName = itemClass.getQualifiedName();
                            if (itemClassName == null) {
                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                            }
                            // Uses the same default key form as ViewModelProvider.get(Class),
                            // giving one ItemViewModel per fragment store.
                            itemViewModel = (ItemViewModel) resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(itemClassName), JvmClassMappingKt.getJavaClass(itemClass));
                            setHasOptionsMenu(true);
                            return binding.root;
                        }
                    }
                }
            }
        }
        throw (new NullPointerException(new StringBuilder("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString()));
    }
}
