package stub.backend;

import static stub.backend.StubServer.arr;
import static stub.backend.StubServer.bad;
import static stub.backend.StubServer.empty;
import static stub.backend.StubServer.obj;
import static stub.backend.StubServer.ok;
import static stub.backend.StubServer.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sign-in, tokens, OTP flows, account settings, notifications, ads, invite, uploads and the cloud
 * storage (MainService paths under /api/).
 */
final class AccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {}

    static String issueOtp(Store st, String phone, String user) {
        String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
        if (phone != null) st.otps.put(phone, otp);
        if (user != null) st.otps.put(user, otp);
        return otp;
    }

    static void checkOtp(Store st, String key, String otp) {
        if (empty(otp) || !otp.trim().matches("\\d+")) throw bad("Please Input Valid OTP");
        if (key == null || !otp.trim().equals(st.otps.get(key))) throw bad("Invalid OTP, Please Check & Try Again");
    }

    static String masked(String phone) { return phone == null || phone.length() < 4 ? "" : "******" + phone.substring(phone.length() - 4); }

    static JsonObject login(StubServer srv, Store.User u) {
        return u.modelUser(StubServer.token(u.username, "access", StubServer.accessTtlSeconds),
                StubServer.token(u.username, "refresh", StubServer.refreshTtlSeconds), srv.store);
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.open("POST", "/api/login", r -> {
            JsonObject b = r.obj();
            String name = s(b, "user"), pw = s(b, "password");
            if (empty(name)) throw bad("Please Input Username");
            Store.User u = st.users.get(name.trim());
            if (u == null) throw new StubServer.Fail(400, "USER-ERR-1001", "Invalid Username Or Password");
            if ("LOCKED".equals(u.status)) throw new StubServer.Fail(500, "USER-ERR-1007", "Account Locked, Please Reset Your Password To Unlock");
            if (!u.password.equals(pw)) {
                if (++u.failedLogins >= 5) {
                    u.status = "LOCKED";
                    throw new StubServer.Fail(500, "USER-ERR-1007", "Account Locked After Too Many Failed Attempts");
                }
                throw new StubServer.Fail(400, "USER-ERR-1002", "Invalid Username Or Password");
            }
            u.failedLogins = 0;
            if ("UNVERIFIED".equals(u.status)) throw new StubServer.Fail(500, "USER-ERR-1005", "Account Not Verified, Please Verify Your Mobile Number");
            if ("NEW_DEVICE".equals(u.status)) {
                // The app opens the verify screen with the OTP field already shown: the OTP goes out now.
                issueOtp(st, u.phone, u.username);
                throw new StubServer.Fail(500, "USER-ERR-1006", "New Device Detected, OTP Sent To " + masked(u.phone));
            }
            if (!empty(s(b, "fcmId"))) u.fcmId = s(b, "fcmId");
            return login(srv, u);
        });
        srv.open("POST", "/api/refreshtoken", r -> login(srv, srv.authorize(r.header("Authorization"), "refresh")));
        srv.on("POST", "/api/updatefcm", r -> {
            r.user.fcmId = s(r.obj(), "fcmId");
            return ok("FCM Token Updated");
        });

        // Forgot password / unlock: isReset=0 sends an OTP to the account's phone, 1 sets the password.
        srv.open("POST", "/api/account/forgotpassword", r -> {
            JsonObject b = r.obj();
            String name = s(b, "user");
            if (empty(name)) throw bad("Please Input Username");
            Store.User u = st.users.get(name.trim());
            if (u == null) throw StubServer.notFound("Account");
            if (r.qi("isReset", 0) == 0) {
                issueOtp(st, u.phone, u.username);
                return ok("OTP Sent To Your Registered Mobile Number " + masked(u.phone));
            }
            String p1 = s(b, "newpassword"), p2 = s(b, "newpassword2");
            if (empty(s(b, "otp")) || empty(p1) || empty(p2)) throw bad("Please Input All Fields & Try Again.");
            checkOtp(st, u.username, s(b, "otp"));
            if (p1.length() < 4) throw bad("Please Input Password Of Min. 4 Digits");
            if (!p1.equals(p2)) throw bad("Confirm Password Not Matching");
            u.password = p1;
            u.failedLogins = 0;
            if ("LOCKED".equals(u.status)) u.status = "ACTIVE";
            st.otps.remove(u.username);
            return ok("Password Changed Successfully");
        });
        // Verify account / device: send an OTP after checking the credentials and phone, then verify it.
        srv.open("POST", "/api/account/sendotp", r -> {
            JsonObject b = r.obj();
            Store.User u = st.users.get(String.valueOf(s(b, "user")).trim());
            if (u == null || !u.password.equals(s(b, "password"))) throw bad("Invalid Username Or Password");
            if (!u.phone.equals(s(b, "phone"))) throw bad("Mobile Number Does Not Match The Account");
            issueOtp(st, u.phone, u.username);
            return ok("OTP Sent To " + masked(u.phone));
        });
        srv.open("POST", "/api/account/verifyotp", r -> {
            JsonObject b = r.obj();
            Store.User u = st.users.get(String.valueOf(s(b, "user")).trim());
            if (u == null) throw StubServer.notFound("Account");
            if (!u.phone.equals(s(b, "phone"))) throw bad("Mobile Number Does Not Match The Account");
            checkOtp(st, u.username, s(b, "otp"));
            st.otps.remove(u.username);
            u.status = "ACTIVE";
            return ok("Account Verified Successfully");
        });
        // Forgot username: the OTP comes back in "response", the app checks it on the device.
        srv.open("POST", "/api/phone/sendotp", r -> {
            String phone = s(r.obj(), "phone");
            if (phone == null || !phone.matches("^[6-9][0-9]{9}$")) throw bad("Please Input Valid Mobile Number");
            if (st.users.values().stream().noneMatch(u -> phone.equals(u.phone))) throw bad("No Account Found For This Mobile Number");
            String otp = issueOtp(st, phone, null);
            return obj("data", "OTP Sent To " + masked(phone), "response", otp);
        });
        srv.open("POST", "/api/phone/usernames", r -> {
            JsonObject b = r.obj();
            String phone = s(b, "phone");
            checkOtp(st, phone, s(b, "otp"));
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : st.users.values()) if (u.phone.equals(phone)) out.add(obj("data", u.username, "response", u.fullName()));
            return arr(out);
        });
        // Sign-up: phone OTP, then create the account.
        srv.open("POST", "/api/free/sendotp", r -> {
            String phone = s(r.obj(), "phone");
            if (phone == null || !phone.matches("\\d{10}")) throw bad("Please Input Valid Phone Number");
            issueOtp(st, phone, null);
            return ok("OTP Sent To " + masked(phone));
        });
        srv.open("POST", "/api/free/verifyotp", r -> {
            JsonObject b = r.obj();
            String phone = s(b, "phone");
            if (s(b, "otp") == null || s(b, "otp").length() != 6) throw bad("Please Input OTP of 6 Digits");
            checkOtp(st, phone, s(b, "otp"));
            st.verifiedPhones.add(phone);
            return ok("Mobile Number Verified");
        });
        srv.open("GET", "/api/account/isavailable", r -> {
            String name = r.q("accountName");
            if (empty(name)) throw bad("Please Input Username");
            boolean free = !st.users.containsKey(name.trim()) && name.trim().matches("[A-Za-z0-9_.]{3,}");
            JsonObject o = ok(free ? "Username Available" : "Username Not Available");
            o.addProperty("success", free);
            if (!free) o.addProperty("status", "error");
            return o;
        });
        srv.open("POST", "/api/account/create", r -> {
            JsonObject b = r.obj();
            String name = first(b, "username", "userName", "user", "loginName", "accountName"), phone = s(b, "phone"), pw = s(b, "password");
            if (empty(name)) throw bad("Please Input Username");
            name = name.trim();
            if (st.users.containsKey(name)) throw bad("Username Not Available");
            if (phone == null || !(st.verifiedPhones.contains(phone) || (s(b, "otp") != null && s(b, "otp").equals(st.otps.get(phone)))))
                throw bad("Mobile Number Not Verified");
            if (pw == null || pw.length() < 4) throw bad("Please Input Password Of Min. 4 Digits");
            if (s(b, "password2") != null && !pw.equals(s(b, "password2"))) throw bad("Password & Confirm Password Does Not Match");
            if (empty(s(b, "firstName")) || empty(s(b, "lastName"))) throw bad("Please Input First Name And Last Name");
            Store.User u = new Store.User();
            u.username = name; u.password = pw; u.phone = phone; u.type = "STUDENT";
            u.firstName = s(b, "firstName"); u.lastName = s(b, "lastName");
            if (s(b, "birthDate") != null) u.birthDate = s(b, "birthDate");
            if (s(b, "gender") != null) u.gender = s(b, "gender").toUpperCase();
            u.curr = null; u.currYear = null;
            st.users.put(name, u);
            st.notify(name, "ACCOUNT", "Welcome " + u.fullName() + "! Your account is ready.", "");
            return ok("Account Created Successfully");
        });
        srv.on("GET", "/api/account/info", r -> {
            Store.User u = empty(r.q("accountName")) ? r.user : st.user(r.q("accountName"));
            return obj("accountName", u.username, "accountType", u.type, "accountYeargroup", u.yearGroup, "accountFirstName", u.firstName,
                    "accountLastName", u.lastName, "accountImage", u.image);
        });
        srv.on("POST", "/api/account/changecourse", r -> {
            JsonObject b = r.obj();
            if (empty(s(b, "curr")) || empty(s(b, "currYear"))) throw bad("Please Select Curriculum And Year");
            if (!st.syllabus.containsKey(s(b, "curr"))) throw bad("Invalid Curriculum");
            r.user.curr = s(b, "curr");
            r.user.currYear = s(b, "currYear");
            return ok("Course Changed Successfully");
        });
        srv.on("POST", "/api/account/vouchercode", r -> {
            String code = s(r.obj(), "vcode");
            if (empty(code)) throw bad("Please Input Valid Referral Code");
            for (Map.Entry<String, JsonObject> e : st.partners.entrySet()) {
                JsonObject p = e.getValue();
                if (!code.trim().equalsIgnoreCase(s(p, "code"))) continue;
                if (e.getKey().equals(r.user.username)) throw bad("You Cannot Use Your Own Referral Code");
                MoneyRoutes.addVoucher(st, r.user.username, "REFERRAL", "Referral bonus from " + e.getKey(), p.get("bonusToClient").getAsInt() * 10, code);
                MoneyRoutes.addVoucher(st, e.getKey(), "REFERRER", "Referral bonus for " + r.user.username, p.get("bonusToReferrer").getAsInt() * 10, code);
                st.orders.put("referral:" + r.user.username, obj("referrer", e.getKey()));
                return ok("Referral Code Applied");
            }
            throw bad("Invalid Referral Code");
        });
        srv.on("POST", "/api/account/changeemail", r -> {
            String email = s(r.obj(), "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("Please Input Valid Email Address");
            r.user.email = email.trim();
            return ok("Email Updated Successfully");
        });

        srv.on("GET", "/api/notifications", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : st.notifications) if (r.user.username.equals(s(n, "user"))) out.add(n);
            if (r.qi("isDashboard", 0) == 1 && out.size() > 5) out = out.subList(0, 5);
            JsonArray a = arr(out);
            a.forEach(e -> e.getAsJsonObject().remove("user"));
            return a;
        });
        srv.on("GET", "/api/invite", r -> {
            // Only a registered partner has a referral code to pass on.
            JsonElement code = MoneyRoutes.partner(st, r.user).get("code");
            return obj("data", "Join me at " + st.schoolName + " on School Portal!" + (code.isJsonNull() ? "" : " Use my code " + code.getAsString()),
                    "response", "https://www.partner-portal.example/user/becomepartner.html?referrer=" + r.user.username);
        });
        srv.on("GET", "/api/ads", r -> arr(new ArrayList<>(st.ads.values())));
        srv.on("GET", "/api/ads/courses", r -> arr(st.ads.values().stream().filter(a -> "COURSE".equals(s(a, "type"))).toList()));
        srv.on("GET", "/api/ads/courses/purchased", r -> {
            Set<String> mine = st.purchases.getOrDefault(r.user.username, Set.of());
            return arr(st.ads.values().stream().filter(a -> "COURSE".equals(s(a, "type")) && mine.contains(s(a, "link"))).toList());
        });
        srv.on("POST", "/api/ads/increment/{id}", r -> {
            JsonObject ad = st.ads.get(r.p("id"));
            if (ad == null) throw StubServer.notFound("Ad");
            ad.addProperty("views", (ad.has("views") ? ad.get("views").getAsInt() : 0) + 1);
            return ok("Updated");
        });

        srv.on("POST", "/api/uploadfile", r -> upload(st, r));
        srv.on("PUT", "/api/folder", r -> listing(st, norm(s(r.obj(), "data"))));
        // Listing of a folder (MainService.getFolder): {data: path, null or empty for the top}.
        srv.on("POST", "/api/folder/list", r -> listing(st, norm(s(r.obj(), "data"))));
        srv.on("POST", "/api/folder", r -> {
            String path = norm(s(r.obj(), "data"));
            if (path.isEmpty()) throw bad("Please Input Folder Name");
            if (st.storage.containsKey(path)) throw bad("Folder Already Exists");
            if (!parent(path).isEmpty() && !"".equals(st.storage.get(parent(path)))) throw StubServer.notFound("Folder");
            st.storage.put(path, "");
            return listing(st, parent(path));
        });
        srv.on("DELETE", "/api/folder", r -> {
            String path = norm(s(r.obj(), "data"));
            if (path.isEmpty() || !st.storage.containsKey(path)) throw StubServer.notFound("File");
            st.storage.keySet().removeIf(k -> k.equals(path) || k.startsWith(path + "/"));
            return listing(st, parent(path));
        });
        srv.on("DELETE", "/api/file/delete", r -> {
            JsonObject b = r.obj();
            String module = String.valueOf(s(b, "module")), id = s(b, "id"), name = s(b, "fileName");
            if (empty(name)) throw bad("Invalid File");
            boolean done;
            if ("iCalendar".equals(module)) done = CalendarRoutes.removeFile(st, id, name);
            else if ("iPost".equals(module)) done = SchoolRoutes.removeDoc(st, id, name);
            else done = st.storage.remove(norm(String.valueOf(s(b, "folderName")) + name)) != null;
            if (!done) throw StubServer.notFound("File");
            return ok("File Deleted Successfully");
        });
    }

    static String first(JsonObject b, String... keys) {
        for (String k : keys) if (!empty(s(b, k))) return s(b, k);
        return null;
    }

    static String norm(String path) {
        if (path == null) return "";
        String p = path.trim().replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    static String parent(String path) { return path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : ""; }

    /** The DataTypeModel list of a folder: {type "Folder" or "File", data full path}. */
    static JsonArray listing(Store st, String folder) {
        if (!folder.isEmpty() && !"".equals(st.storage.get(folder))) throw StubServer.notFound("Folder");
        List<JsonObject> out = new ArrayList<>();
        st.storage.forEach((k, v) -> { if (parent(k).equals(folder) && !k.isEmpty()) out.add(obj("type", v.isEmpty() ? "Folder" : "File", "data", k)); });
        return arr(out);
    }

    /** Multipart upload; answers the stored file names joined by "#@#". */
    static String upload(Store st, StubServer.Req r) {
        String prefix = null, module = null, receiver = null, fileName = null;
        List<StubServer.Part> files = new ArrayList<>();
        for (StubServer.Part p : r.parts()) {
            if (p.fileName() != null) { files.add(p); continue; }
            String v = p.text().trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            if ("null".equals(v)) v = null;
            switch (String.valueOf(p.name())) {
                case "prefix" -> prefix = v;
                case "module" -> module = v;
                case "Receiver" -> receiver = v;
                case "FileName" -> fileName = v;
                default -> { }
            }
        }
        if (files.isEmpty()) throw bad("No File Received");
        List<String> names = new ArrayList<>();
        for (StubServer.Part f : files) {
            if (f.data().length > 10 * 1024 * 1024) throw bad("You Cannot Upload File Of Size Greater Than 10 MB");
            String original = (files.size() == 1 && !empty(fileName) ? fileName : f.fileName()).replaceAll("[/\\\\]", "_");
            // Chat, meeting and post files carry a five-character prefix the app strips when it lists them:
            // the chat key, or the meeting's or upload batch's four-digit code and "_".
            String stored = receiver != null ? MessageRoutes.chatKey(st, r.user.username, receiver) + original
                    : ("iCalendar".equals(module) || "iPost".equals(module)) && prefix != null ? prefix + "_" + original
                    : st.files.containsKey(original) ? st.id("F") + "-" + original : original;
            st.files.put(stored, f.data());
            names.add(stored);
            if ("iUser".equals(module)) r.user.image = st.fileUrl(stored);
            else if ("iGroups".equals(module) && prefix != null && st.groups.containsKey(prefix)) st.groups.get(prefix).addProperty("image", st.fileUrl(stored));
            else if ("iUserFolder".equals(module)) {
                String path = norm((prefix == null ? "" : prefix) + "/" + original);
                if (!parent(path).isEmpty() && !"".equals(st.storage.get(parent(path)))) throw StubServer.notFound("Folder");
                st.storage.put(path, stored);
            }
        }
        // A chat attachment (Receiver, FileName) is only stored: the app then sends "<<name>>;text" itself.
        if (receiver != null && !receiver.equals(r.user.username) && !st.users.containsKey(receiver) && !st.groups.containsKey(receiver)) throw StubServer.notFound("Contact");
        return String.join("#@#", names);
    }
}
