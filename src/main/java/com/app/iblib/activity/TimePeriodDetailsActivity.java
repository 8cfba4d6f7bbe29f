/*
 * Shows one time period. onCreate binds three text views, a back image and a divider, and obtains
 * a SettingsViewModel. When the intent carries extras, it reads the ModelTimePeriod under
 * "model_time_period" and fills the texts through showDetails. onResume fetches the same period
 * again by id from the timetable API into a LiveData watched by a TimePeriodObserver. The action
 * bar gets a Delete item with a random id chosen per instance; selecting it opens a confirmation
 * dialog handled by an ActionHandler.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.actions.ActionHandler;

import app.gif.popup.ActionClickListener;

import app.listeners.TimePeriodObserver;

import app.api.ApiClient;

import app.ui.AppUtils;





import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.model.ModelTimePeriod;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.SettingsViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.items.ContactItemBinding;

import java.time.Duration;
import java.time.LocalTime;
import java.util.concurrent.ThreadLocalRandom;

import androidx.lifecycle.viewmodel.CreationExtras;

public class TimePeriodDetailsActivity extends AppCompatActivity
{
    public ModelTimePeriod timePeriod;

    /**
     * A value from 0 to 99998, fixed for the life of the instance, so onOptionsItemSelected
     * matches the item that onCreateOptionsMenu added.
     */
    public final int deleteMenuId = ThreadLocalRandom.current().nextInt(99999);
    
    public SettingsViewModel viewModel;

    public ContactItemBinding binding;
    
    /**
     * Requires timePeriod to be set. The detail text falls back to "-" when the detail is null or
     * empty.
     */
    public final void showDetails()
    {
        ((TextView) binding.nameText).setText(timePeriod.getName());
        ((TextView) binding.detailText).setText(timePeriod.getDetail() != null && !timePeriod.getDetail().isEmpty() ? timePeriod.getDetail() : "-");
        
        // Both ends are shown as 24-hour hours and minutes.
        String sStartTime = AppUtils.formatTime(timePeriod.getStartTime(), "HH:mm");
        String sEndTime = AppUtils.formatTime(timePeriod.getEndTime(), "HH:mm");
        String sTimePeriod = sStartTime + " - " + sEndTime;
        // Both times must parse as ISO local times such as "09:00" or "09:00:00", or
        // LocalTime.parse throws DateTimeParseException. For example, "09:00" to "09:45" gives
        // "09:00 - 09:45 (45 Mins)", since toUpperCase applies only to the range part. An end
        // earlier than the start gives a negative minute count.
        String sDuration = Duration.between(LocalTime.parse(timePeriod.getStartTime()), LocalTime.parse(timePeriod.getEndTime())).toMinutes() + " Mins";

        ((TextView) binding.timeText).setText(sTimePeriod.toUpperCase() + " (" + sDuration + ")");
    }// 구체적인 교시 데이터를 UI에 표시하는 함수

    @Override
    public final void onCreate(Bundle sSavedInstanceState)
    {
        super.onCreate(sSavedInstanceState);

        //레이아웃 설정, ViewModel 설정
        View root = getLayoutInflater().inflate(2131558504, null, false);
        // missingId holds each id just before its lookup, so a null result reports the first
        // absent view; for example, if the divider is found but the next image is not, that
        // image's id is reported.
        int missingId = 0;
        ContactItemBinding views = null;
        lookup:
        {
            missingId = 2131362138;
            View dividerView = c_2.d(missingId, root);
            if (dividerView == null) break lookup;
            missingId = 2131362425;
            // This image must be present, but it is not kept in the binding.
            if ((ImageView) c_2.d(missingId, root) == null) break lookup;
            missingId = 2131362500;
            ImageView backView = (ImageView) c_2.d(missingId, root);
            if (backView == null) break lookup;
            missingId = 2131363450;
            TextView textView1 = (TextView) c_2.d(missingId, root);
            if (textView1 == null) break lookup;
            missingId = 2131363451;
            TextView textView2 = (TextView) c_2.d(missingId, root);
            if (textView2 == null) break lookup;
            missingId = 2131363452;
            TextView textView3 = (TextView) c_2.d(missingId, root);
            if (textView3 == null) break lookup;

            views = new ContactItemBinding((ConstraintLayout) root, dividerView, backView, textView1, textView2, textView3);
        }
        if (views == null)
        {
            String s = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
            throw new NullPointerException(s);
        }
        binding = views;
        // The content view is set only once every required view has been found.
        setContentView(root);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null)
        {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (SettingsViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        ActionBar actionBar = getSupportActionBar();
        
        if (actionBar != null) 
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // 이전 화면에서 전달된 번들에서 교시 정보를 읽어와 화면에 표시
        Bundle extras = getIntent().getExtras();
        
        // Without extras, timePeriod stays null and no details are filled in.
        if (extras != null && !extras.isEmpty()) 
        {
            timePeriod = (ModelTimePeriod) extras.getParcelable("model_time_period");
            
            showDetails();
        }

        ((ImageView) binding.backButton).setOnClickListener(new ActionClickListener(26, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Group 0 and order 0, and show-as-action value 2 is SHOW_AS_ACTION_ALWAYS, so the delete
        // icon always sits on the bar.
        menu.add(0, deleteMenuId, 0, "Delete").setIcon(2131231154).setShowAsAction(2);
        
        return super.onCreateOptionsMenu(menu);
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
        else if (menuItem.getItemId() == deleteMenuId)
        {
            // Opens a confirmation dialog; the ActionHandler gets this activity and runs when the
            // dialog is answered.
            AppUtils.showInputDialog(this, "Are you sure? You want to delete Time Period?", null, new ActionHandler(13, this));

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
        // Needs timePeriod read from the extras in onCreate; when it is null, getId throws
        // NullPointerException.
        String id = timePeriod.getId();
        settingsModel.cache.getClass();
        // 서버에서 교시 정보를 불러와 TimePeriodObserver로 전달
        MutableLiveData liveData = new MutableLiveData();
        // The handler writes the response into liveData, and the observer is bound to this
        // activity's lifecycle, so each resume refreshes the shown period.
        ApiClient.getTimetableApi().getPeriod(id).enqueue(new MultiModeResponseHandler(liveData, 4, this));
        liveData.observe(this, new TimePeriodObserver(this, 0));
    }

}
