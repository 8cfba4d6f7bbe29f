/*
 * Routes LiveData updates to many different screens through one observer class. The kind chooses a
 * branch, and that branch casts target, extra and the posted value to the types it expects. Most
 * branches follow a few patterns. String arrays become popup menus with a disabled bold header.
 * Lists refresh an adapter and may open it in a popup window anchored to a view. Integers update a
 * download icon and show a toast at 100. Response models show a message and then refresh or close
 * the screen. A kind paired with the wrong target or extra type fails with ClassCastException when
 * a value arrives.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import androidx.appcompat.widget.Toolbar;

import com.app.iblib.activity.ActivitiesPyqSubjectActivity;
import com.app.iblib.activity.AddMeetingActivity;
import com.app.iblib.activity.AttendanceMarkActivity;
import com.app.iblib.activity.FullScreenImageActivity;
import com.app.iblib.activity.MeetingDetailsActivity;
import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.activity.PerformanceTabbedActivity;
import com.app.iblib.activity.SchoolPostAddActivity;
import com.app.iblib.activity.SchoolSalesActivity;
import com.app.iblib.activity.SchoolUsersListActivity;
import com.app.iblib.activity.TaskApproveActivity;
import com.app.iblib.activity.TimetableActivity;
import com.app.iblib.activity.UsernameSelectionActivity;
import com.app.iblib.activity.WalletActivity;
import com.app.iblib.fragment.HomeFragment;
import com.app.iblib.fragment.StudyFragment;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelGroupInfo;
import com.app.iblib.model.ModelMeeting;
import com.app.iblib.model.ModelMessage;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ResponseModel;
import com.app.iblib.view_model.RequestViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.actions.ActionHandler;
import app.api.ApiClient;
import com.app.iblib.view_model.ListResultCallback;
import app.compat.TaskHandler;
import app.dispatch.ActionDispatcher;
import app.group.ui.GroupDetailsFragment;
import app.group.ui.HomeCallbacks;
import app.group.ui.RefreshListFragment;
import app.player.CallbackAdapter;
import app.ui.AppUtils;
import app.ui.DividerDecoration;
import app.ui.MediaFiles;
import app.ui.list.ContentAdapter2;
import app.ui.list.ListSectionAdapter;
import app.ui.list.MultiTypeAdapter;

/**
 * Shared observer: kind selects the handler, target is the owning screen or helper
 * and extra the value captured when the observer was created.
 */
public final class ResultObserver2 implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ResultObserver2(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Each call handles one value and keeps nothing between calls, so any number of updates can
     * arrive. Most branches ignore a null value, but the integer branches unbox the value directly
     * and so need it to be non-null.
     */
    @Override
    public final void onChanged(Object value) {
        Object extra = this.extra;
        Object target = this.target;
        // Kinds 0 to 18 each have their own case. Any other kind reaches the default branch, which
        // expects a StudyFragment target.
        switch (this.kind) {
            case 0:
                {
                    List list = (List) value;
                    int defaultValue = ActivitiesPyqSubjectActivity.DEFAULT_VALUE;
                    ActivitiesPyqSubjectActivity activity = (ActivitiesPyqSubjectActivity)target;
                    activity.getClass();
                    ((ListSectionAdapter)extra).submitList(list);
                    // The subtitle is set again on every update, whatever the list holds, and
                    // needs the activity to have a support action bar.
                    activity.getSupportActionBar().setSubtitle(AppUtils.formatClassName(activity.currentYear));
                    return;
                }
            case 1:
                {
                    ModelStringArray array = (ModelStringArray) value;
                    int defaultValue = ActivitiesPyqSubjectActivity.DEFAULT_VALUE;
                    ActivitiesPyqSubjectActivity activity = (ActivitiesPyqSubjectActivity)target;
                    activity.getClass();
                    // The menu is built only when the array and its data exist. Unlike the year
                    // group popups, an empty data list still shows a popup that holds only the
                    // header.
                    if (array != null && array.getData() != null) {
                        List<String> data = array.getData();
                        String title = array.getTitle();
                        View view = (View)extra;
                        // The popup is anchored to the view passed as extra.
                        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(activity, view);
                        android.view.Menu menu = popup.getMenu();
                        // Disabled first entry acts as the popup's header
                        menu.add(0, 0, 0, Html.fromHtml("<b>" + title + "</b>")).setEnabled(false);
                        for (String item : data) {
                            menu.add(0, 0, 0, item);
                        }
                        popup.show();
                        // Every entry, including the header, is added with id 0, so the activity's
                        // menu listener can only tell picks apart by title.
                        popup.setOnMenuItemClickListener(activity.menuListener);
                    }
                    return;
                }
            case 2:
                {
                    com.google.gson.JsonArray result = (com.google.gson.JsonArray) value;
                    AddMeetingActivity activity = (AddMeetingActivity)target;
                    if (result != null) {
                        String id = activity.meeting.getId();
                        AddMeetingActivity toastContext = activity.activity;
                        // When the current meeting has an id equal to the id of the meeting in
                        // extra, the form was editing an existing event. Otherwise, including when
                        // the current id is null, it created one. For example, ids "m1" and "m1"
                        // give the update toast, and a null id gives the create toast.
                        if (id != null && activity.meeting.getId().equals(((ModelMeeting)extra).getId())) {
                            Toast.makeText(toastContext, "Event Updated Successfully", 0).show();
                        } else {
                            Toast.makeText(toastContext, "Event Created Successfully", 0).show();
                        }
                        // The form closes only on a non-null result. A null result leaves it open.
                        activity.finish();
                    } else {
                        int initialIndex = AddMeetingActivity.INITIAL_INDEX;
                        activity.getClass();
                    }
                    return;
                }
            case 3:
                {
                    Integer integer = (Integer) value;
                    ActionDispatcher dispatcher = (ActionDispatcher)target;
                    dispatcher.getClass();
                    // Extra is the icon for the attachment. Every update first resets it to one
                    // drawable. Only the exact value 100 switches it to the other drawable and
                    // shows the toast, so 99 leaves the first image.
                    ImageView view = (ImageView)extra;
                    view.setImageResource(2131231251);
                    if (integer.intValue() == 100) {
                        // For this cast, the dispatcher's target must be the meeting form.
                        Toast.makeText(((AddMeetingActivity)dispatcher.target).activity, "File Downloaded", 0).show();
                        view.setImageResource(2131231155);
                    }
                    return;
                }
            case 4:
                {
                    ModelStringArray array = (ModelStringArray) value;
                    int noIndex = AttendanceMarkActivity.NO_INDEX;
                    AttendanceMarkActivity activity = (AttendanceMarkActivity)target;
                    activity.getClass();
                    // Unlike kind 1, an empty year list shows no popup, and the header is fixed
                    // text rather than a title from the array.
                    if (array != null && array.getData() != null && !array.getData().isEmpty()) {
                        List<String> data = array.getData();
                        AttendanceMarkListener listener = activity.adapterListener;
                        View view = (View)extra;
                        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(activity, view);
                        android.view.Menu menu = popup.getMenu();
                        menu.add(0, 0, 0, Html.fromHtml("<b>Select Year Group</b>")).setEnabled(false);
                        for (String item : data) {
                            menu.add(0, 0, 0, item);
                        }
                        popup.show();
                        // Picks from the menu go to the activity's adapter listener.
                        popup.setOnMenuItemClickListener(listener);
                    }
                    return;
                }
            case 5:
                {
                    Integer integer = (Integer) value;
                    String imagePath = FullScreenImageActivity.imagePath;
                    FullScreenImageActivity activity = (FullScreenImageActivity)target;
                    activity.getClass();
                    // Sharing waits until the observed value is exactly 100. Extra is passed to
                    // shareFile together with the activity's image directory.
                    if (integer.intValue() == 100) {
                        MediaFiles.shareFile(activity, activity.imageDir, (String)extra);
                    }
                    return;
                }
            case 6:
                {
                    Integer integer = (Integer) value;
                    ActionDispatcher dispatcher = (ActionDispatcher)target;
                    dispatcher.getClass();
                    ImageView view = (ImageView)extra;
                    view.setImageResource(2131231251);
                    if (integer.intValue() == 100) {
                        // Same icon handling as kind 3, but here the dispatcher's target is the
                        // meeting details screen.
                        Toast.makeText(((MeetingDetailsActivity)dispatcher.target).activity, "File Downloaded", 0).show();
                        view.setImageResource(2131231155);
                    }
                    return;
                }
            case 7:
                {
                    List list = (List) value;
                    int defaultIndex = MessageEditDetailsActivity.DEFAULT_INDEX;
                    MessageEditDetailsActivity activity = (MessageEditDetailsActivity)target;
                    activity.getClass();
                    // A null or empty list is taken as no result and does nothing.
                    if (list != null && !list.isEmpty()) {
                        // Editing an existing group saves its info. Creating one instead opens the
                        // new group's chat, built from the group info in extra, with the new_group
                        // flag set.
                        if (!activity.isCreatingGroup) {
                            activity.saveGroupInfo();
                        } else {
                            MessageEditDetailsActivity context = activity.activity;
                            Toast.makeText(context, "Group Created Successfully", 0).show();
                            ModelMessage message = new ModelMessage();
                            ModelGroupInfo info = (ModelGroupInfo)extra;
                            // The group's id goes into the contact name field, so the chat screen
                            // gets the group through that field.
                            message.setContactName(info.getId());
                            message.setContactImage("/assets/img/group_avatar.png");
                            message.setContactFullName(info.getName());
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("userInfo", message);
                            bundle.putBoolean("new_group", true);
                            AppUtils.openMessageChat(context, bundle);
                        }
                    }
                    return;
                }
            case 8:
                {
                    ModelStringArray array = (ModelStringArray) value;
                    int defaultValue = PerformanceTabbedActivity.CLASS_INIT;
                    PerformanceTabbedActivity activity = (PerformanceTabbedActivity)target;
                    activity.getClass();
                    if (array != null && array.getData() != null) {
                        // The tabs are rebuilt from scratch: "Overall" first, then each entry
                        // received, so three entries give four tabs.
                        activity.tabItems.clear();
                        activity.tabItems.add("Overall");
                        activity.tabItems.addAll(array.getData());
                        activity.setupTabs(true, false);
                        String title = (String)extra;
                        // A null title in extra leaves the options menu and the subtitle as they
                        // were.
                        if (title != null) {
                            activity.invalidateOptionsMenu();
                            androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
                            // Throws if the activity has no action bar.
                            Objects.requireNonNull(supportActionBar);
                            supportActionBar.setSubtitle(AppUtils.formatClassName(title));
                        }
                    }
                    return;
                }
            case 9:
                {
                    Integer integer = (Integer) value;
                    ActionHandler handler = (ActionHandler)target;
                    handler.getClass();
                    ImageView view = (ImageView)extra;
                    view.setImageResource(2131231251);
                    if (integer.intValue() == 100) {
                        Toast.makeText(((SchoolPostAddActivity)handler.data).activity, "File Downloaded", 0).show();
                        view.setImageResource(2131231155);
                    }
                    return;
                }
            case 10:
                {
                    List list = (List) value;
                    SchoolSalesActivity activity = (SchoolSalesActivity)target;
                    if (list != null) {
                        // The raw list is kept on the activity. The names list starts with "Show
                        // All", so entry i of salesList appears at index i + 1: with two sales,
                        // the names are "Show All" and then their two responses.
                        activity.salesList = list;
                        ArrayList names = activity.searchResults;
                        names.clear();
                        names.add("Show All");
                        for (ModelDataResponse response : (List<ModelDataResponse>)activity.salesList) {
                            names.add(response.getResponse());
                        }
                        ContentAdapter2 adapter = activity.filterDialog;
                        // The adapter is given the same list object as searchResults, not a copy.
                        adapter.items = names;
                        adapter.notifyDataSetChanged();
                        View view = (View)extra;
                        // A null extra only refreshes the data. A view opens the filter popup
                        // anchored to that view.
                        if (view != null) {
                            ContentAdapter2 popupAdapter = activity.filterDialog;
                            SchoolSalesActivity context = activity.owner;
                            AppUtils.showPopupWindow(context, view, null, null, popupAdapter, new DividerDecoration(context));
                        }
                    } else {
                        int requestCode = SchoolSalesActivity.REQUEST_CODE;
                        activity.getClass();
                    }
                    return;
                }
            case 11:
                {
                    ModelStringArray array = (ModelStringArray) value;
                    int defaultId = SchoolUsersListActivity.defaultId;
                    SchoolUsersListActivity activity = (SchoolUsersListActivity)target;
                    activity.getClass();
                    if (array != null && array.getData() != null && !array.getData().isEmpty()) {
                        List<String> data = array.getData();
                        // The year group popup follows the same rules as kind 4, with menu picks
                        // going to the activity's observer.
                        CallbackAdapter observer = activity.observer;
                        View view = (View)extra;
                        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(activity, view);
                        android.view.Menu menu = popup.getMenu();
                        menu.add(0, 0, 0, Html.fromHtml("<b>Select Year Group</b>")).setEnabled(false);
                        for (String item : data) {
                            menu.add(0, 0, 0, item);
                        }
                        popup.show();
                        popup.setOnMenuItemClickListener(observer);
                    }
                    return;
                }
            case 12:
                {
                    List list = (List) value;
                    TaskApproveActivity activity = (TaskApproveActivity)target;
                    if (list != null) {
                        activity.approvalDetails = list;
                        // Unlike kind 10, no "Show All" row is added, so index i in
                        // approvalDetails matches index i in items.
                        activity.items.clear();
                        for (ModelDataResponse response : (List<ModelDataResponse>)activity.approvalDetails) {
                            activity.items.add(response.getResponse());
                        }
                        ContentAdapter2 adapter = activity.adapter;
                        adapter.items = activity.items;
                        adapter.notifyDataSetChanged();
                        View view = (View)extra;
                        // As in kind 10, only a non-null anchor view opens the popup.
                        if (view != null) {
                            ContentAdapter2 popupAdapter = activity.adapter;
                            TaskApproveActivity taskActivity = activity.activity;
                            AppUtils.showPopupWindow(taskActivity, view, null, null, popupAdapter, new DividerDecoration(taskActivity));
                        }
                    } else {
                        int defaultValue = TaskApproveActivity.DEFAULT_VALUE;
                        activity.getClass();
                    }
                    return;
                }
            case 13:
                {
                    ModelStringArray array = (ModelStringArray) value;
                    int zeroValue = TimetableActivity.ZERO_VALUE;
                    TimetableActivity activity = (TimetableActivity)target;
                    activity.getClass();
                    // The same year group popup again, with picks going to the activity's tab
                    // configurator.
                    if (array != null && array.getData() != null && !array.getData().isEmpty()) {
                        List<String> data = array.getData();
                        TimetableMenuListener tabConfigurator = activity.tabConfigurator;
                        View view = (View)extra;
                        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(activity, view);
                        android.view.Menu menu = popup.getMenu();
                        menu.add(0, 0, 0, Html.fromHtml("<b>Select Year Group</b>")).setEnabled(false);
                        for (String item : data) {
                            menu.add(0, 0, 0, item);
                        }
                        popup.show();
                        popup.setOnMenuItemClickListener(tabConfigurator);
                    }
                    return;
                }
            case 14:
                {
                    ResponseModel model = (ResponseModel) value;
                    int selectionCode = UsernameSelectionActivity.DEFAULT_VALUE;
                    UsernameSelectionActivity activity = (UsernameSelectionActivity)target;
                    activity.getClass();
                    if (model != null) {
                        // A success posts true to loadingState, stores extra as the chosen
                        // username and locks the input field. A failure opens the field again and
                        // shows the server message as its error.
                        if (model.getSuccess()) {
                            // postValue hands the value to the main thread later, so observers of
                            // loadingState see it after this method returns.
                            activity.loadingState.postValue(Boolean.TRUE);
                            activity.userRegistration.setUsername((String)extra);
                            ((TextInputEditText) activity.binding.usernameInput).setEnabled(false);
                            ((TextInputLayout) activity.binding.usernameLayout).setErrorEnabled(false);
                        } else {
                            ((TextInputEditText) activity.binding.usernameInput).setEnabled(true);
                            ((TextInputLayout) activity.binding.usernameLayout).setErrorEnabled(true);
                            ((TextInputLayout) activity.binding.usernameLayout).setError(model.getMessage());
                        }
                        // The loading state is cleared only when a model arrives. A null model
                        // leaves it as it was.
                        activity.setLoading(false);
                    }
                    return;
                }
            case 15:
                {
                    ResponseModel model = (ResponseModel) value;
                    TaskHandler handler = (TaskHandler)target;
                    handler.getClass();
                    if (model != null) {
                        boolean booleanValue = model.getSuccess();
                        WalletActivity wallet = (WalletActivity)handler.owner;
                        // The message is shown in both cases. Only a success dismisses the dialog
                        // passed as extra and reloads the wallet, so after a failure the dialog
                        // stays open.
                        if (booleanValue) {
                            Toast.makeText(wallet.hostActivity, model.getMessage(), 0).show();
                            ((androidx.appcompat.app.AppCompatDialog)extra).dismiss();
                            wallet.loadData();
                        } else {
                            Toast.makeText(wallet.hostActivity, model.getMessage(), 0).show();
                        }
                    }
                    return;
                }
            case 16:
                {
                    ModelContact contact = (ModelContact) value;
                    RefreshListFragment fragment = (RefreshListFragment)target;
                    if (contact != null) {
                        // A non-null contact shows extra as the toast text, then requests new
                        // contacts again, and the callback delivers them into the fragment's view
                        // model.
                        Toast.makeText(fragment.context, (String)extra, 0).show();
                        RequestViewModel viewModel = fragment.viewModel;
                        Context context = fragment.context;
                        viewModel.getClass();
                        ApiClient.getUserApi().getNewContacts().enqueue(new ListResultCallback(viewModel, false, context, 6));
                    } else {
                        fragment.getClass();
                    }
                    return;
                }
            case 17:
                {
                    List list = (List) value;
                    HomeFragment fragment = (HomeFragment)target;
                    // Refreshing is cleared before any check, so a null list still ends the
                    // refresh.
                    fragment.isRefreshing = false;
                    // While the menu is hidden, the whole update is ignored, including the
                    // adapter.
                    if (list != null && !fragment.menuHidden) {
                        if (!list.isEmpty()) {
                            // A non-empty list puts a badge without a number on a toolbar menu
                            // item. Each such update creates and attaches a new badge and replaces
                            // the one stored in the fragment.
                            fragment.toolbar = (Toolbar)fragment.requireActivity().findViewById(2131363505);
                            BadgeDrawable badgeBuilder = fragment.badge = BadgeDrawable.create(fragment.context);
                            Context context = fragment.context;
                            ZoneId indiaZone = AppUtils.indiaZone;
                            badgeBuilder.setBackgroundColor(ContextCompat.getColor(context, 2131099701));
                            fragment.badge.setVisible(true);
                            fragment.badge.clearNumber();
                            fragment.badge.setHorizontalOffset(AppUtils.dpToPx(6));
                            fragment.badge.setVerticalOffset(AppUtils.dpToPx(6));
                            BadgeDrawable badge = fragment.badge;
                            Toolbar toolbar = fragment.toolbar;
                            BadgeUtils.attachBadgeDrawable(badge, toolbar, 2131362729);
                        }
                        MultiTypeAdapter adapter = fragment.listAdapter;
                        adapter.tasks = list;
                        adapter.notifyDataSetChanged();
                        View view = (View)extra;
                        if (view != null) {
                            Context context = fragment.context;
                            // For example, a 10 character string gives a 12 character label, and
                            // the span covers only index 11.
                            String label = fragment.getString(2132017891) + "  ";
                            SpannableStringBuilder builder = new SpannableStringBuilder(label);
                            Context drawableContext = fragment.context;
                            ZoneId indiaZone = AppUtils.indiaZone;
                            // mutate lets the tint change only this drawable and not other users
                            // of the same resource.
                            Drawable drawable = ContextCompat.getDrawable(drawableContext, 2131231158).mutate();
                            drawable.setTint(ContextCompat.getColor(fragment.context, 2131100540));
                            drawable.setBounds(0, 0, AppUtils.dpToPx(16), AppUtils.dpToPx(16));
                            // The icon replaces the last of the two trailing spaces
                            builder.setSpan(new ImageSpan(drawable, 0), label.length() - 1, label.length(), 34);
                            HomeCallbacks callbacks = fragment.listener;
                            MultiTypeAdapter listAdapter = fragment.listAdapter;
                            Context adapterContext = fragment.context;
                            // The popup gets the label with its icon, the fragment's listener and
                            // the same task adapter that was just refreshed.
                            AppUtils.showPopupWindow(context, view, builder, callbacks, listAdapter, new DividerDecoration(adapterContext));
                        }
                    }
                    return;
                }
            case 18:
                {
                    ResponseModel model = (ResponseModel) value;
                    GroupDetailsFragment fragment = (GroupDetailsFragment)target;
                    if (model != null) {
                        Toast.makeText(fragment.context, model.getMessage(), 0).show();
                        String currentName = fragment.userName;
                        // If extra equals the fragment's userName, the activity finishes. Any
                        // other name reloads the group details. Extra must not be null, or equals
                        // throws.
                        if (((String)extra).equals(currentName)) {
                            fragment.requireActivity().finish();
                        } else {
                            fragment.loadGroupDetails();
                        }
                    } else {
                        SpannedString viewProfileLabel = GroupDetailsFragment.VIEW_PROFILE_LABEL;
                        fragment.getClass();
                    }
                    return;
                }
            default:
                {
                    ModelStringArray array = (ModelStringArray) value;
                    StudyFragment fragment = (StudyFragment)target;
                    fragment.getClass();
                    // Same popup pattern as kind 1, with the same handling of empty data, but
                    // anchored using the fragment's context, and picks go to its list dispatcher.
                    if (array != null && array.getData() != null) {
                        List<String> data = array.getData();
                        app.ui.list.ActionDispatcher dispatcher = fragment.listener;
                        String title = array.getTitle();
                        Context context = fragment.context;
                        View view = (View)extra;
                        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(context, view);
                        android.view.Menu menu = popup.getMenu();
                        menu.add(0, 0, 0, Html.fromHtml("<b>" + title + "</b>")).setEnabled(false);
                        for (String item : data) {
                            menu.add(0, 0, 0, item);
                        }
                        popup.show();
                        popup.setOnMenuItemClickListener(dispatcher);
                    }
                    return;
                }
        }
    }
}
