/*
 * Feeds LiveData results into the timetable edit form: the subject, period, teacher and year-group
 * dropdowns, plus the save result. For each list it refills the activity's option list, notifies
 * the matching adapter, then tries to preselect the value already held on activity.timetable,
 * setting both the field text and the selected value. Periods and teachers arrive as
 * ModelDataResponse lists whose response is the display text and whose data is the id, so their
 * stored id is matched through findResponseById. Subjects and year groups are plain strings
 * matched directly. activity.timetable must be set before any list arrives.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.model.ModelDataResponse;
import com.app.iblib.model.ModelStringArray;
import com.app.iblib.model.ModelTimetable;

import java.util.Iterator;
import java.util.List;

public final class TimetableEditObserver implements Observer {

    // 0: subjects, 1: periods, 2: save result, 3: teachers, otherwise: year groups
    public final int kind;
    public final TimetableEditDetailsActivity activity;

    public TimetableEditObserver(TimetableEditDetailsActivity timetableEditDetailsActivity, int i) {
        this.kind = i;
        this.activity = timetableEditDetailsActivity;
    }

    @Override
    public final void onChanged(Object object) {
        TimetableEditDetailsActivity editActivity = this.activity;
        switch (this.kind) {
            case 0:
                ModelStringArray subjectArray = (ModelStringArray) object;
                int subjectDefault = TimetableEditDetailsActivity.DEFAULT_STATE;
                editActivity.getClass();
                // When data is null, the options and the field stay as they were.
                if (subjectArray.getData() != null) {
                    // Clearing before addAll makes the options equal the latest list rather than
                    // grow with each update.
                    editActivity.subjectOptions.clear();
                    editActivity.subjectOptions.addAll(subjectArray.getData());
                    editActivity.subjectAdapter.notifyDataSetChanged();
                    // With no saved subject there is no preselection, and the field keeps what it
                    // showed.
                    if (!(editActivity.timetable.getSubject() == null || editActivity.timetable.getSubject().isEmpty())) {
                        int subjectIndex = editActivity.subjectOptions.indexOf(editActivity.timetable.getSubject());
                        // Example: options [Art, Maths] and saved subject Maths give index 1, so
                        // Maths is selected and shown.
                        if (subjectIndex >= 0) {
                            editActivity.selectedSubject = (String) editActivity.subjectOptions.get(subjectIndex);
                            editActivity.subjectField.setText((CharSequence) editActivity.subjectAdapter.getItem(subjectIndex), false);
                            return;
                        }
                        // A saved subject missing from the list is still shown as text, but
                        // selectedSubject is left unchanged.
                        editActivity.subjectField.setText(editActivity.timetable.getSubject(), false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                List periodList = (List) object;
                if (periodList != null) {
                    // periodResponses and periodOptions keep the same order, so an option index
                    // also indexes the response list.
                    editActivity.periodResponses = periodList;
                    editActivity.periodOptions.clear();
                    Iterator periodIterator = editActivity.periodResponses.iterator();
                    while (periodIterator.hasNext()) {
                        editActivity.periodOptions.add(((ModelDataResponse) periodIterator.next()).getResponse());
                    }
                    editActivity.periodAdapter.notifyDataSetChanged();
                    // The saved period id and the responses go to findResponseById; a null result
                    // skips preselection.
                    ModelDataResponse periodResponse = TimetableEditDetailsActivity.findResponseById(editActivity.timetable.getIdPeriod(), editActivity.periodResponses);
                    if (!(editActivity.timetable.getIdPeriod() == null || editActivity.timetable.getIdPeriod().isEmpty() || periodResponse == null)) {
                        // The index is found by display text, so two periods sharing a name
                        // resolve to the first.
                        int periodIndex = editActivity.periodOptions.indexOf(periodResponse.getResponse());
                        if (periodIndex >= 0) {
                            editActivity.selectedPeriodId = periodResponse.getData();
                            editActivity.periodField.setText((CharSequence) editActivity.periodAdapter.getItem(periodIndex), false);
                            return;
                        }
                        // Shows the matched text without setting selectedPeriodId.
                        editActivity.periodField.setText(periodResponse.getResponse(), false);
                        return;
                    }
                    return;
                }
                int periodDefault = TimetableEditDetailsActivity.DEFAULT_STATE;
                editActivity.getClass();
                return;
            case 2:
                ModelTimetable modelTimetable = (ModelTimetable) object;
                int savedDefault = TimetableEditDetailsActivity.DEFAULT_STATE;
                // A non-null saved timetable closes the screen; null keeps the form open for
                // another try.
                if (modelTimetable != null) {
                    editActivity.finish();
                } else {
                    editActivity.getClass();
                }
                return;
            case 3:
                List teacherList = (List) object;
                if (teacherList != null) {
                    // Same refill as periods: the teacher options mirror the response order, so
                    // indexes line up.
                    editActivity.teacherResponses = teacherList;
                    editActivity.teacherOptions.clear();
                    Iterator teacherIterator = editActivity.teacherResponses.iterator();
                    while (teacherIterator.hasNext()) {
                        editActivity.teacherOptions.add(((ModelDataResponse) teacherIterator.next()).getResponse());
                    }
                    editActivity.teacherAdapter.notifyDataSetChanged();
                    ModelDataResponse teacherResponse = TimetableEditDetailsActivity.findResponseById(editActivity.timetable.getTeacher(), editActivity.teacherResponses);
                    if (!(editActivity.timetable.getTeacher() == null || editActivity.timetable.getTeacher().isEmpty() || teacherResponse == null)) {
                        int teacherIndex = editActivity.teacherOptions.indexOf(teacherResponse.getResponse());
                        if (teacherIndex >= 0) {
                            editActivity.selectedTeacherId = teacherResponse.getData();
                            editActivity.teacherField.setText((CharSequence) editActivity.teacherAdapter.getItem(teacherIndex), false);
                            return;
                        }
                        // When the matched name is not among the options, the first option is
                        // shown while selectedTeacherId keeps its previous value.
                        editActivity.teacherField.setText((CharSequence) editActivity.teacherAdapter.getItem(0), false);
                        return;
                    } else if (editActivity.teacherResponses == null || editActivity.teacherResponses.isEmpty()) {
                        // An empty teacher list clears the field.
                        editActivity.teacherField.setText(null, false);
                        return;
                    } else {
                        // No saved teacher: preselect the first one
                        editActivity.selectedTeacherId = ((ModelDataResponse) editActivity.teacherResponses.get(0)).getData();
                        // This also runs when a saved teacher id has no match, so an unmatched
                        // teacher is replaced by the first one.
                        editActivity.teacherField.setText((CharSequence) editActivity.teacherAdapter.getItem(0), false);
                        return;
                    }
                } else {
                    int teacherDefault = TimetableEditDetailsActivity.DEFAULT_STATE;
                    editActivity.getClass();
                    return;
                }
            default:
                ModelStringArray modelStringArray = (ModelStringArray) object;
                int yearGroupDefault = TimetableEditDetailsActivity.DEFAULT_STATE;
                editActivity.getClass();
                // A null model, null data or an empty list leaves the year-group options as they
                // were.
                if (modelStringArray != null && modelStringArray.getData() != null && !modelStringArray.getData().isEmpty()) {
                    editActivity.yearGroupOptions.clear();
                    editActivity.yearGroupOptions.addAll(modelStringArray.getData());
                    editActivity.yearGroupAdapter.notifyDataSetChanged();
                    if (!(editActivity.timetable.getYearGroup() == null || editActivity.timetable.getYearGroup().isEmpty())) {
                        // Matched by exact string; a miss gives -1 and falls through to showing
                        // the saved text.
                        int yearGroupIndex = editActivity.yearGroupOptions.indexOf(editActivity.timetable.getYearGroup());
                        if (yearGroupIndex >= 0) {
                            editActivity.selectedYearGroup = (String) editActivity.yearGroupOptions.get(yearGroupIndex);
                            editActivity.yearGroupField.setText((CharSequence) editActivity.yearGroupAdapter.getItem(yearGroupIndex), false);
                            return;
                        }
                        // The saved year group is shown as text, but selectedYearGroup is not set.
                        editActivity.yearGroupField.setText(editActivity.timetable.getYearGroup(), false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
