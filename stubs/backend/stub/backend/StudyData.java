package stub.backend;

import static stub.backend.StubServer.obj;

import com.google.gson.JsonObject;

/** Study data a test sets up for itself: a test paper of a topic, a user's finished attempt, a lecture's recording. */
public final class StudyData {
    private StudyData() {}

    /** Adds a test paper (type TestPaper) on a topic, made by creator; returns its id. */
    public static String addTestPaper(Store st, String tid, String name, String creator) {
        synchronized (st) {
            String id = st.id("TP");
            st.worksheets.put(id, st.worksheet(id, "TestPaper", tid, name, creator, "0"));
            return id;
        }
    }

    /** Records that user finished a worksheet or test with this score, daysAgo days ago, as its web page reports it. */
    public static void complete(Store st, String worksheet, String user, int score, int daysAgo) {
        synchronized (st) {
            JsonObject w = st.worksheets.get(worksheet);
            st.scores.add(obj("id", st.id("SCR"), "idTask", worksheet, "name", user, "tid", StubServer.s(w, "tid"), "score", score, "isFinal", "1", "status", "COMPLETED",
                    "updateTime", java.time.LocalDate.now().minusDays(daysAgo) + " 10:00"));
        }
    }

    /** Gives a topic a video of this name that the server itself serves (not on YouTube); returns its link. */
    public static String setTopicVideo(Store st, String tid, String name) {
        synchronized (st) {
            st.files.put(name, new byte[1024]);
            for (var c : st.syllabus.values()) for (var y : c.values()) for (var topics : y.values()) for (JsonObject t : topics)
                if (tid.equals(StubServer.s(t, "tid"))) t.addProperty("videoLink", st.fileUrl(name));
            return st.fileUrl(name);
        }
    }

    /** Sets the recording link a course lecture (a teacher's demo) plays. */
    public static void setVideoLink(Store st, String lecture, String link) {
        synchronized (st) {
            st.meetings.get(lecture).addProperty("guestLink", link);
        }
    }
}
