/*
 * Shows a pull-to-refresh list backed by an activity-scoped RequestViewModel. onCreateView
 * requires the list view, builds a binding whose root is itself the SwipeRefreshLayout, and gets
 * the view model. onViewCreated then attaches a MultiTypeAdapter over items, observes the view
 * model's loading state, and sends swipe refreshes to a RequestActionListener. items is created
 * empty in the constructor, and the same list is handed to each new adapter.
 */
package app.group.ui;

import app.listeners.UiResultObserver;
import app.ui.list.MultiTypeAdapter;

import binding.ItemFooterBinding;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.JvmClassMappingKt;


import kotlin.reflect.KClass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.iblib.view_model.RequestViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class RefreshListFragment extends Fragment {

    public Context context;
    /**
     * Created once per fragment instance, so it outlives view recreation and is reused by each new
     * adapter.
     */
    public List items;
    public ItemFooterBinding binding;
    public SwipeRefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public RequestViewModel viewModel;

    public RefreshListFragment() {
        items = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(2131558588, container, false);
        RecyclerView recyclerView = (RecyclerView) com.bumptech.glide.c_2.d(2131362950, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362950);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is the SwipeRefreshLayout itself, so the same view is passed to the
        // binding twice.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view;
        binding = new ItemFooterBinding(layout, recyclerView, layout, 14);
        // View model shared with the hosting activity
        FragmentActivity activity = requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(RequestViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The KClass is turned back into a Java class for get; the key matches the one get(Class)
        // builds, so every fragment of this activity shares the instance.
        viewModel = (RequestViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        return (SwipeRefreshLayout) binding.root;
    }

    @Override
    public final void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        context  = requireContext();
        // content and container are the list and refresh layout handed to the binding in
        // onCreateView.
        RecyclerView recyclerView = (RecyclerView) binding.content;
        refreshLayout = (SwipeRefreshLayout) binding.container;
        // The adapter and the refresh listener each receive their own RequestActionListener for
        // this fragment.
        adapter = new MultiTypeAdapter(context, items, true, new RequestActionListener(this));
        recyclerView.setAdapter(adapter);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and a recreated view registers a fresh one.
        viewModel.loadingState.observe(getViewLifecycleOwner(), new UiResultObserver(8, this));
        refreshLayout.setOnRefreshListener(new RequestActionListener(this));
        // Sets the refresh spinner's colors from a color resource id.
        refreshLayout.setColorSchemeResources(2131099854);
    }
}
