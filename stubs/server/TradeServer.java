// Stand-in for the broker's REST back end and news feed (the real one can't be had here): a small
// working server for every endpoint of app/trade/data/TradeApi.java plus rss/economy.xml and the
// news pages it links to. Plain JDK (com.sun.net.httpserver) and Gson; bound to 127.0.0.1 only.
// State (users, quotes, orders, trades) is loaded from stubs/server/trade-data.json (or the file
// named by the system property marketspin.stub.data) and kept in memory; every reply is computed
// from that state and the request. Login checks grant_type, key and appname against the settings
// MARKETSPIN_GRANT_TYPE, MARKETSPIN_APP_KEY and MARKETSPIN_APP_NAME, and a refresh against
// MARKETSPIN_REFRESH_GRANT_TYPE (environment first, then a system property of the same name).
// Run: java -cp <classes>:<gson jar> server.TradeServer [port]   (default port 18080)
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static server.Market.map;

public class TradeServer {

    /** Thrown by a handler to answer with an HTTP error and a JSON {"Message": ...} body. */
    static class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        HttpError(int code, String message) { super(message); this.code = code; }
    }

    /** An access token is good until expires, also after its refresh token is spent. */
    record Session(String username, String access, String refresh, ZonedDateTime expires) { }

    static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME;

    private final Market market;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();

    private TradeServer(Market market, int port) throws IOException {
        this.market = market;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "trade-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public static TradeServer start(int port) {
        try {
            Path file = Path.of(System.getProperty("marketspin.stub.data", "stubs/server/trade-data.json"));
            TradeServer s = new TradeServer(new Market(file), port);
            for (String name : List.of("MARKETSPIN_GRANT_TYPE", "MARKETSPIN_REFRESH_GRANT_TYPE",
                    "MARKETSPIN_APP_KEY", "MARKETSPIN_APP_NAME")) {
                if (setting(name) == null) System.err.println("TradeServer: " + name + " is not set; logins will fail");
            }
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("TradeServer could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("TradeServer listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    static String setting(String name) {
        String v = System.getenv(name);
        return v != null ? v : System.getProperty(name);
    }

    // ---- dispatch ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.equals("/token")) {
                need(ex, "POST");
                token(ex, q);
            } else if (path.equals("/rss/economy.xml")) {
                need(ex, "GET");
                send(ex, 200, "application/rss+xml; charset=utf-8", rss(ex));
            } else if (path.matches("/news/\\d{1,9}\\.html")) {
                need(ex, "GET");
                send(ex, 200, "text/html; charset=utf-8", newsPage(Integer.parseInt(path.replaceAll("\\D", ""))));
            } else if (path.startsWith("/api/")) {
                Market.User u = authorise(ex);
                String client = q.get("clientcode");
                if (client != null && !client.equals(u.clientCode)) {
                    throw new HttpError(403, "Client code " + client + " does not belong to this user");
                }
                json(ex, 200, api(ex, path.substring(5), q, u));
            } else {
                throw new HttpError(404, "No HTTP resource was found that matches the request URI");
            }
        } catch (HttpError e) {
            json(ex, e.code, map("Message", e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, map("Message", "An error has occurred: " + e));
        }
    }

    private Object api(HttpExchange ex, String route, Map<String, String> q, Market.User u) {
        switch (route) {
            case "default/getsymbols": need(ex, "GET");
                return map("data", market.symbols(q.getOrDefault("exch", "")));
            case "default/getexpiry": {
                need(ex, "GET");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (String e : market.expiries(q.getOrDefault("symbol", ""))) rows.add(map("expiry", e));
                return map("data", rows, "description", map("status", rows.isEmpty() ? "Failed" : "Success"));
            }
            case "default/getdashboard": need(ex, "GET");
                return map("data", market.quotes(null, Market.parseInt(q.get("from")), Market.parseInt(q.get("to"))));
            case "default/getdashboardt": {
                need(ex, "GET");
                List<String> names = new ArrayList<>();
                for (String n : q.getOrDefault("token", "").split(",")) if (!n.isBlank()) names.add(n.trim());
                return map("data", market.quotes(names, Market.parseInt(q.get("from")), Market.parseInt(q.get("to"))));
            }
            case "default/topgainers": need(ex, "GET");
                return map("data", market.movers(Market.parseInt(q.get("exchange")), "gainers"));
            case "default/toplosers": need(ex, "GET");
                return map("data", market.movers(Market.parseInt(q.get("exchange")), "losers"));
            case "default/volumeshockers": need(ex, "GET");
                return map("data", market.movers(Market.parseInt(q.get("exchange")), "volume"));
            case "default/getchangepassword": {
                need(ex, "POST");
                boolean ok = u.username.equalsIgnoreCase(q.getOrDefault("username", ""))
                        && market.changePassword(u, q.get("oldpass"), q.get("newpass"));
                String msg = ok ? "Password changed successfully" : "Old password is incorrect";
                return map("data", List.of(map("Message", msg)), "description", map("status", ok ? "Success" : "Failed"),
                        "message", msg);
            }
            case "trade/validatetrade": need(ex, "POST");
                return status(List.of(market.place(u, q.get("symbol"), q.get("operation"), q.get("qty"),
                        q.get("price"), q.get("validity"), q.get("ordertype"))));
            case "trade/cancelorder": need(ex, "POST");
                return status(List.of(market.cancel(u, q.get("orderno"))));
            case "trade/modifyorder": need(ex, "POST");
                return status(List.of(market.modify(u, q.get("orderno"), q.get("price"), q.get("qty"))));
            case "trade/sqoffposnew": {
                need(ex, "GET");
                List<Market.Result> results = market.squareOffAll(u);
                return status(results.isEmpty() ? List.of(new Market.Result(false, "No open positions to square off")) : results);
            }
            case "reports/getorders": need(ex, "GET");
                return map("data", market.orderList(u));
            case "reports/gettrades": need(ex, "GET");
                return map("data", market.tradeList(u, date(q.get("fromdate")), date(q.get("todate"))));
            case "trade/getnetpos": need(ex, "GET");
                return market.netPositions(u);
            case "trade/getportfolio": need(ex, "GET");
                return map("data", market.portfolio(u));
            case "reports/getprofitloss": need(ex, "GET");
                return map("data", market.profitLoss(u, date(q.get("startdate")), date(q.get("enddate"))));
            case "reports/getmargin": need(ex, "GET");
                return map("data", List.of(market.margin(u)));
            default:
                throw new HttpError(404, "No HTTP resource was found that matches the request URI");
        }
    }

    /** The reply shape of order actions: description.status plus one data[].Message per result. */
    static Map<String, Object> status(List<Market.Result> results) {
        boolean ok = results.stream().allMatch(Market.Result::ok);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Market.Result r : results) rows.add(map("Message", r.message()));
        return map("description", map("status", ok ? "Success" : "Failed", "result", ok ? "1" : "0"), "data", rows);
    }

    // ---- tokens ----
    private void token(HttpExchange ex, Map<String, String> q) throws IOException {
        Object reply = login(ex, q);
        json(ex, reply instanceof Session ? 200 : 400, reply instanceof Session s ? tokenReply(ex, s) : reply);
    }

    /** A new Session, or the body of a 400 answer. */
    private synchronized Object login(HttpExchange ex, Map<String, String> q) {
        String grant = q.getOrDefault("grant_type", "");
        Market.User u;
        if (grant.equals(setting("MARKETSPIN_REFRESH_GRANT_TYPE"))) {
            Session old = byRefresh.remove(q.getOrDefault("refresh_token", ""));
            if (old == null) return loginError("invalid_grant", "The refresh token is invalid or expired.");
            u = market.user(old.username());
        } else if (grant.equals(setting("MARKETSPIN_GRANT_TYPE"))) {
            if (!q.getOrDefault("key", "").equals(setting("MARKETSPIN_APP_KEY"))
                    || !q.getOrDefault("appname", "").equals(setting("MARKETSPIN_APP_NAME"))) {
                return loginError("invalid_client", "The application key or name is not valid.");
            }
            u = market.login(q.getOrDefault("Username", ""), q.get("Password"));
            if (u == null) {
                return loginError("invalid_grant", "The user name or password is incorrect.");
            }
        } else {
            return loginError("unsupported_grant_type", "The grant type is not supported.");
        }
        Session s = new Session(u.username, newToken(), newToken(), ZonedDateTime.now(ZoneOffset.UTC).plusDays(1));
        byAccess.put(s.access(), s);
        byRefresh.put(s.refresh(), s);
        return s;
    }

    private Map<String, Object> tokenReply(HttpExchange ex, Session s) {
        Market.User u = market.user(s.username());
        return map("access_token", s.access(), "token_type", "bearer", "expires_in", "86399",
                "refresh_token", s.refresh(), "Clintcode", u.clientCode, "Message", "Success", "Name", u.name,
                "id", u.username, "emailid", u.email, "usertype", u.userType, "userstatus", u.userStatus,
                "exchanhges", u.exchanges, "validity", u.validity, "producttype", u.productType,
                "base_Url", base(ex), ".issued", s.expires().minusDays(1).format(HTTP_DATE), ".expires", s.expires().format(HTTP_DATE));
    }

    static Map<String, Object> loginError(String error, String message) {
        return map("error", error, "error_description", message, "Message", message, "errorMessage", message);
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private synchronized Market.User authorise(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        Session s = h != null && h.startsWith("Bearer ") ? byAccess.get(h.substring(7).trim()) : null;
        Market.User u = s == null || s.expires().isBefore(ZonedDateTime.now(ZoneOffset.UTC)) ? null : market.user(s.username());
        if (u == null) throw new HttpError(401, "Authorization has been denied for this request.");
        return u;
    }

    // ---- news ----
    private String rss(HttpExchange ex) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n")
                .append("<title>MarketSpin Economy</title>\n<link>").append(base(ex)).append("</link>\n")
                .append("<description>Economy news</description>\n");
        for (Market.News n : market.news()) {
            String date = LocalDate.parse(n.date).atStartOfDay(ZoneOffset.UTC).format(HTTP_DATE);
            b.append("<item>\n<title>").append(esc(n.title)).append("</title>\n<link>").append(base(ex))
                    .append("news/").append(n.id).append(".html</link>\n<description>").append(esc(n.body))
                    .append("</description>\n<pubDate>").append(date).append("</pubDate>\n<guid>")
                    .append(base(ex)).append("news/").append(n.id).append(".html</guid>\n</item>\n");
        }
        return b.append("</channel>\n</rss>\n").toString();
    }

    private String newsPage(int id) {
        for (Market.News n : market.news()) {
            if (n.id == id) {
                return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + esc(n.title) + "</title></head>\n"
                        + "<body><h1>" + esc(n.title) + "</h1>\n<p><em>" + esc(n.date) + "</em></p>\n<p>"
                        + esc(n.body) + "</p></body></html>\n";
            }
        }
        throw new HttpError(404, "No news item " + id);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- plumbing ----
    static String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
    }

    static void need(HttpExchange ex, String method) {
        if (!ex.getRequestMethod().equals(method)) {
            throw new HttpError(405, "The requested resource does not support http method '" + ex.getRequestMethod() + "'.");
        }
    }

    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return LocalDate.parse(s.trim());
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "Dates must be yyyy-MM-dd: " + s);
        }
    }

    static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body));
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
