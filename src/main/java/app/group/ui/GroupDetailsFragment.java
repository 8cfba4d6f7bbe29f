/*
 * Shows a group's name and members and lets the user leave, message or manage the group.
 * onCreateView checks the required views, builds the binding and fetches a fragment-scoped
 * ContactViewModel. onViewCreated then wires listeners and adapters and calls loadGroupDetails, so
 * groupInfo must already come from the constructor or saved state. Member lists flow from
 * viewModel.contactList into updateMembers, which sets isAdmin, filters hidden members and
 * refreshes the adapter and menu. Status changes go out through updateGroupStatus and return
 * through viewModel.groupInfo.
 */
package app.group.ui;

import app.listeners.SpinnerSelectionListener;

import app.ui.list.ContactAdapter;

import app.api.ApiClient;
import app.dispatch.ActionDispatcher;
import app.listeners.ResultObserver2;
import app.ui.AppUtils;
import app.ui.SessionManager;

import com.app.iblib.repository.ApiResponseCallback;
import com.app.iblib.view_model.ContactGroupCallback;
import com.app.iblib.view_model.ContactInfoCallback;
import com.app.iblib.view_model.ContactViewModel;

import versioning.TypedHolder;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.c_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

import androidx.lifecycle.MutableLiveData;

import binding.GroupDetailsBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.MessageEditDetailsActivity;
import com.app.iblib.model.ModelContact;
import com.app.iblib.model.ModelGroupInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GroupDetailsFragment extends Fragment {
   public static final SpannedString VIEW_PROFILE_LABEL = new SpannedString("View Profile");
   public static final SpannedString DISMISS_ADMIN_LABEL = new SpannedString("Dismiss As Admin");
   public static final SpannedString MAKE_ADMIN_LABEL = new SpannedString("Make Group Admin");
   public static final SpannedString REMOVE_USER_LABEL = new SpannedString("Remove User");
   public GroupDetailsBinding binding;
   public Context context;
   public ModelGroupInfo groupInfo;
   public TextView groupNameView;
   /**
    * Starts false and changes only in updateMembers when the user's own entry is found; it decides
    * whether onCreateOptionsMenu adds items and whether hidden members are filtered.
    */
   public boolean isAdmin = false;
   public Spinner optionsSpinner;
   public ArrayAdapter spinnerAdapter;
   public ContactAdapter membersAdapter;
   public RecyclerView membersList;
   public ModelContact selectedContact;
   public ModelContact selfContact;
   /**
    * Backs spinnerAdapter, which keeps this same list, so it must be changed in place rather than
    * replaced.
    */
   public final ArrayList spinnerItems = new ArrayList();
   public ContactViewModel viewModel;
   /**
    * Starts empty and is replaced, not mutated, by updateMembers, which also hands the new list to
    * membersAdapter.
    */
   public List<ModelContact> members = new ArrayList();
   /**
    * Signed-in user's name, read in onViewCreated; ContactFilter compares member names with it, so
    * it must be set before a member list arrives.
    */
   public String userName;
   /**
    * The contactList observer from the last loadGroupDetails call, kept so the next call can
    * unregister it.
    */
   private GroupDetailsObserver membersObserver;

   public GroupDetailsFragment() {
   }

   /**
    * A null argument leaves groupInfo null, and onCreateView then falls back to the saved state.
    */
   public GroupDetailsFragment(ModelGroupInfo groupInfo) {
      if (groupInfo != null) {
         this.groupInfo = groupInfo;
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putParcelable("groupInfo", groupInfo);
   }

   /**
    * Sends removeGroupMember for memberName in the given group through a new MutableLiveData per
    * call, so results for different members stay apart. Each result is observed by a
    * ResultObserver2 that carries the member name.
    */
   public static void submitMemberAction(GroupDetailsFragment fragment, ModelGroupInfo info, String memberName) {
      ContactViewModel viewModel = fragment.viewModel;
      Context context = fragment.context;
      String groupId = info.getId();
      viewModel.getClass();
      MutableLiveData result = new MutableLiveData();
      ApiClient.getUserApi().removeGroupMember(groupId, memberName).enqueue(new ApiResponseCallback(result, context, 6));
      result.observe(fragment.requireActivity(), new ResultObserver2(fragment, 18, memberName));
   }

   @Override
   public final void onDestroyView() {
      // Cleared before super so the binding, which holds the inflated views, is not kept once the
      // view is gone.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      boolean handled;
      // One item opens MessageEditDetailsActivity with groupInfo, one asks for confirmation before
      // disabling, and one re-activates at once through updateGroupStatus(true) with no prompt.
      if (item.getItemId() == 2131362705) {
         Bundle bundle = new Bundle();
         bundle.putParcelable("groupInfo", this.groupInfo);
         AppUtils.openActivityWithBundle(this.context, MessageEditDetailsActivity.class, bundle);
         handled = true;
      } else if (item.getItemId() == 2131362696) {
         AppUtils.showInputDialog(this.context, "Do you want to disable this Group?\nParticipants won't be able to send or receive messages.", null, new ActionDispatcher(23, this));
         handled = true;
      } else if (item.getItemId() == 2131362699) {
         this.updateGroupStatus(true);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      this.context = requireContext();
      this.userName = SessionManager.createPreferences(this.context).getUser().getUserName();
      GroupDetailsBinding binding = this.binding;
      this.groupNameView = (TextView)binding.E;
      this.membersList = (RecyclerView)binding.C;
      this.optionsSpinner = (Spinner)binding.D;
      GroupClickListener leaveListener = new GroupClickListener(this, 0);
      ((Button)binding.y).setOnClickListener(leaveListener);
      ((FloatingActionButton)this.binding.B).setOnClickListener(new GroupClickListener(this, 1));
      ArrayAdapter adapter = new ArrayAdapter(this.context, 17367043, this.spinnerItems);
      this.spinnerAdapter = adapter;
      this.optionsSpinner.setAdapter(adapter);
      this.optionsSpinner.setSelected(false);
      this.optionsSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, this));
      TypedHolder memberAction = new TypedHolder(25, this);
      // The adapter starts with the current members list, empty on first creation, and gets each
      // later list from updateMembers.
      ContactAdapter contactAdapter = new ContactAdapter(this.context, this.members, memberAction);
      this.membersAdapter = contactAdapter;
      this.membersList.setAdapter(contactAdapter);
      this.loadGroupDetails();
   }

   public final void loadGroupDetails() {
      this.groupNameView.setText(this.groupInfo.getName());
      ContactViewModel viewModel = this.viewModel;
      Context context = this.context;
      String groupId = this.groupInfo.getId();
      viewModel.getClass();
      // The request is enqueued and runs asynchronously; LiveData also replays a value it already
      // holds to the observer registered below.
      ApiClient.getUserApi().getGroupMembers(groupId, 0).enqueue(new ContactInfoCallback(viewModel, context, 1));
      // The observer of an earlier load is replaced, so each update is handled once.
      if (this.membersObserver != null) {
         viewModel.contactList.removeObserver(this.membersObserver);
      }
      this.membersObserver = new GroupDetailsObserver(this, 1);
      // The activity is the lifecycle owner, so this observer outlives the fragment's view; that
      // is why the previous one is removed first.
      viewModel.contactList.observe(this.requireActivity(), this.membersObserver);
   }

   public final void updateGroupStatus(boolean active) {
      if (this.groupInfo == null) {
         return;
      }

      // groupInfo is updated before the request so onCreateOptionsMenu sees the new status when
      // the menu is rebuilt: true gives "ACTIVE", false "DISABLED".
      if (active) {
         this.groupInfo.setStatus("ACTIVE");
      } else {
         this.groupInfo.setStatus("DISABLED");
      }

      // Only id, name and status are copied into the request object, so no other groupInfo fields
      // are sent.
      ModelGroupInfo info = new ModelGroupInfo();
      info.setId(this.groupInfo.getId());
      info.setName(this.groupInfo.getName());
      info.setStatus(this.groupInfo.getStatus());
      ContactViewModel viewModel = this.viewModel;
      Context context = this.context;
      viewModel.getClass();
      ApiClient.getUserApi().createGroup(info).enqueue(new ContactGroupCallback(viewModel, context, 1));
      // All groupInfo observers owned by the activity are dropped before adding the new one, so
      // repeated status changes don't stack observers.
      viewModel.groupInfo.removeObservers(this.requireActivity());
      viewModel.groupInfo.observe(this.requireActivity(), new GroupDetailsObserver(this, 0));
   }

   public final void updateMembers(List list) {
      // ContactFilter action 0 picks the entry whose name equals userName; when none matches,
      // isAdmin keeps its previous value.
      this.selfContact = (ModelContact)list.stream().filter(new ContactFilter(this, 0)).findFirst().orElse(null);
      if (this.selfContact != null) {
         this.isAdmin = this.selfContact.getContactType().equalsIgnoreCase("GROUP_ADMIN");
         this.requireActivity().invalidateOptionsMenu();
      }

      // Non-admins in a group that allows hiding lose hidden members except themselves; admins,
      // and groups without the flag, keep the full list.
      if (!this.isAdmin && this.groupInfo.getAllowHide()) {
         list = (List)list.stream().filter(new ContactFilter(this, 1)).collect(Collectors.toList());
         this.members = list;
      } else {
         this.members = list;
      }

      // Above 10 members the list is capped at 90% of screen height, e.g. 2000 * 90 / 100 = 1800
      // pixels; multiplying first keeps integer division from giving 0. Otherwise -2,
      // WRAP_CONTENT, sizes it to its content.
      if (this.members.size() > 10) {
         ViewGroup.LayoutParams layoutParams = this.membersList.getLayoutParams();
         layoutParams.height = AppUtils.getScreenMetrics().heightPixels * 90 / 100;
         this.membersList.setLayoutParams(layoutParams);
      } else {
         ViewGroup.LayoutParams layoutParams = this.membersList.getLayoutParams();
         layoutParams.height = -2;
         this.membersList.setLayoutParams(layoutParams);
      }

      ContactAdapter adapter = this.membersAdapter;
      List items = this.members;
      boolean allowHide = this.groupInfo.getAllowHide();
      boolean admin = this.isAdmin;
      // The list, the group's allowHide flag and the admin flag are set directly, then
      // notifyDataSetChanged rebinds every row.
      adapter.contacts = items;
      adapter.canManage = allowHide;
      adapter.showHidden = admin;
      adapter.notifyDataSetChanged();
   }

   @Override
   public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // Non-admins get no items. An admin sees the disable item while the group is ACTIVE, and the
      // item that calls updateGroupStatus(true) otherwise.
      if (this.isAdmin) {
         AppUtils.inflateMenu(menu, inflater, 2131689494);
         if (this.groupInfo.getStatus().equalsIgnoreCase("ACTIVE")) {
            menu.findItem(2131362699).setVisible(false);
            // mutate() gives this drawable its own state, so the tint does not reach other users
            // of the same resource.
            Drawable drawable = ContextCompat.getDrawable(this.context, 2131231262).mutate();
            drawable.setTint(ContextCompat.getColor(this.context, 2131099701));
            menu.findItem(2131362696).setIcon(drawable);
         } else {
            menu.findItem(2131362696).setVisible(false);
         }
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The constructor's groupInfo wins; only a fragment built without one restores it from the
      // saved state.
      if (groupInfo == null && savedInstanceState != null) {
         groupInfo = (ModelGroupInfo)savedInstanceState.getParcelable("groupInfo");
      }
      View view = inflater.inflate(2131558583, container, false);
      // missingId advances before each lookup, so the final exception names the first required
      // view that was not found.
      int missingId = 2131361962;
      Button leaveButton = (Button)c_2.d(2131361962, view);
      if (leaveButton != null) {
         missingId = 2131362320;
         FloatingActionButton messageButton = (FloatingActionButton)c_2.d(2131362320, view);
         if (messageButton != null) {
            missingId = 2131362914;
            RecyclerView recyclerView = (RecyclerView)c_2.d(2131362914, view);
            if (recyclerView != null) {
               missingId = 2131363044;
               Spinner spinner = (Spinner)c_2.d(2131363044, view);
               if (spinner != null) {
                  missingId = 2131363322;
                  TextView nameView = (TextView)c_2.d(2131363322, view);
                  if (nameView != null) {
                     this.binding = new GroupDetailsBinding((ConstraintLayout)view, leaveButton, messageButton, recyclerView, spinner, nameView, 9);
                     ViewModelStore store = this.getViewModelStore();
                     ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
                     CreationExtras extras = this.getDefaultViewModelCreationExtras();
                     Intrinsics.checkNotNull(factory, "factory");
                     // Scoped to this fragment's ViewModelStore, so the same ContactViewModel is
                     // returned for as long as that store lives.
                     ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                     KClass modelClass = Reflection.getOrCreateKotlinClass(ContactViewModel.class);
                     String className = modelClass.getQualifiedName();
                     if (className == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                     }

                     this.viewModel = (ContactViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), JvmClassMappingKt.getJavaClass(modelClass));
                     setHasOptionsMenu(true);
                     return (ConstraintLayout)this.binding.r;
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }
}
