package com.app.iblib.fragment;

import app.reactnative.packages.ScrollRunnable;

import app.listeners.AppBroadcastReceiver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.ClickHandler;
import app.ui.list.MultiViewAdapter;
import adapters.ActionDispatcher;
import app.ui.list.MessageAdapter;

import strings.StringUtils;

import app.api.ApiClient;

import app.ui.AppUtils;
import ui.SessionManager;

import app.group.ui.MessageFragmentObserver;

import runnables.PostRunnable;

import toolbars.ToolbarBadges;

import handlers.ChatItemListener;

import badge.DialogBuilder;
import badge.BadgeHolder;
import badge.BadgeState;

import compat.ColorUtils;

import broadcast.BroadcastManager;

import databinding.ItemFooterBinding;

import providers.ViewModelResolver;

import reflect.KotlinClasses;

import kclass.ClassRef;

import extras.ViewModelExtras;

import com.app.iblib.R;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.SearchActivity;
import com.app.iblib.repository.RequestCallback;
import com.app.iblib.utils.MyFirebaseMessagingService;
import com.app.iblib.view_model.RequestViewModel;
import com.app.iblib.view_model.MessageViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.time.ZoneId;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.O_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the message list and a toolbar badge for contact requests. While J has run more recently
 * than M, the preference user_on_message_frag is true.
 */
public class MessageFragment extends Fragment {
    public final String logTag = StringUtils.buildTag(MessageFragment.class, new StringBuilder("IBLIB_LOG_"));
    public ItemFooterBinding binding;
    public Context context;
    public MessageViewModel messageViewModel;
    public RequestViewModel contactViewModel;
    public MessageAdapter adapter;
    public AppBroadcastReceiver messageReceiver;
    /**
     * J consumes this flag once: it refreshes the adapter, posts a scroll, then clears the flag.
     */
    public boolean scrollPending;
    public Toolbar toolbar;
    public DialogBuilder badge;

    @Override
    public final void B() {
        // The null check lets B run before I, or twice in a row. Clearing the field stops a later
        // call from detaching a badge that is already gone.
        if (badge != null) {
            ToolbarBadges.detachBadge(R.id.menu_request, toolbar, badge);
            badge = null;
        }
    }

    @Override
    public final void C() {
        c0 = true;
        binding = null;
        // This undoes the registration made in z. Each creation of the view registers a new
        // receiver, so each one has to be removed here.
        BroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
        messageViewModel.getMessages().k(this);
    }

    @Override
    public final boolean G(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_search) {
            Bundle b = new Bundle();
            b.putBoolean("searchExisting", true);
            AppUtils.openActivityWithBundle(context, SearchActivity.class, b);
            return true;
        } else if (id == R.id.menu_request) {
            AppUtils.openActivity(context, ContactRequestsActivity.class);
            return true;
        }
        return false;
    }

    @Override
    public final void I(Menu menu) {
        toolbar = Q().findViewById(R.id.toolbarLayout);
        // The request badge starts hidden with no number. It is shown later, once request data
        // arrives.
        badge = DialogBuilder.create(context);
        ZoneId zoneId = AppUtils.zoneId;
        badge.setBackgroundColor(ColorUtils.getColor(context, R.color.error_color));
        badge.setBadgeTextColor(ColorUtils.getColor(context, R.color.white));
        badge.setMaxCharacterCount(15);
        badge.setVisible(false);
        badge.clearNumber();
        badge.setVerticalOffset(AppUtils.dpToPx(6));
        // Attaching is posted to the toolbar's queue rather than done here, so it runs after the
        // toolbar finishes its pending work and the menu_request item can be found.
        toolbar.post(new PostRunnable(R.id.menu_request, toolbar, badge));
    }

    @Override
    public final void J() {
        c0 = true;
        // apply() updates the in-memory preference at once and writes to disk in the background. M
        // sets the same key back to false.
        SharedPreferences.Editor editor = SessionManager.createPreferences(context).preferences.edit();
        editor.putBoolean("user_on_message_frag", true);
        editor.apply();
        // Notification channels exist only from API 26, so older devices skip the cancel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyFirebaseMessagingService.cancelChannelNotifications((NotificationManager) Q().getSystemService(Context.NOTIFICATION_SERVICE), "iMessage");
        }
        // The flag is cleared right after use, so the refresh and scroll run at most once per set.
        if (scrollPending) {
            adapter.refresh();
            ((RecyclerView) binding.recyclerView).post(new ScrollRunnable(28, this));
            scrollPending = false;
        }
    }

    @Override
    public final void M() {
        c0 = true;
        SharedPreferences.Editor editor = SessionManager.createPreferences(context).preferences.edit();
        editor.putBoolean("user_on_message_frag", false);
        editor.apply();
    }

    @Override
    public final void N(View view) {
        Log.d(logTag, "onViewCreated: 1.0");
        context = S();
        String userName = SessionManager.createPreferences(context).getUser().getUserName();
        ChatItemListener itemListener = new ChatItemListener(22, this);
        MultiViewAdapter wrapperAdapter = new MultiViewAdapter(context, new ActionDispatcher(9, this));
        adapter = new MessageAdapter(context, userName, new ContactDiffCallback(9), itemListener);

        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter.withLoadStateFooter(wrapperAdapter));
        ((FloatingActionButton) binding.actionButton).setOnClickListener(new ClickHandler(24, this));
        Log.d(logTag, "onViewCreated: 1.1");
        messageViewModel.getMessages().f(new MessageFragmentObserver(this, 1));
        // The field is replaced on every call, and the observer at the end of this method reads
        // it. So this assignment must come before that line.
        contactViewModel.requests = new O_2();
        ApiClient.getService().getRequests().enqueue(new RequestCallback(7, contactViewModel, context, false));
        contactViewModel.requests.e(Q(), new MessageFragmentObserver(this, 0));
    }

    @Override
    public final void y(Menu menu, MenuInflater inflater) {
        AppUtils.inflateMenu(menu, inflater, R.menu.menu_search_filter_dark);
        Log.d(logTag, "onCreateOptionsMenu: ");
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.item_footer, container, false);
        // id always holds the view currently being checked, so the exception at the end names the
        // first one that is missing.
        int id = R.id.fabViewWithText;
        FloatingActionButton fabViewWithText = (FloatingActionButton) c_2.d(R.id.fabViewWithText, view);
        if (fabViewWithText != null) {
            id = R.id.messageRecyclerView;
            RecyclerView messageRecyclerView = (RecyclerView) c_2.d(R.id.messageRecyclerView, view);
            if (messageRecyclerView != null) {
                binding = new ItemFooterBinding((ConstraintLayout) view, fabViewWithText, messageRecyclerView, 13);

                // Resolve the view models from this fragment's store under their default keys
                ViewModelStore viewModelStore = getViewModelStore();
                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                ViewModelExtras extras = getDefaultViewModelCreationExtras();
                ViewModelResolver resolver = new ViewModelResolver(viewModelStore, factory, extras);
                // getQualifiedName is null for local and anonymous classes, which cannot form a
                // key. Prefixing DefaultKey: gives the same key that ViewModelProvider.get(Class)
                // uses, so any such lookup on this store returns this same instance.
                ClassRef messageClass = KotlinClasses.get(MessageViewModel.class);
                String messageClassName = messageClass.getQualifiedName();
                if (messageClassName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                messageViewModel = (MessageViewModel) resolver.getViewModel(messageClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(messageClassName));

                // Same store as above. The different class name gives a separate key, so the two
                // models never overwrite each other.
                ViewModelStore requestStore = getViewModelStore();
                ViewModelProvider.Factory requestFactory = getDefaultViewModelProviderFactory();
                ViewModelExtras requestExtras = getDefaultViewModelCreationExtras();
                ViewModelResolver requestResolver = new ViewModelResolver(requestStore, requestFactory, requestExtras);
                ClassRef requestClass = KotlinClasses.get(RequestViewModel.class);
                String requestClassName = requestClass.getQualifiedName();
                if (requestClassName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                contactViewModel = (RequestViewModel) requestResolver.getViewModel(requestClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(requestClassName));

                W();
                // C unregisters this receiver. Both calls must stay paired or the receiver
                // outlives the view.
                messageReceiver = new AppBroadcastReceiver(2, this);
                BroadcastManager.getInstance(S()).registerReceiver(messageReceiver, new IntentFilter("MESSAGE_RECEIVED"));
                BottomNavigationView bottomNavigationView = (BottomNavigationView) Q().findViewById(R.id.bottom_nav);
                // Host layouts without bottom_nav skip the reset entirely.
                if (bottomNavigationView != null) {
                    // Clear and hide the number on the bottom navigation badge
                    DialogBuilder badge = bottomNavigationView.a();
                    BadgeHolder holder = badge.state;
                    BadgeState state = holder.currentState;
                    // -1 means no number. The overriding and current states are both set so they
                    // stay in agreement.
                    if (state.number != -1) {
                        holder.overridingState.number = -1;
                        state.number = -1;
                        // The redraw steps run only when the holder reports no text.
                        if (!holder.hasText()) {
                            badge.textHelper.textSizeDirty = true;
                            badge.updateShapeAppearance();
                            badge.updateCenterAndBounds();
                            badge.invalidateSelf();
                        }
                    }
                    // Hidden even when no number was set.
                    badge.setVisible(false);
                }
                Log.d(logTag, "onCreateView: ");
                return (ConstraintLayout) binding.root;
            }
        }
        // Reached when either required view is missing.
        throw (new NullPointerException(new StringBuilder("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString()));
    }
}
