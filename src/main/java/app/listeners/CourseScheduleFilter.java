/*
 * Keeps only the schedule entries whose getResponse value is non-null; a course's schedules pass
 * through it before they are listed.
 */
package app.listeners;

import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.model.ModelDataResponse;

import java.util.function.Predicate;

public final class CourseScheduleFilter implements Predicate<ModelDataResponse> {
    @Override
    public final boolean test(ModelDataResponse scheduleInfo) {
        int i = CourseDetailsActivity.DEFAULT_VALUE;
        return scheduleInfo.getResponse() != null;
    }
}
