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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Contacts and requests, chat groups and messages (MainService contact/group paths, MessageService). */
final class MessageRoutes {
    private MessageRoutes() {}

    /** ModelContact of another user or a group, as the owner sees it. */
    static JsonObject contact(Store st, String owner, String other) {
        JsonObject g = st.groups.get(other);
        if (g != null) {
            JsonObject m = st.members.get(other).get(owner);
            return obj("id", other, "contactName", other, "contactFullName", s(g, "name"), "contactImage", s(g, "image"), "contactType", "GROUP",
                    "contactStatus", "ACTIVE".equals(s(g, "status")) ? "ACCEPTED" : "DISABLED", "updateTime", Store.now(), "isHidden", m == null ? "0" : s(m, "hidden"));
        }
        Store.User u = st.user(other);
        JsonObject rel = st.relation(owner, other);
        return obj("id", u.username, "contactName", u.username, "contactFullName", u.fullName(), "contactImage", u.image, "contactType", rel == null ? null : s(rel, "type"),
                "contactStatus", rel == null ? null : s(rel, "status"), "updateTime", rel == null ? null : s(rel, "updateTime"), "isHidden", "0");
    }

    /** ModelContactInfo of a user as the owner sees it. */
    static JsonObject info(Store st, String owner, Store.User u) {
        JsonObject rel = st.relation(owner, u.username);
        return obj("id", u.username, "loginName", u.username, "loginType", u.type, "firstName", u.firstName, "lastName", u.lastName, "image", u.image,
                "curriculum", u.curr, "yearGroup", u.yearGroup, "contactType", rel == null ? null : s(rel, "type"), "contactStatus", rel == null ? null : s(rel, "status"),
                "school", u.idSchool == null ? null : st.schoolName, "area", "MG Road", "city", "BENGALURU", "state", "KARNATAKA");
    }

    static boolean matches(String search, String... values) {
        if (empty(search)) return true;
        for (String v : values) if (v != null && v.toLowerCase().contains(search.trim().toLowerCase())) return true;
        return false;
    }

    static JsonObject group(Store st, String id, Store.User u, boolean admin) {
        JsonObject g = st.groups.get(id);
        if (g == null) throw StubServer.notFound("Group");
        JsonObject m = st.members.get(id).get(u.username);
        if (m == null || (admin && !"GROUP_ADMIN".equals(s(m, "type")))) throw forbidden();
        return g;
    }

    static String key(JsonObject msg, String viewer) {
        String to = s(msg, "receiver");
        return to.equals(viewer) ? s(msg, "sender") : to;
    }

    static boolean sees(Store st, JsonObject msg, String viewer) {
        String to = s(msg, "receiver");
        if (st.groups.containsKey(to)) return st.members.get(to).containsKey(viewer);
        return to.equals(viewer) || viewer.equals(s(msg, "sender"));
    }

    static boolean readBy(JsonObject msg, String user) {
        for (JsonElement e : msg.getAsJsonArray("readBy")) if (e.getAsString().equals(user)) return true;
        return false;
    }

    /** ModelMessage as the viewer sees it. */
    static JsonObject view(Store st, JsonObject msg, String viewer) {
        String k = key(msg, viewer), from = s(msg, "sender");
        JsonObject c = contact(st, viewer, k);
        Store.User snd = st.users.get(from);
        boolean mine = viewer.equals(from), deleted = "1".equals(s(msg, "isDeleted"));
        boolean read = mine ? msg.getAsJsonArray("readBy").size() > 0 : readBy(msg, viewer);
        return obj("id", s(msg, "id"), "contactName", k, "contactFullName", s(c, "contactFullName"), "contactImage", s(c, "contactImage"), "sender", from,
                "senderFullName", snd == null ? from : snd.fullName(), "senderImage", snd == null ? "" : snd.image, "message", deleted ? "" : s(msg, "message"),
                "messageTime", s(msg, "messageTime"), "isRead", read ? "1" : "0", "isUpdate", "1".equals(s(msg, "isUpdate")) ? "1" : "0", "isDeleted", deleted ? "1" : "0",
                "isAllowDelete", mine && !deleted ? "1" : "0", "idMessage", s(msg, "id"));
    }

    static JsonObject send(Store st, Store.User from, String to, String text) {
        if (empty(to)) throw bad("Invalid Contact Info");
        if (empty(text)) throw bad("Message Cannot Be Empty");
        if (st.groups.containsKey(to)) {
            JsonObject g = group(st, to, from, false);
            if (!"ACTIVE".equals(s(g, "status"))) throw bad("This Group Is Disabled");
        } else {
            st.user(to);
            JsonObject theirs = st.relation(to, from.username), mine = st.relation(from.username, to);
            if ((theirs != null && "DISABLED".equals(s(theirs, "status"))) || (mine != null && "DISABLED".equals(s(mine, "status"))))
                throw bad("You Cannot Message This Contact");
        }
        // An attachment comes as "<<name>>;text" after its upload (stored under the chat's key,
        // see chatKey): the stored message links the file where every member can fetch it.
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("^(.*)<<([^/<>]+)>>;(.*)$", java.util.regex.Pattern.DOTALL).matcher(text);
        if (file.matches()) text = file.group(1) + "<<" + st.base + "/content/docs/" + chatKey(st, from.username, to) + file.group(2) + ">>;" + file.group(3);
        JsonObject m = obj("id", st.id("M"), "sender", from.username, "receiver", to, "message", text, "messageTime", Store.now(), "readBy", new JsonArray(), "isDeleted", "0");
        st.messages.add(m);
        return m;
    }

    /**
     * The prefix a chat's files are kept under, as the app builds it (MessageChatActivity.buildChatKey):
     * the sender's first two letters, then the contact's (a group: its number, two digits), then "_".
     */
    static String chatKey(Store st, String sender, String to) {
        String other = st.groups.containsKey(to) ? String.format("%02d", Integer.parseInt(to)).substring(0, 2) : to.substring(0, 2).toUpperCase();
        return sender.substring(0, 2).toUpperCase() + other + "_";
    }

    /** A group's update row (who created it, who was added), listed among its messages. */
    static void update(Store st, Store.User by, String group, String text) {
        st.messages.add(obj("id", st.id("M"), "sender", by.username, "receiver", group, "message", text, "messageTime", Store.now(),
                "readBy", new JsonArray(), "isDeleted", "0", "isUpdate", "1"));
    }

    static List<JsonObject> members(Store st, String id, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        st.members.get(id).forEach((name, m) -> {
            JsonObject c = contact(st, viewer, name);
            c.addProperty("contactType", s(m, "type"));
            c.addProperty("contactStatus", "ACCEPTED");
            c.addProperty("isHidden", s(m, "hidden"));
            out.add(c);
        });
        return out;
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.on("GET", "/api/contacts", r -> {
            String me = r.user.username, search = r.q("searchName");
            List<JsonObject> out = new ArrayList<>();
            st.relations.getOrDefault(me, Map.of()).forEach((other, rel) -> {
                Store.User u = st.users.get(other);
                if ("ACCEPTED".equals(s(rel, "status")) && matches(search, other, u.fullName())) out.add(contact(st, me, other));
            });
            if (r.qi("includeGroup", 0) == 1)
                st.groups.forEach((id, g) -> { if (st.members.get(id).containsKey(me) && matches(search, s(g, "name"))) out.add(contact(st, me, id)); });
            return arr(out);
        });
        srv.on("GET", "/api/contact/search", r -> {
            String q = r.q("searchName");
            if (q == null || q.trim().length() < 3) throw bad("Minimum 3 Char(s) Required.");
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : st.users.values())
                if (!u.username.equals(r.user.username) && "ACTIVE".equals(u.status) && matches(q, u.username, u.fullName())) out.add(info(st, r.user.username, u));
            return arr(out);
        });
        srv.on("GET", "/api/contact/info", r -> {
            // A group id answers with the group as a contact (its name as the first name): the app
            // caches it like a user to show a group conversation's name and picture.
            JsonObject g = st.groups.get(String.valueOf(r.q("contactName")));
            if (g != null && st.members.get(s(g, "id")).containsKey(r.user.username))
                return obj("id", s(g, "id"), "loginName", s(g, "id"), "loginType", "GROUP", "firstName", s(g, "name"), "lastName", "", "image", s(g, "image"));
            Store.User u = st.users.get(r.q("contactName"));
            if (u == null && st.staff.containsKey(String.valueOf(r.q("contactName")))) return st.staff.get(r.q("contactName")).deepCopy();
            if (u == null) throw new StubServer.Fail(404, "REQ-ERR-404", "Invalid Contact");
            return info(st, r.user.username, u);
        });
        srv.on("GET", "/api/contacts/new", r -> {
            String want = "1".equals(r.q("sentRequests")) ? "PENDING" : "REQUESTED", me = r.user.username;
            List<JsonObject> out = new ArrayList<>();
            st.relations.getOrDefault(me, Map.of()).forEach((other, rel) -> { if (want.equals(s(rel, "status"))) out.add(contact(st, me, other)); });
            return arr(out);
        });
        srv.on("GET", "/api/contacts/new/count", r -> obj("count",
                st.relations.getOrDefault(r.user.username, Map.of()).values().stream().filter(rel -> "REQUESTED".equals(s(rel, "status"))).count()));
        // Connect / accept (ACCEPTED), decline / revoke / remove (DENIED), block (DISABLED), or set the relation type.
        srv.on("POST", "/api/contact/info", r -> {
            JsonObject b = r.obj();
            String me = r.user.username, other = s(b, "contactName"), status = s(b, "contactStatus"), type = s(b, "contactType");
            if (empty(other) || other.equals(me) || !st.users.containsKey(other)) throw new StubServer.Fail(404, "REQ-ERR-404", "Invalid Contact");
            JsonObject mine = st.relation(me, other);
            String cur = mine == null ? null : s(mine, "status");
            String t = !empty(type) ? type.toUpperCase() : mine != null ? s(mine, "type") : "FRIEND";
            if (status == null) status = cur;
            switch (String.valueOf(status).toUpperCase()) {
                case "ACCEPTED" -> {
                    if ("REQUESTED".equals(cur)) {
                        st.relate(me, other, "ACCEPTED", t);
                        JsonObject theirs = st.relation(other, me);
                        st.relate(other, me, "ACCEPTED", theirs == null ? "FRIEND" : s(theirs, "type"));
                        st.notify(other, "CONTACT", r.user.fullName() + " accepted your contact request", "");
                    } else if ("ACCEPTED".equals(cur) || "PENDING".equals(cur)) {
                        st.relate(me, other, cur, t);
                    } else {
                        st.unrelate(me, other);
                        st.relate(me, other, "PENDING", t);
                        st.relate(other, me, "REQUESTED", "FRIEND");
                        st.notify(other, "CONTACT", r.user.fullName() + " sent you a contact request", "");
                    }
                }
                case "DENIED", "REJECTED", "REMOVED" -> st.unrelate(me, other);
                case "DISABLED" -> {
                    st.unrelate(me, other);
                    st.relate(me, other, "DISABLED", t);
                }
                default -> throw bad("Invalid Contact Status");
            }
            return contact(st, me, other);
        });

        srv.on("GET", "/api/group/{idGroup}", r -> out(group(st, r.p("idGroup"), r.user, false)));
        srv.on("GET", "/api/group/{idGroup}/members", r -> {
            String id = r.p("idGroup"), me = r.user.username;
            group(st, id, r.user, false);
            if (r.qi("excludeCommonContacts", 0) == 0) return arr(members(st, id, me));
            // Contacts of mine not yet in the group: the candidates for "add participants".
            List<JsonObject> out = new ArrayList<>();
            st.relations.getOrDefault(me, Map.of()).forEach((other, rel) -> {
                if ("ACCEPTED".equals(s(rel, "status")) && !st.members.get(id).containsKey(other)) out.add(contact(st, me, other));
            });
            return arr(out);
        });
        srv.on("POST", "/api/group", r -> {
            JsonObject b = r.obj();
            String id = s(b, "id");
            JsonObject g;
            if (empty(id)) {
                if (empty(s(b, "name"))) throw bad("Group Name Cannot Be Empty");
                id = st.id("");
                g = obj("id", id, "name", s(b, "name").trim(), "status", "ACTIVE", "image", "", "allowHide", "0");
                st.groups.put(id, g);
                Map<String, JsonObject> m = new LinkedHashMap<>();
                m.put(r.user.username, obj("type", "GROUP_ADMIN", "hidden", "0"));
                st.members.put(id, m);
                update(st, r.user, id, r.user.fullName() + " created group \"" + s(g, "name") + "\"");
            } else g = group(st, id, r.user, true);
            if (!empty(s(b, "name"))) g.addProperty("name", s(b, "name").trim());
            if (!empty(s(b, "status"))) g.addProperty("status", s(b, "status").toUpperCase());
            if (!empty(s(b, "image"))) g.addProperty("image", s(b, "image"));
            // An existing group's allowHide changes only through /api/group/hide (the app's own
            // switch); an update such as disabling carries the model's default false.
            if (empty(s(b, "id")) && !empty(s(b, "allowHide"))) g.addProperty("allowHide", flag(s(b, "allowHide")));
            return out(g);
        });
        srv.on("POST", "/api/group/{idGroup}/members", r -> {
            String id = r.p("idGroup");
            group(st, id, r.user, true);
            Map<String, JsonObject> m = st.members.get(id);
            for (JsonElement e : r.array()) {
                JsonObject c = e.getAsJsonObject();
                String name = AccountRoutes.first(c, "contactName", "data");
                if (name == null || !st.users.containsKey(name)) throw new StubServer.Fail(404, "REQ-ERR-404", "Invalid Contact");
                String type = "GROUP_ADMIN".equals(s(c, "contactType")) ? "GROUP_ADMIN" : "GROUP_MEMBER";
                if (m.containsKey(name)) m.get(name).addProperty("type", type);
                else {
                    m.put(name, obj("type", type, "hidden", "0"));
                    update(st, r.user, id, r.user.fullName() + " added " + st.users.get(name).fullName());
                    st.notify(name, "GROUP", r.user.fullName() + " added you to " + s(st.groups.get(id), "name"), "");
                }
            }
            return arr(members(st, id, r.user.username));
        });
        srv.on("DELETE", "/api/group/{idGroup}/members", r -> {
            String id = r.p("idGroup"), who = empty(r.q("memberName")) ? r.user.username : r.q("memberName");
            group(st, id, r.user, !who.equals(r.user.username));
            Map<String, JsonObject> m = st.members.get(id);
            if (m.remove(who) == null) throw StubServer.notFound("Member");
            if (!m.isEmpty() && m.values().stream().noneMatch(x -> "GROUP_ADMIN".equals(s(x, "type"))))
                m.values().iterator().next().addProperty("type", "GROUP_ADMIN");
            return ok(who.equals(r.user.username) ? "You Left The Group" : "Member Removed");
        });
        srv.on("POST", "/api/group/hide/{idGroup}", r -> {
            group(st, r.p("idGroup"), r.user, true).addProperty("allowHide", r.qi("allowHide", 0) == 1 ? "1" : "0");
            return ok("Group Updated");
        });
        srv.on("POST", "/api/group/member/hide/{idGroup}", r -> {
            JsonObject g = group(st, r.p("idGroup"), r.user, false);
            if (!"1".equals(s(g, "allowHide"))) throw bad("Hiding Is Not Allowed In This Group");
            st.members.get(r.p("idGroup")).get(r.user.username).addProperty("hidden", r.qi("isHidden", 0) == 1 ? "1" : "0");
            return ok("Updated");
        });

        srv.on("GET", "/api/message/latest", r -> {
            String me = r.user.username;
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : st.messages) if (sees(st, m, me)) last.put(key(m, me), m);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : last.values()) out.add(view(st, m, me));
            out.sort(Comparator.comparing((JsonObject o) -> s(o, "messageTime")).reversed());
            // The conversations pager (MessageViewModel.loadMessages) reads pages of 30.
            return StubServer.page(out, r.qi("page", StubServer.firstPage), 30);
        });
        srv.on("GET", "/api/message/contact", r -> {
            String me = r.user.username, other = r.q("contactName");
            if (empty(other)) throw bad("Invalid Contact Info");
            if (st.groups.containsKey(other)) group(st, other, r.user, false);
            else st.user(other);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.messages) {
                if (!sees(st, m, me) || !key(m, me).equals(other)) continue;
                if (!me.equals(s(m, "sender")) && !readBy(m, me)) m.getAsJsonArray("readBy").add(me);
                out.add(view(st, m, me));
            }
            return arr(out);
        });
        srv.on("POST", "/api/message/contact", r -> {
            JsonObject b = r.obj();
            return view(st, send(st, r.user, s(b, "contactName"), s(b, "message")), r.user.username);
        });
        srv.on("DELETE", "/api/message/contact/{idMessage}", r -> {
            for (JsonObject m : st.messages)
                if (r.p("idMessage").equals(s(m, "id"))) {
                    if (!r.user.username.equals(s(m, "sender"))) throw forbidden();
                    m.addProperty("isDeleted", "1");
                    return ok("Message Deleted");
                }
            throw StubServer.notFound("Message");
        });
        srv.on("GET", "/api/message/unreadcount", r -> {
            String me = r.user.username;
            return obj("count", st.messages.stream().filter(m -> sees(st, m, me) && !me.equals(s(m, "sender")) && !readBy(m, me) && !"1".equals(s(m, "isDeleted"))).count());
        });
    }

    /** A group as the app reads it: allowHide is a JSON boolean (ModelGroupInfo.allowHide). */
    static JsonObject out(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("allowHide", "1".equals(s(g, "allowHide")));
        return o;
    }

    static String flag(String v) { return "1".equals(v) || "true".equalsIgnoreCase(v) ? "1" : "0"; }
}
