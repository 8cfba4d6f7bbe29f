package components;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.list.UserResponseListener;

import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.CourseLectureSchedulesActivity;
import com.app.iblib.model.ModelDataResponse;

/**
 * Callbacks of the course details screen. As the payment launcher's result callback it reloads
 * the course series after a successful payment (so the purchase state is shown). As the listener
 * of the schedules list it opens the lecture schedules of the tapped schedule, whose response is
 * the course reference id. The moderator list reads `activity` to open the teacher profile.
 */
public final class ItemCallback implements ActivityResultCallback, UserResponseListener {
    public final CourseDetailsActivity activity;

    public ItemCallback(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            activity.loadCourseSeries();
        }
    }

    @Override
    public void onDataResponse(ModelDataResponse schedule) {
        Intent intent = new Intent(activity, CourseLectureSchedulesActivity.class);
        intent.putExtra("course_ref_id", schedule.getResponse());
        intent.putExtra("course_purchased", activity.course.getAlreadyPurchased());
        activity.startActivity(intent);
    }
}
