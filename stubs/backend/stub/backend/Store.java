package stub.backend;

import static stub.backend.StubServer.obj;
import static stub.backend.StubServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The stub backend's in-memory data, seeded with one school and a few users of each role.
 *
 * <pre>
 * username    password   login type    notes
 * admin       admin123   CLIENT_ADMIN  roles ADMIN HOLIDAY TIMETABLE USER-ACCOUNTS FEE ACCOUNTS SMS ATTENDANCE; phone 9000000001
 * teacher1    teach123   TEACHER       roles ATTENDANCE, class teacher of Grade 6-A; phone 9000000002
 * teacher2    teach123   TEACHER       phone 9000000003
 * student1    stud1234   STUDENT       Grade 6-A, CBSE / Grade 6; phone 9000000004 (also owns unverified1)
 * student2    stud1234   STUDENT       Grade 6-A; phone 9000000005
 * student3    stud1234   STUDENT       Grade 7-A; phone 9000000006; has sent student1 a contact request
 * sales1      sale1234   SALES         phone 9000000007
 * sales2      sale1234   SALES         phone 9000000008
 * unverified1 verify123  STUDENT       status UNVERIFIED: login answers USER-ERR-1005; phone 9000000004
 * newdevice1  device123  STUDENT       status NEW_DEVICE: login answers USER-ERR-1006; phone 9000000009
 * locked1     locked123  STUDENT       status LOCKED: login answers USER-ERR-1007; phone 9000000010
 * </pre>
 * Five wrong passwords in a row lock an account. OTPs are six digits, kept in {@link #otps}.
 */
public final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    /** The school's server keeps its dates and times in India's zone (as the app reads them), whatever the JVM's zone. */
    static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");

    /** One account. */
    public static final class User {
        String username, password, firstName, lastName, type, phone, email = "", gender = "MALE", birthDate = "2010-01-01";
        String image = "", idSchool, curr = "CBSE", currYear = "Grade 6", yearGroup = "", status = "ACTIVE", studentId = "", fcmId;
        final List<String> roles = new ArrayList<>();
        int failedLogins, points;

        String fullName() { return (firstName + " " + lastName).trim(); }

        /** ModelUser, as login and refreshtoken answer it. */
        JsonObject modelUser(String access, String refresh, Store st) {
            return obj("userId", username, "idSchool", idSchool, "userName", username, "roles", StubServer.arr(roles),
                    "access_token", access, "refresh_token", refresh, "token_type", "Bearer", "firstName", firstName,
                    "lastName", lastName, "loginType", type, "curr", curr, "yearGroup", yearGroup, "currYear", currYear,
                    "schoolName", idSchool == null ? null : st.schoolName, "loginImage", image);
        }
    }

    String base = "http://127.0.0.1";
    final String schoolId = "SCH1", schoolName = "Green Valley School";
    final Map<String, User> users = new LinkedHashMap<>();
    /** Last OTP issued, by phone number and by username. */
    final Map<String, String> otps = new HashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    /** owner -> other -> {status, type, updateTime}: REQUESTED (received), PENDING (sent), ACCEPTED, DISABLED. */
    final Map<String, Map<String, JsonObject>> relations = new HashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    /** group id -> member -> {type GROUP_ADMIN|GROUP_MEMBER, hidden "0"|"1"}. */
    final Map<String, Map<String, JsonObject>> members = new HashMap<>();
    final List<JsonObject> messages = new ArrayList<>(), notifications = new ArrayList<>(), attendance = new ArrayList<>();
    final Map<String, JsonObject> meetings = new LinkedHashMap<>(), absences = new LinkedHashMap<>(), holidays = new LinkedHashMap<>();
    final Map<String, JsonObject> weekends = new HashMap<>(), tasks = new LinkedHashMap<>(), periods = new LinkedHashMap<>();
    final Map<String, JsonObject> timetable = new LinkedHashMap<>(), posts = new LinkedHashMap<>(), vehicles = new LinkedHashMap<>();
    final Map<String, JsonObject> schools = new LinkedHashMap<>(), invoices = new LinkedHashMap<>(), vouchers = new LinkedHashMap<>();
    final Map<String, JsonObject> partners = new HashMap<>(), worksheets = new LinkedHashMap<>(), ads = new LinkedHashMap<>();
    final Map<String, JsonObject> courses = new LinkedHashMap<>(), orders = new HashMap<>();

    /** Timetable entries, time periods and tasks by id (as the routes keep them), for tests. */
    public Map<String, JsonObject> timetableEntries() { return timetable; }

    public Map<String, JsonObject> timePeriods() { return periods; }

    public Map<String, JsonObject> taskItems() { return tasks; }

    /** Whether an upload stored a file under this name. */
    public synchronized boolean hasFile(String name) { return files.containsKey(name); }

    /** A course of a test's own, taught by this moderator, with one class schedule row; its id. */
    public synchronized String addCourse(String title, String moderator) {
        String id = id("C");
        courses.put(id, obj("id", id, "title", title, "module", "COURSE", "weblink", "courses/" + id, "price", 299, "priceInWords", "Two Hundred Ninety Nine",
                "moderators", StubServer.arr(List.of(moderator)), "schedules", StubServer.arr(List.of(obj("data", "Daily 18:00 - 19:00", "response", id))), "counter", 0));
        return id;
    }

    /** A lecture of a course (its schedule), starting at start; guests may join when guest is true. */
    public synchronized String addLecture(String course, String type, String name, String host, LocalDateTime start, int minutes, boolean guest) {
        String id = id("E");
        JsonObject m = meeting(id, type, name, "Live class", host, start.format(TIME), minutes, guest ? "1" : "0");
        m.addProperty("idReference", course);
        m.addProperty("guestLink", "https://www.youtube.com/watch?v=" + id + "abcdefgh");
        meetings.put(id, m);
        return id;
    }
    final List<JsonObject> payments = new ArrayList<>(), saleComments = new ArrayList<>(), scores = new ArrayList<>();
    final Map<String, Set<String>> purchases = new HashMap<>(), draftPapers = new HashMap<>();
    /** Uploaded files by stored name; cloud-storage path -> stored file name ("" for a folder). */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Staff known by user name but without an app account (vehicle drivers and helpers): their contact info. */
    final Map<String, JsonObject> staff = new LinkedHashMap<>();
    final TreeMap<String, String> storage = new TreeMap<>();
    /** curriculum -> year -> subject -> topics {tid, title, chapter}. */
    final Map<String, Map<String, Map<String, List<JsonObject>>>> syllabus = new LinkedHashMap<>();
    /** curriculum -> the board group the curriculum list shows it under. */
    final Map<String, String> boards = new LinkedHashMap<>();
    private int nextId = 100;

    String id(String prefix) { return prefix + (++nextId); }

    static String now() { return LocalDateTime.now(ZONE).format(TIME); }

    static String today() { return LocalDate.now(ZONE).format(DAY); }

    User user(String name) {
        User u = name == null ? null : users.get(name);
        if (u == null) throw StubServer.notFound("User");
        return u;
    }

    String fileUrl(String name) { return base + "/files/" + name; }

    /** Bytes of an uploaded file named by the last segment of the path or by its storage path, or null. */
    byte[] download(String[] parts) {
        if (parts.length == 0) return null;
        String path = java.net.URLDecoder.decode(String.join("/", parts), StandardCharsets.UTF_8);
        synchronized (this) {
            byte[] b = files.get(path.substring(path.lastIndexOf('/') + 1));
            if (b != null) return b;
            for (Map.Entry<String, String> e : storage.entrySet())
                if (!e.getValue().isEmpty() && path.endsWith(e.getKey())) return files.get(e.getValue());
            return null;
        }
    }

    void notify(String user, String type, String details, String link) {
        notifications.add(0, obj("user", user, "details", details, "type", type, "link", link, "datetime", now(), "isCompleted", "0"));
    }

    JsonObject relation(String owner, String other) {
        Map<String, JsonObject> m = relations.get(owner);
        return m == null ? null : m.get(other);
    }

    void relate(String owner, String other, String status, String type) {
        relations.computeIfAbsent(owner, k -> new LinkedHashMap<>()).put(other, obj("status", status, "type", type, "updateTime", now()));
    }

    void unrelate(String a, String b) {
        if (relations.containsKey(a)) relations.get(a).remove(b);
        if (relations.containsKey(b)) relations.get(b).remove(a);
    }

    Store() { seed(); }

    /** The server's day the data was seeded on. */
    private LocalDate seededOn;

    /**
     * Seeds the data and its pictures again when the server's day has changed since (a run that
     * goes on past midnight), so that the seeded today, yesterday and days ahead stay so. What
     * tests added is dropped; ids go on counting.
     */
    public synchronized void reseedOnNewDay() {
        if (seededOn.equals(LocalDate.now(ZONE))) return;
        for (java.lang.reflect.Field f : Store.class.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            try {
                Object v = f.get(this);
                if (v instanceof Map) ((Map<?, ?>) v).clear();
                else if (v instanceof java.util.Collection) ((java.util.Collection<?>) v).clear();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        seed();
        seedPictures();
    }

    /**
     * Adds a student account for a test that changes an account's state (status ACTIVE, UNVERIFIED,
     * NEW_DEVICE or LOCKED), so that the seeded accounts other tests rely on stay as they are.
     */
    public synchronized void addStudent(String name, String password, String phone, String status) {
        add(name, password, "STUDENT", "Test", name, phone, "Grade 6-A").status = status;
    }

    /** Adds an active teacher account (first name "Staff", last name the login name) for a test of its own. */
    public synchronized void addTeacher(String name, String password, String phone) {
        add(name, password, "TEACHER", "Staff", name, phone, "Grade 7-A");
    }

    /** Adds a notification for a user (newest first), as the server does when something happens to them. */
    public synchronized void addNotification(String user, String type, String details, String link) {
        notify(user, type, details, link);
    }

    /** The address of a user's profile picture ("" when none). */
    public synchronized String image(String user) { return users.get(user).image; }

    /** Stores a picture as a user's profile picture, as an upload of module iUser does, and returns its address. */
    public synchronized String setPhoto(String user, String name, byte[] data) {
        files.put(name, data);
        users.get(user).image = fileUrl(name);
        return users.get(user).image;
    }

    /**
     * Pictures of the seeded data, once the server's address is known: profile pictures of the two
     * teachers and the two Grade 6-A students, and pictures of the two course ads and the two
     * vehicles (each a plain square of its own colour).
     */
    synchronized void seedPictures() {
        String[][] photos = {{"teacher1", "2E7D32"}, {"teacher2", "1565C0"}, {"student1", "EF6C00"}, {"student2", "6A1B9A"}};
        for (String[] p : photos) setPhoto(p[0], p[0] + "-photo.png", png(p[1]));
        String[][] pictures = {{"AD1", "C62828", "image"}, {"AD3", "00838F", "image"}, {"V1", "F9A825", "vehicleImage"}, {"V2", "4E342E", "vehicleImage"}};
        for (String[] p : pictures) {
            files.put(p[0] + "-picture.png", png(p[1]));
            (ads.containsKey(p[0]) ? ads : vehicles).get(p[0]).addProperty(p[2], fileUrl(p[0] + "-picture.png"));
        }
    }

    /** A 96 x 96 PNG of one colour (RRGGBB). */
    static byte[] png(String rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, Integer.parseInt(rgb, 16));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The messaging token the app last sent for a user (updatefcm or login). */
    public synchronized String fcmId(String user) { return users.get(user).fcmId; }

    /** Sets a user's wallet points. */
    public synchronized void setPoints(String user, int points) { users.get(user).points = points; }

    /** A user's wallet points. */
    public synchronized int points(String user) { return users.get(user).points; }

    /** Gives a user a voucher of this many points, redeemable for 90 days; returns its id. */
    public synchronized String addVoucher(String user, String type, String details, int points) {
        return StubServer.s(MoneyRoutes.addVoucher(this, user, type, details, points, ""), "id");
    }

    /** Bills a user an unpaid invoice dated today; returns its id. */
    public synchronized String addInvoice(String user, String type, String details, long amount) {
        String id = id("IN");
        invoices.put(id, obj("id", id, "idRef", user, "type", type, "details", details, "status", "NOT-PAID", "date", today(), "amount", String.valueOf(amount), "isExpense", "0"));
        return id;
    }

    /** The school receives an invoice's amount by this method (a test's own call): the invoice is PAID, the payment made now. */
    public synchronized String addPayment(String invoice, String method) {
        JsonObject inv = invoices.get(invoice);
        inv.addProperty("status", "PAID");
        String id = id("PY");
        payments.add(obj("id", id, "user", s(inv, "idRef"), "idInvoice", invoice, "method", method, "details", s(inv, "details"),
                "datetime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "amount", s(inv, "amount")));
        return id;
    }

    /** An invoice's status (PAID, NOT-PAID). */
    public synchronized String invoiceStatus(String id) { return StubServer.s(invoices.get(id), "status"); }

    /**
     * The payment gateway reports the money received for the latest payment order of this invoice
     * or course: a payment the app then reports is settled. Nothing else marks an order paid.
     */
    public synchronized boolean gatewayReceived(String ref) {
        JsonObject latest = null;
        for (JsonObject o : orders.values())
            if (ref.equals(StubServer.s(o, "ref")) && "PENDING".equals(StubServer.s(o, "status"))
                    && (latest == null || Integer.parseInt(StubServer.s(o, "id").substring(3)) > Integer.parseInt(StubServer.s(latest, "id").substring(3)))) latest = o;
        if (latest != null) latest.addProperty("gateway", "PAID");
        return latest != null;
    }

    /** Makes two accounts each other's accepted contacts (FRIEND), for tests that chat between new accounts. */
    public synchronized void addContacts(String a, String b) {
        relate(a, b, "ACCEPTED", "FRIEND");
        relate(b, a, "ACCEPTED", "FRIEND");
    }

    /** A contact request from one account to another, waiting for the other's answer. */
    public synchronized void addRequest(String from, String to) {
        relate(from, to, "PENDING", "FRIEND");
        relate(to, from, "REQUESTED", "FRIEND");
    }

    /** A chat group made by admin with these members (all GROUP_MEMBER); returns its id. */
    public synchronized String addGroup(String admin, String name, boolean allowHide, String... others) {
        String id = id("");
        groups.put(id, StubServer.obj("id", id, "name", name, "status", "ACTIVE", "image", "", "allowHide", allowHide ? "1" : "0"));
        Map<String, JsonObject> m = new LinkedHashMap<>();
        m.put(admin, StubServer.obj("type", "GROUP_ADMIN", "hidden", "0"));
        for (String other : others) m.put(other, StubServer.obj("type", "GROUP_MEMBER", "hidden", "0"));
        members.put(id, m);
        return id;
    }

    /** A group's status (ACTIVE or DISABLED). */
    public synchronized String groupStatus(String id) { return s(groups.get(id), "status"); }

    /** Whether this account is in the group. */
    public synchronized boolean inGroup(String id, String user) { return members.get(id).containsKey(user); }

    /** A message from one account to another (or to a group), as if the sender had sent it from the app. */
    public synchronized void addMessage(String from, String to, String text) {
        MessageRoutes.send(this, user(from), to, text);
    }

    private User add(String name, String pw, String type, String first, String last, String phone, String yearGroup, String... roles) {
        User u = new User();
        u.username = name; u.password = pw; u.type = type; u.firstName = first; u.lastName = last; u.phone = phone;
        u.idSchool = schoolId; u.yearGroup = yearGroup; u.email = name + "@green-valley.example";
        u.roles.addAll(List.of(roles));
        if ("STUDENT".equals(type)) { u.studentId = "ST" + phone.substring(6); u.currYear = yearGroup.replaceAll("-.*", ""); }
        users.put(name, u);
        return u;
    }

    private void seed() {
        LocalDate today = LocalDate.now(ZONE);
        seededOn = today;
        String y = String.valueOf(today.getYear());
        add("admin", "admin123", "CLIENT_ADMIN", "Asha", "Admin", "9000000001", "", "ADMIN", "HOLIDAY", "TIMETABLE", "USER-ACCOUNTS", "FEE", "ACCOUNTS", "SMS", "ATTENDANCE").gender = "FEMALE";
        add("teacher1", "teach123", "TEACHER", "Tara", "Teacher", "9000000002", "Grade 6-A", "ATTENDANCE").gender = "FEMALE";
        add("teacher2", "teach123", "TEACHER", "Tom", "Tutor", "9000000003", "Grade 7-A");
        add("student1", "stud1234", "STUDENT", "Sam", "Student", "9000000004", "Grade 6-A").points = 150;
        add("student2", "stud1234", "STUDENT", "Sia", "Scholar", "9000000005", "Grade 6-A").gender = "FEMALE";
        add("student3", "stud1234", "STUDENT", "Sid", "Senior", "9000000006", "Grade 7-A");
        add("sales1", "sale1234", "SALES", "Sonu", "Seller", "9000000007", "");
        add("sales2", "sale1234", "SALES", "Sara", "Salesperson", "9000000008", "");
        add("unverified1", "verify123", "STUDENT", "Uma", "Unverified", "9000000004", "Grade 6-B").status = "UNVERIFIED";
        add("newdevice1", "device123", "STUDENT", "Neel", "Newdevice", "9000000009", "Grade 6-B").status = "NEW_DEVICE";
        add("locked1", "locked123", "STUDENT", "Lata", "Locked", "9000000010", "Grade 7-A").status = "LOCKED";

        relate("student1", "teacher1", "ACCEPTED", "TEACHER"); relate("teacher1", "student1", "ACCEPTED", "FRIEND");
        relate("student1", "student2", "ACCEPTED", "FRIEND"); relate("student2", "student1", "ACCEPTED", "FRIEND");
        relate("teacher1", "admin", "ACCEPTED", "ACQUAINTANCE"); relate("admin", "teacher1", "ACCEPTED", "ACQUAINTANCE");
        relate("student3", "student1", "PENDING", "FRIEND"); relate("student1", "student3", "REQUESTED", "FRIEND");
        groups.put("1", obj("id", "1", "name", "Grade 6-A Class", "status", "ACTIVE", "image", "", "allowHide", "1"));
        Map<String, JsonObject> g = new LinkedHashMap<>();
        g.put("teacher1", obj("type", "GROUP_ADMIN", "hidden", "0"));
        g.put("student1", obj("type", "GROUP_MEMBER", "hidden", "0"));
        g.put("student2", obj("type", "GROUP_MEMBER", "hidden", "0"));
        members.put("1", g);
        String t = today.minusDays(1) + " 09:00";
        messages.add(obj("id", "M1", "sender", "teacher1", "receiver", "student1", "message", "Welcome to Grade 6-A!", "messageTime", t, "readBy", new JsonArray(), "isDeleted", "0"));
        messages.add(obj("id", "M2", "sender", "student1", "receiver", "teacher1", "message", "Thank you, Ma'am.", "messageTime", today.minusDays(1) + " 09:05", "readBy", new JsonArray(), "isDeleted", "0"));
        messages.add(obj("id", "M3", "sender", "teacher1", "receiver", "1", "message", "Homework: chapter 1 exercises.", "messageTime", today + " 08:00", "readBy", new JsonArray(), "isDeleted", "0"));
        notify("student1", "MEETING", "Maths class scheduled today", "");
        notify("student1", "ACCOUNT", "Welcome to " + schoolName, "");

        // Today's class still to come, at whatever hour the stub starts: half an hour on, or at 23:59 late in the day.
        LocalDateTime soon = LocalDateTime.now(ZONE).plusMinutes(30);
        meetings.put("E1", meeting("E1", "MEETING", "Maths Class", "Fractions revision", "teacher1", (soon.toLocalDate().equals(today) ? soon : today.atTime(23, 59)).format(TIME), 45, "0", "student1", "student2"));
        meetings.put("E2", meeting("E2", "YOUTUBE", "Science Live Lecture", "Plants and photosynthesis", "teacher2", today.plusDays(1) + " 11:00", 60, "1", "student1"));
        meetings.get("E2").addProperty("guestLink", "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        meetings.put("E3", meeting("E3", "YOUTUBE", "English Grammar (recorded)", "Tenses", "teacher1", today.minusDays(3) + " 12:00", 30, "1", "student1"));
        meetings.get("E3").addProperty("guestLink", "https://www.youtube.com/watch?v=9bZkp7q19f0");

        for (int i = 1; i <= 7; i++) {
            LocalDate d = today.minusDays(i);
            if (d.getDayOfWeek().getValue() >= 6) continue;
            for (String s : List.of("student1", "student2", "teacher1"))
                attendance.add(obj("user", s, "date", d.format(DAY), "entryTime", "08:05", "exitTime", "14:30", "duration", "6:25"));
        }
        absences.put("A1", obj("id", "A1", "user", "student1", "startDate", today.minusDays(20).format(DAY), "startDuration", "FULL_DAY", "endDate", today.minusDays(19).format(DAY),
                "endDuration", "FULL_DAY", "netDuration", "2", "absenceType", "SICK", "absenceStatus", "Approved", "absenceDetail", "Fever", "approver", "teacher1"));
        // In five days, or on 31 December if that is sooner: the leave list shows the requests of this year.
        LocalDate leave = today.plusDays(5).getYear() == today.getYear() ? today.plusDays(5) : today.withDayOfYear(today.lengthOfYear());
        absences.put("A2", obj("id", "A2", "user", "teacher1", "startDate", leave.format(DAY), "startDuration", "FULL_DAY", "endDate", leave.format(DAY),
                "endDuration", "FULL_DAY", "netDuration", "1", "absenceType", "PERSONAL", "absenceStatus", "Approval Pending", "absenceDetail", "Family function", "approver", "admin"));
        tasks.put("T1", task("T1", "APPROVAL", "Leave request of Tara Teacher: Family function", "admin", "teacher1", "NOT_STARTED"));
        tasks.get("T1").addProperty("idTask", "A2");
        tasks.put("T2", task("T2", "TODO", "Prepare term report for Grade 6-A", "teacher1", "admin", "NOT_STARTED"));
        tasks.put("T3", task("T3", "TODO", "Check science worksheets", "teacher1", "teacher1", "IN_PROGRESS"));
        holidays.put("H1", obj("id", "H1", "date", y + "-01-26", "duration", "FULL_DAY", "title", "Republic Day", "type", "PUBLIC"));
        holidays.put("H2", obj("id", "H2", "date", y + "-08-15", "duration", "FULL_DAY", "title", "Independence Day", "type", "PUBLIC"));
        holidays.put("H3", obj("id", "H3", "date", y + "-10-02", "duration", "FULL_DAY", "title", "Gandhi Jayanti", "type", "PUBLIC"));
        weekends.put(y, obj("startDate", y + "-04-01", "endDate", (today.getYear() + 1) + "-03-31", "weekend",
                CalendarRoutes.week("SECOND_HALF", "FULL_DAY")));

        String[][] per = {{"Period 1", "First period", "08:00", "08:45"}, {"Period 2", "Second period", "08:45", "09:30"}, {"Period 3", "Third period", "09:45", "10:30"}, {"Period 4", "Fourth period", "10:30", "11:15"}};
        for (int i = 0; i < per.length; i++) periods.put("P" + (i + 1), obj("id", "P" + (i + 1), "name", per[i][0], "detail", per[i][1], "startTime", per[i][2], "endTime", per[i][3]));
        String[] days = {"Mon", "Tue", "Wed", "Thu", "Fri"};
        String[][] subj = {{"Mathematics", "teacher1"}, {"Science", "teacher2"}, {"English", "teacher1"}};
        int n = 0;
        for (String day : days) for (int i = 0; i < 3; i++) {
            String id = "TT" + (++n);
            timetable.put(id, obj("id", id, "idPeriod", "P" + (i + 1), "day", day, "yearGroup", "Grade 6-A", "subject", subj[(i + n) % 3][0], "teacher", subj[(i + n) % 3][1],
                    "startDate", y + "-04-01", "endDate", (today.getYear() + 1) + "-03-31"));
        }

        posts.put("PO1", obj("id", "PO1", "username", "admin", "postDetails", "Annual sports day on Friday. All students in white uniform.", "datetime", today.minusDays(2) + " 10:00",
                "docs", new JsonArray(), "likes", StubServer.arr(List.of("teacher1")), "comments", StubServer.arr(List.of(obj("username", "teacher1", "comment", "Great!", "datetime", today.minusDays(2) + " 11:00")))));
        posts.put("PO2", obj("id", "PO2", "username", "teacher1", "postDetails", "Science exhibition entries open.", "datetime", today.minusDays(1) + " 15:00",
                "docs", new JsonArray(), "likes", new JsonArray(), "comments", new JsonArray()));
        // Drivers and helpers are school staff without an app login: known by user name (contact info), listed nowhere else.
        for (String[] w : new String[][] {{"driver1", "Ravi", "Driver"}, {"helper1", "Mohan", "Helper"}, {"driver2", "Kiran", "Driver"}, {"helper2", "Gopal", "Helper"}})
            staff.put(w[0], obj("id", w[0], "loginName", w[0], "loginType", "STAFF", "firstName", w[1], "lastName", w[2], "image", "", "school", schoolName));
        vehicles.put("V1", obj("id", "V1", "vehicleName", "Bus 1 (KA-01-1234)", "routeID", "R1", "routeName", "North Route", "driverName", "driver1", "driverNumber", "9000000101",
                "helperName", "helper1", "helperNumber", "9000000102", "vehicleImage", "", "stops", StubServer.arr(List.of("Main Gate", "Park Street", "Lake View")), "students", StubServer.arr(List.of("student1", "student2"))));
        vehicles.put("V2", obj("id", "V2", "vehicleName", "Van 2 (KA-01-5678)", "routeID", "R2", "routeName", "South Route", "driverName", "driver2", "driverNumber", "9000000103",
                "helperName", "helper2", "helperNumber", "9000000104", "vehicleImage", "", "stops", StubServer.arr(List.of("Main Gate", "Market Road")), "students", StubServer.arr(List.of("student3"))));
        storage.put("Circulars", "");
        storage.put("Circulars/Term1-Circular.pdf", "Term1-Circular.pdf");
        files.put("Term1-Circular.pdf", "%PDF-1.4\n% stub circular\n".getBytes(StandardCharsets.ISO_8859_1));

        // Statuses as the app files leads: HOT, WARM, COLD, INFO ONLY, CLIENT; types SCHOOL or COACHING.
        String[][] sch = {{"Sunrise Public School", "MG Road, Bengaluru", "HOT", "sales1"}, {"Hill Top Academy", "Ring Road, Mysuru", "WARM", "sales1"}, {"Blue Bells School", "Lake Road, Pune", "HOT", "sales1"},
                {"City Model School", "Station Road, Nagpur", "COLD", "sales2"}, {"Riverdale High", "Beach Road, Chennai", "CLIENT", "sales2"}, {"Oak Grove School", "Park Lane, Delhi", "INFO ONLY", "sales2"}};
        for (int i = 0; i < sch.length; i++) {
            String id = "S" + (i + 1);
            schools.put(id, obj("id", id, "name", sch[i][0], "sales", sch[i][3], "message", "", "address", sch[i][1], "logo", "", "status", sch[i][2], "statusDate", today.minusDays(i) + " 10:00",
                    "nextFollowupDate", today.plusDays(i % 3 == 0 ? 0 : i).format(DAY), "curr", "CBSE", "updateTime", today.minusDays(i) + " 10:00", "editable", true, "type", i % 2 == 0 ? "SCHOOL" : "COACHING",
                    "balance", String.valueOf(5000 * i), "lastPayAmount", String.valueOf(1000 * i), "lastPayAmountInWords", "", "lastPayDate", today.minusDays(30).format(DAY), "severity", i % 3));
        }
        saleComments.add(obj("id", "SC1", "school", "S1", "name", "sales1", "message", "Met the principal, demo next week.", "locationLatitude", "12.97", "locationLongitude", "77.59", "locationStatus", "1", "updateTime", today.minusDays(1) + " 12:00"));

        invoices.put("I1", obj("id", "I1", "idRef", "student1", "type", "FEE", "details", "Tuition fee, term 1", "status", "PAID", "date", today.minusDays(40).format(DAY), "amount", "12000", "isExpense", "0"));
        invoices.put("I2", obj("id", "I2", "idRef", "student1", "type", "FEE", "details", "Tuition fee, term 2", "status", "NOT-PAID", "date", today.minusDays(5).format(DAY), "amount", "12000", "isExpense", "0"));
        invoices.put("I3", obj("id", "I3", "idRef", "student2", "type", "FEE", "details", "Tuition fee, term 2", "status", "NOT-PAID", "date", today.minusDays(5).format(DAY), "amount", "12000", "isExpense", "0"));
        invoices.put("I4", obj("id", "I4", "idRef", "teacher1", "type", "SALARY", "details", "Salary " + today.minusMonths(1).getMonth(), "status", "PAID", "date", today.minusDays(10).format(DAY), "amount", "30000", "isExpense", "1"));
        invoices.put("I5", obj("id", "I5", "idRef", "admin", "type", "EXPENSE", "details", "Electricity bill", "status", "NOT-PAID", "date", today.minusDays(3).format(DAY), "amount", "4500", "isExpense", "1"));
        payments.add(obj("id", "PY1", "user", "student1", "idInvoice", "I1", "method", "UPI", "details", "Tuition fee, term 1", "datetime", today.minusDays(38) + " 10:00", "amount", "12000"));
        payments.add(obj("id", "PY2", "user", "teacher1", "idInvoice", "I4", "method", "BANK", "details", "Salary", "datetime", today.minusDays(9) + " 10:00", "amount", "30000"));
        vouchers.put("VC1", obj("id", "VC1", "user", "student1", "code", "WELCOME50", "type", "REFERRAL", "details", "Welcome bonus", "points", 50, "date", today.minusDays(10).format(DAY),
                "expiryDate", today.plusDays(50).format(DAY), "isRedeemed", "0"));
        vouchers.put("VC2", obj("id", "VC2", "user", "student1", "code", "FIRST100", "type", "PURCHASE", "details", "First purchase bonus", "points", 100, "date", today.minusDays(30).format(DAY),
                "expiryDate", today.plusDays(30).format(DAY), "isRedeemed", "1"));
        partners.put("student2", obj("id", "PR1", "name", "student2", "code", "SIA10", "appAmount", 1000, "courseBonus", 10, "bonusToClient", 5, "bonusToReferrer", 5, "referrer", null, "walletAmount", 0));

        syllabus.put("CBSE", new LinkedHashMap<>());
        syllabus.put("IB", new LinkedHashMap<>());
        boards.put("CBSE", "Indian Boards");
        boards.put("IB", "International Boards");
        for (String cur : syllabus.keySet()) for (String yr : List.of("Grade 6", "Grade 7")) {
            Map<String, List<JsonObject>> subjects = new LinkedHashMap<>();
            for (String sub : List.of("Mathematics", "Science", "English")) {
                List<JsonObject> topics = new ArrayList<>();
                for (int c = 1; c <= 2; c++) for (int tp = 1; tp <= 2; tp++) {
                    String tid = (cur + "-" + yr + "-" + sub).replace(' ', '_') + "-" + c + "-" + tp;
                    topics.add(obj("tid", tid, "title", sub + " topic " + c + "." + tp, "chapter", sub + " chapter " + c));
                }
                subjects.put(sub, topics);
            }
            syllabus.get(cur).put(yr, subjects);
        }
        String tid = "CBSE-Grade_6-Mathematics-1-1";
        worksheets.put("W1", worksheet("W1", "WorkSheet", tid, "Fractions practice", "teacher1", "1"));
        worksheets.put("W2", worksheet("W2", "TestPaper", tid, "Unit test 1", "teacher1", "0"));
        worksheets.put("W3", worksheet("W3", "TestSeries", "C1", "Olympiad mock 1", "teacher2", "1"));
        worksheets.put("W4", worksheet("W4", "TestSeries", "C1", "Olympiad mock 2", "teacher2", "0"));
        scores.add(obj("id", "SCR1", "idTask", "W1", "name", "student1", "tid", tid, "score", 8, "isFinal", "1", "status", "COMPLETED", "updateTime", today.minusDays(2) + " 17:00"));
        scores.add(obj("id", "SCR2", "idTask", "W1", "name", "student2", "tid", tid, "score", 0, "isFinal", "0", "status", "ASSIGNED", "updateTime", today.minusDays(2) + " 17:00"));

        ads.put("AD1", obj("id", "AD1", "text", "Maths Olympiad Course", "type", "COURSE", "link", "C1", "image", "", "url", ""));
        ads.put("AD2", obj("id", "AD2", "text", "Visit our website", "type", "EXTERNAL", "link", "https://www.school-portal.example/", "image", "", "url", "https://www.school-portal.example/"));
        courses.put("C1", obj("id", "C1", "title", "Maths Olympiad Course", "module", "COURSE", "weblink", "courses/C1", "price", 999, "priceInWords", "Nine Hundred Ninety Nine",
                "moderators", StubServer.arr(List.of("teacher2")), "schedules", StubServer.arr(List.of(obj("data", "Mon, Wed 17:00 - 18:00", "response", "C1"))), "counter", 0));
        courses.put("C2", obj("id", "C2", "title", "Spoken English", "module", "COURSE", "weblink", "courses/C2", "price", 499, "priceInWords", "Four Hundred Ninety Nine",
                "moderators", StubServer.arr(List.of("teacher1")), "schedules", new JsonArray(), "counter", 0));
        ads.put("AD3", obj("id", "AD3", "text", "Spoken English", "type", "COURSE", "link", "C2", "image", "", "url", ""));
        purchases.computeIfAbsent("student2", k -> new HashSet<>()).add("C1");
        meetings.put("E4", meeting("E4", "YOUTUBE", "Olympiad demo class", "Number puzzles", "teacher2", today.plusDays(2) + " 17:00", 60, "1"));
        meetings.get("E4").addProperty("idReference", "C1");
        meetings.get("E4").addProperty("guestLink", "https://www.youtube.com/watch?v=kJQP7kiw5Fk");
    }

    JsonObject meeting(String id, String type, String name, String detail, String host, String start, int minutes, String guest, String... invitees) {
        JsonArray inv = new JsonArray();
        for (String u : invitees) inv.add(obj("id", id + "-" + u, "idEvent", id, "invitee", u, "inviteeStatus", "INVITED", "inviteeComment", ""));
        return obj("id", id, "idReference", "", "type", type, "name", name, "detail", detail, "isGuestAllowed", guest, "guestLink", "", "host", host,
                "startTime", start, "duration", minutes, "files", "", "invitees", inv);
    }

    JsonObject task(String id, String type, String detail, String assignedTo, String creator, String status) {
        return obj("id", id, "idTask", "", "assignedTo", assignedTo, "status", status, "type", type, "detail", detail, "handler", assignedTo, "creator", creator,
                "assignTime", now(), "startTime", today() + " 09:00", "endTime", LocalDate.now(ZONE).plusDays(3) + " 17:00");
    }

    JsonObject worksheet(String id, String type, String tid, String name, String creator, String isPublic) {
        return obj("id", id, "type", type, "tid", tid, "name", name, "summary", name + " (10 questions)", "details", "Answer all questions.", "creator", creator,
                "coverImage", "", "certImage", "", "duration", 30, "questions", 10, "marks", 10, "availabilityDatetime", today() + " 00:00",
                "expiryTime", LocalDate.now(ZONE).plusDays(30) + " 23:59", "views", 0, "isPublic", isPublic, "isAdmin", "0", "isCompleted", "0");
    }
}
