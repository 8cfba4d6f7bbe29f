package app.group.ui;

import app.api.ApiClient;
import app.compat.TaskHandler;
import app.ui.AppUtils;
import app.ui.EdgeSpacingDecoration;
import app.ui.list.StatusLabelMap;
import app.ui.list.TaskAdapter;

import checks.Checks;
import classes.ClassUtils;
import extras.ViewModelExtras;
import provider.ModelProvider;
import reflect.ClassRef;
import util.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.s_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ApiCallback;
import com.app.iblib.view_model.LoadingViewModel;

/**
 * Lists tasks fetched for the tag string in cacheKey. cacheKey stays null when the no-argument
 * constructor is used.
 */
public class DemoListFragment extends s_2 {
    public Context context;
    public TaskHandler binding;
    public ListingObserver observer;
    public LoadingViewModel viewModel;
    public TaskAdapter adapter;
    public String cacheKey;
    public final StatusLabelMap stringCache = new StatusLabelMap();

    public DemoListFragment(String tags) {
        this.cacheKey = tags;
    }

    public DemoListFragment() {

    }

    @Override
    public final void C() {
        binding = null;
        viewModel.loading.k(Q());
        c0 = true;
    }

    @Override
    public final void J() {
        c0 = true;
        loadData();
    }

    @Override
    public final void N(View view) {
        // binding is assigned in z, so z must have run on this instance before this line.
        RecyclerView recyclerView = (RecyclerView) binding.list;
        EdgeSpacingDecoration spacing = new EdgeSpacingDecoration(AppUtils.dpToPx(4), false);
        recyclerView.g(spacing);
        adapter = new TaskAdapter(context);
        recyclerView.setAdapter(adapter);
        // loadData passes this field as its observer, so it must be set before the first loadData
        // call.
        observer = new ListingObserver(this, 0);
        // Every change of the loading flag triggers a reload, so each request carries the current
        // flag.
        viewModel.loading.e(o(), new ListingObserver(this, 1));
    }

    public final void loadData() {
        LoadingViewModel viewModel = this.viewModel;
        Context context = this.context;
        String cacheTags = (String) stringCache.get(cacheKey);
        // Unboxing throws NullPointerException if the loading flag holds no value yet; the flag is
        // sent as "1" or "0".
        boolean isLoading = (Boolean) viewModel.loading.d();

        // Throws NullPointerException here, before any request is sent, when cache is null.
        viewModel.cache.getClass();
        // A fresh holder per call, so each reload delivers its own result to the adapter.
        androidx.lifecycle.O_2 liveData1 = new androidx.lifecycle.O_2();
        ApiClient.getTasksApi().getItems(cacheTags, isLoading ? "1" : "0").enqueue(new ApiCallback(
                liveData1, context, 4
        ));
        liveData1.e(o(), observer);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558594, container, false);
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.d(2131362952, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362952);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new TaskHandler(20, (FrameLayout) view, recyclerView, false);
        androidx.fragment.app.x_2 activity = Q();
        k0_2 viewModelStore = activity.getViewModelStore();
        i0_2 defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        ViewModelExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        Checks.checkNotNull(viewModelStore, "store");
        Checks.checkNotNull(defaultViewModelProviderFactory, "factory");
        ModelProvider factory = StringUtils.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras",
                viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ClassRef bswap = ClassUtils.classRef(LoadingViewModel.class);
        String canonicalName = bswap.getQualifiedName();
        // Local and anonymous classes have no canonical name, so the key below could not be
        // formed.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (LoadingViewModel) factory.get(bswap, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
        context = S();
        return (FrameLayout) binding.root;
    }
}
