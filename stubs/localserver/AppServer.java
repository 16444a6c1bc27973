// Stands in for the app's own server (the host behind Remote Config "base_url"): serves the
// APIInterface calls of the main client from in-memory accounts, wallets and bids and from the
// operator's data file (markets, results, rates, notices). Settings: server.port, server.data,
// server.now (fixes the clock, e.g. 2026-12-17T10:00); server.fail and server.drop (call names,
// comma-separated, answered with HTTP 500 or with the connection closed, to try the app's error paths).
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Except for dropped calls, answers with a JSON object holding status 1 or 0 and a message, chosen
 * from the routes map by the path's last segment after query string and form body are merged into
 * one map, body values winning on equal keys. Handlers run one at a time under the server's lock,
 * and a RuntimeException they throw becomes a status-0 answer sent with HTTP 200. The data file is
 * re-read whenever its modification time changes. Finding a user by user_id first settles that
 * user's bids, and every balance change goes through entry(), which puts the newest ledger row
 * first.
 */
public class AppServer {
    static final int PAGE = 10;
    static final Gson GSON = new Gson();
    static final Map<String, String> DIGITS = Map.of("Single", "\\d", "Jodi", "\\d\\d", "Single_patti", "\\d{3}",
            "Double_patti", "\\d{3}", "Triple_patti", "\\d{3}", "Half_sangam", "\\d-\\d{3}", "Full_sangam", "\\d{3}-\\d{3}",
            "Inner", "\\d", "Outer", "\\d", "Jodipot", "\\d\\d");

    static class User {
        int id;
        String name, mobile, password, device, model, mpin = "", fcm = "", key = "", otp = "", bank = "", holder = "", account = "", ifsc = "";
        double balance;
        final List<Map<String, Object>> ledger = new ArrayList<>(), payments = new ArrayList<>();
    }

    static class Bid {
        User user;
        String kind, sid, session = "", time = "", market, type, game, digit, date, placed;
        double point, after, won;
    }

    final File file;
    long stamp = -1;
    JsonObject data;
    final List<User> users = new ArrayList<>();
    final List<Bid> bids = new ArrayList<>();
    final Map<String, Function<Map<String, String>, Map<String, Object>>> routes = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        System.out.println("App server at " + start(Integer.getInteger("server.port", 8080)));
    }

    /** Starts a server with fresh state (port 0 = a free port) and answers its base URL. */
    public static String start(int port) throws IOException {
        return start(port, System.getProperty("server.data", "stubs/localserver/data.json"));
    }

    public static String start(int port, String dataFile) throws IOException {
        AppServer s = new AppServer(new File(dataFile));
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        h.createContext("/", x -> {
            Map<String, String> q = new HashMap<>();
            form(x.getRequestURI().getRawQuery(), q);
            form(new String(x.getRequestBody().readAllBytes(), UTF_8), q);
            String path = x.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1);
            Function<Map<String, String>, Map<String, Object>> f = s.routes.get(name);
            if (listed("server.drop", name)) throw new IOException("dropped " + name);
            boolean fail = listed("server.fail", name);
            Map<String, Object> out;
            try {
                synchronized (s) {
                    out = f == null ? no("Unknown call " + name) : fail ? no("Server error") : f.apply(q);
                }
            } catch (RuntimeException e) {
                out = no(e.getMessage() == null ? e.toString() : e.getMessage(), "id", 0);
            }
            byte[] b = GSON.toJson(out).getBytes(UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(f == null ? 404 : fail ? 500 : 200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        h.start();
        return "http://127.0.0.1:" + h.getAddress().getPort() + "/";
    }

    static boolean listed(String setting, String name) {
        return List.of(System.getProperty(setting, "").split(",")).contains(name);
    }

    public static void form(String s, Map<String, String> q) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> answer(int status, String message, Object... kv) {
        Map<String, Object> m = map("status", status, "message", message);
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> ok(String message, Object... kv) { return answer(1, message, kv); }

    static Map<String, Object> no(String message, Object... kv) { return answer(0, message, kv); }

    static String need(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.trim().isEmpty()) throw new IllegalArgumentException("Please enter " + k.replace('_', ' '));
        return v.trim();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Points as the app shows them: 1000, 47.5. */
    static String n(double v) { return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString(); }

    static LocalDateTime now() {
        String s = System.getProperty("server.now", "");
        return s.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(s);
    }

    static String t12(String hhmm) { return LocalTime.parse(hhmm).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)); }

    static boolean before(String hhmm) { return now().toLocalTime().isBefore(LocalTime.parse(hhmm)); }

    /** The single ank of a patti: the last digit of its digits' sum ("128" -> "1"). */
    static String ank(String patti) { return patti.isEmpty() ? "" : "" + patti.chars().map(c -> c - '0').sum() % 10; }

    JsonObject data() {
        if (file.lastModified() != stamp) {
            try (Reader r = Files.newBufferedReader(file.toPath(), UTF_8)) {
                data = JsonParser.parseReader(r).getAsJsonObject();
                stamp = file.lastModified();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data;
    }

    List<JsonObject> list(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject find(String k, String id) {
        for (JsonObject o : list(k)) if (s(o, "id").equals(id)) return o;
        throw new IllegalArgumentException("No such market " + id);
    }

    User user(Map<String, String> q) {
        String id = need(q, "user_id");
        for (User u : users) if (String.valueOf(u.id).equals(id)) { settle(u); return u; }
        throw new IllegalArgumentException("Unknown user " + id);
    }

    User byMobile(Map<String, String> q) {
        String m = need(q, "mobile");
        for (User u : users) if (u.mobile.equals(m)) return u;
        throw new IllegalArgumentException("Mobile number " + m + " is not registered");
    }

    String otp(User u) { return u.otp = String.format("%04d", random.nextInt(10000)); }

    void entry(User u, String type, double amount, String name, String date, String digit, String point, double win) {
        u.balance += type.equals("Credit") ? amount : -amount;
        u.ledger.add(0, map("lottery_name", name, "selectdate", date, "digit", digit, "point", point, "mainbalance", n(u.balance),
                "transtype", type, "balance", n(amount), "biddate", now().toString().replace('T', ' '), "winningvalue", win));
    }

    Map<String, Object> page(List<?> all, Map<String, String> q, String key) {
        int p = Integer.parseInt(need(q, "page")), from = Math.max(0, Math.min(all.size(), (p - 1) * PAGE));
        List<Object> rows = new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
        return answer(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No records found" : "", key, rows);
    }

    Map<String, Object> login(User u, String message) {
        u.key = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
        return ok(message, "id", u.id, "username", u.name, "auth_key", u.key, "walletbalance", n(u.balance), "mpin", u.mpin);
    }

    Map<String, Object> signUp(Map<String, String> q) {
        String name = need(q, "username"), mobile = need(q, "mobile"), password = need(q, "password");
        if (!mobile.matches("\\d{10}")) return no("Please enter a 10 digit mobile number");
        for (User u : users) {
            if (u.name.equalsIgnoreCase(name)) return no("User name " + name + " is already taken");
            if (u.mobile.equals(mobile)) return no("Mobile number " + mobile + " is already registered");
        }
        User u = new User();
        u.id = users.size() + 1;
        u.name = name; u.mobile = mobile; u.password = password;
        u.device = q.getOrDefault("device_id", ""); u.model = q.getOrDefault("model", "");
        users.add(u);
        double bonus = data().get("signup_bonus").getAsDouble();
        if (bonus > 0) entry(u, "Credit", bonus, "Sign-up bonus", now().toLocalDate().toString(), "", "", 0);
        return ok("Registered successfully, please log in", "id", u.id);
    }

    /** The lottery id of a main market session on a date, or "" when that session takes no bids. */
    String session(JsonObject m, String session, String type, LocalDate date) {
        LocalDate today = now().toLocalDate();
        // A jodi or sangam needs the open result too, so it is taken only in the open session.
        if (session.equals("close") && (type.equals("Jodi") || type.endsWith("sangam"))) return "";
        if (!s(m, "status").equalsIgnoreCase("open") || date.isBefore(today)) return "";
        if (date.isEqual(today) && !before(s(m, session + "_time"))) return "";
        return s(m, "id") + "-" + session;
    }

    JsonObject market(Map<String, String> q) {
        String id = need(q, "lottery_id");
        return find("markets", id.contains("-") ? id.substring(0, id.lastIndexOf('-')) : id);
    }

    Map<String, Object> result(JsonObject m) {
        String id = s(m, "id"), op = s(m, "open_result"), cp = s(m, "close_result"), open = s(m, "open_time"), close = s(m, "close_time");
        LocalDate today = now().toLocalDate();
        String status = !s(m, "status").equalsIgnoreCase("open") ? "Market closed"
                : session(m, "open", "", today).isEmpty() && session(m, "close", "", today).isEmpty() ? "Betting closed for today" : "Betting is running";
        return map("lottery_name", s(m, "name"), "sid", id, "lottery_id", id + "-open", "closelottery_id", id + "-close",
                "openResult", op.isEmpty() ? "***" : op, "shortoperesult", op.isEmpty() ? "*" : ank(op),
                "shortcloseResult", cp.isEmpty() ? "*" : ank(cp), "closeResult", cp.isEmpty() ? "***" : cp,
                "resultdate", s(data(), "result_date"), "ltype", "main", "opentime", t12(open), "closetime", t12(close),
                "lottery_Status", status, "lottery_open_time", t12(open), "lottery_close_time", t12(close));
    }

    /** Fills in a bid's market, session and date; answers why it is refused, or null. */
    String place(Bid b, String lottery, String selectdate) {
        String pattern = DIGITS.get(b.type), today = now().toLocalDate().toString();
        if (pattern == null || !b.digit.matches(pattern)) return "Invalid digit " + b.digit + " for " + b.type;
        if (b.point <= 0) return "Points must be above 0";
        switch (b.kind) {
            case "main" -> {
                int i = lottery.lastIndexOf('-');
                JsonObject m = find("markets", b.sid = lottery.substring(0, Math.max(i, 0)));
                b.session = lottery.substring(i + 1);
                b.market = s(m, "name") + (b.session.equals("open") ? " Open" : " Close");
                b.date = LocalDate.parse(selectdate).toString();
                if (session(m, b.session, b.type, LocalDate.parse(selectdate)).isEmpty()) return b.market + " is closed for " + selectdate;
            }
            case "star" -> {
                int i = lottery.indexOf('-');
                JsonObject m = find("starline", b.sid = lottery.substring(0, Math.max(i, 0)));
                b.time = lottery.substring(i + 1);
                b.market = s(m, "name") + " " + t12(b.time);
                b.date = today;
                if (!m.getAsJsonArray("times").toString().contains("\"" + b.time + "\"")) return "No starline game at " + b.time;
                if (!s(m, "status").equalsIgnoreCase("open") || !before(b.time)) return b.market + " is closed";
            }
            default -> {
                JsonObject j = find("jackpot", b.sid = lottery);
                b.market = "Jackpot " + t12(s(j, "time"));
                b.date = today;
                if (!s(j, "status").equalsIgnoreCase("open") || !before(s(j, "time"))) return b.market + " is closed";
            }
        }
        return null;
    }

    Map<String, Object> bid(Map<String, String> q, String kind) {
        User u = user(q);
        List<Bid> list = new ArrayList<>();
        double total = 0;
        for (JsonElement e : JsonParser.parseString(need(q, "bids")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Bid b = new Bid();
            b.user = u; b.kind = kind; b.type = s(o, "lottery_type"); b.game = s(o, "game_type"); b.digit = s(o, "digit");
            String refused;
            try {
                b.point = Double.parseDouble(s(o, "point"));
                refused = place(b, s(o, "lottery_name"), s(o, "selectdate"));
            } catch (RuntimeException ex) {
                refused = "Invalid bid: " + ex.getMessage();
            }
            if (refused != null) return no(refused, "updated_balance", n(u.balance));
            total += b.point;
            list.add(b);
        }
        if (list.isEmpty()) return no("No bids to place", "updated_balance", n(u.balance));
        if (total > u.balance) return no("Insufficient balance: bids total " + n(total) + ", balance " + n(u.balance), "updated_balance", n(u.balance));
        for (Bid b : list) {
            entry(u, "Debit", b.point, b.market, b.date, b.digit, n(b.point), 0);
            b.after = u.balance;
            b.placed = now().toString().replace('T', ' ');
            bids.add(b);
        }
        return ok("Bid placed successfully", "updated_balance", n(u.balance));
    }

    /** What a bid won: its points times the rate per 10 when the declared result matches its digit. */
    double win(Bid b) {
        JsonObject d = data();
        if (!b.date.equals(s(d, "result_date"))) return 0;
        String hit, rate, at; // at: when the result the bid needs is due
        switch (b.kind) {
            case "main" -> {
                JsonObject m = find("markets", b.sid);
                String op = s(m, "open_result"), cp = s(m, "close_result"), oa = ank(op), ca = ank(cp);
                boolean open = b.session.equals("open");
                at = s(m, open && !b.type.equals("Jodi") && !b.type.endsWith("sangam") ? "open_time" : "close_time");
                switch (b.type) {
                    case "Single" -> { hit = open ? oa : ca; rate = "singleank"; }
                    case "Jodi" -> { hit = oa + ca; rate = "jodi"; }
                    case "Half_sangam" -> { hit = b.game.equals("close") ? ca + "-" + op : oa + "-" + cp; rate = "half_sangam"; }
                    case "Full_sangam" -> { hit = op + "-" + cp; rate = "full_sangam"; }
                    default -> { hit = open ? op : cp; rate = b.type.toLowerCase().replace("_", ""); }
                }
            }
            case "star" -> {
                String p = s(find("starline", b.sid).getAsJsonObject("results"), at = b.time);
                hit = b.type.equals("Single") ? ank(p) : p;
                rate = "starline" + (b.type.equals("Single") ? "singleank" : b.type.toLowerCase().replace("_", ""));
            }
            default -> {
                String r = s(find("jackpot", b.sid), "result");
                at = s(find("jackpot", b.sid), "time");
                hit = r.length() < 2 ? "" : b.type.equals("Inner") ? r.substring(0, 1) : b.type.equals("Outer") ? r.substring(1) : r;
                rate = b.type.equals("Inner") ? "andar" : b.type.equals("Outer") ? "bahar" : "jodijackpot";
            }
        }
        if (now().isBefore(LocalDate.parse(b.date).atTime(LocalTime.parse(at)))) return 0;
        return !hit.isEmpty() && hit.equals(b.digit) ? b.point * Double.parseDouble(s(d.getAsJsonObject("rates"), rate)) / 10 : 0;
    }

    /** Credits the wallet once for each bid of the user that has won since. */
    void settle(User u) {
        for (Bid b : bids)
            if (b.user == u && b.won == 0 && (b.won = win(b)) > 0) entry(u, "Credit", b.won, b.market + " win", b.date, b.digit, n(b.point), b.won);
    }

    Map<String, Object> bidRow(Bid b) {
        return map("lottery_type", b.type, "lottery_name", b.market, "selectdate", b.date, "digit", b.digit, "point", n(b.point),
                "biddate", b.placed, "mainbalance", n(b.after), "winningvalue", b.won);
    }

    void on(String path, Function<Map<String, String>, Map<String, Object>> f) { routes.put(path, f); }

    AppServer(File file) {
        this.file = file;
        data();
        // accounts and security
        on("doOtpget", this::signUp);
        on("doRegister", this::signUp);
        on("login", q -> {
            for (User u : users)
                if (u.name.equalsIgnoreCase(need(q, "username")) && u.password.equals(need(q, "password"))) return login(u, "Logged in");
            return no("Wrong user name or password");
        });
        on("loginbydevice_id", q -> {
            String device = need(q, "device_id");
            for (int i = users.size() - 1; i >= 0; i--)
                if (users.get(i).device.equals(device)) {
                    users.get(i).fcm = q.getOrDefault("fcm_token", "");
                    return login(users.get(i), "Welcome back");
                }
            return no("This device is not registered");
        });
        on("createMpin", q -> {
            User u = user(q);
            if (!need(q, "pin").matches("\\d{4,6}")) return no("MPIN must be 4 to 6 digits");
            u.mpin = q.get("pin");
            return ok("MPIN created");
        });
        on("checkmpin", q -> {
            User u = user(q);
            return !u.mpin.isEmpty() && u.mpin.equals(need(q, "pin")) ? ok("MPIN verified") : no("Wrong MPIN");
        });
        on("getUserName", q -> {
            if (q.containsKey("mobile")) {
                User u = byMobile(q);
                if (u.otp.isEmpty() || !u.otp.equals(q.get("otp"))) return no("Please verify the OTP sent to " + u.mobile + " first", "id", u.id);
                u.otp = "";
                return ok("Your user name is " + u.name, "id", u.id);
            }
            User u = user(q);
            return ok("", "userinfo", map("firebase_authentication_code", u.fcm, "user_name", u.name, "mobile", u.mobile,
                    "adminmobile_no", s(data(), "admin_mobile")));
        });
        on("findusernamebymobile", q -> {
            User u = byMobile(q);
            return ok("OTP sent to " + u.mobile, "id", u.id, "otp", otp(u));
        });
        on("doforgotpassowrd_otpgenreat", q -> {
            User u = byMobile(q);
            return ok("OTP sent to " + u.mobile, "id", u.id, "otp", otp(u), "userinfo", map("user_name", u.name));
        });
        on("doforgotpassowrd", q -> {
            User u = byMobile(q);
            u.password = need(q, "password");
            return ok("Password changed, please log in", "id", u.id);
        });
        on("resendotp", q -> {
            User u = byMobile(q);
            return ok("OTP sent again to " + u.mobile, "id", u.id, "otp", otp(u));
        });
        on("sendotp", q -> {
            User u = byMobile(q);
            return ok("OTP sent to " + u.mobile, "id", u.id, "otp", otp(u));
        });
        on("forgetmpin", q -> {
            User u = user(q);
            if (!u.mobile.equals(need(q, "mobile"))) return no("Mobile number does not match");
            u.mpin = "";
            return ok("MPIN cleared, please create a new one");
        });
        on("domyprofile", q -> {
            User u = user(q);
            double won = 0, bid = 0;
            for (Bid b : bids) if (b.user == u) { won += b.won; bid += b.point; }
            return ok("", "userbean", map("ifsc_code", u.ifsc, "bank_name", u.bank, "account_holder_name", u.holder,
                    "account_number", u.account, "user_name", u.name, "mobile", u.mobile, "winning_point", n(won),
                    "balance", n(u.balance), "bidding_point", n(bid)));
        });
        on("doUpdateProfile", q -> {
            User u = user(q);
            // saved bank details change only with the OTP sent to the user's mobile
            if (!u.ifsc.isEmpty() && (u.otp.isEmpty() || !u.otp.equals(q.get("otp")))) return no("Please verify the OTP sent to " + u.mobile + " first");
            u.bank = need(q, "bank_name"); u.holder = need(q, "account_holder_name");
            u.account = need(q, "account_number"); u.ifsc = need(q, "ifsc_code");
            u.otp = "";
            return ok("Bank details saved");
        });
        // wallet
        on("douserPoints", q -> ok("", "userbalance", n(user(q).balance), "adminmobile", s(data(), "admin_mobile")));
        on("getUpiInfo", q -> { user(q); return ok("", "upi_info", map("upi_id", s(data(), "upi_id"))); });
        on("getSalt", q -> {
            Map<String, Object> m = ok("");
            for (Map.Entry<String, JsonElement> e : data().getAsJsonObject("payment_keys").entrySet()) m.put(e.getKey(), e.getValue());
            return m;
        });
        on("addpaymentTable", q -> {
            user(q).payments.add(new HashMap<>(q));
            return ok("Payment recorded");
        });
        on("insertPaymentTransaction", q -> {
            user(q).payments.add(new HashMap<>(q));
            return ok("Transaction recorded");
        });
        on("doTransactionhistory", q -> page(user(q).ledger, q, "wallet_transactionhistory"));
        on("userpassbook", q -> page(user(q).ledger, q, "translist"));
        on("withdraw", q -> {
            User u = user(q);
            double amount = Double.parseDouble(need(q, "points"));
            if (amount <= 0) return no("Please enter an amount");
            if (amount > u.balance) return no("Withdrawal of " + n(amount) + " is over your balance of " + n(u.balance));
            entry(u, "Debit", amount, "Withdrawal request", now().toLocalDate().toString(), "", "", 0);
            return ok("Withdrawal request sent");
        });
        // bids
        on("doaddBid", q -> bid(q, "main"));
        on("doaddStarlineBid", q -> bid(q, "star"));
        on("addjackpotlotterybid", q -> bid(q, "jackpot"));
        on("bidHistory", q -> {
            User u = user(q);
            boolean wins = q.getOrDefault("type", "").toLowerCase().contains("win");
            List<Object> rows = new ArrayList<>();
            for (int i = bids.size() - 1; i >= 0; i--)
                if (bids.get(i).user == u && (!wins || bids.get(i).won > 0)) rows.add(bidRow(bids.get(i)));
            return answer(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No bids yet" : "", "bid_transactionhistory", rows);
        });
        // markets and information
        on("getHomeData", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : list("markets")) rows.add(result(m));
            return ok("", "id", q.getOrDefault("user_id", ""), "liveresult", rows);
        });
        on("liveResult", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : list("markets")) rows.add(result(m));
            return ok("", "liveresult", rows);
        });
        on("getLotteryByGameTime", q -> {
            JsonObject m = market(q);
            String game = q.getOrDefault("game_type", "");
            List<Object> dates = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = now().toLocalDate().plusDays(i);
                boolean open = !session(m, "open", game, d).isEmpty() || !session(m, "close", game, d).isEmpty();
                dates.add(map("date", d.toString(), "day", d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                        "status", open ? "Bet open" : "Bet closed"));
            }
            return ok("", "datelist", dates);
        });
        on("getLotteryByDate", q -> {
            JsonObject m = market(q);
            String game = q.getOrDefault("game_type", ""), open = session(m, "open", game, LocalDate.parse(need(q, "date"))),
                    close = session(m, "close", game, LocalDate.parse(need(q, "date")));
            return ok("", "tbean", map("openlotteryId", open, "openlotteryIdstatus", open.isEmpty() ? "closed" : "open",
                    "closelotteryId", close, "closelotteryIdstatus", close.isEmpty() ? "closed" : "open"));
        });
        on("dostarlineList", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject m : list("starline")) rows.add(map("id", s(m, "id"), "lottery_name", s(m, "name")));
            return ok("", "lottery_list", rows);
        });
        on("starlineLotteryList", q -> {
            JsonObject m = find("starline", need(q, "starline_id"));
            List<Object> rows = new ArrayList<>();
            for (JsonElement t : m.getAsJsonArray("times")) {
                String time = t.getAsString(), p = s(m.getAsJsonObject("results"), time);
                rows.add(map("id", s(m, "id") + "-" + time, "lotteryname", s(m, "name"), "time", time, "converttime", t12(time),
                        "result", p.isEmpty() ? "***-*" : p + "-" + ank(p),
                        "status", s(m, "status").equalsIgnoreCase("open") && before(time) ? "True" : "False"));
            }
            return ok("", "lotterylist", rows);
        });
        on("jacklotteryList", q -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject j : list("jackpot"))
                rows.add(map("id", s(j, "id"), "jackresult", s(j, "result").isEmpty() ? "**" : s(j, "result"), "converttime", t12(s(j, "time")),
                        "status", s(j, "status").equalsIgnoreCase("open") && before(s(j, "time")) ? "open" : "closed"));
            return ok("", "jacklottery_list", rows);
        });
        on("getMarketRate", q -> {
            Map<String, Object> rates = map("sn", "1");
            for (Map.Entry<String, JsonElement> e : data().getAsJsonObject("rates").entrySet()) rates.put(e.getKey(), e.getValue().getAsString());
            return ok("", "marketrate", rates);
        });
        on("winnerList", q -> {
            String type = need(q, "type");
            List<Object> rows = new ArrayList<>();
            for (Bid b : bids) {
                double w = b.kind.equals(type) ? win(b) : 0;
                if (w > 0) rows.add(map("username", b.user.name, "bid_point", n(b.point), "lottery_name", b.market, "winning_point", n(w), "lottery_type", b.type));
            }
            for (JsonObject w : list("winners")) if (s(w, "type").equals(type)) rows.add(w);
            return answer(rows.isEmpty() ? 0 : 1, rows.isEmpty() ? "No winners yet" : "", "winnwer_list", rows);
        });
        on("donotificationlist", q -> page(list("notifications"), q, "notification_list"));
        on("noticeList", q -> answer(1, "", "notice_list", list("notices")));
        on("get_popupstatus", q -> ok("", "popup_status", s(data(), "popup_status"), "telegram_link", s(data(), "telegram_link")));
    }
}
