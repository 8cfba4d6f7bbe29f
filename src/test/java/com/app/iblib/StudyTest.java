package com.app.iblib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.iblib.activity.StudySubjectDetailsActivity;
import com.app.iblib.fragment.StudyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Study jobs (52 to 61) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StudyTest {

    /** The Study tab of a signed-in user. */
    private static ProgramRun studyTab(String username, String password) {
        ProgramRun run = ProgramRun.openAs(username, password, AppCompatActivity.class);
        ((AppCompatActivity) run.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new StudyFragment()).commitNow();
        return run.settle();
    }

    @Test
    public void performance() {
        ProgramRun run = ProgramRun.openAs("student1", "stud1234", com.app.iblib.activity.StudyPerformanceListActivity.class);
        run.screenshot();
    }

    @Test
    public void subjectsOfTheUsersCurriculum() {
        ProgramRun run = studyTab("student1", "stud1234");
        run.screenshot();
        assertTrue(run.texts().contains("Mathematics"));
        assertTrue(run.texts().contains("Science"));
        run.clickRow("Mathematics");
        assertEquals(StudySubjectDetailsActivity.class, run.current().getClass());
        run.screenshot();
        run.clickRow("Mathematics chapter 1");
        run.screenshot();
        run.clickRow("Mathematics topic 1.1");
        run.screenshot();
    }
}
