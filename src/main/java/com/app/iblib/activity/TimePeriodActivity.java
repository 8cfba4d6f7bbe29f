/*
 * Lists time periods. onCreate builds a binding around an add button and an LCEERecyclerView,
 * enables Up navigation, obtains a SettingsViewModel and attaches a ContentAdapter that starts
 * with an empty list. Each time the activity resumes, onResume requests the periods from the
 * timetable API into a fresh LiveData, which a UiResultObserver watches for this activity's
 * lifecycle. The home item finishes the activity.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.gif.popup.ActionClickListener;

import app.listeners.UiResultObserver;

import app.ui.list.ContentAdapter;

import app.api.ApiClient;





import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.repository.ApiCallback;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.SettingsViewModel;
import com.bumptech.glide.c_2;
import app.binding.TimePeriodListBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.lifecycle.viewmodel.CreationExtras;

public class TimePeriodActivity extends AppCompatActivity
{
    /**
     * Created in onCreate over an empty list, so nothing is shown until the first response
     * arrives.
     */
    public ContentAdapter periodAdapter;
    
    public SettingsViewModel viewModel;
    /**
     * Assigned in onCreate after the view model, so it is null before then; onResume always runs
     * after onCreate and sees it set.
     */
    public TimePeriodActivity self;

    public TimePeriodListBinding binding;


    @Override
    public final void onCreate(Bundle sSavedInstanceState)
    {
        super.onCreate(sSavedInstanceState);

        // 레이아웃의 필수 뷰를 찾아 바인딩 생성 (없으면 해당 ID로 예외)
        View root = getLayoutInflater().inflate(2131558503, null, false);
        // missingId starts at the add button's id. If that lookup fails, periodList stays null and
        // the exception names the button; if the button is found, missingId moves to the list's id
        // before the second lookup.
        int missingId = 2131362327;
        FloatingActionButton addButton = (FloatingActionButton) c_2.d(missingId, root);
        LCEERecyclerView periodList = null;
        if (addButton != null)
        {
            missingId = 2131362945;
            periodList = (LCEERecyclerView) c_2.d(missingId, root);
        }
        if (periodList == null)
        {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new TimePeriodListBinding(layout, addButton, periodList);
        setContentView(layout);

        ActionBar actionBar = getSupportActionBar();
        
        if (actionBar != null) 
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        
        // ViewModel 생성
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // The provider is tied to this activity's store, so the SettingsViewModel survives
        // configuration changes.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null)
        {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same default key built from the qualified class name, so any other lookup with
        // that key in this store returns this instance.
        viewModel = (SettingsViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        self = this;

        ((LCEERecyclerView) binding.periodList).getRecyclerView().setAdapter(periodAdapter = new ContentAdapter(self, new ArrayList(), 2));
        ((FloatingActionButton) binding.addButton).setOnClickListener(new ActionClickListener(25, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Closes the screen when the Up arrow is pressed.
        if (menuItem.getItemId() == android.R.id.home)
        {
            finish();
            
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        
        SettingsViewModel settingsModel = viewModel;
        TimePeriodActivity activity = self;
        // Dereferencing cache throws NullPointerException at once if the view model has no cache.
        settingsModel.cache.getClass();
        MutableLiveData liveData = new MutableLiveData();
        // Runs on every resume, including the first one after onCreate, so the list is loaded
        // without a separate request in onCreate.
        ApiClient.getTimetableApi().getPeriods().enqueue(new ApiCallback(liveData, activity, 1));
        liveData.observe(self, new UiResultObserver(0, self));
    }

}
