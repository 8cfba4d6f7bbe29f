/*
 * Displays a payment list in an LCEERecyclerView and refetches it on every resume:
 * getSchoolPayments with remoteKey when fetchById is set, otherwise getLedger with cacheKey.
 * onCreateView inflates the layout, builds the TaskHandler binding and takes a
 * VoucherPartnerViewModel from the activity; onViewCreated then adds a divider and a
 * DashboardAdapter over items. Each fetch fills a new MutableLiveData through ResponseCallback,
 * which a LedgerListObserver holding this fragment watches. The keys and flag go into the saved
 * state and come back in onCreate, so a recreated fragment repeats the same fetch.
 */
package app.group.ui;

import app.api.ApiClient;
import app.compat.TaskHandler;
import app.ui.DividerDecoration;
import app.ui.list.DashboardAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.R;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.utils.LCEERecyclerView;
import com.app.iblib.view_model.VoucherPartnerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list fetched by id or by cache key, chosen by fetchById; the keys and flag come only
 * from the constructors or saved state.
 */
public class ItemListFragment2 extends Fragment {

    public TaskHandler binding;
    /**
     * Set in onViewCreated and handed to ResponseCallback in onResume; onResume follows
     * onViewCreated in the fragment lifecycle, so a fetch always sees it set.
     */
    public Context context;
    public DashboardAdapter adapter;
    public List items;
    public VoucherPartnerViewModel viewModel;
    /**
     * Only the key chosen by fetchById is read: remoteKey for getSchoolPayments, cacheKey for
     * getLedger.
     */
    public String cacheKey = null, remoteKey = null;
    public boolean fetchById = false;



    /**
     * The keys stay null and fetchById stays false, so onResume takes the getItems branch.
     */
    public ItemListFragment2() {
        this.items = new ArrayList();
    }

    /**
     * The system recreates fragments through the no-arg constructor, which would drop these
     * values; onSaveInstanceState and onCreate carry them across.
     */
    public ItemListFragment2(String cacheKey, String remoteKey,boolean fetchById) {
        this.items = new ArrayList();
        this.fetchById = fetchById;
        this.cacheKey = cacheKey;
        this.remoteKey = remoteKey;
    }

    // Leaves every field at its default value.
    public ItemListFragment2(int unused) {
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cacheKey", cacheKey);
        outState.putString("remoteKey", remoteKey);
        outState.putBoolean("fetchById", fetchById);
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle exists only on recreation, so a fresh fragment keeps its constructor values; a
        // key missing from the bundle reads back as null or false.
        if (savedInstanceState != null) {
            cacheKey = savedInstanceState.getString("cacheKey");
            remoteKey = savedInstanceState.getString("remoteKey");
            fetchById = savedInstanceState.getBoolean("fetchById");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (fetchById) {
            // Each resume makes a new LiveData and a new observer, observed against the activity's
            // lifecycle rather than the fragment's.
            MutableLiveData liveData = new MutableLiveData();
            ApiClient.getPaymentApi().getSchoolPayments(remoteKey).enqueue(new ResponseCallback(liveData, this.context, 18));
            liveData.observe(requireActivity(), new LedgerListObserver(this, 0));
        } else {
            MutableLiveData liveData = new MutableLiveData();
            ApiClient.getPaymentApi().getLedger(cacheKey).enqueue(new ResponseCallback(liveData, this.context, 17));
            liveData.observe(requireActivity(), new LedgerListObserver(this, 1));
        }
    }

    /**
     * binding is assigned in onCreateView, so this must run after it; otherwise binding.owner fails on null.
     */
    @Override
    public final void onViewCreated(View v, android.os.Bundle savedInstanceState) {
        this.context = requireContext();
        RecyclerView recyclerView = ((LCEERecyclerView) binding.owner).getRecyclerView();
        recyclerView.addItemDecoration(new DividerDecoration(this.context));
        adapter = new DashboardAdapter(this.context, this.items, 3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inf, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View view = inf.inflate(R.layout.fragment_member_list, viewGroup, false);
        // id tracks the view being checked, so the exception below names whichever lookup came
        // back null.
        int id = R.id.empty;
        LinearLayout empty = (LinearLayout) com.bumptech.glide.c_2.d(R.id.empty, view);
        if (empty != null) {
            id = R.id.lce_recyclerView;
            LCEERecyclerView lceRecyclerView = (LCEERecyclerView) com.bumptech.glide.c_2.d(R.id.lce_recyclerView, view);
            if (lceRecyclerView != null) {
                this.binding = new TaskHandler(18, (ConstraintLayout) view, lceRecyclerView, false);
                FragmentActivity activity = requireActivity();
                // Store, factory and extras all come from the activity, so every caller in that
                // activity that asks for this class under the default key gets one shared
                // instance.
                ViewModelStore viewModelStore = activity.getViewModelStore();
                ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras);
                String canonicalName = VoucherPartnerViewModel.class.getCanonicalName();
                if (canonicalName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // This is the key ViewModelProvider.get(Class) builds itself, so both forms reach
                // the same instance.
                this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName),
                        VoucherPartnerViewModel.class);
                return (ConstraintLayout) this.binding.payload;
            }
        }
        // Reached when either view is missing; getResourceName turns id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
