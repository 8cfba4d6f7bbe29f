package stub.backend;

import static stub.backend.StubServer.arr;
import static stub.backend.StubServer.bad;
import static stub.backend.StubServer.empty;
import static stub.backend.StubServer.forbidden;
import static stub.backend.StubServer.obj;
import static stub.backend.StubServer.s;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * School sales pipeline (SchoolSaleService, /api/sales/), invoices, payments, ledger and
 * balances, payment orders, wallet vouchers and partners (PaymentApi under /api/).
 */
final class MoneyRoutes {
    private MoneyRoutes() {}

    static boolean accounts(Store.User u) { return "CLIENT_ADMIN".equals(u.type) || u.roles.contains("ACCOUNTS") || u.roles.contains("FEE"); }

    static boolean salesStaff(Store.User u) { return "SALES".equals(u.type) || "CLIENT_ADMIN".equals(u.type) || "ADMIN".equals(u.type) || "SUPER_ADMIN".equals(u.type); }

    /** The username the call is about: the caller's own, or any for accounts staff. */
    static String subject(StubServer.Req r) {
        String u = r.q("username");
        if (empty(u) || u.equals(r.user.username)) return r.user.username;
        if (!accounts(r.user)) throw forbidden();
        return u;
    }

    static String words(long n) {
        String[] ones = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
        String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};
        if (n == 0) return "Zero";
        if (n < 0) return "Minus " + words(-n);
        if (n < 20) return ones[(int) n];
        if (n < 100) return (tens[(int) n / 10] + " " + ones[(int) n % 10]).trim();
        if (n < 1000) return (ones[(int) n / 100] + " Hundred " + (n % 100 == 0 ? "" : words(n % 100))).trim();
        if (n < 100000) return (words(n / 1000) + " Thousand " + (n % 1000 == 0 ? "" : words(n % 1000))).trim();
        if (n < 10000000) return (words(n / 100000) + " Lakh " + (n % 100000 == 0 ? "" : words(n % 100000))).trim();
        return (words(n / 10000000) + " Crore " + (n % 10000000 == 0 ? "" : words(n % 10000000))).trim();
    }

    static long amount(JsonObject o) { return Math.round(Double.parseDouble(String.valueOf(s(o, "amount")))); }

    static JsonObject invoice(JsonObject i) {
        JsonObject o = i.deepCopy();
        o.addProperty("amountInWords", words(amount(i)) + " Rupees Only");
        return o;
    }

    static JsonObject payment(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("user");
        o.addProperty("amountInWords", words(amount(p)) + " Rupees Only");
        return o;
    }

    /** ModelLedger rows (date, type, amount, balance) of a user's invoices (debit) and payments (credit), oldest first. */
    static List<JsonObject> ledger(Store st, String user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : st.invoices.values()) if (user.equals(s(i, "idRef")) && !"1".equals(s(i, "isExpense"))) rows.add(obj("date", s(i, "date"), "type", "debit", "amount", amount(i)));
        for (JsonObject p : st.payments) if (user.equals(s(p, "user"))) rows.add(obj("date", s(p, "datetime").substring(0, 10), "type", "credit", "amount", -amount(p)));
        rows.sort(Comparator.comparing(o -> s(o, "date")));
        long bal = 0;
        for (JsonObject o : rows) {
            bal += o.get("amount").getAsLong();
            o.addProperty("amount", String.valueOf(Math.abs(o.get("amount").getAsLong())));
            o.addProperty("balance", String.valueOf(bal));
        }
        return rows;
    }

    static long balance(Store st, String user) {
        List<JsonObject> l = ledger(st, user);
        return l.isEmpty() ? 0 : Long.parseLong(s(l.get(l.size() - 1), "balance"));
    }

    static JsonObject addVoucher(Store st, String user, String type, String details, int points, String code) {
        JsonObject v = obj("id", st.id("VC"), "user", user, "code", code, "type", type, "details", details, "points", points, "date", Store.today(),
                "expiryDate", LocalDate.now(Store.ZONE).plusDays(90).toString(), "isRedeemed", "0");
        st.vouchers.put(s(v, "id"), v);
        return v;
    }

    static String redeemError(JsonObject v) {
        if ("1".equals(s(v, "isRedeemed"))) return "Voucher Already Redeemed";
        if (s(v, "expiryDate").compareTo(Store.today()) < 0) return "Voucher Expired";
        return null;
    }

    /** The user's partner record, or an unsaved default one. */
    static JsonObject partner(Store st, Store.User u) {
        JsonObject p = st.partners.get(u.username);
        if (p == null) p = obj("id", null, "name", u.username, "code", null, "appAmount", 1000, "courseBonus", 10, "bonusToClient", 5,
                "bonusToReferrer", 5, "referrer", null, "walletAmount", u.points);
        else p.addProperty("walletAmount", u.points);
        return p;
    }

    static JsonObject sale(Store st, JsonObject school) {
        JsonObject o = school.deepCopy();
        o.addProperty("lastPayAmountInWords", words(Long.parseLong(s(school, "lastPayAmount"))) + " Rupees Only");
        return o;
    }

    static JsonObject schoolOf(Store st, StubServer.Req r) {
        if (!salesStaff(r.user)) throw forbidden();
        JsonObject s = st.schools.get(r.p("id"));
        if (s == null) throw StubServer.notFound("School");
        if ("SALES".equals(r.user.type) && !r.user.username.equals(s(s, "sales"))) throw forbidden();
        return s;
    }

    static List<JsonObject> schools(Store st, StubServer.Req r) {
        if (!salesStaff(r.user)) throw forbidden();
        String who = empty(r.q("sales")) ? ("SALES".equals(r.user.type) ? r.user.username : null) : r.q("sales");
        return st.schools.values().stream().filter(s -> who == null || who.equals(s(s, "sales"))).sorted(Comparator.comparing(s -> s(s, "nextFollowupDate"))).toList();
    }

    static List<JsonObject> comments(Store st, String school) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = st.saleComments.size() - 1; i >= 0; i--) {
            JsonObject c = st.saleComments.get(i);
            if (!school.equals(s(c, "school"))) continue;
            JsonObject o = c.deepCopy();
            // name stays the commenter's user name: the app looks the user up for the name and picture shown.
            o.remove("school");
            out.add(o);
        }
        return out;
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        // ---- sales
        srv.on("GET", "/api/sales", r -> {
            if (!salesStaff(r.user)) throw forbidden();
            return arr(st.users.values().stream().filter(u -> "SALES".equals(u.type)).map(SchoolRoutes::pair).toList());
        });
        srv.on("GET", "/api/sales/schools/count", r -> {
            String today = Store.today(), week = LocalDate.now(Store.ZONE).plusDays(7).toString();
            List<JsonObject> all = schools(st, r);
            return obj("countToday", all.stream().filter(s -> s(s, "nextFollowupDate").compareTo(today) <= 0).count(),
                    "countWeek", all.stream().filter(s -> s(s, "nextFollowupDate").compareTo(week) <= 0).count());
        });
        srv.on("GET", "/api/sales/schools", r -> StubServer.page(schools(st, r).stream().map(s -> sale(st, s)).toList(), r.qi("page", StubServer.firstPage)));
        srv.on("GET", "/api/sales/schools/search", r -> {
            String criteria = String.valueOf(r.q("criteria")).toLowerCase(), q = r.q("search") == null ? "" : r.q("search").trim().toLowerCase();
            boolean text = List.of("name", "area", "city", "address").contains(criteria);
            if (text && q.length() < 3) throw bad("Minimum 3 Char(s) Required.");
            // The app's criteria: Name, Area, City, ClientStatus, ClientType, NextFollowupDate.
            List<JsonObject> out = schools(st, r).stream().filter(s -> switch (criteria) {
                case "name" -> s(s, "name").toLowerCase().contains(q);
                case "area", "city", "address" -> s(s, "address").toLowerCase().contains(q);
                case "status", "clientstatus" -> s(s, "status").equalsIgnoreCase(q);
                case "type", "clienttype" -> s(s, "type").equalsIgnoreCase(q);
                case "date", "nextfollowupdate" -> s(s, "nextFollowupDate").startsWith(q);
                default -> s(s, "name").toLowerCase().contains(q) || s(s, "address").toLowerCase().contains(q);
            }).map(s -> sale(st, s)).toList();
            return StubServer.page(out, r.qi("page", StubServer.firstPage));
        });
        srv.on("GET", "/api/sales/schools/comments/{id}", r -> StubServer.page(comments(st, s(schoolOf(st, r), "id")), r.qi("page", StubServer.firstPage)));
        srv.on("POST", "/api/sales/schools/comments/{id}", r -> {
            JsonObject school = schoolOf(st, r), b = r.obj();
            if (empty(s(b, "message"))) throw bad("Please Input Comment");
            boolean located = !empty(s(b, "locationLatitude")) && !empty(s(b, "locationLongitude"));
            st.saleComments.add(obj("id", st.id("SC"), "school", s(school, "id"), "name", r.user.username, "message", s(b, "message").trim(),
                    "locationLatitude", located ? s(b, "locationLatitude") : "0", "locationLongitude", located ? s(b, "locationLongitude") : "0", "locationStatus", located ? "1" : "0", "updateTime", Store.now()));
            school.addProperty("message", s(b, "message").trim());
            school.addProperty("updateTime", Store.now());
            return arr(comments(st, s(school, "id")));
        });
        srv.on("POST", "/api/sales/schools/status/{id}", r -> {
            JsonObject school = schoolOf(st, r);
            if (empty(r.q("status"))) throw bad("Please Select Status");
            school.addProperty("status", r.q("status").toUpperCase());
            school.addProperty("statusDate", Store.now());
            return sale(st, school);
        });
        srv.on("POST", "/api/sales/schools/followup/{id}", r -> {
            JsonObject school = schoolOf(st, r);
            if (empty(r.q("date"))) throw bad("Please Select Follow-up Date");
            school.addProperty("nextFollowupDate", CalendarRoutes.date(r.q("date")).toString());
            return sale(st, school);
        });
        srv.on("GET", "/api/payments/schools/balance", r -> StubServer.page(schools(st, r).stream().filter(s -> Long.parseLong(s(s, "balance")) > 0)
                .sorted(Comparator.comparing((JsonObject s) -> Long.parseLong(s(s, "balance"))).reversed()).map(s -> sale(st, s)).toList(), r.qi("page", StubServer.firstPage)));

        // ---- invoices, payments, ledger
        srv.on("GET", "/api/invoices", r -> {
            String who = subject(r), status = r.q("status");
            return arr(st.invoices.values().stream().filter(i -> who.equals(s(i, "idRef")) && (empty(status) || status.equalsIgnoreCase(s(i, "status"))))
                    .sorted(Comparator.comparing((JsonObject i) -> s(i, "date")).reversed()).map(MoneyRoutes::invoice).toList());
        });
        srv.on("GET", "/api/payments", r -> {
            String who = subject(r);
            return arr(st.payments.stream().filter(p -> who.equals(s(p, "user"))).sorted(Comparator.comparing((JsonObject p) -> s(p, "datetime")).reversed()).map(MoneyRoutes::payment).toList());
        });
        srv.on("GET", "/api/payments/ledger", r -> arr(ledger(st, subject(r))));
        srv.on("GET", "/api/payments/balance", r -> {
            long bal = balance(st, subject(r));
            return obj("data", String.valueOf(bal), "response", words(bal) + " Rupees Only");
        });
        srv.on("GET", "/api/payments/school", r -> {
            if (!accounts(r.user)) throw forbidden();
            String month = empty(r.q("date")) ? Store.today().substring(0, 7) : CalendarRoutes.date(r.q("date")).toString().substring(0, 7);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.payments) if (s(p, "datetime").startsWith(month)) {
                boolean expense = "1".equals(s(st.invoices.getOrDefault(s(p, "idInvoice"), new JsonObject()), "isExpense"));
                rows.add(obj("date", s(p, "datetime").substring(0, 10), "type", expense ? "debit" : "credit", "amount", (expense ? -1 : 1) * amount(p)));
            }
            rows.sort(Comparator.comparing(o -> s(o, "date")));
            long bal = 0;
            for (JsonObject o : rows) {
                bal += o.get("amount").getAsLong();
                o.addProperty("amount", String.valueOf(Math.abs(o.get("amount").getAsLong())));
                o.addProperty("balance", String.valueOf(bal));
            }
            return arr(rows);
        });
        srv.on("GET", "/api/invoices/incomeexpense", r -> {
            if (!accounts(r.user)) throw forbidden();
            String status = r.q("status");
            return arr(st.invoices.values().stream().filter(i -> empty(status) || status.equalsIgnoreCase(s(i, "status"))).map(MoneyRoutes::invoice).toList());
        });
        srv.on("GET", "/api/invoices/monthly", r -> {
            if (!accounts(r.user)) throw forbidden();
            String type = r.q("type"), yg = r.q("yearGroup"), status = r.q("status");
            String month = empty(r.q("date")) ? Store.today().substring(0, 7) : CalendarRoutes.date(r.q("date")).toString().substring(0, 7);
            return arr(st.invoices.values().stream().filter(i -> s(i, "date").startsWith(month) && (empty(type) || type.equalsIgnoreCase(s(i, "type")))
                    && (empty(status) || status.equalsIgnoreCase(s(i, "status")))
                    && (empty(yg) || (st.users.containsKey(s(i, "idRef")) && st.users.get(s(i, "idRef")).yearGroup.startsWith(yg)))).map(MoneyRoutes::invoice).toList());
        });

        // ---- payment orders
        srv.on("GET", "/api/payments/methods/{id}", r -> {
            String id = r.p("id"), code = r.q("code");
            long amt;
            String what;
            JsonObject inv = st.invoices.get(id), course = st.courses.get(id);
            if (inv != null) {
                if (!r.user.username.equals(s(inv, "idRef")) && !accounts(r.user)) throw forbidden();
                if ("PAID".equals(s(inv, "status"))) throw bad("Invoice Already Paid");
                amt = amount(inv); what = s(inv, "details");
            } else if (course != null) {
                if (StudyRoutes.purchased(st, r.user, id)) throw bad(s(course, "module") + " Already Purchased");
                amt = course.get("price").getAsLong(); what = s(course, "title");
                if (!empty(code)) {
                    JsonObject d = discount(st, code, r.user);
                    amt = amt - amt * d.get("discount").getAsLong() / 100;
                }
            } else throw bad("Selected Payment Method is Invalid or Un-Available");
            String order = st.id("ORD");
            st.orders.put(order, obj("id", order, "user", r.user.username, "ref", id, "module", inv != null ? "INVOICE" : "COURSE", "amount", amt, "status", "PENDING", "details", what,
                    "gateway", "UNPAID"));
            String tn = "Payment for " + what, am = String.valueOf(amt);
            String upi = "upi://pay?pa=greenvalley@upi&pn=" + st.schoolName.replace(" ", "%20") + "&tr=" + order + "&am=" + am + "&cu=INR&tn=" + tn.replace(" ", "%20");
            return obj("id", order, "payeeName", st.schoolName, "tr", order, "am", am, "amInWords", words(amt) + " Rupees Only", "cu", "INR", "tn", tn,
                    "wallet", obj("method", "WALLET", "points", r.user.points, "am", String.valueOf(Math.min(r.user.points, amt)), "isSufficient", r.user.points >= amt ? "1" : "0"), "isPaymentGateway", true,
                    "upi", obj("id", order, "method", "UPI", "pa", "greenvalley@upi", "pn", st.schoolName, "mc", "8220", "tr", order, "url", upi, "am", am, "cu", "INR", "tn", tn));
        });
        srv.on("POST", "/api/payments/update", r -> {
            JsonObject b = r.obj(), order = order(st, r.user.username, b);
            if (order == null || !r.user.username.equals(s(order, "user"))) throw StubServer.notFound("Payment Order");
            if (!"PENDING".equals(s(order, "status"))) throw bad("Payment Already Processed");
            long amt = order.get("amount").getAsLong();
            String method = String.valueOf(s(b, "method")).toUpperCase(), status = String.valueOf(s(b, "status")).toUpperCase();
            if (method.contains("WALLET")) {
                if (r.user.points < amt) throw bad("Insufficient Wallet Points");
                r.user.points -= (int) amt;
                status = "SUCCESS";
            } else if ("PAID".equals(s(order, "gateway"))) status = "SUCCESS";
            // The payment app's word is not proof of payment: until the gateway reports the money
            // received, a claimed success stays pending.
            else if (List.of("SUCCESS", "PAID", "COMPLETED", "PENDING", "SUBMITTED").contains(status)) {
                return obj("success", false, "status", "PENDING", "code", s(order, "id"), "message", "Payment Not Received Yet, Please Check Again Later");
            } else status = "FAILURE";
            order.addProperty("status", status);
            if ("SUCCESS".equals(status)) {
                String ref = s(order, "ref");
                if ("COURSE".equals(s(order, "module"))) st.purchases.computeIfAbsent(r.user.username, k -> new java.util.HashSet<>()).add(ref);
                else st.invoices.get(ref).addProperty("status", "PAID");
                st.payments.add(obj("id", st.id("PY"), "user", "COURSE".equals(s(order, "module")) ? r.user.username : s(st.invoices.get(ref), "idRef"), "idInvoice", ref,
                        "method", method, "details", s(order, "details"), "datetime", Store.now(), "amount", String.valueOf(amt), "txnId", s(b, "txnId")));
                st.notify(r.user.username, "PAYMENT", "Payment of Rs. " + amt + " received for " + s(order, "details"), "");
            }
            return obj("success", !"FAILURE".equals(status), "status", status, "code", s(b, "id"), "message",
                    "SUCCESS".equals(status) ? "Payment Successful" : "PENDING".equals(status) ? "Payment Pending" : "Payment Failed");
        });

        // ---- wallet
        srv.on("GET", "/api/vouchers", r -> {
            String type = r.q("type");
            return arr(st.vouchers.values().stream().filter(v -> r.user.username.equals(s(v, "user")) && (empty(type) || type.equalsIgnoreCase(s(v, "type")))).map(v -> {
                JsonObject o = v.deepCopy();
                o.remove("user");
                String err = redeemError(v);
                o.addProperty("canRedeem", err == null ? "1" : "0");
                o.addProperty("isPartner", st.partners.containsKey(r.user.username) ? "1" : "0");
                o.addProperty("redeemErrorMessage", err);
                return o;
            }).toList());
        });
        srv.on("POST", "/api/vouchers/{id}", r -> {
            JsonObject v = st.vouchers.get(r.p("id"));
            if (v == null || !r.user.username.equals(s(v, "user"))) throw StubServer.notFound("Voucher");
            String err = redeemError(v);
            if (err != null) throw bad(err);
            v.addProperty("isRedeemed", "1");
            r.user.points += v.get("points").getAsInt();
            return StubServer.ok(v.get("points").getAsInt() + " Points Added To Your Wallet");
        });
        srv.on("GET", "/api/vouchers/points", r -> {
            boolean partner = st.partners.containsKey(r.user.username);
            return obj("points", String.valueOf(r.user.points), "details", r.user.points + " points (1 point = Rs. 1)", "isPartner", partner ? "1" : "0",
                    "canRedeem", partner && r.user.points >= 100 ? "1" : "0", "redeemErrorMessage", partner ? (r.user.points >= 100 ? null : "Minimum 100 Points Required To Redeem") : "Become A Partner To Redeem Points");
        });
        srv.on("GET", "/api/vouchers/discount/{code}", r -> discount(st, r.p("code"), r.user));
        srv.on("GET", "/api/vouchers/partner", r -> partner(st, r.user));
        srv.on("POST", "/api/vouchers/partner", r -> {
            JsonObject b = r.obj();
            int bonus = b.has("bonusToClient") && !b.get("bonusToClient").isJsonNull() ? b.get("bonusToClient").getAsInt() : 5;
            if (bonus < 0 || bonus > 10) throw bad("Client Bonus Must Be Between 0 And 10");
            String ref = s(b, "referrer");
            if (!empty(ref) && (!st.users.containsKey(ref) || ref.equals(r.user.username))) throw bad("Invalid Referrer");
            JsonObject p = partner(st, r.user);
            if (p.get("id").isJsonNull()) p.addProperty("id", st.id("PR"));
            // A new partner gets a referral code of its own: first name and a number, e.g. SAM12.
            if (p.get("code").isJsonNull()) p.addProperty("code", r.user.firstName.toUpperCase() + (10 + st.partners.size()));
            p.addProperty("name", empty(s(b, "name")) ? r.user.username : s(b, "name"));
            p.addProperty("bonusToClient", bonus);
            p.addProperty("bonusToReferrer", 10 - bonus);
            if (!empty(ref) && p.get("referrer").isJsonNull()) p.addProperty("referrer", ref);
            st.partners.put(r.user.username, p);
            return p;
        });
        srv.on("GET", "/api/vouchers/partner/referrals", r -> {
            List<JsonObject> out = new ArrayList<>();
            st.orders.forEach((k, v) -> {
                if (k.startsWith("referral:") && r.user.username.equals(s(v, "referrer"))) {
                    out.add(referral(st, r.user.username, k.substring(9)));
                }
            });
            st.partners.forEach((k, v) -> {
                if (r.user.username.equals(s(v, "referrer")) && !st.orders.containsKey("referral:" + k)) out.add(referral(st, r.user.username, k));
            });
            return StubServer.page(out, r.qi("page", StubServer.firstPage));
        });
    }

    /** A partner's referral as the referrals list reads it: the user and the bonus earned through them. */
    static JsonObject referral(Store st, String partner, String user) {
        int earned = st.vouchers.values().stream().filter(v -> partner.equals(s(v, "user")) && "REFERRER".equals(s(v, "type"))
                && ("Referral bonus for " + user).equals(s(v, "details"))).mapToInt(v -> v.get("points").getAsInt()).sum();
        return obj("id", user, "name", user, "walletAmount", earned);
    }

    /** The payment order an update is about: by its order id or transaction reference, else the user's latest pending order for that invoice or course. */
    static JsonObject order(Store st, String user, JsonObject b) {
        for (String key : new String[]{s(b, "txnRef"), s(b, "id")}) {
            JsonObject o = key == null ? null : st.orders.get(key);
            if (o != null && user.equals(s(o, "user"))) return o;
        }
        JsonObject latest = null;
        for (JsonObject o : st.orders.values())
            if (user.equals(s(o, "user")) && String.valueOf(s(b, "id")).equals(s(o, "ref")) && "PENDING".equals(s(o, "status"))
                    && (latest == null || Integer.parseInt(s(o, "id").substring(3)) > Integer.parseInt(s(latest, "id").substring(3)))) latest = o;
        return latest;
    }

    static JsonObject discount(Store st, String code, Store.User u) {
        if (empty(code)) throw bad("Referral Code cannot be empty");
        for (var e : st.partners.entrySet())
            if (code.trim().equalsIgnoreCase(s(e.getValue(), "code")) && !e.getKey().equals(u.username))
                return obj("id", s(e.getValue(), "id"), "code", s(e.getValue(), "code"), "discount", e.getValue().get("bonusToClient").getAsInt());
        throw bad("Invalid Referral Code");
    }
}
