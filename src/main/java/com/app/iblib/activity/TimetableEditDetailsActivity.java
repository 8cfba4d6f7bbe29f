/*
 * Drives a form for creating or editing one timetable entry. onCreate binds the layout, obtains
 * three view models and wires five dropdowns, two date fields and a save button. It then picks
 * edit or create mode from the launching intent's extras. Dropdown picks land in the selected*
 * fields, and updateTimetableFromFields copies the non-empty ones, plus the date texts, into the
 * shared timetable object. Option data is requested through ApiClient and delivered to LiveData
 * observers built with this activity. Once the timetable has a period id, saveTimetable posts it
 * to the available-teachers endpoint and observes the reply.
 */
package com.app.iblib.activity;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.gif.popup.ActionClickListener;

import app.listeners.TextFieldPickerCallback;
import app.listeners.DialogClickListener;
import app.listeners.TimetableEditObserver;
import app.listeners.TimetableItemClickListener;
import app.listeners.MeetingFilter;

import app.binding.TimetableEditDetailsBinding;


import app.api.ApiClient;

import kotlin.jvm.internal.Intrinsics;




import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelTimetable;
import com.app.iblib.repository.TimetableEditResponseHandler;
import com.app.iblib.repository.TimetableDetailsCallback;
import com.app.iblib.view_model.DataFetchViewModel;
import com.app.iblib.view_model.ItemViewModel;
import com.app.iblib.view_model.SettingsViewModel;
import com.bumptech.glide.c_2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the form state for one timetable entry; the selected* strings and option lists are public
 * so the listener, handler and observer objects given this activity can read and change them.
 */
public class TimetableEditDetailsActivity extends AppCompatActivity {
	
	public static final int DEFAULT_STATE;
	public DataFetchViewModel classViewModel;
	public AutoCompleteTextView dayField;
	public AutoCompleteTextView periodField;
	public AutoCompleteTextView yearGroupField;
	public AutoCompleteTextView subjectField;
	public AutoCompleteTextView teacherField;
	public TextInputEditText startDateField;
	public TextInputEditText endDateField;
	public Button saveButton;
	public ArrayAdapter dayAdapter;
	public ArrayAdapter subjectAdapter;
	public ArrayAdapter yearGroupAdapter;
	public ArrayAdapter periodAdapter;
	public ArrayAdapter teacherAdapter;
	public SettingsViewModel timetableSaveViewModel;
	public ItemViewModel periodViewModel;
	public ModelTimetable timetable;
	public List<ModelDataResponse> periodResponses;
	/**
	 * Fixed day labels backing the day dropdown; their positions double as adapter indices, so
	 * "Wed" is index 2 both here and in dayAdapter.
	 */
	public final List<String> dayNames = Arrays.asList("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun");
	public List<ModelDataResponse> teacherResponses;
	public TimetableEditDetailsBinding binding;
	public String selectedDay = "";
	/**
	 * Each options list is the backing list of its ArrayAdapter, so the adapter shows whatever
	 * this list holds.
	 */
	public final ArrayList<String> subjectOptions = new ArrayList<>();
	public String selectedSubject = "";
	public final ArrayList<String> yearGroupOptions = new ArrayList<>();
	public String selectedYearGroup = "";
	public final ArrayList<String> periodOptions = new ArrayList<>();
	/**
	 * Period and teacher selections keep the id from ModelDataResponse.getData, while their fields
	 * show the getResponse text.
	 */
	public String selectedPeriodId = "";
	public final ArrayList<String> teacherOptions = new ArrayList<>();
	public String selectedTeacherId = "";
	/**
	 * Alias of this, used as the Context for the adapters and passed to the response handlers.
	 */
	public final TimetableEditDetailsActivity activity = this;

	static {
		DEFAULT_STATE = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent and attached later through setContentView; the root must be a
		// ConstraintLayout or the cast below throws ClassCastException.
		View view = getLayoutInflater().inflate(2131558508, null, false);
		Button button = (Button) requireView(view, 2131361983);
		AutoCompleteTextView dayView = (AutoCompleteTextView) requireView(view, 2131362203);
		TextInputEditText endDateView = (TextInputEditText) requireView(view, 2131362204);
		AutoCompleteTextView periodView = (AutoCompleteTextView) requireView(view, 2131362205);
		TextInputEditText startDateView = (TextInputEditText) requireView(view, 2131362206);
		AutoCompleteTextView subjectView = (AutoCompleteTextView) requireView(view, 2131362207);
		AutoCompleteTextView teacherView = (AutoCompleteTextView) requireView(view, 2131362208);
		AutoCompleteTextView yearGroupView = (AutoCompleteTextView) requireView(view, 2131362209);
		// These lookups discard their result but still make the activity fail with the resource
		// name if a view is absent from the layout.
		requireView(view, 2131363159);
		requireView(view, 2131363160);
		requireView(view, 2131363161);
		requireView(view, 2131363162);
		requireView(view, 2131363163);
		TextInputLayout periodLayout = (TextInputLayout) requireView(view, 2131363164);
		requireView(view, 2131363165);
		ConstraintLayout rootLayout = (ConstraintLayout) view;
		binding = new TimetableEditDetailsBinding(rootLayout, button, dayView, endDateView, periodView, startDateView,
				subjectView, teacherView, yearGroupView, periodLayout);
		setContentView(rootLayout);

		ViewModelStore settingsStore = getViewModelStore();
		ViewModelProvider.Factory settingsFactory = getDefaultViewModelProviderFactory();
		CreationExtras settingsExtras = getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNull(settingsStore, "store");
		Intrinsics.checkNotNull(settingsFactory, "factory");
		// The key "DefaultKey:" plus the class's qualified name matches the key the stock
		// ViewModelProvider.get(Class) uses, so this returns the same instance across
		// configuration changes.
		ViewModelProvider settingsProvider = new ViewModelProvider(settingsStore, settingsFactory, settingsExtras);
		KClass settingsClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
		String settingsName = settingsClass.getQualifiedName();
		// Local and anonymous classes have no qualified name, so no key can be built for them.
		if (settingsName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		timetableSaveViewModel = (SettingsViewModel) settingsProvider.get(
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(settingsName), JvmClassMappingKt.getJavaClass(settingsClass));

		ViewModelStore itemStore = getViewModelStore();
		ViewModelProvider.Factory itemFactory = getDefaultViewModelProviderFactory();
		CreationExtras itemExtras = getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNull(itemStore, "store");
		Intrinsics.checkNotNull(itemFactory, "factory");
		ViewModelProvider itemProvider = new ViewModelProvider(itemStore, itemFactory, itemExtras);
		KClass itemClass = Reflection.getOrCreateKotlinClass(ItemViewModel.class);
		String itemName = itemClass.getQualifiedName();
		if (itemName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		periodViewModel = (ItemViewModel) itemProvider.get(
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(itemName), JvmClassMappingKt.getJavaClass(itemClass));

		ViewModelStore dataStore = getViewModelStore();
		ViewModelProvider.Factory dataFactory = getDefaultViewModelProviderFactory();
		CreationExtras dataExtras = getDefaultViewModelCreationExtras();
		Intrinsics.checkNotNull(dataStore, "store");
		Intrinsics.checkNotNull(dataFactory, "factory");
		ViewModelProvider dataProvider = new ViewModelProvider(dataStore, dataFactory, dataExtras);
		KClass dataClass = Reflection.getOrCreateKotlinClass(DataFetchViewModel.class);
		String dataName = dataClass.getQualifiedName();
		if (dataName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		classViewModel = (DataFetchViewModel) dataProvider.get(
				"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(dataName), JvmClassMappingKt.getJavaClass(dataClass));

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
		}
		endDateField = binding.endDateField;
		startDateField = binding.startDateField;
		saveButton = binding.saveButton;
		periodField = binding.periodField;
		dayField = binding.dayField;
		yearGroupField = binding.yearGroupField;
		subjectField = binding.subjectField;
		teacherField = binding.teacherField;
		// A threshold of 1 makes suggestions appear after a single typed character.
		dayField.setThreshold(1);
		periodField.setThreshold(1);
		yearGroupField.setThreshold(1);
		subjectField.setThreshold(1);
		teacherField.setThreshold(1);
		dayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, dayNames);
		dayField.setAdapter(dayAdapter);
		// Each dropdown gets its own TimetableItemClickListener, told apart by the index argument
		// 0 to 4.
		dayField.setOnItemClickListener(new TimetableItemClickListener(this, 0));
		subjectAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, subjectOptions);
		subjectField.setAdapter(subjectAdapter);
		subjectField.setOnItemClickListener(new TimetableItemClickListener(this, 1));
		yearGroupAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, yearGroupOptions);
		yearGroupField.setAdapter(yearGroupAdapter);
		yearGroupField.setOnItemClickListener(new TimetableItemClickListener(this, 2));
		periodAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, periodOptions);
		periodField.setAdapter(periodAdapter);
		periodField.setOnItemClickListener(new TimetableItemClickListener(this, 3));
		teacherAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, teacherOptions);
		teacherField.setAdapter(teacherAdapter);
		teacherField.setOnItemClickListener(new TimetableItemClickListener(this, 4));
		TextInputEditText startDateInput = startDateField;
		// Each date field gets a DialogClickListener that carries the field itself and a
		// TextFieldPickerCallback wrapping that same field.
		DialogClickListener startHandler = new DialogClickListener(this, new TextFieldPickerCallback(startDateInput), startDateInput, 1);
		startDateInput.setOnClickListener(startHandler);
		TextInputEditText endDateInput = endDateField;
		DialogClickListener endHandler = new DialogClickListener(this, new TextFieldPickerCallback(endDateInput), endDateInput, 1);
		endDateInput.setOnClickListener(endHandler);
		saveButton.setOnClickListener(new ActionClickListener(29, this));
		Bundle extras = getIntent().getExtras();
		// A "model_timetable" parcel selects edit mode; otherwise create mode runs, and it
		// requires extras to be non-null.
		if (extras != null && !extras.isEmpty() && extras.containsKey("model_timetable")) {
			timetable = extras.getParcelable("model_timetable");
			// requireNonNull throws NullPointerException if the activity has no support action
			// bar.
			Objects.requireNonNull(actionBar).setTitle(2132017884);
			saveButton.setText(2132017884);
		} else {
			Objects.requireNonNull(extras);
			selectedDay = extras.getString("selectedDay");
			Objects.requireNonNull(actionBar).setTitle(2132017348);
			saveButton.setText(2132017348);
			timetable = new ModelTimetable();
			// Maps the passed day label to its adapter position, so "Wed" gives index 2 and the
			// field shows adapter item 2 without filtering.
			int dayIndex = dayNames.indexOf(selectedDay);
			dayField.setText((CharSequence) dayAdapter.getItem(dayIndex), false);
			startDateField.setText(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
			// The default end date is three months after today; java.time clamps to the month's
			// last valid day, so the 31st of a month can become the 30th.
			endDateField.setText(LocalDate.now().plusMonths(3L).format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
			// The period input stays disabled until updateTimetableFromFields sees a non-empty
			// period id.
			binding.periodLayout.setEnabled(false);
		}
		MutableLiveData itemData = new MutableLiveData();
		// Subject options come from the study API. The handler (index 0) posts into itemData, and
		// the observer with index 0 receives it.
		ApiClient.getStudyApi().getSubjectOptions(1, 1).enqueue(new TimetableEditResponseHandler(itemData, activity, 0));
		itemData.observe(this, new TimetableEditObserver(this, 0));
		// DataFetchViewModel's result is observed by the observer variant with index 4.
		classViewModel.fetchData(activity).observe(this, new TimetableEditObserver(this, 4));
		MutableLiveData timetablesData = new MutableLiveData();
		// Period data comes from the timetable API through handler and observer index 1.
		ApiClient.getTimetableApi().getPeriodsData().enqueue(new TimetableEditResponseHandler(timetablesData, activity, 1));
		timetablesData.observe(this, new TimetableEditObserver(this, 1));
		// Sends a request only if the timetable already has a period id, which in edit mode lets
		// the initial teacher request go out at once.
		saveTimetable();
		// Prefill the form when an existing timetable entry is being edited
		if (timetable.getId() != null) {
			if (timetable.getStartDate() != null && !timetable.getStartDate().isEmpty()) {
				startDateField.setText(timetable.getStartDate());
			}
			if (timetable.getEndDate() != null && !timetable.getEndDate().isEmpty()) {
				endDateField.setText(timetable.getEndDate());
			}
			if (timetable.getDay() != null && !timetable.getDay().isEmpty()) {
				int dayIndex = dayNames.indexOf(timetable.getDay());
				selectedDay = dayNames.get(dayIndex);
				dayField.setText((CharSequence) dayAdapter.getItem(dayIndex), false);
			}
			// Prefill only runs when the options list already holds entries. If the stored subject
			// is not among them, the raw text is shown and selectedSubject stays empty, so
			// updateTimetableFromFields keeps the stored value.
			if (timetable.getSubject() != null && !timetable.getSubject().isEmpty() && !subjectOptions.isEmpty()) {
				int subjectIndex = subjectOptions.indexOf(timetable.getSubject());
				if (subjectIndex >= 0) {
					selectedSubject = subjectOptions.get(subjectIndex);
					subjectField.setText((CharSequence) subjectAdapter.getItem(subjectIndex), false);
				} else {
					subjectField.setText(timetable.getSubject(), false);
				}
			}
			if (timetable.getYearGroup() != null && !timetable.getYearGroup().isEmpty() && !yearGroupOptions.isEmpty()) {
				int groupIndex = yearGroupOptions.indexOf(timetable.getYearGroup());
				if (groupIndex >= 0) {
					selectedYearGroup = yearGroupOptions.get(groupIndex);
					yearGroupField.setText((CharSequence) yearGroupAdapter.getItem(groupIndex), false);
				} else {
					yearGroupField.setText(timetable.getYearGroup(), false);
				}
			}
			// The stored period is an id; it is resolved to its response entry, whose display text
			// is then searched for in periodOptions.
			ModelDataResponse period = findResponseById(timetable.getIdPeriod(), periodResponses);
			if (timetable.getIdPeriod() != null && !timetable.getIdPeriod().isEmpty() && period != null && !periodOptions.isEmpty()) {
				int periodIndex = periodOptions.indexOf(period.getResponse());
				if (periodIndex >= 0) {
					// Keeps the id, not the label, so a later update writes the id back into the
					// timetable.
					selectedPeriodId = period.getData();
					periodField.setText((CharSequence) periodAdapter.getItem(periodIndex), false);
				} else {
					periodField.setText(period.getResponse(), false);
				}
			}
			// Teacher prefill follows the same id-to-label lookup as the period, against
			// teacherResponses.
			ModelDataResponse teacher = findResponseById(timetable.getTeacher(), teacherResponses);
			if (timetable.getTeacher() != null && !timetable.getTeacher().isEmpty() && teacher != null && !teacherOptions.isEmpty()) {
				int teacherIndex = teacherOptions.indexOf(teacher.getResponse());
				if (teacherIndex >= 0) {
					selectedTeacherId = teacher.getData();
					teacherField.setText((CharSequence) teacherAdapter.getItem(teacherIndex), false);
				} else {
					teacherField.setText(teacher.getResponse(), false);
				}
			}
		}
	}
	
	// Looks up a required child view and fails with its resource name when it is missing
	private static View requireView(View root, int id) {
		// A null result means the id is not present under root.
		View found = c_2.d(id, root);
		if (found == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		return found;
	}
	
	/**
	 * Overwrites timetable values only with non-empty selections, so a selection left empty keeps
	 * the timetable's previous value. Passing true also triggers saveTimetable.
	 */
	public final void updateTimetableFromFields(boolean saveRequest) {
		if (selectedDay != null && !selectedDay.isEmpty()) {
			timetable.setDay(selectedDay);
		}
		if (selectedSubject != null && !selectedSubject.isEmpty()) {
			timetable.setSubject(selectedSubject);
		}
		if (selectedYearGroup != null && !selectedYearGroup.isEmpty()) {
			timetable.setYearGroup(selectedYearGroup);
		}
		// The period input's enabled state tracks whether a period id is currently chosen.
		if (selectedPeriodId != null && !selectedPeriodId.isEmpty()) {
			timetable.setIdPeriod(selectedPeriodId);
			binding.periodLayout.setEnabled(true);
		} else {
			binding.periodLayout.setEnabled(false);
		}
		if (selectedTeacherId != null && !selectedTeacherId.isEmpty()) {
			timetable.setTeacher(selectedTeacherId);
		}
		Editable startText = startDateField.getText();
		// requireNonNull throws if the field returns no Editable; an empty date text leaves the
		// stored date unchanged.
		if (!Objects.requireNonNull(startText).toString().isEmpty()) {
			timetable.setStartDate(startDateField.getText().toString());
		}
		Editable endText = endDateField.getText();
		if (!Objects.requireNonNull(endText).toString().isEmpty()) {
			timetable.setEndDate(endDateField.getText().toString());
		}
		if (saveRequest) {
			saveTimetable();
		}
	}
	
	/**
	 * Without a non-empty period id nothing is sent. Each call creates a fresh LiveData and
	 * attaches a new observer with index 3 to it.
	 */
	public final void saveTimetable() {
		if (timetable.getIdPeriod() != null && !timetable.getIdPeriod().isEmpty()) {
			MutableLiveData saveData = new MutableLiveData();
			// Sends the whole timetable to getAvailableTeachers; TimetableDetailsCallback with
			// index 1 posts the reply into saveData.
			ApiClient.getTimetableApi().getAvailableTeachers(timetable).enqueue(new TimetableDetailsCallback(saveData, activity, 1));
			saveData.observe(this, new TimetableEditObserver(this, 3));
		}
	}
	
	/**
	 * Returns null when the list is null. Otherwise it returns the first element the MeetingFilter
	 * built from id and 1 accepts, or null if none does.
	 */
	public static ModelDataResponse findResponseById(String id, List<ModelDataResponse> responses) {
		if (responses == null) {
			return null;
		}
		return (ModelDataResponse) responses.stream().filter(new MeetingFilter(id, 1)).findFirst().orElse(null);
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow, enabled in onCreate, closes this screen instead of navigating to
		// a parent activity.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
