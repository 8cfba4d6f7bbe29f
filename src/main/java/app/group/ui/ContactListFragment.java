/*
 * Displays a list backed by a DashboardAdapter and reloads it from a payments request every time
 * the fragment resumes. onCreateView inflates the layout, builds the binding and fetches a
 * VoucherPartnerViewModel. onViewCreated captures the context and attaches the adapter over items.
 * onResume then sends the request with filterKey and hands the response, through a LiveData, to a
 * UiResultObserver. filterKey survives recreation through the saved-state bundle.
 */
package app.group.ui;

import app.listeners.UiResultObserver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.VoucherPartnerViewModel;
import com.bumptech.glide.c_2;
import app.binding.ItemPairBinding;

import app.api.ApiClient;
import kotlin.jvm.internal.Reflection;
import app.ui.list.DashboardAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;

public class ContactListFragment extends Fragment {

    public VoucherPartnerViewModel viewModel;
    public List items;
    public Context context;
    public String filterKey;
    public DashboardAdapter adapter;
    public ItemPairBinding binding;


    /**
     * filterKey starts null, unless saved state holds it, and is passed as-is to getContactInfos.
     */
    public ContactListFragment() {
        items = new ArrayList<>();
        filterKey = null;
    }

    public ContactListFragment(int i) {
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate; a null filterKey round-trips as null.
        outState.putString("filterKey", filterKey);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the constructor's value stands.
        if (savedInstanceState != null) {
            filterKey = savedInstanceState.getString("filterKey");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh LiveData and request are made on each resume. context is already set here,
        // because onViewCreated runs before onResume.
        MutableLiveData liveData = new MutableLiveData();
        ApiClient.getPaymentApi().getPayments(filterKey).enqueue(new ResponseCallback(liveData, context, 15));
        liveData.observe(requireActivity(), new UiResultObserver(11, this));
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        context = requireContext();
        ((LCEERecyclerView) binding.y).getRecyclerView().setAdapter(adapter = new DashboardAdapter(context, items, 4));
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(2131558585, container, false);
        LCEERecyclerView recyclerView = (LCEERecyclerView) c_2.d(2131362921, view);
        // A null result fails fast, with the id's resource name in the exception message.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362921);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the inflated layout's root to be a LinearLayout.
        binding = new ItemPairBinding((LinearLayout) view, 16, recyclerView);
        // the view model is scoped to the host activity
        FragmentActivity activity = requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider resolver = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The qualified name is part of the key below, so a class without one is rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses the DefaultKey format, so any code in this activity that gets this class by
        // its default key receives this same instance.
        viewModel = resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), VoucherPartnerViewModel.class);
        return (LinearLayout) binding.r;
    }
}
