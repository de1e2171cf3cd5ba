/*
 * Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver, in-memory
 * state) on 127.0.0.1, port 8899 by default, answering every call that http.Request makes with
 * {"code": true|false, "msg": "...", "data": ...}, each answer computed from its state and the
 * request. SMS codes it "sends" are random and printed to its log (lastCode reads them). Its
 * passenger side (passenger/create, passenger/pay, passenger/cancel) stands for the passenger app.
 */
package com.selletec.t2tdriver.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendServer {
    public static final int DEFAULT_PORT = 8899;
    /** Taxi car types (metered); 2 and 7 are table-priced; 3 and 8 to 13 chauffeur. */
    private static final Map<Integer, double[]> TAXI_RATES = new HashMap<>();
    /** Chauffeur car types: the price of one day of 8 hours. */
    private static final Map<Integer, Double> DAY_RATES = new HashMap<>();
    private static final String[] LAW_TITLES = {"Software use agreement", "Shared car driver terms",
            "Taxi terms and policy", "Chauffeur terms and policy", "Privacy policy"};
    private static final double NIGHT_FEE = 2, OVERNIGHT_FEE = 50, COMMISSION = 0.2;
    private static final int DAY_HOURS = 8;

    static {
        // starting fee, per km, per minute
        TAXI_RATES.put(1, new double[]{3, 1.2, 0.3});
        TAXI_RATES.put(4, new double[]{5, 1.8, 0.4});
        TAXI_RATES.put(5, new double[]{4, 1.5, 0.35});
        TAXI_RATES.put(6, new double[]{6, 2.2, 0.5});
        TAXI_RATES.put(2, new double[]{3, 1, 0.2});
        TAXI_RATES.put(7, new double[]{4, 1.4, 0.3});
        double[] days = {200, 0, 0, 0, 0, 280, 320, 400, 500, 800, 1000};
        DAY_RATES.put(3, days[0]);
        for (int carType = 8; carType <= 13; carType++) {
            DAY_RATES.put(carType, days[carType - 3]);
        }
    }

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private int nextDriverId = 1, nextOrderId = 1;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer(port).start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- state

    public static class Driver {
        public int id, status, isWork = 2, taxtId, orderId;
        public String account, password, tel = "", name, carType, token, jobNumber;
        public double lat, lng;
        public final Set<String> documents = new HashSet<>();
        /** Uploaded points: {latitude, longitude, time in seconds}. */
        public final List<double[]> track = new ArrayList<>();
        /** Points cached during a trip (1047), in the order of the fixes. */
        public final List<double[]> cached = new ArrayList<>();
        /** The size of each batch of points cached during a trip (1047). */
        public final List<Integer> batches = new ArrayList<>();
    }

    public static class Day {
        public int status = 10;
        public long start, end;
        public double amount, overTime, overTimeFee, overNightFee, other;
    }

    public static class Order {
        public int id, orderType, carType, status = 1, driverId, payMethod, passengers = 1, serviceQty = 1, timeUnit = 2;
        public int finished, arrived;
        public String departure, departureName, destination, destinationName, tel, remark = "", appointTime = "0";
        public double depLat, depLng, desLat, desLng, tip, other, price;
        public long tripStart, tripEnd;
        public final Set<Integer> offeredTo = new HashSet<>(), rejectedBy = new HashSet<>();
        public final List<String[]> stops = new ArrayList<>();
        public final List<Day> days = new ArrayList<>();
        /** Frozen at fare confirmation; computed from the track before. */
        public Map<String, Object> fee;
    }

    /** The code last "sent" to the account for the type (3 registration, 2 reset, 6 binding). */
    public synchronized String lastCode(String account, int type) {
        return codes.get(type + ":" + account);
    }

    public synchronized Driver driver(String account) {
        for (Driver driver : drivers.values()) {
            if (driver.account.equals(account)) {
                return driver;
            }
        }
        return null;
    }

    /** A new approved driver, as registration and review would leave one. */
    public synchronized Driver addDriver(String account, String password, int taxtId, String carType) {
        Driver driver = new Driver();
        driver.id = nextDriverId++;
        driver.account = account;
        driver.password = password;
        driver.taxtId = taxtId;
        driver.carType = carType;
        driver.status = 1;
        drivers.put(driver.id, driver);
        return driver;
    }

    /**
     * Passenger side: a new order of the type (1 taxi, 2 table-priced, 3 chauffeur) for the car
     * type, from departure to destination (or along the stops, for a chauffeur order).
     */
    public synchronized Order createOrder(Map<String, String> p) {
        Order order = new Order();
        order.id = nextOrderId++;
        order.orderType = Integer.parseInt(p.getOrDefault("order_type", "1"));
        order.carType = Integer.parseInt(p.getOrDefault("car_type", "1"));
        order.payMethod = Integer.parseInt(p.getOrDefault("pay_method", "2"));
        order.departureName = p.getOrDefault("departure_name", "Departure");
        order.departure = p.getOrDefault("departure", "");
        order.destinationName = p.getOrDefault("destination_name", "Destination");
        order.destination = p.getOrDefault("destination", "");
        order.depLat = Double.parseDouble(p.getOrDefault("dep_latitude", "0"));
        order.depLng = Double.parseDouble(p.getOrDefault("dep_longitude", "0"));
        order.desLat = Double.parseDouble(p.getOrDefault("des_latitude", "0"));
        order.desLng = Double.parseDouble(p.getOrDefault("des_longitude", "0"));
        order.tip = Double.parseDouble(p.getOrDefault("tip_fee", "0"));
        order.appointTime = p.getOrDefault("appoint_time", "0");
        order.tel = p.getOrDefault("tel", "");
        order.remark = p.getOrDefault("remark", "");
        order.passengers = Integer.parseInt(p.getOrDefault("passengers_num", "1"));
        order.serviceQty = Integer.parseInt(p.getOrDefault("service_qty", "1"));
        order.timeUnit = Integer.parseInt(p.getOrDefault("time_unit", "2"));
        for (String stop : p.getOrDefault("stops", "").split(";")) {
            if (!stop.isEmpty()) {
                order.stops.add(stop.split(","));
            }
        }
        for (int i = 0; order.orderType == 3 && i < (order.timeUnit == 1 ? 1 : order.serviceQty); i++) {
            order.days.add(new Day());
        }
        orders.put(order.id, order);
        return order;
    }

    /** Passenger side: pays the fare (of the order, or of the current day) in the app. */
    public synchronized String pay(int orderId) {
        Order order = orders.get(orderId);
        if (order == null || payStatus(order) != 5) {
            return "Nothing to pay";
        }
        paid(order);
        return null;
    }

    /** Passenger side: cancels an order not yet in progress. */
    public synchronized String cancel(int orderId) {
        Order order = orders.get(orderId);
        if (order == null || (order.status != 1 && order.status != 2 && order.status != 10)) {
            return "The order can no longer be cancelled";
        }
        order.status = 7;
        return null;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        int httpStatus = 200;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            synchronized (this) {
                Driver driver = byToken(exchange.getRequestHeaders().getFirst("token"));
                if (needsToken(path) && driver == null) {
                    httpStatus = 401;
                    answer = answer(false, "Please log in again", null);
                } else {
                    answer = route(path, driver, type, body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            httpStatus = 500;
            answer = answer(false, String.valueOf(e), null);
        }
        byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static boolean needsToken(String path) {
        return path.startsWith("order/") || path.startsWith("driver/") && !path.equals("driver/register")
                && !path.equals("driver/login") && !path.equals("driver/forget_password")
                && !path.equals("driver/basic_info") && !path.equals("driver/documents");
    }

    private Map<String, Object> route(String path, Driver driver, String type, byte[] body) {
        if (type.startsWith("application/json")) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return polyline(driver, json, path.equals("driver/polyline"));
        }
        Map<String, String> p = type.startsWith("multipart/form-data") ? multipart(type, body) : form(body);
        switch (path) {
            case "sms/send": return sendCode(p);
            case "driver/register": return register(p);
            case "driver/login": return login(p);
            case "driver/forget_password": return forgetPassword(p);
            case "driver/basic_info": return basicInfo(p);
            case "driver/documents": return documents(p);
            case "law/detail": return lawDetail(p);
            case "driver/change_password": return changePassword(driver, p);
            case "driver/bind_tel": return bindTel(driver, p);
            case "driver/state": return state(driver);
            case "driver/work": return work(driver, p);
            case "order/stroke_list": return strokeList(p);
            case "order/detail": return orderDetail(p);
            case "order/next": return next(driver, p);
            case "order/reject": return reject(driver, p);
            case "order/close": return close(driver, p);
            case "passenger/create": return answer(true, "Order created", view(createOrder(p)));
            case "passenger/pay": return result(pay(Integer.parseInt(p.get("order_id"))), "Paid");
            case "passenger/cancel": return result(cancel(Integer.parseInt(p.get("order_id"))), "Cancelled");
            default: return answer(false, "Unknown call " + path, null);
        }
    }

    private static Map<String, Object> answer(boolean code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> result(String error, String msg) {
        return answer(error == null, error == null ? msg : error, null);
    }

    private Driver byToken(String token) {
        for (Driver driver : drivers.values()) {
            if (driver.token != null && driver.token.equals(token)) {
                return driver;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- accounts

    private Map<String, Object> sendCode(Map<String, String> p) {
        String account = p.getOrDefault("account", "");
        if (account.isEmpty()) {
            return answer(false, "Please enter the account", null);
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(p.get("type") + ":" + account, code);
        System.out.println("SMS code for " + account + " (type " + p.get("type") + "): " + code);
        return answer(true, "The code has been sent", null);
    }

    /** Checks the code sent to the account for the type; null when it matches. */
    private String checkCode(String account, int type, String code) {
        String sent = codes.get(type + ":" + account);
        if (sent == null || !sent.equals(code)) {
            return "Wrong verification code";
        }
        codes.remove(type + ":" + account);
        return null;
    }

    private Map<String, Object> register(Map<String, String> p) {
        String account = p.getOrDefault("account", "");
        String password = p.getOrDefault("password", "");
        if (driver(account) != null) {
            return answer(false, "This account is already registered", null);
        }
        if (!password.equals(p.get("password_again"))) {
            return answer(false, "The two passwords differ", null);
        }
        String error = checkCode(account, 3, p.get("code"));
        if (error != null) {
            return answer(false, error, null);
        }
        Driver driver = addDriver(account, password, 0, null);
        driver.status = 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driver_id", driver.id);
        return answer(true, "Registered", data);
    }

    private Map<String, Object> login(Map<String, String> p) {
        Driver driver = driver(p.getOrDefault("account", ""));
        if (driver == null || !driver.password.equals(p.get("password"))) {
            return answer(false, "Wrong account or password", null);
        }
        if (driver.status != 1) {
            return answer(false, "Your registration is being reviewed", null);
        }
        driver.token = UUID.randomUUID().toString();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", driver.token);
        data.put("driver_id", driver.id);
        data.put("account", driver.account);
        data.put("tel", driver.tel);
        data.put("status", driver.status);
        data.put("is_work", driver.isWork);
        return answer(true, "Logged in", data);
    }

    private Map<String, Object> forgetPassword(Map<String, String> p) {
        Driver driver = driver(p.getOrDefault("account", ""));
        if (driver == null) {
            return answer(false, "No such account", null);
        }
        if (!p.getOrDefault("password", "").equals(p.get("password_again"))) {
            return answer(false, "The two passwords differ", null);
        }
        String error = checkCode(driver.account, 2, p.get("code"));
        if (error != null) {
            return answer(false, error, null);
        }
        driver.password = p.get("password");
        driver.token = null;
        return answer(true, "The password has been reset", null);
    }

    private Map<String, Object> basicInfo(Map<String, String> p) {
        Driver driver = drivers.get(Integer.parseInt(p.getOrDefault("driver_id", "0")));
        if (driver == null) {
            return answer(false, "No such driver", null);
        }
        int taxtId = Integer.parseInt(p.getOrDefault("taxt_id", "0"));
        if (p.getOrDefault("name", "").isEmpty() || taxtId < 1 || taxtId > 3) {
            return answer(false, "Please give your name and car type", null);
        }
        driver.name = p.get("name");
        driver.taxtId = taxtId;
        driver.carType = p.get("car_type");
        return answer(true, "Saved", null);
    }

    /** Stores the documents and approves the driver, standing for the platform's review. */
    private Map<String, Object> documents(Map<String, String> p) {
        Driver driver = drivers.get(Integer.parseInt(p.getOrDefault("driver_id", "0")));
        if (driver == null || driver.taxtId == 0) {
            return answer(false, "Please give your basic information first", null);
        }
        if (p.getOrDefault("job_number", "").isEmpty()) {
            return answer(false, "Please enter the job number", null);
        }
        driver.jobNumber = p.get("job_number");
        for (String key : p.keySet()) {
            if (key.startsWith("img")) {
                driver.documents.add(key);
            }
        }
        driver.status = 1;
        return answer(true, "Submitted", null);
    }

    private Map<String, Object> lawDetail(Map<String, String> p) {
        int tag = Integer.parseInt(p.getOrDefault("tag", "0"));
        if (tag < 1 || tag > LAW_TITLES.length) {
            return answer(false, "No such document", null);
        }
        String title = LAW_TITLES[tag - 1];
        return answer(true, "ok", "<html><body><h1>" + title + "</h1><p>The " + title.toLowerCase()
                + " of the service apply to every driver who uses the app.</p></body></html>");
    }

    private Map<String, Object> changePassword(Driver driver, Map<String, String> p) {
        if (!driver.password.equals(p.get("old_password"))) {
            return answer(false, "The old password is wrong", null);
        }
        if (!p.getOrDefault("password", "").equals(p.get("password_again"))) {
            return answer(false, "The two passwords differ", null);
        }
        driver.password = p.get("password");
        return answer(true, "The password has been changed", null);
    }

    private Map<String, Object> bindTel(Driver driver, Map<String, String> p) {
        String tel = p.getOrDefault("tel", "");
        String error = checkCode(tel, 6, p.get("code"));
        if (error != null) {
            return answer(false, error, null);
        }
        driver.tel = tel;
        return answer(true, "The phone number has been bound", null);
    }

    // ---------------------------------------------------------------- track

    private Map<String, Object> polyline(Driver driver, JsonObject json, boolean withPosition) {
        if (withPosition && json.has("latitude")) {
            driver.lat = json.get("latitude").getAsDouble();
            driver.lng = json.get("longitude").getAsDouble();
        }
        JsonArray points = json.has("polyline") ? json.getAsJsonArray("polyline") : new JsonArray();
        List<double[]> into = withPosition ? driver.track : driver.cached;
        if (!withPosition) {
            driver.batches.add(points.size());
        }
        for (JsonElement element : points) {
            JsonObject point = element.getAsJsonObject();
            double[] p = {point.get("latitude").getAsDouble(), point.get("longitude").getAsDouble(),
                    point.get("time").getAsDouble()};
            // The whole unconfirmed list comes again after a failure: each fix is kept once.
            boolean known = false;
            for (double[] q : into) {
                known |= q[0] == p[0] && q[1] == p[1] && q[2] == p[2];
            }
            if (!known) {
                into.add(p);
            }
        }
        return answer(true, "ok", null);
    }

    /**
     * Great-circle distance in km along the driver's points timed within [from, to]: the points
     * cached during the trip, in the order of the fixes, or else the track, in time order.
     */
    private static double distance(Driver driver, long from, long to) {
        List<double[]> points = within(driver.cached, from, to);
        if (points.isEmpty()) {
            points = within(driver.track, from, to);
            points.sort((a, b) -> Double.compare(a[2], b[2]));
        }
        double km = 0;
        for (int i = 1; i < points.size(); i++) {
            km += haversine(points.get(i - 1), points.get(i));
        }
        return km;
    }

    private static List<double[]> within(List<double[]> track, long from, long to) {
        List<double[]> points = new ArrayList<>();
        for (double[] p : track) {
            if (p[2] >= from && p[2] <= to) {
                points.add(p);
            }
        }
        return points;
    }

    private static double haversine(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- orders

    private Map<String, Object> work(Driver driver, Map<String, String> p) {
        driver.isWork = "1".equals(p.get("is_work")) ? 1 : 2;
        Order order = orders.get(driver.orderId);
        if (driver.isWork == 2 && order != null && order.status == 1) {
            order.offeredTo.remove(driver.id);
            driver.orderId = 0;
        }
        return answer(true, driver.isWork == 1 ? "At work" : "Off work", null);
    }

    /**
     * The driver's state; an order waiting for a driver is offered to those at work without an
     * order, of its category and car type.
     */
    private Map<String, Object> state(Driver driver) {
        Order order = orders.get(driver.orderId);
        if (order != null && order.driverId != 0 && order.driverId != driver.id) {
            // Another driver took the offer.
            order.offeredTo.remove(driver.id);
            driver.orderId = 0;
            order = null;
        }
        if (order == null && driver.isWork == 1) {
            for (Order open : orders.values()) {
                if (open.status == 1 && open.driverId == 0 && open.orderType == driver.taxtId
                        && String.valueOf(open.carType).equals(driver.carType) && !open.rejectedBy.contains(driver.id)) {
                    open.offeredTo.add(driver.id);
                    driver.orderId = open.id;
                    order = open;
                    break;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_work", driver.isWork);
        data.put("order", order == null ? null : view(order));
        return answer(true, "ok", data);
    }

    private Map<String, Object> reject(Driver driver, Map<String, String> p) {
        Order order = orders.get(Integer.parseInt(p.getOrDefault("order_id", "0")));
        if (order == null || order.driverId != 0 && order.driverId != driver.id) {
            return answer(false, "No such order", null);
        }
        order.rejectedBy.add(driver.id);
        order.offeredTo.remove(driver.id);
        if (order.driverId == driver.id) {
            // A grabbed chauffeur order whose days have not started goes back to the others.
            order.driverId = 0;
            order.status = 1;
        }
        driver.orderId = 0;
        return answer(true, "Rejected", null);
    }

    private Map<String, Object> close(Driver driver, Map<String, String> p) {
        Order order = orders.get(Integer.parseInt(p.getOrDefault("order_id", "0")));
        if (order != null && driver.orderId == order.id && (order.status == 6 || order.status == 7)) {
            driver.orderId = 0;
        }
        return answer(true, "ok", null);
    }

    /** The current order's next step, by its status (DESIGN.md, "Orders"). */
    private Map<String, Object> next(Driver driver, Map<String, String> p) {
        Order order = orders.get(Integer.parseInt(p.getOrDefault("order_id", "0")));
        if (order == null || order.id != driver.orderId) {
            return answer(false, "No such order", null);
        }
        if (order.driverId != 0 && order.driverId != driver.id) {
            driver.orderId = 0;
            return answer(false, "Another driver took this order first", null);
        }
        if (order.status == 1) {
            order.driverId = driver.id;
            order.status = order.orderType == 3 ? 10 : 2;
            return answer(true, "Order grabbed", view(order));
        }
        String error = order.orderType == 3 ? nextDay(order, p.getOrDefault("amount", "")) : nextTrip(order, p.getOrDefault("amount", ""));
        return error != null ? answer(false, error, view(order)) : answer(true, "ok", view(order));
    }

    private String nextTrip(Order order, String amount) {
        long now = System.currentTimeMillis() / 1000;
        switch (order.status) {
            case 2:
                if (order.arrived == 0) {
                    order.arrived = 1;
                } else {
                    order.status = 3;
                    order.tripStart = now;
                }
                return null;
            case 3:
                order.status = 4;
                order.tripEnd = now;
                return null;
            case 4:
                double value = amount.isEmpty() ? 0 : Double.parseDouble(amount);
                boolean table = order.carType == 2 || order.carType == 7;
                if (table && value <= 0) {
                    return "Please enter the table price";
                }
                order.fee = fee(order);
                order.price = table ? value : 0;
                order.other = table ? 0 : value;
                // From here the fee's total is what the passenger pays.
                order.fee.put("total_cost", table ? value + order.tip : round((double) order.fee.get("total_cost") + value));
                order.status = order.payMethod == 1 ? 11 : 5;
                return null;
            case 11:
                paid(order);
                return null;
            default:
                return "Nothing to do now";
        }
    }

    private String nextDay(Order order, String amount) {
        long now = System.currentTimeMillis() / 1000;
        Day day = order.finished < order.days.size() ? order.days.get(order.finished) : null;
        if (order.status == 10 || order.status == 14) {
            order.status = 13;
            day.status = 3;
            day.start = now;
            return null;
        }
        if (order.status != 13) {
            return "Nothing to do now";
        }
        switch (day.status) {
            case 3:
                day.end = now;
                day.status = 4;
                double rate = DAY_RATES.getOrDefault(order.carType, 200.0);
                double hours = Math.ceil((day.end - day.start) / 3600.0);
                day.amount = order.timeUnit == 1 ? rate / DAY_HOURS * order.serviceQty : rate;
                day.overTime = Math.max(0, hours - (order.timeUnit == 1 ? order.serviceQty : DAY_HOURS));
                day.overTimeFee = round(day.overTime * rate / DAY_HOURS * 1.5);
                day.overNightFee = dayOf(day.start) != dayOf(day.end) ? OVERNIGHT_FEE : 0;
                return null;
            case 4:
                day.other = amount.isEmpty() ? 0 : Double.parseDouble(amount);
                day.status = order.payMethod == 1 ? 11 : 5;
                return null;
            case 11:
                paid(order);
                return null;
            default:
                return "Nothing to do now";
        }
    }

    private static int dayOf(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /** The status that waits for payment: the order's, or the current day's for a chauffeur order. */
    private static int payStatus(Order order) {
        if (order.orderType == 3) {
            return order.status == 13 ? order.days.get(order.finished).status : 0;
        }
        return order.status;
    }

    private void paid(Order order) {
        if (order.orderType != 3) {
            order.status = 6;
            return;
        }
        order.days.get(order.finished).status = 6;
        order.finished++;
        order.status = order.finished < order.days.size() ? 14 : 6;
    }

    /** The fare from the driver's track between trip start and end (or now), by the car type's rates. */
    private Map<String, Object> fee(Order order) {
        if (order.fee != null) {
            return order.fee;
        }
        Map<String, Object> fee = new LinkedHashMap<>();
        double[] rates = TAXI_RATES.getOrDefault(order.carType, TAXI_RATES.get(1));
        long end = order.tripEnd != 0 ? order.tripEnd : System.currentTimeMillis() / 1000;
        Driver driver = drivers.get(order.driverId);
        double km = order.tripStart == 0 || driver == null ? 0 : distance(driver, order.tripStart, end);
        double minutes = order.tripStart == 0 ? 0 : (end - order.tripStart) / 60.0;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(order.tripStart * 1000);
        int hour = order.tripStart == 0 ? 12 : start.get(Calendar.HOUR_OF_DAY);
        double night = hour >= 22 || hour < 6 ? NIGHT_FEE : 0;
        fee.put("starting_fee", rates[0]);
        fee.put("mileage_fee", round(km * rates[1]));
        fee.put("timer_fee", round(minutes * rates[2]));
        fee.put("tip_fee", order.tip);
        fee.put("remote_fee", 0.0);
        fee.put("night_fee", night);
        fee.put("total_cost", round(rates[0] + round(km * rates[1]) + round(minutes * rates[2]) + order.tip + night));
        fee.put("total_distance", round(km));
        fee.put("total_time", round(minutes));
        return fee;
    }

    /** The order's fare so far (total cost, tip included). */
    public synchronized double fare(int orderId) {
        return (double) fee(orders.get(orderId)).get("total_cost");
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The order as every screen reads it (current order, offer, detail, chauffeur order). */
    private Map<String, Object> view(Order order) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("order_id", order.id);
        v.put("order_type", order.orderType);
        v.put("car_type", order.carType);
        v.put("status", order.status);
        v.put("appoint_time", order.appointTime);
        v.put("departure", order.departure);
        v.put("departure_name", order.departureName);
        v.put("destination", order.destination);
        v.put("destination_name", order.destinationName);
        v.put("dep_latitude", order.depLat);
        v.put("dep_longitude", order.depLng);
        v.put("des_latitude", order.desLat);
        v.put("des_longitude", order.desLng);
        double planned = round(haversine(new double[]{order.depLat, order.depLng}, new double[]{order.desLat, order.desLng}));
        v.put("distance", planned);
        v.put("order_distance", planned);
        v.put("tip_fee", order.tip);
        v.put("arrived", order.arrived);
        v.put("pay_method", order.payMethod);
        v.put("remark", order.remark);
        v.put("passengers_num", order.passengers);
        v.put("service_qty", order.serviceQty);
        v.put("time_unit", order.timeUnit);
        v.put("finish_service_qty", order.finished);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("tel", order.tel);
        v.put("user", user);
        List<Map<String, Object>> stops = new ArrayList<>();
        for (String[] stop : order.stops) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("name", stop[0]);
            s.put("address", stop.length > 1 ? stop[1] : "");
            s.put("latitude", stop.length > 2 ? stop[2] : "0");
            s.put("longitude", stop.length > 3 ? stop[3] : "0");
            stops.add(s);
        }
        v.put("order_stroke", stops);
        double amount;
        if (order.orderType == 3) {
            List<Map<String, Object>> days = new ArrayList<>();
            double rate = DAY_RATES.getOrDefault(order.carType, 200.0);
            amount = 0;
            for (Day day : order.days) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("status", day.status);
                d.put("departure_time", String.valueOf(day.start));
                d.put("order_amount", day.amount);
                d.put("over_time", day.overTime);
                d.put("over_time_fee", day.overTimeFee);
                d.put("over_night_fee", day.overNightFee);
                d.put("other_amount", day.other);
                days.add(d);
                amount += day.status == 6 ? day.amount + day.overTimeFee + day.overNightFee + day.other : 0;
            }
            v.put("dir_order", days);
            if (order.status != 6) {
                amount = order.timeUnit == 1 ? rate / DAY_HOURS * order.serviceQty : rate * order.serviceQty;
            }
            Map<String, Object> fee = new LinkedHashMap<>();
            fee.put("total_cost", round(amount));
            v.put("fee", fee);
        } else {
            Map<String, Object> fee = fee(order);
            v.put("fee", fee);
            amount = (double) fee.get("total_cost");
            v.put("pay_amount", order.price);
        }
        v.put("order_amount", round(amount));
        v.put("other_amount", order.other);
        v.put("coupon_amount", 0.0);
        v.put("platform_commission", round(amount * COMMISSION));
        v.put("driver_income", round(amount - round(amount * COMMISSION)));
        return v;
    }

    private Map<String, Object> strokeList(Map<String, String> p) {
        Order order = orders.get(Integer.parseInt(p.getOrDefault("order_id", "0")));
        if (order == null) {
            return answer(false, "No such order", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_stroke", view(order).get("order_stroke"));
        return answer(true, "ok", data);
    }

    private Map<String, Object> orderDetail(Map<String, String> p) {
        Order order = orders.get(Integer.parseInt(p.getOrDefault("order_id", "0")));
        return order == null ? answer(false, "No such order", null) : answer(true, "ok", view(order));
    }

    // ---------------------------------------------------------------- request bodies

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> form(byte[] body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** Text fields as they are; a file part stands as its file name. */
    static Map<String, String> multipart(String type, byte[] body) {
        Map<String, String> params = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            int fileAt = part.indexOf("filename=\"");
            String value = fileAt >= 0 && fileAt < headerEnd
                    ? part.substring(fileAt + 10, part.indexOf('"', fileAt + 10))
                    : new String(part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
        return params;
    }
}
