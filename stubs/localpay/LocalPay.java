// Stands in for the payment gateways the app and its payment module call (the hosted payment
// request and status API, the order API behind AppConstants.getIppPayUrl, the payment sheet's
// order, bank and process API with its test-mode API, and the card BIN lookup). They are billing
// services: this one takes no payment and answers unpaid (status not paid, process and test-mode
// calls failed); only test code may set paid. Banks, BIN prefixes and the collecting UPI id come
// from data.json beside it. Settings: payment.port for main; payment.mode "test" makes its orders
// test-mode orders (still unpaid).
package localpay;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import localserver.AppServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;
import static localserver.AppServer.map;

public class LocalPay {
    /** Only test code sets this: status checks and test-mode calls then answer paid. */
    static volatile boolean paid;
    static final Gson GSON = new Gson();
    /**
     * Group 1 names the route; groups 2 and 3 hold the order id of a preview or process call, 4 is
     * success or failure, 5 the BIN digits and 6 the order id of the hosted page.
     */
    static final Pattern ROUTE = Pattern.compile(".*/(paymentrequest|paymentstatus|createOrder|order/preview/([^/]+)|payment/nblist"
            + "|payment/process/order/([^/]+)|order/(success|failure)/response|bin/(\\d+)|page/([^/]+))");
    final JsonObject data;
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    final AtomicInteger next = new AtomicInteger(1000);

    LocalPay(JsonObject data) { this.data = data; }

    public static void main(String[] args) throws IOException {
        String root = start(Integer.getInteger("payment.port", 8090));
        settings(root).forEach((k, v) -> System.out.println("-D" + k + "=" + v));
    }

    /** The settings that point the app's payment code at this stand-in. */
    public static Map<String, String> settings(String root) {
        return Map.of("payment.pay_url", root + "v2/", "payment.intent_url", root + "v2/", "ipp_pay_url", root,
                "payment.api_url", root + "api/v1/", "payment.test_api_url", root + "apitest/v1/", "payment.bin_url", root + "bin/");
    }

    /** Starts the stand-in (port 0 = a free port) and answers its root URL. */
    public static String start(int port) throws IOException {
        JsonObject d;
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("payment.data", "stubs/localpay/data.json")), UTF_8)) {
            d = JsonParser.parseReader(r).getAsJsonObject();
        }
        LocalPay p = new LocalPay(d);
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String root = "http://127.0.0.1:" + h.getAddress().getPort() + "/";
        h.createContext("/", x -> {
            String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
            Matcher m = ROUTE.matcher(x.getRequestURI().getPath());
            // A path that matches no route, or a route whose answer is null, gets a 404 with an
            // empty JSON object as its body.
            Object out = m.matches() ? p.answer(m, x, body, root) : null;
            byte[] b = (out instanceof String ? (String) out : GSON.toJson(out == null ? Map.of() : out)).getBytes(UTF_8);
            x.getResponseHeaders().set("Content-Type", out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            x.sendResponseHeaders(out == null ? 404 : 200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        h.start();
        return root;
    }

    static Map<String, String> form(String s) {
        Map<String, String> q = new HashMap<>();
        AppServer.form(s, q);
        return q;
    }

    /** The payment sheet API's answer: {success, message, data}. */
    static Map<String, Object> result(boolean success, String message, Object data) {
        return map("success", success, "message", message, "data", data == null ? Map.of() : data);
    }

    Object answer(Matcher m, HttpExchange x, String body, String root) {
        String route = m.group(1);
        Map<String, String> q = form(body);
        if (route.equals("paymentrequest")) {
            String id = q.getOrDefault("order_id", "");
            double amount = Double.parseDouble(q.getOrDefault("amount", "0"));
            if (id.isEmpty() || q.getOrDefault("api_key", "").isEmpty() || amount <= 0)
                return map("error", map("message", "api_key, order_id and an amount are required"));
            JsonObject o = new JsonObject();
            o.addProperty("amount", amount);
            orders.put(id, o);
            return map("data", map("order_id", id, "url", root + "page/" + id, "vpa", data.get("vpa").getAsString()));
        }
        if (route.equals("paymentstatus")) {
            String id = q.getOrDefault("order_id", "");
            if (!orders.containsKey(id)) return map("error", map("message", "No such order " + id));
            return map("data", List.of(map("order_id", id, "response_message", paid ? "success" : "not paid")));
        }
        if (route.equals("createOrder")) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            if (!o.has("amount") || o.get("amount").getAsDouble() <= 0) return null;
            String id = "LP" + next.incrementAndGet();
            orders.put(id, o);
            return map("data", map("order", map("order_id", id)));
        }
        if (route.equals("payment/nblist")) {
            List<Object> all = new ArrayList<>();
            data.getAsJsonArray("banks").forEach(all::add);
            return result(true, "Banks", map("bank_data", map("all", all, "top", all.subList(0, 4))));
        }
        if (m.group(5) != null) {
            String type = "";
            // The last bin prefix in data.json's order that starts the digits wins, not the
            // longest: with prefixes 4 then 41, digits 4111 take 41's type, but with 41 then 4
            // they take 4's.
            for (String bin : data.getAsJsonObject("bins").keySet()) if (m.group(5).startsWith(bin)) type = data.getAsJsonObject("bins").get(bin).getAsString();
            return type.isEmpty() ? null : map("type", type);
        }
        if (m.group(6) != null) return "<html><body><p>Order " + m.group(6) + ": not paid.</p></body></html>";
        // Success and failure responses carry the order id in the query string, as order_id.
        String id = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : form(x.getRequestURI().getRawQuery()).get("order_id");
        JsonObject o = orders.get(id);
        if (o == null) return result(false, "No such order " + id, null);
        if (m.group(2) != null) {
            String modes = o.has("payment_modes") ? o.get("payment_modes").getAsString() : "";
            return result(true, "Order", map("payment_mode", map("status", "pending", "mode", System.getProperty("payment.mode", "live"), "transaction_id", "",
                    "currency", o.get("currency").getAsString(), "amount", o.get("amount").getAsDouble(), "customer", o.get("customer"),
                    "payment_modes", map("intl_cards", "false", "credit_card", modes.contains("cc"), "debit_card", modes.contains("dc"),
                            "net_banking", modes.contains("nb"), "upi", modes.contains("upi")))));
        }
        if (m.group(3) != null) return result(false, "Payment failed: not paid (" + JsonParser.parseString(body).getAsJsonObject().get("pay_mode_id").getAsString() + ")", null);
        boolean ok = paid && m.group(4).equals("success");
        return result(true, ok ? "Success" : "Failure", map("payment_mode", map("transaction_id", "T" + id)));
    }
}
