/*
 * Shows one moderator's profile and the demos linked to them. onCreate reads the moderator from
 * the fragment arguments. onCreateView inflates the layout, checks every required view, builds an
 * ItemHolidayBinding and takes two view models from the activity. onViewCreated fills the text
 * fields, shows or hides the details block, and requests the moderator's demos. The demos arrive
 * through a ResponseCallback into a new LiveData, and MeetingObserver kind 0 puts them into the
 * adapter.
 */
package app.group.ui;

import app.actions.ActionHandler;
import app.api.ApiClient;
import app.binding.ItemHolidayBinding;
import app.ui.AppUtils;
import app.ui.list.MultiViewAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelModerator;
import com.app.iblib.repository.ResponseCallback;
import com.app.iblib.view_model.MeetingViewModel;
import com.app.iblib.view_model.MeetingViewModel2;

import java.util.ArrayList;

public class ModeratorDetailFragment extends Fragment {
    public Context context;
    /**
     * Set from the "model_moderator" argument. onViewCreated reads it without a null check, so the
     * argument must be supplied.
     */
    public ModelModerator moderator;
    public ItemHolidayBinding binding;
    public MeetingViewModel2 meetingViewModel;
    /**
     * Taken from the activity's store, so the same instance is shared with other fragments of that
     * activity that ask for this class.
     */
    public MeetingViewModel demoViewModel;
    public MultiViewAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The context is set first because the adapter and the demos request below both read it.
        this.context = requireContext();
        ((TextView) binding.fullName).setText(moderator.getFullName());
        ((TextView) binding.experience).setText(moderator.getExperience());
        ((TextView) binding.qualification).setText(moderator.getQualification());
        ((TextView) binding.expertise).setText(moderator.getExpertise());

        // The details text and its divider are shown or hidden together, so the divider never
        // appears without the details.
        if (AppUtils.isNotEmpty(moderator.getDetails())) {
            ((TextView) binding.details).setText(moderator.getDetails());
            ((TextView) binding.details).setVisibility(View.VISIBLE);
            ((View) binding.divider).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.details).setVisibility(View.GONE);
            ((View) binding.divider).setVisibility(View.GONE);
        }

        // The adapter starts with an empty list and is filled by MeetingObserver kind 0 once the
        // demos arrive.
        adapter = new MultiViewAdapter(
                this.context, new ArrayList<>(),
                new ActionHandler(22, this),
                4
        );
        ((RecyclerView) binding.demoList).setAdapter(adapter);

        MeetingViewModel demoViewModel = this.demoViewModel;
        Context context = this.context;
        String list = moderator.getDemoList();
        // Throws NullPointerException before the request is sent if the view model's cache is
        // null.
        demoViewModel.cache.getClass();
        // The moderator's demo-list string is wrapped as the data of the request body.
        ModelDataResponse value = new ModelDataResponse();
        value.setData(list);

        MutableLiveData liveData1 = new MutableLiveData();
        ApiClient.getUserApi().getModeratorDemos(value).enqueue(new ResponseCallback(
                liveData1, context, 18
        ));
        // Observing with the view lifecycle owner means a response that arrives after the view is
        // destroyed is not delivered.
        liveData1.observe(getViewLifecycleOwner(), new MeetingObserver(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, moderator stays null, which onViewCreated cannot handle.
        if (getArguments() != null) {
            moderator = getArguments().getParcelable("model_moderator");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558574, container, false);
        // missingId always holds the id currently being looked up, so the single throw at the end
        // names the first required view that is absent. For example, if the divider is found but
        // the next lookup fails, the message names that second id.
        int missingId = 2131362167;
        View divider = com.bumptech.glide.c_2.d(2131362167, view);
        if (divider != null) {
            missingId = 2131362610;
            // This view must be present, but it is not kept in the binding.
            if ((LinearLayout) com.bumptech.glide.c_2.d(2131362610, view) != null) {
                missingId = 2131362942;
                RecyclerView demoList = (RecyclerView) com.bumptech.glide.c_2.d(2131362942, view);
                if (demoList != null) {
                    missingId = 2131363437;
                    TextView details = (TextView) com.bumptech.glide.c_2.d(2131363437, view);
                    if (details != null) {
                        missingId = 2131363438;
                        TextView experience = (TextView) com.bumptech.glide.c_2.d(2131363438, view);
                        if (experience != null) {
                            missingId = 2131363439;
                            TextView expertise = (TextView) com.bumptech.glide.c_2.d(2131363439, view);
                            if (expertise != null) {
                                missingId = 2131363440;
                                TextView fullName = (TextView) com.bumptech.glide.c_2.d(2131363440, view);
                                if (fullName != null) {
                                    missingId = 2131363441;
                                    TextView qualification = (TextView) com.bumptech.glide.c_2.d(2131363441, view);
                                    if (qualification != null) {
                                        // The binding is filled only after every lookup has
                                        // succeeded, so none of its view fields is null.
                                        ItemHolidayBinding holder = new ItemHolidayBinding();
                                        holder.root = (ConstraintLayout) view;
                                        holder.divider = divider;
                                        holder.demoList = demoList;
                                        holder.details = details;
                                        holder.experience = experience;
                                        holder.expertise = expertise;
                                        holder.fullName = fullName;
                                        holder.qualification = qualification;
                                        binding = holder;

                                        androidx.fragment.app.FragmentActivity activity = requireActivity();
                                        ViewModelStore viewModelStore = activity.getViewModelStore();
                                        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                                        CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                                        Intrinsics.checkNotNull(viewModelStore, "store");
                                        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
                                        ViewModelProvider factory = new ViewModelProvider(
                                                viewModelStore, defaultViewModelProviderFactory,
                                                defaultViewModelCreationExtras);
                                        KClass bswap = Reflection.getOrCreateKotlinClass(MeetingViewModel2.class);
                                        String canonicalName = bswap.getQualifiedName();
                                        if (canonicalName == null) {
                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                        }
                                        meetingViewModel = (MeetingViewModel2) factory.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(bswap)
                                        );

                                        // The same provider steps are repeated for the second view
                                        // model. Each is keyed by its own class name, so the two
                                        // never collide in the activity's store.
                                        activity = requireActivity();
                                        viewModelStore = activity.getViewModelStore();
                                        defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
                                        defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                                        Intrinsics.checkNotNull(viewModelStore, "store");
                                        Intrinsics.checkNotNull(defaultViewModelProviderFactory, "factory");
                                        factory = new ViewModelProvider(
                                                viewModelStore, defaultViewModelProviderFactory,
                                                defaultViewModelCreationExtras);
                                        bswap = Reflection.getOrCreateKotlinClass(MeetingViewModel.class);
                                        canonicalName = bswap.getQualifiedName();
                                        if (canonicalName == null) {
                                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                        }
                                        demoViewModel = (MeetingViewModel) factory.get(
                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(bswap)
                                        );

                                        return (ConstraintLayout) binding.root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id held in missingId at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
