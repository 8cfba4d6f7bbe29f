/*
 * Shows a list of invoice records, fetched on every resume in one of two modes fixed by the
 * constructor used. The three-string constructor asks for monthly invoices between two dates with
 * a filter, and the one-string constructor asks for income and expense invoices. onCreateView
 * builds the binding and the activity-scoped view model, onViewCreated attaches an adapter over
 * items2, and onResume enqueues the request and lets a RecordListObserver swap the result into
 * that adapter. The mode and its arguments are saved in the instance state and restored in
 * onCreate, so a fragment rebuilt through the no-argument constructor repeats the same request.
 */
package app.group.ui;

import app.api.ApiClient;
import app.api.PaymentApi;

import app.ui.list.DashboardAdapter;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;



import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import app.binding.ItemPairBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class InvoiceListFragment extends Fragment {

    public ItemPairBinding binding2;
    public VoucherPartnerViewModel viewModel2;
    public Context context;
    /**
     * Non-null from construction, so the adapter built in onViewCreated always has a list.
     */
    public List items2 = new ArrayList<>();
    public DashboardAdapter adapter2;
    /**
     * True selects the monthly request in onResume; set by the constructors and by onCreate from
     * saved state.
     */
    public boolean isOffline;
    /**
     * Request arguments; userId2 is null in monthly mode, and all four are null after the
     * no-argument constructor until onCreate restores them.
     */
    public String startDate, endDate, filter, userId2;

    /**
     * With no arguments and no saved state, the income and expense request is sent with a null
     * status.
     */
    public InvoiceListFragment() {
        isOffline = false;
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the mode and arguments lets a recreated fragment, built through the no-argument
        // constructor, send the same request again.
        outState.putBoolean("isOffline", isOffline);
        outState.putString("startDate", startDate);
        outState.putString("endDate", endDate);
        outState.putString("filter", filter);
        outState.putString("userId2", userId2);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no bundle, and the values set by the constructor stay in
        // place.
        if (savedInstanceState != null) {
            isOffline = savedInstanceState.getBoolean("isOffline");
            startDate = savedInstanceState.getString("startDate");
            endDate = savedInstanceState.getString("endDate");
            filter = savedInstanceState.getString("filter");
            userId2 = savedInstanceState.getString("userId2");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResume() {
        super.onResume();
        // Only the type-and-month constructor sets this flag, which selects the monthly invoices
        // request. Otherwise the income and expense invoices of status userId2 are fetched.
        if (isOffline) {
            // A new LiveData and observer are made on every resume, so each return to the screen
            // sends a fresh request. The activity is the owner, so each observer stays registered
            // as long as the activity lives rather than only as long as this fragment's view.
            MutableLiveData liveData = new MutableLiveData();
            PaymentApi service = ApiClient.getPaymentApi();
            service.getMonthlyInvoices(startDate, endDate, filter, userId2).enqueue(new ResponseCallback(liveData, context, 17));
            liveData.observe(requireActivity(), new RecordListObserver(this, 0));
        } else {
            MutableLiveData liveData = new MutableLiveData();
            ApiClient.getPaymentApi().getIncomeExpenseInvoices(userId2).enqueue(new ResponseCallback(liveData, context, 16));
            liveData.observe(requireActivity(), new RecordListObserver(this, 1));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // If the record list lookup returns null, a NullPointerException naming the missing
        // resource stops inflation at once.
        View view = inflater.inflate(2131558577, container, false);
        LCEERecyclerView recyclerView = (LCEERecyclerView) com.bumptech.glide.c_2.d(2131362904, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131362904);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding2 = new ItemPairBinding((ConstraintLayout) view, 15, recyclerView);
        // View model shared with the hosting activity
        FragmentActivity activity = requireActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(VoucherPartnerViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which cannot be used to
        // build the key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the qualified class name, the same key
        // ViewModelProvider.get(Class) builds, so a lookup by class elsewhere returns this same
        // instance.
        viewModel2 = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), VoucherPartnerViewModel.class);
        return (ConstraintLayout) binding2.r;
    }

    /**
     * Monthly mode: userId2 is null and is passed to getMonthlyInvoices as null.
     */
    public InvoiceListFragment(String startDate,String endDate,String filter) {
        this.isOffline = true;
        this.startDate = startDate;
        this.endDate = endDate;
        this.filter = filter;
        this.userId2 = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        // context is first set here, and onResume runs after view creation, so the callbacks
        // created there receive a non-null context.
        context = requireContext();
        RecyclerView recyclerView = ((LCEERecyclerView) binding2.y).getRecyclerView();
        // The adapter starts over items2, which is empty on first creation; RecordListObserver
        // later replaces both this list and the adapter's list.
        adapter2 = new DashboardAdapter(context,items2, 2);
        recyclerView.setAdapter(adapter2);
    }

    /**
     * Income and expense mode for the given status value; startDate, endDate and filter stay null.
     */
    public InvoiceListFragment(String userId2) {
        this.isOffline = false;
        this.userId2 = userId2;
    }
}
