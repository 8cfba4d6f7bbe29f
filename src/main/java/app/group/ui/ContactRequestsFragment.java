/*
 * Shows the user's sent contact requests in a swipe-refreshable list. onCreateView inflates the
 * layout, builds the binding and gets a RequestViewModel from the host activity. onViewCreated
 * then wires the adapter, the errorState observer and the refresh listener, so it relies on the
 * view model already being set. RequestObserver receives the data, and ContactActionListener
 * starts fetches and revocations.
 */
package app.group.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ItemFooterBinding;
import app.ui.list.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import com.app.iblib.view_model.RequestViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContactRequestsFragment extends Fragment {
    public Context context;
    public ItemFooterBinding binding;
    public RequestViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public MultiTypeAdapter adapter;
    /**
     * This is the first list given to the adapter; RequestObserver kind 0 replaces it with each
     * list it receives.
     */
    public List requests = new ArrayList<>();

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        context = requireContext();

        RecyclerView event = (RecyclerView) binding.list;
        this.swipeRefresh = (SwipeRefreshLayout) binding.refreshLayout;

        // Row clicks and swipe refreshes each get their own ContactActionListener. Both instances
        // hold only this fragment, so they behave the same.
        ContactActionListener eventListener = new ContactActionListener(this);
        adapter = new MultiTypeAdapter(context, requests, false, eventListener);
        event.setAdapter(adapter);
        // Kind 0 treats every value of errorState as the request list. Tying the observer to the
        // view lifecycle stops updates once the view is destroyed.
        viewModel.errorState.observe(getViewLifecycleOwner(), new RequestObserver(this, 0));
        swipeRefresh.setOnRefreshListener(new ContactActionListener(this));
        this.swipeRefresh.setColorSchemeResources(2131099854);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(2131558586, container, false);
        View viewById = com.bumptech.glide.c_2.d(2131362949, view);
        // The root is treated as the refresh layout only after the list child is found. Otherwise
        // the resource name of the missing view is reported in the throw below.
        if (viewById != null) {
            SwipeRefreshLayout refreshListener = (SwipeRefreshLayout) view;
            binding = new ItemFooterBinding(refreshListener, (RecyclerView) viewById, refreshListener, 13);
            androidx.fragment.app.FragmentActivity activity = requireActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNull(viewModelStore, "store");
            Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
            // The provider uses the activity's store, so the view model outlives this fragment's
            // view and is shared with any other fragment of the activity that asks for the same
            // class.
            ViewModelProvider factory = new ViewModelProvider(
                    viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            KClass bswap = Reflection.getOrCreateKotlinClass(RequestViewModel.class);
            String canonicalName = bswap.getQualifiedName();
            // getQualifiedName returns null for local and anonymous classes, which have no name to
            // build a key from.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key follows ViewModelProvider's default-key format, so a plain get(Class) on the
            // same store returns this same instance.
            viewModel = (RequestViewModel) factory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(bswap));
            return (SwipeRefreshLayout) binding.root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362949)));
    }
}
