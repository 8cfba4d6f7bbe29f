package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.iblib.activity.CourseDetailsActivity;
import com.app.iblib.activity.CoursePurchasedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Course jobs (62 to 66) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoursesTest {

    /** The course a home banner (COURSE ad) opens, as ClickDispatcher opens it. */
    private static ProgramRun bannerCourse(ProgramRun run, String course) {
        return run.open(new Intent(run.current(), CourseDetailsActivity.class)
                .putExtra("series_id", course).putExtra("hide_web_view", false));
    }

    @Test
    public void purchasedCourses() {
        ProgramRun run = ProgramRun.openAs("student2", "stud1234", CoursePurchasedActivity.class);
        run.screenshot();
        assertTrue(run.texts().contains("Maths Olympiad Course"));
        run.clickRow("Maths Olympiad Course");
        assertEquals(CourseDetailsActivity.class, run.current().getClass());
        run.screenshot();
    }

    @Test
    public void courseDetails() {
        ProgramRun run = bannerCourse(ProgramRun.openAs("student1", "stud1234", CoursePurchasedActivity.class), "C1");
        run.screenshot();
    }
}
