/*
 * Lists tasks in a RecyclerView and fetches them again each time the fragment resumes.
 * onCreateView restores cacheKey from saved state when needed, builds the binding and gets a
 * LoadingViewModel from the host activity. onViewCreated installs the adapter and two
 * ListingObserver instances. Each loadData call sends a tasks request through ApiCallback into a
 * new LiveData, and the kind 0 observer puts the returned list into the adapter. A change of the
 * view model's loading flag triggers kind 1, which calls loadData again.
 */
package app.group.ui;

import app.api.ApiClient;
import app.binding.FragmentTaskListBinding;
import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;
import app.ui.list.StatusLabelMap;
import app.ui.list.TaskAdapter;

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
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ApiCallback;
import com.app.iblib.view_model.LoadingViewModel;

/**
 * Lists tasks fetched for the tag string in cacheKey. cacheKey stays null when the no-argument
 * constructor is used and no saved state holds it.
 */
public class DemoListFragment extends Fragment {
    public Context context;
    public FragmentTaskListBinding binding;
    /**
     * This kind 0 observer is reused for every LiveData that loadData creates. It is set in
     * onViewCreated, so loadData must not run before that.
     */
    public ListingObserver observer;
    public LoadingViewModel viewModel;
    public TaskAdapter adapter;
    public String cacheKey;
    /**
     * loadData looks up cacheKey here, and the result is the first argument of getAllTasks.
     */
    public final StatusLabelMap stringCache = new StatusLabelMap();

    public DemoListFragment(String tags) {
        this.cacheKey = tags;
    }

    public DemoListFragment() {

    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreateView recover cacheKey when the system recreates the fragment through the
        // no-argument constructor.
        outState.putString("cacheKey", cacheKey);
    }

    @Override
    public final void onDestroyView() {
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        binding = null;
        viewModel.loading.removeObservers(requireActivity());
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so viewModel, observer and the view lifecycle owner
        // are already in place.
        loadData();
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) binding.list;
        EdgeSpacingDecoration spacing = new EdgeSpacingDecoration(AppUtils.dpToPx(4), false);
        recyclerView.addItemDecoration(spacing);
        adapter = new TaskAdapter(context);
        recyclerView.setAdapter(adapter);
        observer = new ListingObserver(this, 0);
        viewModel.loading.observe(getViewLifecycleOwner(), new ListingObserver(this, 1));
    }

    public final void loadData() {
        LoadingViewModel viewModel = this.viewModel;
        Context context = this.context;
        String cacheTags = (String) stringCache.get(cacheKey);
        // loading must hold a value before this runs, because unboxing a null throws. A true value
        // is sent as "1" and false as "0".
        boolean isLoading = (Boolean) viewModel.loading.getValue();

        viewModel.cache.getClass();
        // Each call creates its own LiveData, so each response reaches the observer once. Earlier
        // LiveData objects stay observed until the view is destroyed.
        androidx.lifecycle.MutableLiveData liveData1 = new androidx.lifecycle.MutableLiveData();
        ApiClient.getTasksApi().getAllTasks(cacheTags, isLoading ? "1" : "0").enqueue(new ApiCallback(
                liveData1, context, 4
        ));
        liveData1.observe(getViewLifecycleOwner(), observer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // A key passed to the constructor is kept even when saved state holds another.
        if (cacheKey == null && savedInstanceState != null) {
            cacheKey = savedInstanceState.getString("cacheKey");
        }
        View view = inflater.inflate(2131558594, container, false);
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.d(2131362952, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362952);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FragmentTaskListBinding((FrameLayout) view, recyclerView);
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNull(viewModelStore, "store");
        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
        ViewModelProvider factory = new ViewModelProvider(
                viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass bswap = Reflection.getOrCreateKotlinClass(LoadingViewModel.class);
        String canonicalName = bswap.getQualifiedName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (LoadingViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(bswap));
        // context is set here rather than in onViewCreated, which reads it to build the adapter.
        context = requireContext();
        return (FrameLayout) binding.root;
    }
}
