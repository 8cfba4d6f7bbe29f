/*
 * Handles picks from five adapter views on the timetable edit screen, with the type choosing the
 * list: 0 day, 1 subject, 2 year group, 3 period, and any other type teacher. Each branch reads
 * the entry at the clicked position from the activity's matching list and stores it in the
 * matching selected field. It then calls updateTimetableFromFields. Day, subject and year group
 * store the list string itself, while period and teacher store getData from a ModelDataResponse.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.app.iblib.activity.TimetableEditDetailsActivity;
import com.app.iblib.model.ModelDataResponse;

public final class TimetableItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final TimetableEditDetailsActivity activity;

    public TimetableItemClickListener(TimetableEditDetailsActivity timetableEditDetailsActivity, int type) {
        this.type = type;
        this.activity = timetableEditDetailsActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.type) {
            case 0: {
                TimetableEditDetailsActivity timetableActivity = this.activity;
                // The adapter's rows must line up with dayNames index for index, or the wrong day
                // is stored; a position outside the list throws.
                timetableActivity.selectedDay = (String) timetableActivity.dayNames.get(position);
                timetableActivity.updateTimetableFromFields(true);
                return;
            }
            case 1: {
                TimetableEditDetailsActivity timetableActivity = this.activity;
                // Subject and year group follow the same pattern against their own option lists.
                timetableActivity.selectedSubject = (String) timetableActivity.subjectOptions.get(position);
                timetableActivity.updateTimetableFromFields(true);
                return;
            }
            case 2: {
                TimetableEditDetailsActivity timetableActivity = this.activity;
                timetableActivity.selectedYearGroup = (String) timetableActivity.yearGroupOptions.get(position);
                timetableActivity.updateTimetableFromFields(true);
                return;
            }
            case 3: {
                TimetableEditDetailsActivity timetableActivity = this.activity;
                // Example: clicking row 2 stores periodResponses.get(2).getData() as
                // selectedPeriodId.
                timetableActivity.selectedPeriodId = ((ModelDataResponse) timetableActivity.periodResponses.get(position)).getData();
                timetableActivity.updateTimetableFromFields(true);
                return;
            }
            default: {
                TimetableEditDetailsActivity timetableActivity = this.activity;
                timetableActivity.selectedTeacherId = ((ModelDataResponse) timetableActivity.teacherResponses.get(position)).getData();
                // Only the teacher branch passes false to updateTimetableFromFields; the other
                // four pass true.
                timetableActivity.updateTimetableFromFields(false);
                return;
            }
        }
    }
}
