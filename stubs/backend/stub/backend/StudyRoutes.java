package stub.backend;

import static stub.backend.StubServer.arr;
import static stub.backend.StubServer.bad;
import static stub.backend.StubServer.empty;
import static stub.backend.StubServer.forbidden;
import static stub.backend.StubServer.obj;
import static stub.backend.StubServer.ok;
import static stub.backend.StubServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Curricula, subjects, chapters, worksheets, scores and performance (CourseService, /api/study/),
 * activities and past papers, and the course series, schedules, test series and demos
 * (MainService /api/events/..., /api/study/testpapers/testseries/...).
 */
final class StudyRoutes {
    private StudyRoutes() {}

    static Map<String, List<JsonObject>> subjects(Store st, String curr, String year) {
        Map<String, Map<String, List<JsonObject>>> c = st.syllabus.get(curr);
        if (c == null) throw bad("Invalid Curriculum");
        // A year group ("Grade 6-A") is a class of its year ("Grade 6").
        Map<String, List<JsonObject>> y = c.containsKey(year) ? c.get(year) : c.get(year.replaceFirst("-[^-]*$", ""));
        if (y == null) throw bad("Invalid Year");
        return y;
    }

    static String curr(StubServer.Req r, String key) { return empty(r.q(key)) ? (r.user.curr == null ? "CBSE" : r.user.curr) : r.q(key); }

    static String year(StubServer.Req r, String key) { return empty(r.q(key)) ? (r.user.currYear == null ? "Grade 6" : r.user.currYear) : r.q(key); }

    static JsonObject score(Store st, String worksheet, String user) {
        for (JsonObject x : st.scores) if (worksheet.equals(s(x, "idTask")) && user.equals(s(x, "name"))) return x;
        return null;
    }

    static boolean done(Store st, String tid, String user) {
        return st.scores.stream().anyMatch(x -> tid.equals(s(x, "tid")) && user.equals(s(x, "name")) && "COMPLETED".equals(s(x, "status")));
    }

    /**
     * A topic's standing for a user as the subject screen colours it: UNATTEMPTED with no completed
     * worksheet, else GOOD (70% or more of the marks on the last one), POOR (40% or more) or REPEAT.
     */
    static String standing(Store st, String tid, String user) {
        JsonObject last = null;
        for (JsonObject x : st.scores) if (tid.equals(s(x, "tid")) && user.equals(s(x, "name")) && "COMPLETED".equals(s(x, "status"))) last = x;
        if (last == null) return "UNATTEMPTED";
        JsonObject w = st.worksheets.get(s(last, "idTask"));
        int marks = w == null ? 10 : Math.max(1, w.get("marks").getAsInt()), pct = last.get("score").getAsInt() * 100 / marks;
        return pct >= 70 ? "GOOD" : pct >= 40 ? "POOR" : "REPEAT";
    }

    static JsonObject worksheet(Store st, JsonObject w, Store.User viewer) {
        JsonObject o = w.deepCopy();
        Store.User c = st.users.get(s(w, "creator"));
        o.addProperty("creatorFullName", c == null ? "" : c.fullName());
        o.addProperty("creatorImage", c == null ? "" : c.image);
        o.addProperty("isAdmin", viewer.username.equals(s(w, "creator")) || "CLIENT_ADMIN".equals(viewer.type) ? "1" : "0");
        JsonObject sc = score(st, s(w, "id"), viewer.username);
        o.addProperty("isCompleted", sc != null && "COMPLETED".equals(s(sc, "status")) ? "1" : "0");
        return o;
    }

    static JsonObject worksheetOf(Store st, String id) {
        JsonObject w = st.worksheets.get(id);
        if (w == null) throw StubServer.notFound("Test Paper");
        return w;
    }

    static JsonObject course(Store st, String id) {
        JsonObject c = st.courses.get(id);
        if (c == null) throw StubServer.notFound("Course");
        return c;
    }

    static boolean purchased(Store st, Store.User u, String course) { return st.purchases.getOrDefault(u.username, Set.of()).contains(course); }

    /** A subject's activities (url the whole address) or a year's past papers (url the path the app puts its host before). */
    static JsonArray activities(Store st, JsonObject subject, String kind) {
        String sub = String.valueOf(s(subject, "subject"));
        JsonArray out = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            String id = kind + "-" + s(subject, "idSubject") + "-" + i, path = kind.toLowerCase() + "/" + id + ".html";
            String link = kind.startsWith("PYQ") ? path : "https://www.school-portal.example/" + path;
            out.add(obj("id", id, "title", sub + " " + kind.toLowerCase() + " " + i, "type", kind, "link", link, "url", link));
        }
        return out;
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.on("GET", "/api/study/courses", r -> {
            List<JsonObject> out = new ArrayList<>();
            // One group per board, listing its curricula; a curriculum's years come from getyear.
            Map<String, List<String>> groups = new LinkedHashMap<>();
            for (String c : st.syllabus.keySet()) groups.computeIfAbsent(st.boards.getOrDefault(c, "Other Boards"), k -> new ArrayList<>()).add(c);
            groups.forEach((board, currs) -> out.add(obj("type", "CURRICULUM", "title", board, "data", arr(currs))));
            return arr(out);
        });
        srv.on("GET", "/api/study/getyear", r -> {
            String c = curr(r, "curr");
            if (!st.syllabus.containsKey(c)) throw bad("Invalid Curriculum");
            return obj("type", "YEAR", "title", c, "data", arr(st.syllabus.get(c).keySet()));
        });
        srv.on("GET", "/api/study/getsubjects", r -> {
            Set<String> out = new LinkedHashSet<>();
            if (r.qi("isAllSubjects", 0) == 1) st.syllabus.values().forEach(c -> c.values().forEach(y -> out.addAll(y.keySet())));
            else out.addAll(subjects(st, curr(r, "curr"), year(r, "currYear")).keySet());
            if (r.qi("includeNonSubjects", 0) == 1) out.addAll(List.of("Assembly", "Games", "Library"));
            return obj("type", "SUBJECT", "title", "Subjects", "data", arr(out));
        });
        srv.on("GET", "/api/study/subjects", r -> {
            String c = curr(r, "curr"), y = year(r, "currYear");
            List<JsonObject> out = new ArrayList<>();
            subjects(st, c, y).forEach((sub, topics) -> out.add(obj("curriculum", c, "year", y, "subject", sub,
                    "attemptChapters", topics.stream().filter(t -> done(st, s(t, "tid"), r.user.username)).count(), "totalChapters", topics.size())));
            return arr(out);
        });
        srv.on("POST", "/api/study/chapters", r -> {
            JsonObject b = r.obj();
            String c = empty(s(b, "curriculum")) ? curr(r, "") : s(b, "curriculum"), y = empty(s(b, "year")) ? year(r, "") : s(b, "year");
            List<JsonObject> topics = subjects(st, c, y).get(s(b, "subject"));
            if (topics == null) throw StubServer.notFound("Subject");
            Map<String, JsonArray> chapters = new LinkedHashMap<>();
            for (JsonObject t : topics) chapters.computeIfAbsent(s(t, "chapter"), k -> new JsonArray())
                    .add(obj("tid", s(t, "tid"), "title", s(t, "title"), "status", standing(st, s(t, "tid"), r.user.username)));
            List<JsonObject> out = new ArrayList<>();
            chapters.forEach((name, list) -> {
                int doneCount = 0;
                for (JsonElement e : list) if (!"UNATTEMPTED".equals(s(e.getAsJsonObject(), "status"))) doneCount++;
                out.add(obj("title", name, "completion", doneCount * 100 / list.size(), "subtopics", arr(List.of(obj("title", name, "chapters", list)))));
            });
            return arr(out);
        });
        srv.on("GET", "/api/study/chapters/{tid}", r -> {
            String tid = r.p("tid");
            for (var c : st.syllabus.values()) for (var y : c.values()) for (var topics : y.values()) for (JsonObject t : topics)
                if (tid.equals(s(t, "tid")))
                    return obj("tid", tid, "topic", s(t, "chapter"), "title", s(t, "title"), "isPracticeTest", "1",
                            "videoLinks", arr(List.of(t.has("videoLink") ? s(t, "videoLink") : "https://www.youtube.com/watch?v=" + Integer.toHexString(tid.hashCode()))),
                            "worksheets", arr(st.worksheets.values().stream().filter(w -> tid.equals(s(w, "tid"))).map(w -> worksheet(st, w, r.user)).toList()));
            throw new StubServer.Fail(404, "REQ-ERR-404", "Unable to Get Topic Details, Please Try Again Later");
        });
        srv.on("GET", "/api/study/testpaper/{id}", r -> worksheet(st, worksheetOf(st, r.p("id")), r.user));
        srv.on("GET", "/api/study/testpaper/assign/{id}", r -> {
            JsonObject w = worksheetOf(st, r.p("id"));
            boolean teacher = r.user.username.equals(s(w, "creator")) || !"STUDENT".equals(r.user.type);
            boolean withScore = r.qi("includeScore", 0) == 1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.scores) {
                if (!r.p("id").equals(s(x, "idTask")) || (!teacher && !r.user.username.equals(s(x, "name")))) continue;
                Store.User u = st.users.get(s(x, "name"));
                out.add(obj("id", s(x, "id"), "idTask", s(x, "idTask"), "name", s(x, "name"), "yearGroup", u == null ? "" : u.yearGroup, "fullName", u == null ? s(x, "name") : u.fullName(),
                        "image", u == null ? "" : u.image, "score", withScore ? x.get("score").getAsInt() * 100 / Math.max(1, w.get("marks").getAsInt()) : null, "isFinal", s(x, "isFinal"), "status", s(x, "status"), "updateTime", s(x, "updateTime") + ":00"));
            }
            return arr(out);
        });
        srv.on("POST", "/api/study/testpaper/assign/{id}", r -> {
            JsonObject w = worksheetOf(st, r.p("id"));
            if ("STUDENT".equals(r.user.type)) throw forbidden();
            String to = r.q("userName");
            if (empty(to)) throw bad("Please Select User Or Class");
            List<Store.User> users = st.users.containsKey(to) ? List.of(st.users.get(to))
                    : st.users.values().stream().filter(u -> "STUDENT".equals(u.type) && u.yearGroup.startsWith(to)).toList();
            if (users.isEmpty()) throw StubServer.notFound("User Or Class");
            String when = empty(r.q("startTime")) ? Store.now() : CalendarRoutes.dateTime(r.q("startTime")).format(Store.TIME);
            for (Store.User u : users) {
                if (score(st, s(w, "id"), u.username) != null) continue;
                st.scores.add(obj("id", st.id("SCR"), "idTask", s(w, "id"), "name", u.username, "tid", s(w, "tid"), "score", 0, "isFinal", "0", "status", "ASSIGNED", "updateTime", when));
                st.notify(u.username, "TEST", "New " + s(w, "type") + " assigned: " + s(w, "name") + " from " + when, "");
            }
            return ok("Assigned Successfully");
        });
        srv.on("POST", "/api/study/testpaper/add", r -> {
            if ("STUDENT".equals(r.user.type)) throw forbidden();
            Set<String> draft = st.draftPapers.computeIfAbsent(r.user.username, k -> new LinkedHashSet<>());
            if (r.qi("isClear", 0) == 1) draft.clear();
            return obj("count", draft.size());
        });
        srv.on("GET", "/api/study/testpapers", r -> {
            String type = r.q("TestType");
            return arr(st.worksheets.values().stream().filter(w -> (empty(type) || type.equalsIgnoreCase(s(w, "type"))) && !"TestSeries".equals(s(w, "type"))
                    && (r.user.username.equals(s(w, "creator")) || score(st, s(w, "id"), r.user.username) != null || "CLIENT_ADMIN".equals(r.user.type)))
                    .map(w -> worksheet(st, w, r.user)).toList());
        });
        srv.on("GET", "/api/study/performance/recent", r -> {
            String tid = r.q("tid");
            List<JsonObject> out = new ArrayList<>();
            for (int i = st.scores.size() - 1; i >= 0; i--) {
                JsonObject x = st.scores.get(i);
                if (!r.user.username.equals(s(x, "name")) || (!empty(tid) && !tid.equals(s(x, "tid"))) || !"COMPLETED".equals(s(x, "status"))) continue;
                JsonObject w = st.worksheets.get(s(x, "idTask"));
                int marks = w == null ? 10 : Math.max(1, w.get("marks").getAsInt());
                // A test paper's row carries the test (the app opens its result page); a worksheet's, its topic.
                boolean test = w != null && "TestPaper".equals(s(w, "type"));
                out.add(obj("tid", test ? s(w, "id") : s(x, "tid"), "type", w == null ? "WorkSheet" : s(w, "type"), "title", w == null ? s(x, "idTask") : s(w, "name"), "subtitle", "Score " + x.get("score").getAsInt() + " / " + marks,
                        "score", x.get("score").getAsInt() * 100 / marks, "date", s(x, "updateTime").substring(0, 10), "image", ""));
            }
            return arr(r.qi("isDashboard", 0) == 1 && out.size() > 3 ? out.subList(0, 3) : out);
        });

        StubServer.Handler subjectList = r -> {
            String c = curr(r, "curr"), y = year(r, "currYear");
            List<JsonObject> out = new ArrayList<>();
            int n = 0;
            for (String sub : subjects(st, c, y).keySet()) out.add(obj("idCurr", c, "idSubject", c + "-" + y.replace(' ', '_') + "-" + (++n), "subject", sub, "totalChapters", 3));
            return arr(out);
        };
        srv.on("GET", "/api/activity/subject", subjectList);
        srv.on("GET", "/api/pyq/subject", subjectList);
        srv.on("POST", "/api/activity/subject", r -> activities(st, r.obj(), "ACTIVITY"));
        srv.on("POST", "/api/pyq/subject", r -> {
            JsonObject b = r.obj();
            List<JsonObject> out = new ArrayList<>();
            int y = java.time.LocalDate.now(Store.ZONE).getYear();
            for (int i = 1; i <= 2; i++) out.add(obj("title", String.valueOf(y - i), "activities", activities(st, b, "PYQ" + (y - i))));
            return arr(out);
        });

        srv.on("GET", "/api/events/series/{id}", r -> {
            JsonObject c = course(st, r.p("id"));
            List<JsonObject> mods = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("moderators")) {
                Store.User u = st.user(e.getAsString());
                mods.add(obj("id", u.username, "name", u.username, "fullName", u.fullName(), "image", u.image, "experience", "8 Years", "expertise", u.yearGroup.isEmpty() ? "Mathematics" : "Mathematics, Science",
                        "qualification", "M.Sc., B.Ed.", "demos", u.username,
                        "details", u.fullName() + " teaches at " + st.schoolName + "."));
            }
            List<String> series = st.worksheets.values().stream().filter(w -> r.p("id").equals(s(w, "tid"))).map(w -> s(w, "id")).toList();
            return obj("id", s(c, "id"), "moderators", arr(mods), "title", s(c, "title"), "module", s(c, "module"), "weblink", s(c, "weblink"), "price", c.get("price"),
                    "priceInWords", s(c, "priceInWords"), "schedules", c.get("schedules"), "testseries", series.isEmpty() ? null : obj("data", s(c, "title") + " Test Series (" + series.size() + " papers)", "response", s(c, "id")),
                    "alreadyPurchased", purchased(st, r.user, s(c, "id")) ? "1" : "0");
        });
        srv.on("GET", "/api/events/schedule/{id}", r -> {
            course(st, r.p("id"));
            List<JsonObject> out = st.meetings.values().stream().filter(m -> r.p("id").equals(s(m, "idReference")))
                    .sorted(java.util.Comparator.comparing(m -> s(m, "startTime"))).map(m -> CalendarRoutes.view(st, m, r.user.username)).toList();
            return StubServer.page(out, r.qi("page", StubServer.firstPage));
        });
        srv.on("GET", "/api/study/testpapers/testseries/{id}", r -> {
            course(st, r.p("id"));
            List<JsonObject> out = st.worksheets.values().stream().filter(w -> r.p("id").equals(s(w, "tid"))).map(w -> worksheet(st, w, r.user)).toList();
            return StubServer.page(out, r.qi("page", StubServer.firstPage));
        });
        // The moderator's "demos" value comes back as the data of this call.
        srv.on("POST", "/api/events/moderator/demos", r -> {
            String mod = AccountRoutes.first(r.obj(), "data", "response");
            if (empty(mod)) throw bad("Invalid Moderator");
            return arr(st.meetings.values().stream().filter(m -> mod.equals(s(m, "host")) && "1".equals(s(m, "isGuestAllowed")))
                    .map(m -> CalendarRoutes.view(st, m, r.user.username)).toList());
        });
    }
}
