package app.group.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.s_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.StateHolder;
import app.ui.list.MultiTypeAdapter;

import checks.Checks;
import classes.ClassUtils;
import extras.ViewModelExtras;
import provider.ModelProvider;
import reflect.ClassRef;
import util.StringUtils;

import com.app.iblib.view_model.RequestViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists contact requests the user has sent, with pull-to-refresh. The view model and binding come
 * from z; the adapter and observers come from N.
 */
public class ContactRequestsFragment extends s_2 {
    public Context context;
    public StateHolder binding;
    public RequestViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public MultiTypeAdapter adapter;
    /**
     * Starts empty and is handed to the adapter. RequestObserver later replaces both references.
     */
    public List requests = new ArrayList<>();

    @Override
    public final void N(View view) {
        context = S();

        // binding is set in z, so z must run before N.
        RecyclerView event = (RecyclerView) binding.list;
        this.swipeRefresh = (SwipeRefreshLayout) binding.refreshLayout;

        ContactActionListener eventListener = new ContactActionListener(this);
        adapter = new MultiTypeAdapter(context, requests, false, eventListener);
        event.setAdapter(adapter);
        // List updates arrive through RequestObserver kind 0.
        viewModel.contacts.e(Q(), new RequestObserver(this, 0));
        // A separate listener instance from the adapter's; both act on this fragment.
        swipeRefresh.setOnRefreshListener(new ContactActionListener(this));
        this.swipeRefresh.setColorSchemeResources(2131099854);
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131558586, container, false);
        View viewById = com.bumptech.glide.c_2.d(2131362949, view);
        if (viewById != null) {
            // The root view itself is the SwipeRefreshLayout, so it fills both the root and
            // refresh slots of the binding.
            SwipeRefreshLayout refreshListener = (SwipeRefreshLayout) view;
            binding = new StateHolder(refreshListener, (RecyclerView) viewById, refreshListener, 13);
            androidx.fragment.app.x_2 activity = Q();
            k0_2 viewModelStore = activity.getViewModelStore();
            i0_2 defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            ViewModelExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
            Checks.checkNotNull(viewModelStore, "store");
            Checks.checkNotNull(defaultViewModelProviderFactory, "factory");
            ModelProvider factory = StringUtils.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras",
                    viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            ClassRef bswap = ClassUtils.classRef(RequestViewModel.class);
            String canonicalName = bswap.getQualifiedName();
            if (canonicalName == null) {
                // Local and anonymous classes have no canonical name to build the key from.
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            viewModel = (RequestViewModel) factory.get(bswap, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
            return (SwipeRefreshLayout) binding.root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362949)));
    }
}
