/*
 * Carries out actions on a single school sale from its details screen, each sending a request
 * through the sales API and observing the result with a SaleDetailsObserver. A picked date updates
 * the follow-up date, and a popup menu pick updates the status using the item's upper-cased title.
 * A true answer to the boolean callback starts a current-location lookup, whose result reaches
 * onSuccess, which posts the typed message with latitude and longitude as a comment. Each request
 * writes into its own new MutableLiveData, observed with the activity as lifecycle owner.
 */
package app.listeners;

import android.content.Context;
import android.location.Location;
import android.os.WorkSource;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.app.iblib.activity.SchoolSaleDetailsActivity;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.repository.ResultCallback;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.ui.AppUtils;
import app.ui.BooleanCallback;
import app.ui.DateSelectionListener;
import androidx.appcompat.widget.PopupMenu;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.time.LocalDate;

public final class SchoolSaleActionListener implements DateSelectionListener, PopupMenu.OnMenuItemClickListener, BooleanCallback, OnSuccessListener {
    public final SchoolSaleDetailsActivity activity;

    public SchoolSaleActionListener(SchoolSaleDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(LocalDate selectedDate) {
        // The sale id is passed first and the date, in yyyy-MM-dd form, second.
        String tabQuery = activity.schoolSale.getId();
        String saleId = selectedDate.toString();
        androidx.lifecycle.MutableLiveData tabItems = new androidx.lifecycle.MutableLiveData();
        ApiClient.getSalesApi().updateFollowUp(tabQuery, saleId).enqueue(new ResultCallback(tabItems, activity.activity, 26));
        // Observing with mode 0 stores the returned sale and redraws the screen.
        tabItems.observe(activity.activity, new SaleDetailsObserver(activity, 0));
    }

    @Override
    public void onSuccess(Object result) {
        Location location = (Location) result;
        SchoolSaleDetailsActivity activity = this.activity;
        // The location lookup can deliver null when no fix is available; then no comment is sent
        // and the typed text stays.
        if (location != null) {
            double modelSales = location.getLatitude();
            double tabItem = location.getLongitude();
            ((TextInputLayout) activity.binding.messageInputLayout).clearFocus();
            // Focus is cleared and the keyboard hidden before the emptiness check, so this happens
            // even when nothing is sent.
            InputMethodManager tabQuery = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            tabQuery.hideSoftInputFromWindow(((TextInputEditText) activity.binding.messageInput).getWindowToken(), 0);
            String string = String.valueOf(((TextInputEditText) activity.binding.messageInput).getText());
            // An empty message box sends nothing; the coordinates are added as strings.
            if (AppUtils.isNotEmpty(string)) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("message", string);
                jsonObject.addProperty("locationLatitude", String.valueOf(modelSales));
                jsonObject.addProperty("locationLongitude", String.valueOf(tabItem));
                String tabQuery2 = activity.schoolSale.getId();
                androidx.lifecycle.MutableLiveData tabs = new androidx.lifecycle.MutableLiveData();
                ApiClient.getSalesApi().addSchoolComment(tabQuery2, jsonObject).enqueue(new ResponseCallback(tabs, activity.activity, 26));
                tabs.observe(activity.activity, new SaleDetailsObserver(activity, 2));
            }
        }
    }

    @Override
    public void onResult(boolean result) {
        SchoolSaleDetailsActivity activity = this.activity;
        if (result) {
            // Asks for the current location; the message is sent once it arrives.
            FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity);
            // Accepts a cached fix up to 10000 ms (ten seconds) old, and otherwise asks for a
            // high-accuracy one.
            CurrentLocationRequest locationRequest = new CurrentLocationRequest.Builder().setMaxUpdateAgeMillis(10000L).setPriority(Priority.PRIORITY_HIGH_ACCURACY).build();
            // The null cancellation token means this request cannot be cancelled from here.
            Task locationTask = locationClient.getCurrentLocation(locationRequest, null);
            // A new listener for the same activity receives the location in onSuccess.
            locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                    new SchoolSaleActionListener(activity));
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem modelSchoolSale) {
        SchoolSaleDetailsActivity activity = this.activity;
        // Locale.ROOT keeps the upper-casing independent of the device language, so a title such
        // as "Pending" is sent as "PENDING".
        String tabItem = String.valueOf(modelSchoolSale.getTitle()).toUpperCase(java.util.Locale.ROOT);
        String tabQuery = activity.schoolSale.getId();
        androidx.lifecycle.MutableLiveData tabs = new androidx.lifecycle.MutableLiveData();
        ApiClient.getSalesApi().updateSchoolStatus(tabQuery, tabItem).enqueue(new ResponseCallback(tabs, activity.activity, 27));
        // Mode 1 stores the returned sale and redraws, just as mode 0 does.
        tabs.observe(activity.activity, new SaleDetailsObserver(activity, 1));
        return true;
    }
}
