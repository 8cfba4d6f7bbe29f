/*
 * Shows a daily timetable in an LCEERecyclerView and fetches it again on every resume.
 * onCreateView inflates the layout and builds the binding. onViewCreated gets a SettingsViewModel
 * from the host activity's store, sets the context and installs a ScheduleAdapter. loadData calls
 * the timetable API with key and cacheKey, routes the reply through ApiCallback into a new
 * LiveData, and hands that LiveData to UiResultObserver kind 13 with this fragment.
 */
package app.group.ui;

import app.api.ApiClient;
import app.binding.FragmentListBinding;
import app.listeners.UiResultObserver;
import app.ui.list.ScheduleAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.repository.ApiCallback;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.SettingsViewModel;

import java.util.ArrayList;

public class RecyclerListFragment extends Fragment {
    /**
     * Sent as the first argument of getDailyTimetable, with cacheKey as the second.
     */
    public String key;
    public Context context;
    public String cacheKey;
    public LCEERecyclerView recyclerView;
    public boolean loaded;
    public SettingsViewModel viewModel;
    public FragmentListBinding binding;
    public ScheduleAdapter adapter;

    public RecyclerListFragment() {}

    public RecyclerListFragment(int index) {}

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so viewModel, context and the view lifecycle owner are
        // set when loadData first runs.
        loadData();
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // The view model is taken here rather than in onCreateView. It is still in place before
        // the first onResume calls loadData.
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNull(viewModelStore, "store");
        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
        ViewModelProvider factory = new ViewModelProvider(
                viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass bswap = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        String canonicalName = bswap.getQualifiedName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (SettingsViewModel) factory.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(bswap)
        );
        context = requireContext();

        recyclerView = binding.list;
        // The adapter starts with an empty list and is kept in a field so it can be updated later.
        recyclerView.getRecyclerView().setAdapter(adapter = new ScheduleAdapter(context, new ArrayList<>()));
    }

    public final void loadData() {
        SettingsViewModel viewModel = this.viewModel;
        Context context = this.context;
        String keys = cacheKey;
        // Throws NullPointerException before the request is sent if the view model's cache is
        // null.
        viewModel.cache.getClass();
        // Each call creates a new LiveData observed with the view lifecycle owner, so each resume
        // adds one observer that lasts until the view is destroyed.
        androidx.lifecycle.MutableLiveData liveData1 = new androidx.lifecycle.MutableLiveData();
        ApiClient.getTimetableApi().getDailyTimetable(key, keys).enqueue(new ApiCallback(
                liveData1, context, 8
        ));
        liveData1.observe(getViewLifecycleOwner(), new UiResultObserver(13, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131558596, container, false);
        // The layout cannot be used without this list, so its resource name is reported if it is
        // absent.
        LCEERecyclerView list = (LCEERecyclerView) com.bumptech.glide.c_2.d(2131362947, view);
        if (list == null) {
            String resourceName = view.getResources().getResourceName(2131362947);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        binding = new FragmentListBinding(layout, list);
        return layout;
    }
}
