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
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * School users and year groups (SchoolUserService, /api/school/ and /employees), posts
 * (SchoolPostService), transport (SchoolVehicleService), tasks and approvals (TaskService) and the
 * timetable (TimetableService).
 */
final class SchoolRoutes {
    private SchoolRoutes() {}

    static boolean admin(Store.User u, String role) { return "CLIENT_ADMIN".equals(u.type) || u.roles.contains(role) || u.roles.contains("ADMIN"); }

    static JsonObject pair(Store.User u) { return obj("data", u.username, "response", u.fullName()); }

    static List<Store.User> school(Store st, Store.User viewer) {
        return st.users.values().stream().filter(u -> viewer.idSchool != null && viewer.idSchool.equals(u.idSchool)).toList();
    }

    static TreeSet<String> yearGroups(Store st, boolean sections) {
        TreeSet<String> out = new TreeSet<>(List.of("Grade 6-A", "Grade 6-B", "Grade 7-A"));
        for (Store.User u : st.users.values()) if (!empty(u.yearGroup)) out.add(u.yearGroup);
        if (!sections) { TreeSet<String> y = new TreeSet<>(); for (String g : out) y.add(g.replaceAll("-.*", "")); return y; }
        return out;
    }

    // ---- posts
    static String url(Store st, String doc) { return doc.contains("://") ? doc : st.fileUrl(doc); }

    static JsonObject post(Store st, JsonObject p, String viewer, boolean full) {
        Store.User u = st.users.get(s(p, "username"));
        JsonArray likes = p.getAsJsonArray("likes"), comments = new JsonArray(), docs = new JsonArray();
        boolean liked = false;
        for (JsonElement e : likes) liked |= e.getAsString().equals(viewer);
        for (JsonElement e : p.getAsJsonArray("docs")) docs.add(url(st, e.getAsString()));
        List<JsonElement> all = new ArrayList<>();
        p.getAsJsonArray("comments").forEach(all::add);
        for (JsonElement e : full ? all : all.subList(Math.max(0, all.size() - 2), all.size())) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            Store.User cu = st.users.get(s(c, "username"));
            c.addProperty("userFullName", cu == null ? s(c, "username") : cu.fullName());
            c.addProperty("userImage", cu == null ? "" : cu.image);
            comments.add(c);
        }
        return obj("id", s(p, "id"), "username", s(p, "username"), "userFullName", u == null ? "" : u.fullName(), "userImage", u == null ? "" : u.image,
                "postDetails", s(p, "postDetails"), "datetime", s(p, "datetime"), "docs", docs, "likesCount", likes.size(), "isLiked", liked,
                "commentCount", all.size(), "commentList", comments);
    }

    static JsonObject postOf(Store st, String id) {
        JsonObject p = st.posts.get(id);
        if (p == null) throw StubServer.notFound("Post");
        return p;
    }

    static boolean removeDoc(Store st, String id, String name) {
        JsonObject p = st.posts.get(id);
        if (p == null) return false;
        JsonArray docs = p.getAsJsonArray("docs");
        for (int i = 0; i < docs.size(); i++) if (docs.get(i).getAsString().equals(name) || docs.get(i).getAsString().endsWith("/" + name)) { docs.remove(i); return true; }
        return false;
    }

    // ---- tasks
    static JsonObject task(Store st, JsonObject t) {
        JsonObject o = t.deepCopy();
        Store.User c = st.users.get(s(t, "creator"));
        o.addProperty("creatorFullName", c == null ? "" : c.fullName());
        o.addProperty("creatorImage", c == null ? "" : c.image);
        return o;
    }

    static boolean assignee(Store st, JsonObject t, String user) {
        String to = s(t, "assignedTo");
        return user.equals(to) || (st.members.containsKey(to) && st.members.get(to).containsKey(user));
    }

    static JsonObject taskOf(Store st, String id, Store.User u) {
        JsonObject t = st.tasks.get(id);
        if (t == null) throw StubServer.notFound("Task");
        if (!u.username.equals(s(t, "creator")) && !assignee(st, t, u.username)) throw forbidden();
        return t;
    }

    // ---- timetable
    static JsonObject entry(Store st, JsonObject e) {
        JsonObject o = e.deepCopy(), p = st.periods.get(s(e, "idPeriod"));
        Store.User t = st.users.get(s(e, "teacher"));
        o.addProperty("name", p == null ? "" : s(p, "name"));
        o.addProperty("startTime", p == null ? "" : s(p, "startTime"));
        o.addProperty("endTime", p == null ? "" : s(p, "endTime"));
        o.addProperty("teacherFullName", t == null ? "" : t.fullName());
        o.addProperty("teacherImage", t == null ? "" : t.image);
        return o;
    }

    static String day(String d) {
        if (empty(d)) throw bad("Please Select Day");
        // Kept as the app names the days (its tabs and day list): "Mon" .. "Sun".
        for (java.time.DayOfWeek w : java.time.DayOfWeek.values())
            if (d.trim().length() >= 3 && w.name().startsWith(d.trim().toUpperCase())) return w.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH);
        throw bad("Invalid Day");
    }

    /** A year group filter names a section ("Grade 6-A") or a whole year ("Grade 6", as a student's currYear). */
    static boolean inYearGroup(String filter, String yearGroup) {
        return filter.equals(yearGroup) || (yearGroup != null && yearGroup.startsWith(filter + "-"));
    }

    static List<Store.User> freeTeachers(Store st, String day, String period, String except) {
        return st.users.values().stream().filter(u -> "TEACHER".equals(u.type) && st.timetable.values().stream().noneMatch(e ->
                u.username.equals(s(e, "teacher")) && day.equals(s(e, "day")) && period.equals(s(e, "idPeriod")) && !s(e, "id").equals(except))).toList();
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.on("GET", "/api/school/yeargroups", r -> obj("type", "YEARGROUP", "title", "Year Groups", "data", arr(yearGroups(st, r.qi("includeSections", 0) == 1))));
        srv.on("GET", "/api/school/users", r -> {
            if (!admin(r.user, "USER-ACCOUNTS")) throw forbidden();
            String type = r.q("type"), yg = r.q("yearGroup");
            List<JsonObject> data = new ArrayList<>();
            int active = 0;
            for (Store.User u : school(st, r.user)) {
                if (!empty(type) && !type.equalsIgnoreCase(u.type)) continue;
                if (!empty(yg) && !u.yearGroup.startsWith(yg)) continue;
                String status = "ACTIVE".equals(u.status) ? "ACTIVE" : "DISABLED";
                if ("ACTIVE".equals(status)) active++;
                data.add(obj("loginName", u.username, "fullName", u.fullName(), "image", u.image, "status", status, "studentId", u.studentId));
            }
            return obj("total", data.size(), "active", active, "data", arr(data));
        });
        srv.on("GET", "/api/school/users/summary", r -> {
            if (!admin(r.user, "USER-ACCOUNTS")) throw forbidden();
            List<JsonObject> data = new ArrayList<>();
            int total = 0, active = 0;
            for (String[] t : new String[][]{{"Student", "STUDENT"}, {"Teacher", "TEACHER"}, {"Administrator", "CLIENT_ADMIN"}}) { // the app shows "View " + title + "s"
                List<Store.User> of = school(st, r.user).stream().filter(u -> t[1].equals(u.type)).toList();
                int a = (int) of.stream().filter(u -> "ACTIVE".equals(u.status)).count();
                total += of.size(); active += a;
                data.add(obj("title", t[0], "type", t[1], "total", of.size(), "active", a, "status", "ACTIVE"));
            }
            return obj("total", total, "active", active, "data", arr(data));
        });
        srv.on("GET", "/api/school/yeargroup/students", r -> {
            String yg = r.q("yearGroup");
            return arr(school(st, r.user).stream().filter(u -> "STUDENT".equals(u.type) && (empty(yg) || u.yearGroup.startsWith(yg))).map(SchoolRoutes::pair).toList());
        });
        srv.on("GET", "/employees", r -> arr(school(st, r.user).stream().filter(u -> !"STUDENT".equals(u.type) && (r.qi("includePast", 0) == 1 || "ACTIVE".equals(u.status)))
                .map(SchoolRoutes::pair).toList()));
        srv.on("GET", "/api/school/user", r -> {
            Store.User u = st.user(r.q("userName"));
            if (!u.username.equals(r.user.username) && !admin(r.user, "USER-ACCOUNTS") && !"TEACHER".equals(r.user.type)) throw forbidden();
            return obj("id", u.username, "loginName", u.username, "idStudent", u.studentId, "firstName", u.firstName, "lastName", u.lastName, "phoneNumber", u.phone,
                    "schoolName", st.schoolName, "emailAddress", u.email, "birthDate", u.birthDate, "gender", u.gender, "userImage", u.image, "userType", u.type,
                    "idSchool", u.idSchool, "curr", u.curr, "currYear", u.currYear, "yearGroup", u.yearGroup, "idAddress", "AD-" + u.username, "localAddress", "12 MG Road, Bengaluru");
        });

        // Newest first; posts of the same minute in the reverse order they were made.
        srv.on("GET", "/api/posts", r -> {
            List<JsonObject> all = new ArrayList<>(st.posts.values());
            java.util.Collections.reverse(all);
            return arr(all.stream().sorted(Comparator.comparing((JsonObject p) -> s(p, "datetime")).reversed())
                    .map(p -> post(st, p, r.user.username, false)).toList());
        });
        srv.on("GET", "/api/posts/{id}", r -> post(st, postOf(st, r.p("id")), r.user.username, true));
        srv.on("POST", "/api/posts", r -> {
            JsonObject b = r.obj();
            if (empty(s(b, "postDetails"))) throw bad("Please Input Post Content");
            JsonArray docs = new JsonArray(); // the app sends a blank name when no file was added: no file
            if (b.has("docs") && b.get("docs").isJsonArray()) b.getAsJsonArray("docs").forEach(d -> { if (!d.isJsonNull() && !d.getAsString().isBlank()) docs.add(d); });
            if (docs.size() > 3) throw bad("You Cannot Add More Files, Maximum 3 Files Allowed");
            JsonObject p;
            if (!empty(s(b, "id")) && st.posts.containsKey(s(b, "id"))) {
                p = st.posts.get(s(b, "id"));
                if (!r.user.username.equals(s(p, "username"))) throw forbidden();
            } else {
                p = obj("id", st.id("PO"), "username", r.user.username, "datetime", Store.now(), "likes", new JsonArray(), "comments", new JsonArray());
                st.posts.put(s(p, "id"), p);
            }
            p.addProperty("postDetails", s(b, "postDetails").trim());
            p.add("docs", docs);
            return post(st, p, r.user.username, true);
        });
        srv.on("POST", "/api/posts/like/{id}", r -> {
            JsonObject p = postOf(st, r.p("id"));
            JsonArray likes = p.getAsJsonArray("likes");
            boolean removed = false;
            for (int i = 0; i < likes.size(); i++) if (likes.get(i).getAsString().equals(r.user.username)) { likes.remove(i); removed = true; break; }
            if (!removed) likes.add(r.user.username);
            return post(st, p, r.user.username, r.qi("isFullPost", 0) == 1);
        });
        srv.on("POST", "/api/posts/comment/{id}", r -> {
            JsonObject p = postOf(st, r.p("id"));
            String c = s(r.obj(), "comment");
            if (empty(c)) throw bad("Please Input Comment");
            p.getAsJsonArray("comments").add(obj("username", r.user.username, "comment", c.trim(), "datetime", Store.now()));
            if (!r.user.username.equals(s(p, "username"))) st.notify(s(p, "username"), "POST", r.user.fullName() + " commented on your post", "");
            return post(st, p, r.user.username, r.qi("isFullPost", 1) == 1);
        });

        srv.on("GET", "/api/transport/vehicles", r -> arr(st.vehicles.values().stream().map(v -> {
            JsonObject o = v.deepCopy(); o.remove("stops"); o.remove("students"); return o;
        }).toList()));
        srv.on("GET", "/api/transport/vehicles/{id}", r -> {
            JsonObject v = st.vehicles.get(r.p("id"));
            if (v == null) throw StubServer.notFound("Vehicle");
            JsonObject veh = v.deepCopy();
            veh.remove("stops"); veh.remove("students");
            JsonArray stops = new JsonArray(), students = new JsonArray();
            int n = 0;
            for (JsonElement e : v.getAsJsonArray("stops")) {
                n++;
                stops.add(obj("id", s(v, "routeID") + "-S" + n, "routeID", s(v, "routeID"), "stopName", e.getAsString(), "stopOrder", n,
                        "latitude", String.valueOf(12.90 + n / 100.0), "longitude", String.valueOf(77.50 + n / 100.0)));
            }
            // The students by user name: the app looks each one up for the name and photo it shows.
            for (JsonElement e : v.getAsJsonArray("students")) students.add(e.getAsString());
            return obj("vehicle", veh, "stops", stops, "students", students);
        });

        // ---- tasks (base /api/tasks/; createTask posts to the full URL .../api/tasks/)
        srv.on("GET", "/api/tasks/all", r -> {
            String status = r.q("status"), me = r.user.username;
            boolean byMe = "1".equals(r.q("assignedByMe")) || "true".equalsIgnoreCase(r.q("assignedByMe"));
            return arr(st.tasks.values().stream().filter(t -> (byMe ? me.equals(s(t, "creator")) && !assignee(st, t, me) : assignee(st, t, me))
                    && (empty(status) || "ALL".equalsIgnoreCase(status) || status.equalsIgnoreCase(s(t, "status")))).map(t -> task(st, t)).toList());
        });
        srv.on("GET", "/api/tasks/{task_id}", r -> task(st, taskOf(st, r.p("task_id"), r.user)));
        srv.on("POST", "/api/tasks", r -> {
            JsonObject b = r.obj();
            if (empty(s(b, "detail"))) throw bad("Please Input Task Details");
            if (empty(s(b, "startTime"))) throw bad("Please Input Start Date & Time");
            if (empty(s(b, "endTime"))) throw bad("Please Input End Date & Time");
            String to = empty(s(b, "assignedTo")) ? r.user.username : s(b, "assignedTo");
            if (!st.users.containsKey(to) && !st.groups.containsKey(to)) throw bad("Please Add User To Assign Task");
            if (CalendarRoutes.dateTime(s(b, "endTime")).isBefore(CalendarRoutes.dateTime(s(b, "startTime")))) throw bad("End Time Cannot Be Before Start Time");
            JsonObject t;
            if (!empty(s(b, "id")) && st.tasks.containsKey(s(b, "id"))) {
                t = taskOf(st, s(b, "id"), r.user);
                if (!r.user.username.equals(s(t, "creator"))) { // the assignee only moves the status
                    if (!empty(s(b, "status"))) t.addProperty("status", s(b, "status"));
                    return task(st, t);
                }
            } else {
                t = st.task(st.id("T"), empty(s(b, "type")) ? "TODO" : s(b, "type"), "", to, r.user.username, "NOT_STARTED");
                st.tasks.put(s(t, "id"), t);
            }
            t.addProperty("detail", s(b, "detail").trim());
            t.addProperty("assignedTo", to);
            t.addProperty("handler", to);
            t.addProperty("startTime", CalendarRoutes.dateTime(s(b, "startTime")).format(Store.TIME));
            t.addProperty("endTime", CalendarRoutes.dateTime(s(b, "endTime")).format(Store.TIME));
            if (!empty(s(b, "status"))) t.addProperty("status", s(b, "status"));
            if (!to.equals(r.user.username)) st.notify(to, "TASK", r.user.fullName() + " assigned you a task: " + s(t, "detail"), "");
            return task(st, t);
        });
        srv.on("DELETE", "/api/tasks/{task_id}", r -> {
            JsonObject t = taskOf(st, r.p("task_id"), r.user);
            if (!r.user.username.equals(s(t, "creator")) && !"APPROVAL".equals(s(t, "type"))) throw forbidden();
            st.tasks.remove(r.p("task_id"));
            return ok("Task Deleted");
        });
        srv.on("GET", "/api/tasks/approval/{task_id}", r -> {
            JsonObject t = taskOf(st, r.p("task_id"), r.user);
            // Requester and approver are usernames: the app looks each one up for its name and photo.
            return obj("id", s(t, "id"), "requester", s(t, "creator"), "details", s(t, "detail"), "approver", s(t, "assignedTo"),
                    "comments", t.has("comments") ? s(t, "comments") : "");
        });
        srv.on("GET", "/api/tasks/approvers/{task_id}", r -> {
            JsonObject t = taskOf(st, r.p("task_id"), r.user);
            return arr(school(st, r.user).stream().filter(u -> !"STUDENT".equals(u.type) && !"SALES".equals(u.type) && !u.username.equals(s(t, "assignedTo"))
                    && !u.username.equals(s(t, "creator"))).map(SchoolRoutes::pair).toList());
        });
        srv.on("POST", "/api/tasks/approval", r -> {
            JsonObject b = r.obj();
            JsonObject t = st.tasks.get(s(b, "id"));
            if (t == null) throw StubServer.notFound("Task");
            if (!assignee(st, t, r.user.username)) throw forbidden();
            if (!empty(s(b, "approver"))) {
                Store.User to = st.user(s(b, "approver"));
                t.addProperty("assignedTo", to.username);
                t.addProperty("handler", to.username);
                JsonObject a = st.absences.get(s(t, "idTask"));
                if (a != null) a.addProperty("approver", to.username);
                st.notify(to.username, "TASK", "A request was assigned to you by " + r.user.fullName(), "");
                return ok("Request Assigned To " + to.fullName());
            }
            String action = String.valueOf(s(b, "action"));
            if (!action.equalsIgnoreCase("Approve") && !action.equalsIgnoreCase("Reject")) throw bad("Invalid Action");
            if ("COMPLETED".equals(s(t, "status"))) throw bad("Request Already Processed");
            t.addProperty("status", "COMPLETED");
            t.addProperty("comments", (action.equalsIgnoreCase("Approve") ? "Approved" : "Rejected") + " by " + r.user.fullName());
            CalendarRoutes.decide(st, s(t, "idTask"), action.equalsIgnoreCase("Approve"));
            return ok(action.equalsIgnoreCase("Approve") ? "Request Approved" : "Request Rejected");
        });

        // ---- timetable (base /api/timetable/; createTimetable posts to ".")
        srv.on("GET", "/api/timetable/daily", r -> {
            String d = day(r.q("day")), yg = r.q("yearGroup");
            return arr(st.timetable.values().stream().filter(e -> d.equals(s(e, "day")) && (!empty(yg) ? inYearGroup(yg, s(e, "yearGroup"))
                    : "STUDENT".equals(r.user.type) ? r.user.yearGroup.equals(s(e, "yearGroup")) : "TEACHER".equals(r.user.type) ? r.user.username.equals(s(e, "teacher")) : true))
                    .map(e -> entry(st, e)).sorted(Comparator.comparing(e -> s(e, "startTime"))).toList());
        });
        srv.on("GET", "/api/timetable/{id}", r -> {
            JsonObject e = st.timetable.get(r.p("id"));
            if (e == null) throw StubServer.notFound("Timetable");
            return entry(st, e);
        });
        srv.on("POST", "/api/timetable", r -> {
            if (!admin(r.user, "TIMETABLE")) throw forbidden();
            JsonObject b = r.obj();
            if (empty(s(b, "idPeriod")) || !st.periods.containsKey(s(b, "idPeriod"))) throw bad("Please Select Period");
            if (empty(s(b, "yearGroup")) || empty(s(b, "subject"))) throw bad("Please Input All Fields");
            String d = day(s(b, "day"));
            String id = !empty(s(b, "id")) && st.timetable.containsKey(s(b, "id")) ? s(b, "id") : st.id("TT");
            if (!empty(s(b, "teacher"))) {
                st.user(s(b, "teacher"));
                if (freeTeachers(st, d, s(b, "idPeriod"), id).stream().noneMatch(u -> u.username.equals(s(b, "teacher")))) throw bad("Teacher Not Available In This Period");
            }
            for (JsonObject e : st.timetable.values())
                if (!s(e, "id").equals(id) && d.equals(s(e, "day")) && s(b, "idPeriod").equals(s(e, "idPeriod")) && s(b, "yearGroup").equals(s(e, "yearGroup")))
                    throw bad("This Period Is Already Scheduled For " + s(b, "yearGroup"));
            JsonObject e = obj("id", id, "idPeriod", s(b, "idPeriod"), "day", d, "yearGroup", s(b, "yearGroup"), "subject", s(b, "subject"), "teacher", s(b, "teacher"),
                    "startDate", s(b, "startDate"), "endDate", s(b, "endDate"));
            st.timetable.put(id, e);
            return entry(st, e);
        });
        srv.on("DELETE", "/api/timetable/{id}", r -> {
            if (!admin(r.user, "TIMETABLE")) throw forbidden();
            if (st.timetable.remove(r.p("id")) == null) throw StubServer.notFound("Timetable");
            return ok("Timetable Deleted");
        });
        srv.on("GET", "/api/timetable/periodsdata", r -> arr(st.periods.values().stream()
                .map(p -> obj("data", s(p, "id"), "response", s(p, "name") + " (" + s(p, "startTime") + " - " + s(p, "endTime") + ")")).toList()));
        srv.on("GET", "/api/timetable/periods", r -> arr(new ArrayList<>(st.periods.values())));
        srv.on("GET", "/api/timetable/periods/{id}", r -> {
            JsonObject p = st.periods.get(r.p("id"));
            if (p == null) throw StubServer.notFound("Period");
            return p;
        });
        srv.on("POST", "/api/timetable/periods", r -> {
            if (!admin(r.user, "TIMETABLE")) throw forbidden();
            JsonObject b = r.obj();
            if (empty(s(b, "name"))) throw bad("Please Input Period Name");
            if (empty(s(b, "detail"))) throw bad("Please Input Period Details");
            if (empty(s(b, "startTime"))) throw bad("Please Input Start Time");
            if (empty(s(b, "endTime"))) throw bad("Please Input End Time");
            if (s(b, "endTime").compareTo(s(b, "startTime")) <= 0) throw bad("End Time Must Be After Start Time");
            String id = !empty(s(b, "id")) && st.periods.containsKey(s(b, "id")) ? s(b, "id") : st.id("P");
            JsonObject p = obj("id", id, "name", s(b, "name").trim(), "detail", s(b, "detail").trim(), "startTime", s(b, "startTime"), "endTime", s(b, "endTime"));
            st.periods.put(id, p);
            return p;
        });
        srv.on("DELETE", "/api/timetable/periods/{id}", r -> {
            if (!admin(r.user, "TIMETABLE")) throw forbidden();
            if (!st.periods.containsKey(r.p("id"))) throw StubServer.notFound("Period");
            if (st.timetable.values().stream().anyMatch(e -> r.p("id").equals(s(e, "idPeriod")))) throw bad("Period Is Used In The Timetable");
            st.periods.remove(r.p("id"));
            return ok("Period Deleted");
        });
        srv.on("POST", "/api/timetable/availableteachers", r -> {
            JsonObject b = r.obj();
            if (empty(s(b, "idPeriod"))) throw bad("Please Select Period");
            return arr(freeTeachers(st, day(s(b, "day")), s(b, "idPeriod"), String.valueOf(s(b, "id"))).stream().map(SchoolRoutes::pair).toList());
        });
    }
}
