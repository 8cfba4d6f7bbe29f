/*
 * Loads a user's balance and invoice list into a layout of two text views above a record list.
 * onCreateView checks four child views in order, builds the binding and gets an activity-scoped
 * view model. onViewCreated wraps items in a DashboardAdapter. onResume enqueues two requests,
 * each feeding a new LiveData watched by a DataObserver of matching kind. No method here assigns
 * userId after construction.
 */
package app.group.ui;

import app.api.ApiClient;
import app.api.PaymentApi;

import app.ui.list.DashboardAdapter;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;



import app.media.ItemSectionBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.VoucherPartnerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows balance texts above an invoice list. Both are loaded in onResume.
 */
public class ItemListFragment extends Fragment {

    public Context context;
    /**
     * Shared by reference with the adapter; DataObserver replaces it with each non-empty result.
     */
    public List items;
    public ItemSectionBinding binding;
    public VoucherPartnerViewModel viewModel;
    public DashboardAdapter adapter;
    /**
     * Passed to both requests in onResume.
     */
    public String userId;

    public ItemListFragment() {
        items = new ArrayList<>();
        userId = null;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResume() {
        super.onResume();
        MutableLiveData balanceData = new MutableLiveData();
        PaymentApi service = ApiClient.getPaymentApi();
        // Read once into a local, so both requests go out with the same value.
        String userId = this.userId;
        service.getBalance(userId).enqueue(new ResponseCallback(balanceData, context, 14));
        // The fragment is the lifecycle owner, so updates arrive only while it is at least
        // started; every resume adds a new LiveData and a new observer.
        balanceData.observe(this, new DataObserver(this, 0));
        MutableLiveData invoiceData = new MutableLiveData();
        // getInvoices receives null as its second argument here.
        ApiClient.getPaymentApi().getInvoices(userId, null).enqueue(new ResponseCallback(invoiceData, context, 16));
        invoiceData.observe(this, new DataObserver(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(2131558578, container, false);
        // missingId always holds the id of the next view to be checked, so the exception names the
        // first view that is absent. For example, if the list is found but the first text view is
        // not, the message carries the name of 2131363265.
        int missingId = 2131362601;
        // The LinearLayout is only checked for presence; it is not passed to the binding.
        if ((LinearLayout) com.bumptech.glide.c_2.d(2131362601, view) != null) {
            missingId = 2131362904;
            LCEERecyclerView recordList = (LCEERecyclerView) com.bumptech.glide.c_2.d(2131362904, view);
            if (recordList != null) {
                missingId = 2131363265;
                TextView dataText = (TextView) com.bumptech.glide.c_2.d(2131363265, view);
                if (dataText != null) {
                    missingId = 2131363268;
                    TextView responseText = (TextView) com.bumptech.glide.c_2.d(2131363268, view);
                    if (responseText != null) {
                        binding = new ItemSectionBinding((ConstraintLayout) view, recordList, dataText, responseText);
                        // View model shared with the hosting activity
                        FragmentActivity activity = requireActivity();
                        ViewModelStore viewModelStore = activity.getViewModelStore();
                        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                        KClass modelClass = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
                        String qualifiedName = modelClass.getQualifiedName();
                        if (qualifiedName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                                VoucherPartnerViewModel.class);
                        return (ConstraintLayout) binding.root;
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        context = requireContext();
        // Valid only after onCreateView has created the binding.
        RecyclerView recyclerView = ((LCEERecyclerView) binding.recordList).getRecyclerView();
        // A new adapter is built whenever the view is created and wraps the current items, so data
        // loaded before the view was recreated shows again.
        adapter = new DashboardAdapter(context,items, 2);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The argument is not used; unlike the no-argument constructor, this one leaves items null
     * until an observer assigns a list.
     */
    public ItemListFragment(int value) {}
}
