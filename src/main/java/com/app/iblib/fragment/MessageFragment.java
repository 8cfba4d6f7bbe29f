/*
 * Shows a paged list of messages, keeps a badge on the toolbar's request item, and records in
 * preferences whether this screen is in front. onCreateView builds the binding, resolves both view
 * models, registers the MESSAGE_RECEIVED receiver and hides the bottom-navigation message badge.
 * onViewCreated then wires the adapter, the button and two LiveData observers, so it relies on the
 * fields set there. When scrollPending is set, the refresh happens either at once through
 * reloadMessages or at the next onResume. onDestroyView undoes the registration and drops the
 * binding.
 */
package com.app.iblib.fragment;

import app.reactnative.packages.ScrollRunnable;

import app.listeners.AppBroadcastReceiver;

import app.ui.list.ContactDiffCallback;
import app.ui.list.ClickHandler;
import app.ui.list.MultiViewAdapter;
import app.ui.list.ActionDispatcher;
import app.ui.list.MessageAdapter;

import app.binding.FragmentMessageBinding;

import app.api.ApiClient;

import app.ui.AppUtils;
import app.ui.SessionManager;

import app.group.ui.MessageFragmentObserver;

import com.google.android.material.badge.BadgeUtils;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.internal.Reflection;

import com.google.android.material.badge.BadgeDrawable;

import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.c_2;

import kotlin.reflect.KClass;



import com.app.iblib.R;
import com.app.iblib.activity.ContactRequestsActivity;
import com.app.iblib.activity.SearchActivity;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.utils.MyFirebaseMessagingService;
import com.app.iblib.view_model.MessageViewModel;
import com.app.iblib.view_model.RequestViewModel;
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

public class MessageFragment extends Fragment {
    /**
     * Yields "IBLIB_LOG_MessageFragment", the tag used by every Log call in this class.
     */
    public final String logTag = new StringBuilder("IBLIB_LOG_").append(MessageFragment.class.getSimpleName()).toString();
    public FragmentMessageBinding binding;
    public Context context;
    public MessageViewModel messageViewModel;
    public RequestViewModel contactViewModel;
    public MessageAdapter adapter;
    public AppBroadcastReceiver messageReceiver;
    /**
     * Read and cleared in onResume and reloadMessages; if it is set when the fragment resumes, the
     * list is refreshed and a scroll task is posted once.
     */
    public boolean scrollPending;
    public Toolbar toolbar;
    /**
     * Assigned only in onPrepareOptionsMenu and cleared only in onDestroyOptionsMenu; whether it
     * is null decides if onPrepareOptionsMenu moves the badge or builds a new one.
     */
    public BadgeDrawable badge;

    @Override
    public final void onDestroyOptionsMenu() {
        if (badge != null) {
            // Detaching before the field is cleared keeps the overlay from staying drawn on the
            // toolbar; the next onPrepareOptionsMenu then builds a fresh hidden badge.
            BadgeUtils.detachBadgeDrawable(badge, toolbar, R.id.menu_request);
            badge = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Set to null after super so the view hierarchy can be collected; reloadMessages and the
        // pending path in onResume read binding, so they must not run after this.
        binding = null;
        // Pairs with the registration in onCreateView, so the receiver calls back only while a
        // view exists; it uses the context stored in onViewCreated.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(messageReceiver);
        messageViewModel.loadMessages().removeObservers(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search screen is opened with searchExisting=true in its bundle; returning true marks
        // the tap as handled, while false lets other handlers see unmatched items.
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
    public final void onPrepareOptionsMenu(Menu menu) {
        // A badge made before is moved to the menu as it is now, keeping its count.
        if (badge != null) {
            BadgeUtils.detachBadgeDrawable(badge, toolbar, R.id.menu_request);
            // The toolbar is looked up again because the activity may now hold a different toolbar
            // view; detaching from the old reference first keeps two copies from being drawn.
            toolbar = requireActivity().findViewById(R.id.toolbar);
            BadgeUtils.attachBadgeDrawable(badge, toolbar, R.id.menu_request);
            return;
        }
        toolbar = requireActivity().findViewById(R.id.toolbar);
        // A new badge starts hidden and with no number, so nothing is shown until other code sets
        // a count and makes it visible; BadgeDrawable shortens any count longer than 15
        // characters.
        badge = BadgeDrawable.create(context);
        ZoneId zoneId = AppUtils.indiaZone;
        badge.setBackgroundColor(ContextCompat.getColor(context, R.color.error_color));
        badge.setBadgeTextColor(ContextCompat.getColor(context, R.color.white));
        badge.setMaxCharacterCount(15);
        badge.setVisible(false);
        badge.clearNumber();
        // Moves the badge 6 dp down, converted to pixels for the screen density.
        badge.setVerticalOffset(AppUtils.dpToPx(6));
        BadgeUtils.attachBadgeDrawable(badge, toolbar, R.id.menu_request);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag stays true from onResume until onStop, so other code can read whether this
        // screen is in front.
        SharedPreferences.Editor editor = SessionManager.createPreferences(context).sharedPreferences.edit();
        editor.putBoolean("user_on_message_frag", true);
        editor.apply();
        // Notification channels exist from API 26 (O) on, so the cancel helper is called only
        // there, with the "iMessage" key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            MyFirebaseMessagingService.cancelNotifications((NotificationManager) requireActivity().getSystemService(Context.NOTIFICATION_SERVICE), "iMessage");
        }
        // Catches up on a refresh that was flagged while the screen was hidden: the adapter
        // reloads, the scroll task is posted to run after the current main-thread work, and the
        // flag is cleared so this happens once.
        if (scrollPending) {
            adapter.refresh();
            ((RecyclerView) binding.recyclerView).post(new ScrollRunnable(28, this));
            scrollPending = false;
        }
    }

    /**
     * Called by AppBroadcastReceiver for a new message while this screen is shown: reloads the
     * list and scrolls to the newest message, consuming the pending flag the same way onResume
     * does.
     */
    public final void reloadMessages() {
        // Needs a live view, because binding is null after onDestroyView.
        adapter.refresh();
        ((RecyclerView) binding.recyclerView).post(new ScrollRunnable(28, this));
        scrollPending = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cleared on stop rather than on pause, so the flag stays true while the screen is only
        // partly covered.
        SharedPreferences.Editor editor = SessionManager.createPreferences(context).sharedPreferences.edit();
        editor.putBoolean("user_on_message_frag", false);
        editor.apply();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d(logTag, "onViewCreated: 1.0");
        // context is first set here, so onPrepareOptionsMenu (BadgeDrawable.create) and
        // onDestroyView depend on this method having run.
        context = requireContext();
        String userName = SessionManager.createPreferences(context).getUser().getUserName();
        app.dispatch.ActionDispatcher itemListener = new app.dispatch.ActionDispatcher(22, this);
        MultiViewAdapter wrapperAdapter = new MultiViewAdapter(context, new ActionDispatcher(9, this));
        // Two adapters are built: MessageAdapter holds the message rows and gets the stored user
        // name, and MultiViewAdapter feeds the load-state footer that withLoadStateFooter places
        // after those rows in one combined adapter.
        adapter = new MessageAdapter(context, userName, new ContactDiffCallback(9), itemListener);

        ((RecyclerView) binding.recyclerView).setHasFixedSize(true);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter.withLoadStateFooter(new app.ui.list.LoadStateFooter(wrapperAdapter)));
        ((FloatingActionButton) binding.actionButton).setOnClickListener(new ClickHandler(24, this));
        Log.d(logTag, "onViewCreated: 1.1");
        // Tied to the view lifecycle owner, so delivery stops when the view is destroyed and
        // starts again for the next view.
        messageViewModel.loadMessages().observe(getViewLifecycleOwner(), new MessageFragmentObserver(this, 1));
        // A new LiveData replaces any left over from an earlier view before the count request is
        // sent; LiveData hands its latest value to an observer added later, so observing after
        // enqueue loses no value set on it.
        contactViewModel.cachedData = new MutableLiveData();
        ApiClient.getUserApi().getNewContactsCount().enqueue(new MultiModeResponseHandler(7, contactViewModel, context, false));
        contactViewModel.cachedData.observe(getViewLifecycleOwner(), new MessageFragmentObserver(this, 0));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        AppUtils.inflateMenu(menu, inflater, R.menu.menu_search_filter_dark);
        Log.d(logTag, "onCreateOptionsMenu: ");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the framework adds the returned root.
        View view = inflater.inflate(R.layout.item_footer, container, false);
        // id always holds the view being looked up next, so the final exception names the first
        // one missing: with the button found but the list absent, it names messageRecyclerView.
        int id = R.id.fabViewWithText;
        FloatingActionButton fabViewWithText = (FloatingActionButton) c_2.d(R.id.fabViewWithText, view);
        if (fabViewWithText != null) {
            id = R.id.messageRecyclerView;
            RecyclerView messageRecyclerView = (RecyclerView) c_2.d(R.id.messageRecyclerView, view);
            if (messageRecyclerView != null) {
                binding = new FragmentMessageBinding((ConstraintLayout) view, fabViewWithText, messageRecyclerView);

                // Resolve the view models from this fragment's store under their default keys
                ViewModelStore viewModelStore = getViewModelStore();
                // Using this fragment's own store scopes the view models to this fragment, so they
                // survive a configuration change but are not shared with the activity.
                ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                CreationExtras extras = getDefaultViewModelCreationExtras();
                ViewModelProvider resolver = new ViewModelProvider(viewModelStore, factory, extras);
                KClass messageClass = Reflection.getOrCreateKotlinClass(MessageViewModel.class);
                String messageClassName = messageClass.getQualifiedName();
                // Kotlin gives no qualified name for local or anonymous classes, and the key below
                // needs one.
                if (messageClassName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key matches the one ViewModelProvider.get(Class) builds by default,
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.app.iblib.view_model.MessageViewModel",
                // so any default lookup in this store returns the same instance.
                messageViewModel = (MessageViewModel) resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(messageClassName), JvmClassMappingKt.getJavaClass(messageClass));

                ViewModelStore requestStore = getViewModelStore();
                ViewModelProvider.Factory requestFactory = getDefaultViewModelProviderFactory();
                CreationExtras requestExtras = getDefaultViewModelCreationExtras();
                ViewModelProvider requestResolver = new ViewModelProvider(requestStore, requestFactory, requestExtras);
                KClass requestClass = Reflection.getOrCreateKotlinClass(RequestViewModel.class);
                String requestClassName = requestClass.getQualifiedName();
                if (requestClassName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Same steps as above for RequestViewModel through a second provider over the same
                // store; the key differs by class name, so the two models cannot collide.
                contactViewModel = (RequestViewModel) requestResolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(requestClassName), JvmClassMappingKt.getJavaClass(requestClass));

                // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and
                // onOptionsItemSelected are not called for this fragment.
                setHasOptionsMenu(true);
                // Registered once per created view and unregistered in onDestroyView.
                messageReceiver = new AppBroadcastReceiver(2, this);
                LocalBroadcastManager.getInstance(requireContext()).registerReceiver(messageReceiver, new IntentFilter("MESSAGE_RECEIVED"));
                // Hosts without a bottom bar return null here, so the result is checked before
                // use.
                BottomNavigationView bottomNavigationView = (BottomNavigationView) requireActivity().findViewById(R.id.bottom_nav);
                if (bottomNavigationView != null) {
                    // Clear and hide the number on the bottom navigation badge
                    BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.nav_messages);
                    badge.clearNumber();
                    badge.setVisible(false);
                }
                Log.d(logTag, "onCreateView: ");
                return (ConstraintLayout) binding.root;
            }
        }
        // Reached when any lookup returns null; the message gives the resource name of the id last
        // set above.
        throw (new NullPointerException(new StringBuilder("Missing required view with ID: ").append(view.getResources().getResourceName(id)).toString()));
    }
}
