/*
 * Serves the calendar endpoints: register puts handlers on a StubServer, and each handler reads
 * and changes the maps and lists of that server's Store (meetings, holidays, weekends, absences,
 * attendance, tasks), so a change made through one route shows up in the others. Meetings,
 * invitees and absences are kept as JsonObjects and returned as deep copies, with the host's,
 * invitee's or approver's name and image added. span builds the per-day entries that the calendar,
 * week and attendance grids return, merging holidays, weekend rules, non-rejected leave, visible
 * meetings and attendance for each date. Bad input and access rules surface as the exceptions from
 * StubServer's bad, forbidden and notFound.
 */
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

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Meetings and live classes (MeetingService under /api/calendar/...), the month and week calendar,
 * attendance, leave (absence) and holidays (AttendanceApi under /api/calendar/).
 */
final class CalendarRoutes {
    private CalendarRoutes() {}

    static LocalDate date(String v) {
        try {
            return LocalDate.parse(v.trim().substring(0, 10));
        } catch (RuntimeException e) {
            throw bad("Invalid Date: " + v);
        }
    }

    static LocalDateTime dateTime(String v) {
        try {
            return LocalDateTime.parse(v.trim().substring(0, 16), Store.TIME);
        } catch (RuntimeException e) {
            throw bad("Please Select Meeting Date & Time");
        }
    }

    static boolean canEditHolidays(Store.User u) {
        return "CLIENT_ADMIN".equals(u.type) || u.roles.contains("HOLIDAY") || u.roles.contains("ADMIN");
    }

    static boolean staff(Store.User u) { return !"STUDENT".equals(u.type) && !"GUARDIAN".equals(u.type); }

    static JsonObject invitee(JsonObject meeting, String user) {
        for (JsonElement e : meeting.getAsJsonArray("invitees")) if (user.equals(s(e.getAsJsonObject(), "invitee"))) return e.getAsJsonObject();
        return null;
    }

    static boolean sees(JsonObject m, String user) {
        return user.equals(s(m, "host")) || invitee(m, user) != null || "1".equals(s(m, "isGuestAllowed"));
    }

    static JsonObject meeting(Store st, String id, Store.User u, boolean host) {
        JsonObject m = st.meetings.get(id);
        if (m == null) throw StubServer.notFound("Meeting");
        if (host ? !u.username.equals(s(m, "host")) : !sees(m, u.username)) throw forbidden();
        return m;
    }

    static JsonObject inviteeView(Store st, JsonObject i) {
        JsonObject o = i.deepCopy();
        Store.User u = st.users.get(s(i, "invitee"));
        o.addProperty("inviteeFullName", u == null ? s(i, "invitee") : u.fullName());
        o.addProperty("inviteeImage", u == null ? "" : u.image);
        return o;
    }

    /** ModelMeeting as the viewer sees it. */
    static JsonObject view(Store st, JsonObject m, String viewer) {
        JsonObject o = m.deepCopy();
        Store.User h = st.users.get(s(m, "host"));
        o.addProperty("hostFullName", h == null ? s(m, "host") : h.fullName());
        o.addProperty("hostImage", h == null ? "" : h.image);
        JsonObject mine = invitee(m, viewer);
        o.addProperty("inviteStatus", viewer.equals(s(m, "host")) ? "ACCEPTED" : mine == null ? "" : s(mine, "inviteeStatus"));
        JsonArray inv = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("invitees")) inv.add(inviteeView(st, e.getAsJsonObject()));
        o.add("invitees", inv);
        return o;
    }

    static List<JsonObject> visible(Store st, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.meetings.values()) if (sees(m, user)) out.add(m);
        out.sort(Comparator.comparing(m -> s(m, "startTime")));
        return out;
    }

    static boolean removeFile(Store st, String id, String name) {
        JsonObject m = st.meetings.get(id);
        if (m == null || empty(s(m, "files"))) return false;
        List<String> files = new ArrayList<>(List.of(s(m, "files").split("#@#")));
        boolean removed = files.removeIf(f -> f.equals(name) || f.endsWith("/" + name));
        m.addProperty("files", String.join("#@#", files));
        return removed;
    }

    static JsonObject holiday(Store st, LocalDate d) {
        for (JsonObject h : st.holidays.values()) if (d.toString().equals(s(h, "date"))) return h;
        return null;
    }

    static JsonObject weekend(Store st, int year) {
        JsonObject w = st.weekends.get(String.valueOf(year));
        if (w == null) w = st.weekends.get(String.valueOf(year - 1));
        return w != null ? w : obj("startDate", year + "-04-01", "endDate", (year + 1) + "-03-31", "weekend", week("NO HOLIDAY", "FULL_DAY"));
    }

    /**
     * The weekend setting's days, Monday to Sunday, as the weekdays screen shows them: each day's
     * name and its type (NO HOLIDAY, FULL_DAY, FIRST_HALF or SECOND_HALF); school on weekdays.
     */
    static JsonArray week(String saturday, String sunday) {
        JsonArray out = new JsonArray();
        for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
            String type = d == java.time.DayOfWeek.SATURDAY ? saturday : d == java.time.DayOfWeek.SUNDAY ? sunday : "NO HOLIDAY";
            out.add(obj("data", d.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH), "response", type));
        }
        return out;
    }

    static JsonObject absenceOn(Store st, String user, LocalDate d) {
        for (JsonObject a : st.absences.values())
            if (user.equals(s(a, "user")) && !d.isBefore(date(s(a, "startDate"))) && !d.isAfter(date(s(a, "endDate"))) && !"Rejected".equals(s(a, "absenceStatus"))) return a;
        return null;
    }

    /** ModelCalendarNew for each day of the month (monthly) or of the week (Sunday first, as the app's week strip) around the date. */
    static JsonArray days(Store st, Store.User u, LocalDate d, boolean monthly) {
        LocalDate from = monthly ? d.withDayOfMonth(1) : d.minusDays(d.getDayOfWeek().getValue() % 7);
        LocalDate to = monthly ? from.plusMonths(1) : from.plusDays(7);
        return span(st, u, from, to);
    }

    /** ModelCalendarNew for each day from `from` up to, not including, `to`. */
    static JsonArray span(Store st, Store.User u, LocalDate from, LocalDate to) {
        JsonArray out = new JsonArray();
        for (LocalDate day = from; day.isBefore(to); day = day.plusDays(1)) {
            JsonObject h = holiday(st, day), a = absenceOn(st, u.username, day);
            String weekly = null;
            for (JsonElement e : weekend(st, day.getYear()).getAsJsonArray("weekend"))
                if (day.getDayOfWeek().name().equalsIgnoreCase(s(e.getAsJsonObject(), "data")) && !"NO HOLIDAY".equals(s(e.getAsJsonObject(), "response"))) weekly = s(e.getAsJsonObject(), "response");
            String ds = day.toString();
            long meetings = visible(st, u.username).stream().filter(m -> s(m, "startTime").startsWith(ds)).count();
            boolean present = st.attendance.stream().anyMatch(x -> u.username.equals(s(x, "user")) && ds.equals(s(x, "date")));
            out.add(obj("date", ds, "isHoliday", h != null || weekly != null ? "1" : "0", "holidayType", h != null ? s(h, "type") : weekly != null ? "WEEKLY" : "",
                    "holidayDetail", h != null ? s(h, "title") : weekly != null ? weekly + " DAY OFF" : "", "isMeetings", String.valueOf(meetings),
                    "isAttendance", present ? "1" : "0", "isAbsence", a != null ? "1" : "0", "absenceType", a == null ? "" : s(a, "absenceType"),
                    "absenceStatus", a == null ? "" : s(a, "absenceStatus")));
        }
        return out;
    }

    /** The attendance month grid: whole weeks (Sunday first) around the month, days of the months beside it included. */
    static JsonArray monthGrid(Store st, Store.User u, LocalDate d) {
        LocalDate first = d.withDayOfMonth(1), last = d.withDayOfMonth(d.lengthOfMonth());
        return span(st, u, first.minusDays(first.getDayOfWeek().getValue() % 7), last.plusDays(7 - last.getDayOfWeek().getValue() % 7));
    }

    static double days(JsonObject a) {
        double n = ChronoUnit.DAYS.between(date(s(a, "startDate")), date(s(a, "endDate"))) + 1;
        if (!"FULL_DAY".equalsIgnoreCase(String.valueOf(s(a, "startDuration")))) n -= 0.5;
        if (!"FULL_DAY".equalsIgnoreCase(String.valueOf(s(a, "endDuration"))) && !s(a, "startDate").equals(s(a, "endDate"))) n -= 0.5;
        return Math.max(0.5, n);
    }

    static JsonObject absenceView(Store st, JsonObject a) {
        JsonObject o = a.deepCopy();
        Store.User ap = st.users.get(s(a, "approver"));
        o.addProperty("approverFullName", ap == null ? "" : ap.fullName());
        o.addProperty("approverImage", ap == null ? "" : ap.image);
        o.remove("user");
        return o;
    }

    /** Approves or rejects a leave request (called from the task approval). */
    static void decide(Store st, String absenceId, boolean approve) {
        JsonObject a = st.absences.get(absenceId);
        if (a == null) return;
        a.addProperty("absenceStatus", approve ? "Approved" : "Rejected");
        st.notify(s(a, "user"), "ABSENCE", "Your leave from " + s(a, "startDate") + " was " + (approve ? "approved" : "rejected"), "");
    }

    static String approverFor(Store st, Store.User u) {
        if ("STUDENT".equals(u.type))
            for (Store.User t : st.users.values()) if ("TEACHER".equals(t.type) && u.yearGroup.equals(t.yearGroup)) return t.username;
        for (Store.User a : st.users.values()) if ("CLIENT_ADMIN".equals(a.type) && !a.username.equals(u.username)) return a.username;
        return u.username;
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        // ---- meetings (MeetingService, base /api/)
        srv.on("GET", "/api/calendar/{date}", r -> days(st, r.user, date(r.p("date")), r.qi("isMonthly", 0) == 1));
        srv.on("GET", "/api/calendar/meetings/{date}", r -> {
            String d = date(r.p("date")).toString();
            return arr(visible(st, r.user.username).stream().filter(m -> s(m, "startTime").startsWith(d)).map(m -> view(st, m, r.user.username)).toList());
        });
        srv.on("GET", "/api/calendar/live/upcoming", r -> {
            boolean past = r.qi("isPast", 0) == 1;
            String now = Store.now();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : visible(st, r.user.username)) {
                String end = dateTime(s(m, "startTime")).plusMinutes(m.get("duration").getAsInt()).format(Store.TIME);
                if (past == (end.compareTo(now) < 0)) out.add(view(st, m, r.user.username));
            }
            if (past) java.util.Collections.reverse(out);
            return StubServer.page(out, r.qi("page", StubServer.firstPage));
        });
        srv.on("POST", "/api/calendar/meetings/info", r -> {
            JsonObject b = r.obj();
            if (empty(s(b, "name"))) throw bad("Please Input Title");
            if (!b.has("duration") || b.get("duration").isJsonNull() || b.get("duration").getAsInt() <= 0) throw bad("Please Input Meeting Duration (in Minutes)");
            String start = dateTime(String.valueOf(s(b, "startTime"))).format(Store.TIME);
            if (empty(s(b, "type"))) throw bad("Please Select Meeting Type");
            JsonObject m = empty(s(b, "id")) || !st.meetings.containsKey(s(b, "id")) ? null : meeting(st, s(b, "id"), r.user, true);
            if (m == null) {
                m = st.meeting(st.id("E"), s(b, "type"), s(b, "name"), "", r.user.username, start, 0, "0");
                st.meetings.put(s(m, "id"), m);
            }
            for (String k : List.of("idReference", "type", "name", "detail", "isGuestAllowed", "guestLink", "files")) if (b.has(k) && !b.get(k).isJsonNull()) m.add(k, b.get(k));
            m.addProperty("startTime", start);
            m.addProperty("duration", b.get("duration").getAsInt());
            for (JsonElement e : m.getAsJsonArray("invitees")) st.notify(s(e.getAsJsonObject(), "invitee"), "MEETING", "Meeting updated: " + s(m, "name") + " at " + start, "");
            return view(st, m, r.user.username);
        });
        srv.on("GET", "/api/calendar/meetings/info/{id}", r -> view(st, meeting(st, r.p("id"), r.user, false), r.user.username));
        // Without dateTime: the meeting; with it: a copy of the meeting at that time (duplicate).
        srv.on("POST", "/api/calendar/meetings/info/{id}", r -> {
            JsonObject m = meeting(st, r.p("id"), r.user, false);
            if (empty(r.q("dateTime"))) return view(st, m, r.user.username);
            if (!r.user.username.equals(s(m, "host"))) throw forbidden();
            JsonObject copy = m.deepCopy();
            String id = st.id("E");
            copy.addProperty("id", id);
            copy.addProperty("startTime", dateTime(r.q("dateTime")).format(Store.TIME));
            for (JsonElement e : copy.getAsJsonArray("invitees")) {
                e.getAsJsonObject().addProperty("idEvent", id);
                e.getAsJsonObject().addProperty("id", id + "-" + s(e.getAsJsonObject(), "invitee"));
                e.getAsJsonObject().addProperty("inviteeStatus", "INVITED");
            }
            st.meetings.put(id, copy);
            return view(st, copy, r.user.username);
        });
        srv.on("DELETE", "/api/calendar/meetings/info/{id}", r -> {
            JsonObject m = meeting(st, r.p("id"), r.user, true);
            st.meetings.remove(r.p("id"));
            for (JsonElement e : m.getAsJsonArray("invitees")) st.notify(s(e.getAsJsonObject(), "invitee"), "MEETING", "Meeting cancelled: " + s(m, "name"), "");
            return ok("Meeting Deleted");
        });
        // The server URL goes without a scheme: AppUtils.joinMeeting puts "https://" in front.
        srv.on("GET", "/api/calendar/meetings/config/{id}", r -> {
            JsonObject m = meeting(st, r.p("id"), r.user, false);
            return obj("id", s(m, "id"), "serverUrl", "meet.jit.si", "room", "school-portal-" + s(m, "id"),
                    "configOverride", arr(List.of("startWithAudioMuted:true", "startWithVideoMuted:true", "subject:" + s(m, "name"))),
                    "featureFlag", arr(List.of("invite.enabled:false", "recording.enabled:false")));
        });
        StubServer.Handler members = r -> {
            JsonObject m = st.meetings.get(r.p("id"));
            if (m == null) throw StubServer.notFound("Meeting");
            JsonElement body = r.json();
            if (body.isJsonObject()) {
                // One invitee answering (ACCEPTED / DECLINED) or the host editing an invitee.
                JsonObject b = body.getAsJsonObject();
                String who = empty(s(b, "invitee")) ? r.user.username : s(b, "invitee");
                if (!who.equals(r.user.username) && !r.user.username.equals(s(m, "host"))) throw forbidden();
                JsonObject i = invitee(m, who);
                if (i == null) throw StubServer.notFound("Invitee");
                if (!empty(s(b, "inviteeStatus"))) i.addProperty("inviteeStatus", s(b, "inviteeStatus").toUpperCase());
                if (b.has("inviteeComment")) i.add("inviteeComment", b.get("inviteeComment"));
                st.notify(s(m, "host"), "MEETING", who + " " + s(i, "inviteeStatus").toLowerCase() + " " + s(m, "name"), "");
                return inviteeView(st, i);
            }
            // A list of {data: username} (or invitee objects) added by the host.
            if (!r.user.username.equals(s(m, "host"))) throw forbidden();
            List<String> invited = new ArrayList<>();
            for (JsonElement e : r.array()) {
                String name = e.isJsonPrimitive() ? e.getAsString() : AccountRoutes.first(e.getAsJsonObject(), "data", "invitee", "contactName");
                // A chat group invites each of its members.
                if (st.groups.containsKey(name)) invited.addAll(st.members.get(name).keySet());
                else invited.add(st.user(name).username);
            }
            for (String who : invited) {
                if (invitee(m, who) != null || who.equals(s(m, "host"))) continue;
                m.getAsJsonArray("invitees").add(obj("id", s(m, "id") + "-" + who, "idEvent", s(m, "id"), "invitee", who, "inviteeStatus", "INVITED", "inviteeComment", ""));
                st.notify(who, "MEETING", "You are invited: " + s(m, "name") + " at " + s(m, "startTime"), "");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("invitees")) out.add(inviteeView(st, e.getAsJsonObject()));
            return out;
        };
        srv.on("POST", "/api/calendar/meetings/{id}/members", members);
        srv.on("PUT", "/api/calendar/meetings/{id}/members", members);
        srv.on("DELETE", "/api/calendar/meetings/{id}/members", r -> {
            JsonObject m = meeting(st, r.p("id"), r.user, false);
            String who = empty(s(r.obj(), "invitee")) ? r.user.username : s(r.obj(), "invitee");
            if (!who.equals(r.user.username) && !r.user.username.equals(s(m, "host"))) throw forbidden();
            JsonObject i = invitee(m, who);
            if (i == null) throw StubServer.notFound("Invitee");
            m.getAsJsonArray("invitees").remove(i);
            return ok("Invitee Removed");
        });

        // ---- attendance (AttendanceApi, base /api/calendar/)
        srv.on("GET", "/api/calendar/attendance/{date}", r -> r.qi("isMonthly", 1) == 1 ? monthGrid(st, r.user, date(r.p("date"))) : days(st, r.user, date(r.p("date")), false));
        srv.on("GET", "/api/calendar/attendance/summary/{dateStr}", r -> {
            LocalDate d = date(r.p("dateStr"));
            String month = d.toString().substring(0, 7), me = r.user.username;
            List<JsonObject> att = new ArrayList<>();
            for (JsonObject a : st.attendance) if (me.equals(s(a, "user")) && s(a, "date").startsWith(month)) { JsonObject o = a.deepCopy(); o.remove("user"); att.add(o); }
            double leaves = 0;
            for (LocalDate day = d.withDayOfMonth(1); day.getMonthValue() == d.getMonthValue(); day = day.plusDays(1))
                if (absenceOn(st, me, day) != null && "Approved".equals(s(absenceOn(st, me, day), "absenceStatus"))) leaves++;
            List<JsonObject> hol = st.holidays.values().stream().filter(h -> s(h, "date").startsWith(month)).toList();
            return obj("presents", String.valueOf(att.size()), "leaves", String.valueOf((int) leaves), "attendance", arr(att), "absence", arr(hol));
        });
        srv.on("GET", "/api/calendar/yeargroup/students", r -> {
            if (!staff(r.user)) throw forbidden();
            String yg = r.q("yearGroup"), d = empty(r.q("date")) ? Store.today() : date(r.q("date")).toString();
            if (empty(yg)) throw bad("Please Select Class");
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : st.users.values())
                if ("STUDENT".equals(u.type) && yg.equals(u.yearGroup)) {
                    boolean present = st.attendance.stream().anyMatch(a -> u.username.equals(s(a, "user")) && d.equals(s(a, "date")));
                    out.add(obj("user", u.username, "userFullName", u.fullName(), "userImage", u.image, "isPresent", present ? "1" : "0"));
                }
            return arr(out);
        });
        srv.on("POST", "/api/calendar/yeargroup/students", r -> {
            if (!staff(r.user)) throw forbidden();
            String yg = r.q("yearGroup"), today = Store.today();
            if (empty(yg)) throw bad("Please Select Class");
            List<String> present = new ArrayList<>();
            JsonElement data = r.obj().get("data");
            if (data != null && data.isJsonArray()) for (JsonElement e : data.getAsJsonArray()) present.add(e.getAsString());
            List<Store.User> cls = st.users.values().stream().filter(u -> "STUDENT".equals(u.type) && yg.equals(u.yearGroup)).toList();
            for (String p : present) if (cls.stream().noneMatch(u -> u.username.equals(p))) throw bad("Student " + p + " Is Not In " + yg);
            boolean sms = "1".equals(r.q("isSms")) || "true".equalsIgnoreCase(r.q("isSms"));
            for (Store.User u : cls) {
                st.attendance.removeIf(a -> u.username.equals(s(a, "user")) && today.equals(s(a, "date")));
                if (present.contains(u.username)) st.attendance.add(obj("user", u.username, "date", today, "entryTime", java.time.LocalTime.now(Store.ZONE).withSecond(0).withNano(0).toString(), "exitTime", "", "duration", ""));
                else if (sms) st.notify(u.username, "ATTENDANCE", u.fullName() + " was marked absent on " + today, "");
            }
            return ok("Attendance Submitted" + (sms ? " & SMS Sent" : ""));
        });

        // ---- leave
        srv.on("GET", "/api/calendar/absence/{yearStr}", r -> {
            String y = r.p("yearStr"), me = r.user.username;
            double personal = 0, sick = 0;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.absences.values()) {
                if (!me.equals(s(a, "user")) || !s(a, "startDate").startsWith(y)) continue;
                out.add(absenceView(st, a));
                if (!"Approved".equals(s(a, "absenceStatus"))) continue;
                if ("SICK".equalsIgnoreCase(s(a, "absenceType"))) sick += days(a); else personal += days(a);
            }
            out.sort(Comparator.comparing((JsonObject o) -> s(o, "startDate")).reversed());
            // The balance as "used/allowed Days" in whole days (the leave list screen draws its rings from both numbers).
            return obj("personal", (int) personal + "/12 Days", "sick", (int) sick + "/8 Days", "absence", arr(out));
        });
        srv.on("GET", "/api/calendar/absence", r -> {
            // No id: the form of a new request, a full personal day today, with the approver it will go to.
            if (empty(r.q("id"))) return absenceView(st, obj("id", "", "startDate", Store.today(), "startDuration", "FULL_DAY", "endDate", Store.today(),
                    "endDuration", "FULL_DAY", "netDuration", "1", "absenceType", "PERSONAL", "absenceStatus", "", "absenceDetail", "", "approver", approverFor(st, r.user)));
            JsonObject a = st.absences.get(r.q("id"));
            if (a == null) throw StubServer.notFound("Absence");
            if (!r.user.username.equals(s(a, "user")) && !r.user.username.equals(s(a, "approver")) && !"CLIENT_ADMIN".equals(r.user.type)) throw forbidden();
            return absenceView(st, a);
        });
        srv.on("POST", "/api/calendar/absence", r -> {
            JsonObject b = r.obj();
            if (empty(s(b, "absenceDetail"))) throw bad("Please Enter Absence Reason");
            if (empty(s(b, "absenceType")) || empty(s(b, "startDate")) || empty(s(b, "endDate"))) throw bad("Please Input All Fields");
            if (date(s(b, "endDate")).isBefore(date(s(b, "startDate")))) throw bad("End Date Cannot Be Before Start Date");
            JsonObject a;
            if (!empty(s(b, "id")) && st.absences.containsKey(s(b, "id"))) {
                a = st.absences.get(s(b, "id"));
                if (!r.user.username.equals(s(a, "user"))) throw forbidden();
                if (!"Approval Pending".equals(s(a, "absenceStatus"))) throw bad("Only Pending Requests Can Be Edited");
            } else {
                a = obj("id", st.id("A"), "user", r.user.username, "absenceStatus", "Approval Pending", "approver", approverFor(st, r.user));
                st.absences.put(s(a, "id"), a);
                JsonObject t = st.task(st.id("T"), "APPROVAL", "Leave request of " + r.user.fullName() + ": " + s(b, "absenceDetail"), s(a, "approver"), r.user.username, "NOT_STARTED");
                t.addProperty("idTask", s(a, "id"));
                st.tasks.put(s(t, "id"), t);
                st.notify(s(a, "approver"), "TASK", "New leave request from " + r.user.fullName(), "");
            }
            for (String k : List.of("startDate", "startDuration", "endDate", "endDuration", "absenceType", "absenceDetail"))
                a.addProperty(k, k.endsWith("Date") ? date(s(b, k)).toString() : empty(s(b, k)) ? "FULL_DAY" : s(b, k));
            a.addProperty("netDuration", fmt(days(a)));
            return ok("Absence Saved Successfully");
        });
        srv.on("DELETE", "/api/calendar/absence/{absenceId}", r -> {
            JsonObject a = st.absences.get(r.p("absenceId"));
            if (a == null) throw StubServer.notFound("Absence");
            if (!r.user.username.equals(s(a, "user"))) throw forbidden();
            if (!"Approval Pending".equals(s(a, "absenceStatus"))) throw bad("Only Pending Requests Can Be Deleted");
            st.absences.remove(r.p("absenceId"));
            st.tasks.values().removeIf(t -> "APPROVAL".equals(s(t, "type")) && r.p("absenceId").equals(s(t, "idTask")));
            return ok("Absence Deleted");
        });

        // ---- holidays and weekdays
        srv.on("GET", "/api/calendar/holidays/{yearStr}", r -> arr(st.holidays.values().stream().filter(h -> s(h, "date").startsWith(r.p("yearStr")))
                .sorted(Comparator.comparing(h -> s(h, "date"))).toList()));
        srv.on("GET", "/api/calendar/holiday", r -> {
            JsonObject h = st.holidays.get(r.q("id"));
            if (h == null) throw StubServer.notFound("Holiday");
            return h;
        });
        srv.on("POST", "/api/calendar/holiday", r -> {
            if (!canEditHolidays(r.user)) throw forbidden();
            JsonObject b = r.obj();
            if (empty(s(b, "date")) || empty(s(b, "duration")) || empty(s(b, "type"))) throw bad("Please Input All Fields");
            if (empty(s(b, "title"))) throw bad("Please Enter Holiday Reason");
            String id = !empty(s(b, "id")) && st.holidays.containsKey(s(b, "id")) ? s(b, "id") : st.id("H");
            st.holidays.put(id, obj("id", id, "date", date(s(b, "date")).toString(), "duration", s(b, "duration"), "title", s(b, "title").trim(), "type", s(b, "type")));
            return ok("Holiday Saved Successfully");
        });
        srv.on("DELETE", "/api/calendar/holiday/{holidayId}", r -> {
            if (!canEditHolidays(r.user)) throw forbidden();
            if (st.holidays.remove(r.p("holidayId")) == null) throw StubServer.notFound("Holiday");
            return ok("Holiday Deleted");
        });
        srv.on("GET", "/api/calendar/weekend/{yearStr}", r -> {
            try { return weekend(st, Integer.parseInt(r.p("yearStr").trim())); } catch (NumberFormatException e) { throw bad("Invalid Year"); }
        });
        srv.on("POST", "/api/calendar/weekend", r -> {
            if (!"CLIENT_ADMIN".equals(r.user.type) && !r.user.roles.contains("ADMIN")) throw forbidden();
            JsonObject b = r.obj();
            if (empty(s(b, "startDate")) || empty(s(b, "endDate"))) throw bad("Please Input All Fields");
            if (date(s(b, "endDate")).isBefore(date(s(b, "startDate")))) throw bad("End Date Cannot Be Before Start Date");
            if (!b.has("weekend") || !b.get("weekend").isJsonArray()) b.add("weekend", new JsonArray());
            st.weekends.put(String.valueOf(date(s(b, "startDate")).getYear()), obj("startDate", date(s(b, "startDate")).toString(),
                    "endDate", date(s(b, "endDate")).toString(), "weekend", b.get("weekend")));
            return ok("Weekdays Saved Successfully");
        });
    }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

}
