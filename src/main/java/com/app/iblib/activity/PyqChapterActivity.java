/*
 * Shows the chapter list for a subject passed in the launching intent. onCreate inflates the
 * layout and requires its recycler view, then fetches the retained view model and reads the
 * subject parcelable. It attaches a ChapterListAdapter and subscribes that adapter to the view
 * model's pendingData through a ResultObserver. It then enqueues a getPyqChapters request whose
 * callback is a MultiModeResponseHandler holding the view model and this activity, unless the view
 * model already reports it is loading.
 */
package com.app.iblib.activity;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmClassMappingKt;

import app.listeners.ResultObserver;

import app.ui.list.ChapterListAdapter;
import app.ui.list.ContactDiffCallback;

import app.binding.NotificationBinding;

import app.api.ApiClient;

import app.dispatch.ActionDispatcher;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.model.ModelActivitySubject;
import com.app.iblib.repository.MultiModeResponseHandler;
import com.app.iblib.view_model.ModuleSubmitViewModel;
import com.bumptech.glide.c_2;

import androidx.appcompat.app.AppCompatActivity;

public class PyqChapterActivity extends AppCompatActivity {
	public static final int DEFAULT_VALUE = 0;

	public ModelActivitySubject subject;
	public ModuleSubmitViewModel viewModel;

	public NotificationBinding binding;

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		View view = getLayoutInflater().inflate(2131558475, null, false);
		RecyclerView recyclerView = (RecyclerView) c_2.d(2131361805, view);
		// When the lookup yields null, the exception message carries the resource name of the
		// missing ID, so a layout that lacks the list fails here at startup.
		if (recyclerView == null) {
			String resourceName = view.getResources().getResourceName(2131361805);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		ConstraintLayout root = (ConstraintLayout) view;
		binding = new NotificationBinding(root, recyclerView);
		setContentView(root);

		// Obtain the view model from this activity's store under the default key
		var viewModelStore = getViewModelStore();
		var defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
		var defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
		var provider = new ViewModelProvider(viewModelStore,
				defaultViewModelProviderFactory, defaultViewModelCreationExtras);
		var modelClass = Reflection.getOrCreateKotlinClass(ModuleSubmitViewModel.class);
		String qualifiedName = modelClass.getQualifiedName();
		// Local and anonymous classes have no qualified name, so no default key can be built for
		// them.
		if (qualifiedName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// The key is fixed per class, so an instance retained across a configuration change is
		// returned rather than a new one, and the isLoading check below sees its state.
		viewModel = (ModuleSubmitViewModel) provider.get(
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

		var actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}

		Bundle args = getIntent().getExtras();
		if (args != null && !args.isEmpty()) {
			// subject stays null when extras are absent or empty, and is then passed to
			// getPyqChapters unchanged.
			subject = args.getParcelable("modelActivitySubject");
		}

		var adapter = new ChapterListAdapter(new ContactDiffCallback(1), new ActionDispatcher(11, this), 1);
		binding.recyclerView.setAdapter(adapter);

		// Observing with this activity as lifecycle owner stops delivery to the adapter once the
		// activity is destroyed.
		viewModel.pendingData.observe(this, new ResultObserver(17, adapter));

		// Boolean.TRUE.equals treats a null isLoading as not loading, so a fresh view model
		// fetches, while a retained one still marked loading does not enqueue a second request.
		if (!Boolean.TRUE.equals(viewModel.isLoading.getValue())) {
			ApiClient.getUserApi().getPyqChapters(subject).enqueue(new MultiModeResponseHandler(14, viewModel, this, false));
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// Routing Up through the back dispatcher runs any registered back callbacks, the same
			// as a system back press.
			getOnBackPressedDispatcher().onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
