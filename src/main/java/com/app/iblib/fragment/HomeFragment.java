/*
 * Builds and runs the home dashboard screen. onCreateView binds the layout's views into a
 * FragmentHomeBinding, failing fast if one is absent, and takes two view models from the
 * activity's store. onViewCreated fills the category, activity, banner and meeting lists, starts a
 * five-second repeating task, and fires network calls whose callbacks receive this fragment.
 * onResume refreshes the toolbar title and profile header from the stored user, while refresh
 * reloads notifications behind the isRefreshing guard. The timer, task and binding live only from
 * onViewCreated to onDestroyView, which cancels and clears them so the next view gets fresh ones.
 */
package com.app.iblib.fragment;

import app.actions.ActionHandler;
import app.ui.list.AdsAdapter;
import app.ui.list.DashboardAdapter;
import app.ui.list.MeetingAdapter;
import app.ui.list.MultiTypeAdapter;
import com.google.android.material.badge.BadgeUtils;
import app.binding.FragmentHomeBinding;
import com.google.android.material.badge.BadgeDrawable;
import kotlin.reflect.KClass;
import app.group.ui.AutoScrollListener;
import app.group.ui.HomeCallbacks;
import app.group.ui.HomeClickListener;
import app.group.ui.HomeObserver;
import app.group.ui.HomeResponseCallback;
import app.group.ui.MeetingCallbacks;
import app.model.ContactInfo;
import app.api.ApiClient;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Reflection;
import androidx.recyclerview.widget.PagerSnapHelper;
import kotlin.jvm.JvmClassMappingKt;
import app.ui.AppUtils;
import app.ui.MediaFiles;
import app.ui.SessionManager;
import app.prefs.UserPreferences;
import app.listeners.PeriodicUiTask;
import app.listeners.ResultObserver2;
import app.listeners.ScaledLinearLayoutManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.WalletActivity;
import com.app.iblib.model.ModelUser;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.DeviceRegistrationViewModel;
import com.app.iblib.view_model.MeetingViewModel2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class HomeFragment extends Fragment {
    public Context context;
    public MeetingViewModel2 homeViewModel;
    public DeviceRegistrationViewModel userViewModel;
    public FragmentHomeBinding binding;
    public BadgeDrawable badge;
    public Toolbar toolbar;
    public ContactInfo batchInfo;
    /**
     * False while the options menu exists: onCreateOptionsMenu sets it false and
     * onDestroyOptionsMenu sets it true.
     */
    public boolean menuHidden = false;
    public MeetingAdapter upcomingAdapter;
    public MultiTypeAdapter listAdapter;
    public HomeCallbacks listener;
    public AdsAdapter bannerAdapter;
    public AdsAdapter activityAdapter;
    /**
     * Set by refresh before it starts a request; while true, further refresh calls return without
     * doing anything.
     */
    public boolean isRefreshing;
    /**
     * True from onDestroyView until the next onViewCreated resets it.
     */
    public boolean destroyed;

    /**
     * Created in onViewCreated, then cancelled and cleared in onDestroyView; a cancelled Timer
     * cannot schedule again, so each new view needs a new one.
     */
    public Timer refreshTimer;
    /**
     * A TimerTask can be scheduled only once, so it is cleared on view teardown and rebuilt with
     * the next view.
     */
    public PeriodicUiTask refreshTask;
    public ModelUser user;
    /**
     * Backing list handed to bannerAdapter; courseList plays the same part for activityAdapter.
     * Both are created with the fragment and so outlive its view.
     */
    public List bannerList = new ArrayList<>();
    public int pageIndex = 0;
    public List courseList = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131558576, container, false);
        // Bind each required view; the id of the first missing one is reported
        int missingId = 2131362071;
        // Only checked for presence; this result is not kept in the binding, and neither is the
        // fourth RecyclerView lookup below.
        if ((ConstraintLayout) com.bumptech.glide.c_2.d(2131362071, view) != null) {
            // missingId is advanced before each lookup, so when one returns null the chain falls
            // through to the throw with that view's id still set.
            missingId = 2131362131;
            View headerView = com.bumptech.glide.c_2.d(2131362131, view);
            if (headerView != null) {
                missingId = 2131362142;
                View separatorView = com.bumptech.glide.c_2.d(2131362142, view);
                if (separatorView != null) {
                    missingId = 2131362560;
                    ImageView iconButton = (ImageView) com.bumptech.glide.c_2.d(2131362560, view);
                    if (iconButton != null) {
                        missingId = 2131362638;
                        LinearLayout actionRow = (LinearLayout) com.bumptech.glide.c_2.d(2131362638, view);
                        if (actionRow != null) {
                            missingId = 2131362892;
                            RecyclerView categoryList = (RecyclerView) com.bumptech.glide.c_2.d(2131362892, view);
                            if (categoryList != null) {
                                missingId = 2131362893;
                                RecyclerView activityList = (RecyclerView) com.bumptech.glide.c_2.d(2131362893, view);
                                if (activityList != null) {
                                    missingId = 2131362895;
                                    RecyclerView bannerPager = (RecyclerView) com.bumptech.glide.c_2.d(2131362895, view);
                                    if (bannerPager != null) {
                                        missingId = 2131362902;
                                        if ((RecyclerView) com.bumptech.glide.c_2.d(2131362902, view) != null) {
                                            missingId = 2131362908;
                                            RecyclerView meetingList = (RecyclerView) com.bumptech.glide.c_2.d(2131362908,
                                                    view);
                                            if (meetingList != null) {
                                                missingId = 2131363462;
                                                TextView yearText = (TextView) com.bumptech.glide.c_2.d(2131363462, view);
                                                if (yearText != null) {
                                                    missingId = 2131363472;
                                                    TextView nameText = (TextView) com.bumptech.glide.c_2.d(2131363472,
                                                            view);
                                                    if (nameText != null) {
                                                        missingId = 2131363475;
                                                        TextView currText = (TextView) com.bumptech.glide.c_2.d(2131363475,
                                                                view);
                                                        if (currText != null) {
                                                            // The layout's root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            LinearLayout root = (LinearLayout) view;
                                                            FragmentHomeBinding holder = new FragmentHomeBinding();
                                                            holder.root = root;
                                                            holder.headerView = headerView;
                                                            holder.separatorView = separatorView;
                                                            holder.iconButton = iconButton;
                                                            holder.actionRow = actionRow;
                                                            holder.categoryList = categoryList;
                                                            holder.activityList = activityList;
                                                            holder.bannerPager = bannerPager;
                                                            holder.meetingList = meetingList;
                                                            holder.yearText = yearText;
                                                            holder.nameText = nameText;
                                                            holder.currText = currText;
                                                            binding = holder;

                                                            // Activity-scoped view models
                                                            FragmentActivity activity = requireActivity();
                                                            ViewModelStore viewModelStore = activity.getViewModelStore();
                                                            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                                                            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                                                            // Built from the activity's store, so the view model
                                                            // outlives this view; MeetingFragment takes
                                                            // MeetingViewModel2 the same way and so gets the
                                                            // same instance.
                                                            ViewModelProvider homeProvider = new ViewModelProvider(
                                                                    viewModelStore,
                                                                    defaultViewModelProviderFactory,
                                                                    defaultViewModelCreationExtras);
                                                            KClass homeClass = Reflection.getOrCreateKotlinClass(MeetingViewModel2.class);
                                                            String homeName = homeClass.getQualifiedName();
                                                            // Kotlin reflection gives no qualified name for
                                                            // local or anonymous classes, which would leave no
                                                            // stable key for the store.
                                                            if (homeName == null) {
                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                            }
                                                            // The key matches the one ViewModelProvider builds
                                                            // for get(Class), so any lookup by class in this
                                                            // activity reaches the same stored instance.
                                                            homeViewModel = (MeetingViewModel2) homeProvider.get(
                                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                    .concat(homeName), JvmClassMappingKt.getJavaClass(homeClass));

                                                            FragmentActivity userActivity = requireActivity();
                                                            ViewModelStore userViewModelStore = userActivity.getViewModelStore();
                                                            ViewModelProvider.Factory userProviderFactory = userActivity.getDefaultViewModelProviderFactory();
                                                            CreationExtras userCreationExtras = userActivity.getDefaultViewModelCreationExtras();
                                                            ViewModelProvider userProvider = new ViewModelProvider(
                                                                    userViewModelStore,
                                                                    userProviderFactory,
                                                                    userCreationExtras);
                                                            KClass userClass = Reflection.getOrCreateKotlinClass(DeviceRegistrationViewModel.class);
                                                            String userName = userClass.getQualifiedName();
                                                            if (userName == null) {
                                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                            }
                                                            userViewModel = (DeviceRegistrationViewModel) userProvider.get(
                                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                    .concat(userName), JvmClassMappingKt.getJavaClass(userClass));
                                                            // Without this, onCreateOptionsMenu and
                                                            // onOptionsItemSelected are not called for this
                                                            // fragment.
                                                            setHasOptionsMenu(true);
                                                            return (LinearLayout) binding.root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/entry form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        AppUtils.inflateMenu(menu, inflater, 2131689492);
        // Recreating the menu resets the flag; onDestroyOptionsMenu sets it back to true.
        menuHidden = false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 2131362729) {
            // The refresh item hands refresh its own on-screen view, found in the activity by the
            // same id, which refresh passes on to its result observer.
            refresh(requireActivity().findViewById(id));
            return true;
        } else if (id == 2131362730) {
            // The second item opens WalletActivity using context, which is only set once
            // onViewCreated has run; any other id returns false so other handlers may take it.
            AppUtils.openActivity(context, WalletActivity.class);
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume, so changes to the stored user made elsewhere show when the screen
        // comes back.
        UserPreferences session = SessionManager.createPreferences(context);
        user = session.getUser();
        toolbar = (Toolbar) requireActivity().findViewById(2131363505);
        // Throws NullPointerException if the host activity has no toolbar with that id.
        Objects.requireNonNull(toolbar);
        // With no stored user, or a user whose school name is empty, the title is Home; otherwise
        // the school name is shown.
        toolbar.setTitle(user != null && AppUtils.isNotEmpty(user.getSchoolName()) ? user.getSchoolName() : "Home");
        // With no stored user the header texts keep whatever they showed before.
        if (user != null) {
            ((TextView) binding.yearText).setText(user.getCurrYear());
            ((TextView) binding.currText).setText(user.getCurr());
            // A null result skips both the name line and the profile picture.
            batchInfo = AppUtils.fetchUser(user.getUserName(), false);
            if (batchInfo != null) {
                ((TextView) binding.nameText).setText(batchInfo.getDisplayName() + " | ID: " + user.getUserId());
                // The picture comes from the profile folder at the stored image path, with a
                // HomeCallbacks holding this fragment as the callback.
                MediaFiles.loadImage(new HomeCallbacks(this), context, MediaFiles.profileFolder, batchInfo.imagePath);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        context = requireContext();
        // Reset here, so the timer check below creates a timer whenever refreshTimer is null.
        destroyed = false;

        // Four fixed category keys for the horizontal dashboard strip.
        List<String> categoryItems = Arrays.asList("courses", "activity", "pyq", "performance");
        DashboardAdapter adapter = new DashboardAdapter(context, categoryItems, 1);
        ((RecyclerView) binding.categoryList).setLayoutManager(new ScaledLinearLayoutManager(RecyclerView.HORIZONTAL, 1, false));
        ((RecyclerView) binding.categoryList).setAdapter(adapter);

        // One ActionHandler serves both AdsAdapter instances; they differ only in their list and
        // their last argument, 0 for the activity list and 1 for the banners.
        ActionHandler actions = new ActionHandler(23, this);
        activityAdapter = new AdsAdapter(context, courseList, actions, 0);
        ((RecyclerView) binding.activityList).setLayoutManager(new ScaledLinearLayoutManager(RecyclerView.HORIZONTAL, 1, false));
        ((RecyclerView) binding.activityList).setAdapter(activityAdapter);

        // Makes the banner list settle on a single item after each scroll or fling, so it behaves
        // like a pager.
        new PagerSnapHelper().attachToRecyclerView((RecyclerView) binding.bannerPager);

        bannerAdapter = new AdsAdapter(context, bannerList, actions, 1);
        ((RecyclerView) binding.bannerPager).setAdapter(bannerAdapter);
        // A one-element array gives a mutable flag the scroll listener holds by reference, which a
        // captured boolean local could not be.
        boolean[] isDragging = new boolean[]{false};
        ((RecyclerView) binding.bannerPager).addOnScrollListener(new AutoScrollListener(this, isDragging));

        // Periodic task every five seconds, first run after five seconds
        if (refreshTimer == null && !destroyed) refreshTimer = new Timer();
        if (refreshTask == null) refreshTask = new PeriodicUiTask(1, this);
        // scheduleAtFixedRate throws IllegalStateException for a cancelled timer or an already
        // scheduled task, which is why onDestroyView clears both fields.
        refreshTimer.scheduleAtFixedRate(refreshTask, 5000, 5000);

        upcomingAdapter = new MeetingAdapter(context, new MeetingCallbacks(this));
        ((RecyclerView) binding.meetingList).setAdapter(upcomingAdapter);

        ((ImageView) binding.iconButton).setOnClickListener(new HomeClickListener(this, 0));
        ((LinearLayout) binding.actionRow).setOnClickListener(new HomeClickListener(this, 1));

        listener = new HomeCallbacks(this);
        listAdapter = new MultiTypeAdapter(context, new ArrayList<>(), new HomeCallbacks(this), false);

        // The calls below are all asynchronous and each callback or observer is given this
        // fragment; their results may arrive in any order.
        ApiClient.getUserApi().getAds().enqueue(new HomeResponseCallback(this, 0));
        ApiClient.getUserApi().getAdCourses().enqueue(new MeetingCallbacks(this));
        // Observed with the view lifecycle owner, so LiveData drops this observer when the view is
        // destroyed and a recreated view does not gather duplicates.
        homeViewModel.fetchMeetings(false).observe(getViewLifecycleOwner(), new HomeObserver(this, 0));
        // Passing null gives the notification result observer no menu view.
        refresh(null);
        ApiClient.getMessageApi().getUnreadCount().enqueue(new HomeResponseCallback(this, 1));
    }

    /**
     * Reloads notifications: removes the toolbar badge from the refresh menu item, enqueues
     * getNotifications with argument 1 through a ResponseCallback writing into a new
     * MutableLiveData, then observes that LiveData with a ResultObserver2 that carries the
     * optional menu view.
     */
    public final void refresh(View view) {
        // Only one refresh at a time
        if (isRefreshing) return;
        // Set before the request, so a repeated tap while it is pending returns at once.
        isRefreshing = true;
        BadgeUtils.detachBadgeDrawable(badge, toolbar, 2131362729);
        DeviceRegistrationViewModel viewModel = userViewModel;
        // A fresh LiveData per call means each observer sees only the result of its own call.
        MutableLiveData result = new MutableLiveData();
        ApiClient.getUserApi().getNotifications(1).enqueue(new ResponseCallback(result, viewModel.getApplication(), 6));
        // The activity is the lifecycle owner, so this observer stays active past this view's
        // lifetime for as long as the activity lives.
        result.observe(requireActivity(), new ResultObserver2(this, 17, view));
    }

    @Override
    public final void onDestroyOptionsMenu() {
        // The badge may never have been created; only an existing one is detached and then
        // cleared.
        if (badge != null) {
            BadgeUtils.detachBadgeDrawable(badge, toolbar, 2131362729);
            badge = null;
        }
        menuHidden = true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling task and timer stops the five-second runs, which would otherwise keep firing
        // with a reference to this fragment after its binding is cleared.
        refreshTask.cancel();
        refreshTimer.cancel();

        // Cleared so the next onViewCreated builds a new timer and task, since cancelled ones
        // cannot be scheduled again.
        refreshTask = null;
        refreshTimer = null;

        destroyed = true;
        // Dropping the binding releases the old view hierarchy; nothing running after this may
        // read binding fields.
        binding = null;
    }
}
