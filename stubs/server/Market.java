// The stand-in back end's state and trading rules (see TradeServer.java): users, instruments and
// their quotes, orders, trades, and the reports computed from them. Loaded from trade-data.json,
// kept in memory. Every public method is synchronized, so the HTTP threads may share one Market.
package server;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Market {

    // ---- shapes of the data file ----
    static class User {
        String username, password, clientCode, name, email;
        String userType, userStatus, exchanges, validity, productType, marginType;
        double cashMargin, mtmLossLimit, marginPercent;
    }

    static class Instrument {
        int exch;
        String symbol, expiry, ltt;
        int lotSize;
        double tick, open, high, low, close, ltp, bid, ask;
        long bidQty, askQty, volume, oi;

        String name() { return symbol + " " + expiry; }
    }

    static class News {
        int id;
        String title, date, body;
    }

    static class Data {
        Map<String, String> exchangeNames;
        List<User> users;
        List<Instrument> instruments;
        List<News> news;
    }

    // ---- orders and trades ----
    static class Order {
        int no;
        String client, validity, status, type;
        Instrument inst;
        boolean buy;
        int qty;
        double price, fillPrice;
        LocalDateTime created;
    }

    static class Trade {
        Order order;
        int qty;
        double price;
        LocalDateTime time;
    }

    /** Per-instrument totals of one client's trades, the base of every position report. */
    static class Position {
        Instrument inst;
        long bq, sq;
        double bv, sv;
        String validity;
        LocalDateTime last;

        long net() { return bq - sq; }
        double buyAvg() { return bq == 0 ? 0 : bv / bq; }
        double sellAvg() { return sq == 0 ? 0 : sv / sq; }
        double realised() { return Math.min(bq, sq) * (sellAvg() - buyAvg()); }
        double unrealised() {
            long n = net();
            return n > 0 ? n * (inst.ltp - buyAvg()) : n < 0 ? -n * (sellAvg() - inst.ltp) : 0;
        }
    }

    /** Outcome of an order action: ok plus the message the app shows. */
    record Result(boolean ok, String message) { }

    static final String[] ACCOUNT_EXCHANGES = {"", "MCX", "NSEFUT", "NCDEX", "NSECURR"};
    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy h:mm:ss a", Locale.US);
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss", Locale.US);

    final Data data;
    final List<Order> orders = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    int nextOrderNo = 1001;

    Market(Path file) throws IOException {
        data = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Data.class);
        String now = LocalDateTime.now().format(CLOCK);
        for (Instrument i : data.instruments) {
            if (i.ltt == null) i.ltt = now;
        }
    }

    static String f2(double v) {
        String s = String.format(Locale.US, "%.2f", v);
        return s.equals("-0.00") ? "0.00" : s;
    }

    String exchangeName(Instrument i) { return data.exchangeNames.get(String.valueOf(i.exch)); }

    // ---- users ----
    synchronized User user(String username) {
        for (User u : data.users) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    /** The user if the name is known and the password matches exactly, else null. */
    synchronized User login(String username, String password) {
        User u = user(username);
        return u != null && u.password.equals(password) ? u : null;
    }

    synchronized boolean changePassword(User u, String oldPass, String newPass) {
        if (!u.password.equals(oldPass) || newPass == null || newPass.isBlank()) return false;
        u.password = newPass;
        return true;
    }

    // ---- instruments and quotes ----
    synchronized Instrument find(String name) {
        for (Instrument i : data.instruments) if (i.name().equalsIgnoreCase(name.trim())) return i;
        return null;
    }

    synchronized List<Map<String, Object>> symbols(String exch) {
        List<String> seen = new ArrayList<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Instrument i : data.instruments) {
            if (String.valueOf(i.exch).equals(exch) && !seen.contains(i.symbol)) {
                seen.add(i.symbol);
                out.add(map("Symbol", i.symbol, "exch", exch));
            }
        }
        return out;
    }

    synchronized List<String> expiries(String symbol) {
        List<String> out = new ArrayList<>();
        for (Instrument i : data.instruments) if (i.symbol.equalsIgnoreCase(symbol)) out.add(i.expiry);
        return out;
    }

    /** Rows from..to, 1-based and inclusive, of the names given, or of every instrument if null. */
    synchronized List<Map<String, Object>> quotes(List<String> names, int from, int to) {
        List<Instrument> list = new ArrayList<>();
        if (names == null) {
            list.addAll(data.instruments);
        } else {
            for (String n : names) list.add(find(n));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = Math.max(from, 1); k <= Math.min(to, list.size()); k++) {
            Instrument i = list.get(k - 1);
            if (i != null) out.add(quote(i));
        }
        return out;
    }

    Map<String, Object> quote(Instrument i) {
        return map("symbol", i.name(), "bid", f2(i.bid), "bidqty", String.valueOf(i.bidQty),
                "ask", f2(i.ask), "askqty", String.valueOf(i.askQty), "ltp", f2(i.ltp),
                "open", f2(i.open), "close", f2(i.close), "high", f2(i.high), "low", f2(i.low),
                "vol", String.valueOf(i.volume), "oi", String.valueOf(i.oi),
                "change", f2(percentChange(i)), "netchange", f2(i.ltp - i.close),
                "lotsize", String.valueOf(i.lotSize), "ltt", i.ltt, "lut", i.ltt,
                "expiry", i.expiry, "exchange", exchangeName(i));
    }

    static double percentChange(Instrument i) { return i.close == 0 ? 0 : (i.ltp - i.close) * 100 / i.close; }

    /**
     * kind: "gainers" (up since the close, biggest percent change first), "losers" (down, biggest fall
     * first) or "volume" (every instrument, high first).
     */
    synchronized List<Map<String, Object>> movers(int exch, String kind) {
        List<Instrument> list = new ArrayList<>();
        for (Instrument i : data.instruments) {
            double change = percentChange(i);
            if (i.exch == exch && (kind.equals("gainers") ? change > 0 : !kind.equals("losers") || change < 0)) list.add(i);
        }
        Comparator<Instrument> c = kind.equals("volume")
                ? Comparator.comparingLong((Instrument i) -> i.volume).reversed()
                : Comparator.comparingDouble(Market::percentChange);
        if (kind.equals("gainers")) c = c.reversed();
        list.sort(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Instrument i : list) {
            out.add(map("symbol", i.name(), "Ltp", f2(i.ltp), "Change", f2(percentChange(i)),
                    "volume", String.valueOf(i.volume)));
        }
        return out;
    }

    // ---- orders ----
    synchronized Result place(User u, String symbol, String operation, String qtyText, String priceText,
                              String validity, String orderType) {
        Instrument inst = symbol == null ? null : find(symbol);
        if (inst == null) return new Result(false, "Invalid symbol " + symbol);
        if (!List.of(u.exchanges.split(",")).contains(ACCOUNT_EXCHANGES[inst.exch])) {
            return new Result(false, "Exchange " + ACCOUNT_EXCHANGES[inst.exch] + " is not enabled for this client");
        }
        if (!"1".equals(operation) && !"2".equals(operation)) return new Result(false, "Invalid operation");
        String type = "1".equals(orderType) ? "RL" : "2".equals(orderType) ? "SL" : "3".equals(orderType) ? "MKT" : null;
        if (type == null) return new Result(false, "Invalid order type");
        int qty = parseInt(qtyText);
        if (qty <= 0) return new Result(false, "Quantity must be greater than zero");
        double price = parseDouble(priceText);
        if (!type.equals("MKT") && !(price > 0)) return new Result(false, "Price must be greater than zero for " + type + " orders");
        Order o = new Order();
        o.no = nextOrderNo++;
        o.client = u.clientCode;
        o.inst = inst;
        o.buy = "1".equals(operation);
        o.qty = qty;
        o.price = type.equals("MKT") ? 0 : price;
        o.type = type;
        o.validity = validity == null || validity.isBlank() ? "Day" : validity;
        o.status = "Pending";
        o.created = LocalDateTime.now();
        orders.add(o);
        if (tryFill(o)) {
            sweep(inst);
            return new Result(true, "Order " + o.no + " executed at " + f2(o.fillPrice));
        }
        return new Result(true, "Order " + o.no + " placed, pending");
    }

    /** Fills a pending order if it can trade at the current quote; a trade moves the quote. */
    boolean tryFill(Order o) {
        Instrument i = o.inst;
        double at;
        switch (o.type) {
            case "MKT": at = o.buy ? (i.ask > 0 ? i.ask : i.ltp) : (i.bid > 0 ? i.bid : i.ltp); break;
            case "RL": if (o.buy ? o.price >= i.ltp : o.price <= i.ltp) { at = o.price; break; } return false;
            default: if (o.buy ? i.ltp >= o.price : i.ltp <= o.price) { at = i.ltp; break; } return false;
        }
        Trade t = new Trade();
        t.order = o;
        t.qty = o.qty;
        t.price = at;
        t.time = LocalDateTime.now();
        trades.add(t);
        o.status = "Executed";
        o.fillPrice = at;
        i.ltp = at;
        i.high = Math.max(i.high, at);
        i.low = i.low == 0 ? at : Math.min(i.low, at);
        i.volume += o.qty;
        i.bid = Math.max(at - i.tick, 0);
        i.ask = at + i.tick;
        i.ltt = t.time.format(CLOCK);
        return true;
    }

    /** After a trade, pending orders on the instrument that have become tradable fill too. */
    void sweep(Instrument inst) {
        for (int pass = 0; pass < 20; pass++) {
            boolean filled = false;
            for (Order o : new ArrayList<>(orders)) {
                if (o.inst == inst && o.status.equals("Pending") && tryFill(o)) filled = true;
            }
            if (!filled) return;
        }
    }

    Order pendingOrder(User u, String orderNo) {
        for (Order o : orders) {
            if (String.valueOf(o.no).equals(orderNo) && o.client.equals(u.clientCode)) {
                return o.status.equals("Pending") ? o : null;
            }
        }
        return null;
    }

    synchronized Result cancel(User u, String orderNo) {
        Order o = pendingOrder(u, orderNo);
        if (o == null) return new Result(false, "Order " + orderNo + " is not pending");
        o.status = "Cancelled";
        return new Result(true, "Order " + orderNo + " cancelled");
    }

    synchronized Result modify(User u, String orderNo, String priceText, String qtyText) {
        Order o = pendingOrder(u, orderNo);
        if (o == null) return new Result(false, "Order " + orderNo + " is not pending");
        double price = parseDouble(priceText);
        if (!o.type.equals("MKT") && !(price > 0)) return new Result(false, "Price must be greater than zero");
        int qty = qtyText == null || qtyText.isBlank() ? o.qty : parseInt(qtyText);
        if (qty <= 0) return new Result(false, "Quantity must be greater than zero");
        o.price = price;
        o.qty = qty;
        if (tryFill(o)) {
            sweep(o.inst);
            return new Result(true, "Order " + o.no + " modified and executed at " + f2(o.fillPrice));
        }
        return new Result(true, "Order " + o.no + " modified");
    }

    /** Closes every open position of the client with market orders; one message per order. */
    synchronized List<Result> squareOffAll(User u) {
        List<Result> out = new ArrayList<>();
        for (Position p : positions(u, null, null).values()) {
            long net = p.net();
            if (net != 0) {
                out.add(place(u, p.inst.name(), net > 0 ? "2" : "1", String.valueOf(Math.abs(net)), "0",
                        p.validity, "3"));
            }
        }
        return out;
    }

    // ---- reports ----
    synchronized List<Map<String, Object>> orderList(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = orders.size() - 1; k >= 0; k--) {
            Order o = orders.get(k);
            if (!o.client.equals(u.clientCode)) continue;
            out.add(map("Orderno", String.valueOf(o.no), "Exch", exchangeName(o.inst), "Symbol", o.inst.name(),
                    "Productype", o.type, "Validity", o.validity, "OrdPrice", f2(o.price),
                    "OrdStatus", o.status, "Price", f2(o.fillPrice), "Qty", String.valueOf(o.qty),
                    "BuySell", o.buy ? "Buy" : "Sell", "CreateOn", o.created.format(APP_TIME)));
        }
        return out;
    }

    synchronized List<Map<String, Object>> tradeList(User u, LocalDate from, LocalDate to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = trades.size() - 1; k >= 0; k--) {
            Trade t = trades.get(k);
            Order o = t.order;
            if (!o.client.equals(u.clientCode) || !inRange(t.time, from, to)) continue;
            out.add(map("Orderno", String.valueOf(o.no), "Symbol", o.inst.name(), "BuySell", o.buy ? "Buy" : "Sell",
                    "Qty", String.valueOf(t.qty), "OrdPrice", f2(o.price), "Price", f2(t.price),
                    "Validity", o.validity, "CreateOn", t.time.format(APP_TIME), "status", "Executed",
                    "Exch", exchangeName(o.inst)));
        }
        return out;
    }

    static boolean inRange(LocalDateTime time, LocalDate from, LocalDate to) {
        LocalDate d = time.toLocalDate();
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    /** The client's trades summed per instrument, in order of first trade; dates inclusive, null = open. */
    Map<Instrument, Position> positions(User u, LocalDate from, LocalDate to) {
        Map<Instrument, Position> out = new LinkedHashMap<>();
        for (Trade t : trades) {
            Order o = t.order;
            if (!o.client.equals(u.clientCode) || !inRange(t.time, from, to)) continue;
            Position p = out.computeIfAbsent(o.inst, k -> new Position());
            p.inst = o.inst;
            if (o.buy) { p.bq += t.qty; p.bv += t.qty * t.price; } else { p.sq += t.qty; p.sv += t.qty * t.price; }
            p.validity = o.validity;
            p.last = t.time;
        }
        return out;
    }

    static String validityCode(String validity) {
        String v = validity.replace(" ", "").toLowerCase(Locale.ROOT);
        return v.startsWith("carry") || v.equals("cnf") ? "CNF" : v.equals("gtc") ? "GTC" : "DAY";
    }

    /** getNetPos: "data" rows and the one-row "TopPanel". */
    synchronized Map<String, Object> netPositions(User u) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double realised = 0, unrealised = 0;
        for (Position p : positions(u, null, null).values()) {
            realised += p.realised();
            unrealised += p.unrealised();
            rows.add(map("exch", exchangeName(p.inst), "symbol", p.inst.name(), "BQty", String.valueOf(p.bq),
                    "SQty", String.valueOf(p.sq), "buyprice", f2(p.buyAvg()), "sellprice", f2(p.sellAvg()),
                    "netqty", String.valueOf(p.net()), "p_l", f2(p.realised()), "mtm", f2(p.unrealised()),
                    "stringvalidity", validityCode(p.validity)));
        }
        return map("data", rows, "TopPanel", List.of(map("realisedpl", f2(realised),
                "unrealisedpl", f2(unrealised), "netmtm", f2(realised + unrealised))));
    }

    synchronized List<Map<String, Object>> portfolio(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Position p : positions(u, null, null).values()) {
            if (p.net() <= 0) continue;
            out.add(map("symbol", p.inst.name(), "validity", p.validity, "holdqty", String.valueOf(p.net()),
                    "holdprice", f2(p.buyAvg()), "lastprice", f2(p.inst.ltp), "exchange", exchangeName(p.inst),
                    "buysell", "Buy", "profitloss", f2(p.net() * (p.inst.ltp - p.buyAvg()))));
        }
        return out;
    }

    synchronized List<Map<String, Object>> profitLoss(User u, LocalDate from, LocalDate to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Position p : positions(u, from, to).values()) {
            out.add(map("Exch", exchangeName(p.inst), "Symbol", p.inst.name(), "Bqty", String.valueOf(p.bq),
                    "Sqty", String.valueOf(p.sq), "BuyPrice", f2(p.buyAvg()), "SellPrice", f2(p.sellAvg()),
                    "Net", String.valueOf(p.net()), "Cmp", f2(p.inst.ltp), "RealisedPL", f2(p.realised()),
                    "UnrealisedPL", f2(p.unrealised()), "Brokerage", "0.00",
                    "NetMTMPL", f2(p.realised() + p.unrealised()), "Time", p.last.format(APP_TIME),
                    "Validity", p.validity, "Lotsize", String.valueOf(p.inst.lotSize)));
        }
        return out;
    }

    /** Exposure of the open positions, margin they block, and what is left of cash and MTM limit. */
    synchronized Map<String, Object> margin(User u) {
        double exposure = 0, pnl = 0;
        for (Position p : positions(u, null, null).values()) {
            exposure += Math.abs(p.net()) * p.inst.ltp;
            pnl += p.realised() + p.unrealised();
        }
        double blocked = exposure * u.marginPercent / 100;
        return map("cashmrgn", f2(u.cashMargin + pnl - blocked), "turnover", f2(exposure),
                "MTMlosslimit", f2(u.mtmLossLimit + Math.min(pnl, 0)), "margintype", u.marginType);
    }

    synchronized List<News> news() { return new ArrayList<>(data.news); }

    // ---- helpers ----
    static int parseInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    static double parseDouble(String s) {
        try {
            double v = Double.parseDouble(s.trim());
            return Double.isFinite(v) ? v : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
