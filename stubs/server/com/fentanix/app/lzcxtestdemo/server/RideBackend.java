/*
 * RideBackend - a small in-memory stand-in for the ride-hailing passenger backend that the app
 * reaches at MyConverter.mainhost (".../passenger-api/"): SMS sign-in (the codes are "sent" by
 * printing them to stdout and can be read back with sentCode), the opened-city list, fare estimates,
 * orders served by a stand-in driver that moves one step per status query, and payment.
 * Payment answers "unpaid" (refused) unless a test turns billing on with its own call to
 * setPaymentEnabled(true); nothing else (no setting, env var, request or start option) turns it on.
 * JDK com.sun.net.httpserver + Gson only; Java 11 language level.
 */
package com.fentanix.app.lzcxtestdemo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RideBackend {
    private static final String PREFIX = "/passenger-api/";
    private static final String[] FLOW = {"DISPATCHER_PROGRESS", "ON_THE_WAY", "WAITING_PASSENGER",
            "TAKING_PASSENGER", "WAITING_SEND_BILLING", "WAITING_PAYMENT"};
    private static final Map<String, String> LABELS = new HashMap<>();
    static {
        String[] l = {"DISPATCHER_PROGRESS", "派单中", "ON_THE_WAY", "司机已接单", "WAITING_PASSENGER", "司机到达",
                "TAKING_PASSENGER", "行程中", "WAITING_SEND_BILLING", "待发起收款", "WAITING_PAYMENT", "待乘客支付",
                "PAID", "已支付", "CLOSED", "订单关闭"};
        for (int i = 0; i < l.length; i += 2) LABELS.put(l[i], l[i + 1]);
    }
    // tariff: start fee covers the first 3 km, then per km, plus per minute; assumed speed 30 km/h
    private static final double START_FEE = 10.0, PER_KM = 2.0, PER_MIN = 0.5, SPEED_MPS = 30000.0 / 3600;
    private static final int START_METRES = 3000;
    // the one stand-in driver
    private static final String DRIVER_NO = "D0001", DRIVER_NAME = "王师傅", DRIVER_PHONE = "13900001234",
            PLATE = "京A12345", CAR_COLOR = "白色", CAR_BRAND = "大众帕萨特", RIDE_TYPE = "舒适型";

    private static final class Estimate {
        String id, phone, fromAddress, toAddress;
        int cityId, metres, seconds, normalDistance;
        double fromLat, fromLng, toLat, toLng, startFee, normalFee, timeFee, totalFee;
    }

    private static final class Order {
        String no, phone, status;
        Estimate est;
        long publishOrderTime;
    }

    private static final class Refusal extends Exception {
        final String code;
        private static final long serialVersionUID = 1L;
        Refusal(String code, String message) { super(message); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> sentCodes = new HashMap<>();   // phone -> last code sent
    private final Map<String, String> liveCodes = new HashMap<>();   // phone -> code not yet used
    private final Map<String, String> tokens = new HashMap<>();      // token -> phone
    private final Map<String, Estimate> estimates = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>(); // creation order
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private boolean paymentEnabled;
    private long seq;

    private RideBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static RideBackend start() {
        try {
            RideBackend b = new RideBackend();
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("RideBackend could not start", e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX; }

    public synchronized String sentCode(String phone) { return sentCodes.get(phone); }

    public synchronized void setPaymentEnabled(boolean on) { paymentEnabled = on; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        int httpCode = 200;
        Map<String, Object> answer;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
            answer = path.startsWith(PREFIX) ? dispatch(ex.getRequestMethod(), path.substring(PREFIX.length()),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("token"),
                    new String(raw, StandardCharsets.UTF_8)) : null;
            if (answer == null) { httpCode = 404; answer = envelope(false, "404", "接口不存在", null); }
        } catch (RuntimeException e) {
            httpCode = 500;
            answer = envelope(false, "500", "服务器内部错误", null);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpCode, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private synchronized Map<String, Object> dispatch(String method, String path, String query, String token, String body) {
        String route = method + " " + path;
        try {
            if (route.equals("GET client/user/login-qrcode")) return ok(UUID.randomUUID().toString());
            if (route.equals("POST passenger/phone-code")) return phoneCode(json(body));
            if (route.equals("POST passenger/mobile-login")) return login(json(body));
            boolean known = route.equals("GET passenger/opened-city-combo") || (method.equals("POST") && Arrays.asList(
                    "order/estimated", "order/create", "order/status", "order/cancel", "order/fee-detail",
                    "order/pay", "order/list", "order/location").contains(path));
            if (!known) return null;
            String phone = token == null ? null : tokens.get(token);
            if (phone == null) throw new Refusal("0108002", "token无效");
            if (path.equals("passenger/opened-city-combo")) return ok(cities());
            if (path.equals("order/list")) return list(phone, queryParam(query, "passengerOrderStatus"));
            JsonObject in = json(body);
            if (path.equals("order/estimated")) return estimate(phone, in);
            if (path.equals("order/create")) return create(phone, in);
            Order o = ownOrder(phone, str(in, "orderNo"));
            switch (path) {
                case "order/status": return status(o);
                case "order/cancel": return cancel(o);
                case "order/fee-detail": return ok(feeDetail(o));
                case "order/pay": return pay(o);
                default: return location(o);
            }
        } catch (Refusal r) {
            return envelope(false, r.code, r.getMessage(), null);
        }
    }

    private Map<String, Object> phoneCode(JsonObject in) throws Refusal {
        String phone = str(in, "mobilePhone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refusal("0108001", "手机号格式不正确");
        String code = String.format("%04d", random.nextInt(10000));
        sentCodes.put(phone, code);
        liveCodes.put(phone, code);
        System.out.println("[RideBackend SMS] to " + phone + ": 您的验证码是 " + code);
        return ok(null);
    }

    private Map<String, Object> login(JsonObject in) throws Refusal {
        String phone = str(in, "phone"), code = str(in, "verifyCode");
        if (phone == null || code == null || !code.equals(liveCodes.get(phone))) throw new Refusal("0108003", "验证码错误");
        liveCodes.remove(phone); // a code signs in once
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        return ok(obj("token", token));
    }

    private static List<Object> cities() {
        List<Object> l = new ArrayList<>();
        l.add(obj("id", 1, "name", "北京市"));
        l.add(obj("id", 2, "name", "上海市"));
        return l;
    }

    private Map<String, Object> estimate(String phone, JsonObject in) throws Refusal {
        Double city = num(in, "cityId"), fLat = num(in, "fromLat"), fLng = num(in, "fromLng"),
                tLat = num(in, "toLat"), tLng = num(in, "toLng");
        if (city == null || fLat == null || fLng == null || tLat == null || tLng == null)
            throw new Refusal("0100001", "请求参数错误");
        if (cityName(city.intValue()) == null) throw new Refusal("0200001", "城市未开通");
        Estimate e = new Estimate();
        e.id = "EST" + (++seq) + Long.toHexString(random.nextLong() & 0xffffffL);
        e.phone = phone;
        e.cityId = city.intValue();
        e.fromAddress = str(in, "fromAddress");
        e.toAddress = str(in, "toAddress");
        e.fromLat = fLat; e.fromLng = fLng; e.toLat = tLat; e.toLng = tLng;
        e.metres = (int) Math.round(haversine(fLat, fLng, tLat, tLng));
        e.seconds = (int) Math.round(e.metres / SPEED_MPS);
        e.normalDistance = Math.max(0, e.metres - START_METRES);
        e.startFee = START_FEE;
        e.normalFee = round2(e.normalDistance / 1000.0 * PER_KM);
        e.timeFee = round2(e.seconds / 60.0 * PER_MIN);
        e.totalFee = round2(e.startFee + e.normalFee + e.timeFee);
        estimates.put(e.id, e);
        Map<String, Object> p = obj("estimateId", e.id, "totalFee", e.totalFee, "startFee", e.startFee,
                "normalFee", e.normalFee, "timeFee", e.timeFee, "normalDistance", e.normalDistance,
                "normalTime", e.seconds, "startPackageDistance", START_METRES, "startPackageTime", 0,
                "orderBusinessType", "GENERAL");
        List<Object> prices = new ArrayList<>();
        prices.add(p);
        return ok(obj("driverMetre", e.metres, "driverMinute", e.seconds, "priceList", prices));
    }

    private Map<String, Object> create(String phone, JsonObject in) throws Refusal {
        Estimate e = estimates.get(String.valueOf(str(in, "estimateId")));
        if (e == null || !e.phone.equals(phone)) throw new Refusal("0200002", "预估信息不存在");
        Order o = new Order();
        o.no = "LZ" + System.currentTimeMillis() + String.format("%04d", ++seq);
        o.phone = phone;
        o.est = e;
        o.status = "DISPATCHER_PROGRESS";
        o.publishOrderTime = System.currentTimeMillis();
        orders.put(o.no, o);
        return ok(obj("orderNo", o.no));
    }

    private Map<String, Object> status(Order o) {
        Estimate e = o.est;
        Map<String, Object> d = obj("fromLat", e.fromLat, "fromLng", e.fromLng, "toLat", e.toLat, "toLng", e.toLng,
                "orderStatus", o.status, "orderStatusMsg", LABELS.get(o.status), "publishOrderTime", o.publishOrderTime,
                "startAddress", e.fromAddress, "destinationAddress", e.toAddress);
        double[] pos = driverPos(o);
        if (pos != null) {
            d.put("driverInfo", driverInfo());
            d.put("driverLocation", obj("driverNo", DRIVER_NO, "timestampms", System.currentTimeMillis(),
                    "lat", pos[0], "lng", pos[1]));
        }
        int i = Arrays.asList(FLOW).indexOf(o.status);   // then the stand-in driver moves one step
        if (i >= 0 && i < FLOW.length - 1) o.status = FLOW[i + 1];
        return ok(d);
    }

    private Map<String, Object> cancel(Order o) throws Refusal {
        if (o.status.equals("CLOSED")) throw new Refusal("0200004", "订单已关闭");
        if (!Arrays.asList("DISPATCHER_PROGRESS", "ON_THE_WAY", "WAITING_PASSENGER").contains(o.status))
            throw new Refusal("0200004", "乘客已上车，无法取消订单");
        o.status = "CLOSED";
        return ok(null);
    }

    private Map<String, Object> feeDetail(Order o) {
        Estimate e = o.est;
        Map<String, Object> p = obj("start_fee", e.startFee, "normal_fee", e.normalFee, "time_fee", e.timeFee,
                "normal_distance", e.normalDistance, "normal_time", e.seconds, "empty_fee", 0.0, "empty_distance", 0,
                "total_fee", e.totalFee, "limit_pay", 0.0, "bridge_fee", 0.0, "park_fee", 0.0, "highway_fee", 0.0,
                "other_fee", 0);
        List<Object> prices = new ArrayList<>();
        prices.add(p);
        return obj("status", o.status, "driver_metre", e.metres, "driver_minute", e.seconds,
                "driver_info", driverInfo(), "price_list", prices);
    }

    private Map<String, Object> pay(Order o) throws Refusal {
        if (!paymentEnabled) throw new Refusal("0300001", "支付未开通");
        if (!o.status.equals("WAITING_PAYMENT")) throw new Refusal("0300002", "订单当前状态不可支付");
        o.status = "PAID";
        return ok(null);
    }

    private Map<String, Object> location(Order o) throws Refusal {
        double[] pos = driverPos(o);
        if (pos == null) throw new Refusal("0200005", "暂无司机位置");
        return ok(obj("lat", pos[0], "lng", pos[1]));
    }

    private Map<String, Object> list(String phone, String status) {
        List<Object> l = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.phone.equals(phone) || (status != null && !status.isEmpty() && !status.equals(o.status))) continue;
            Map<String, Object> m = obj("no", o.no, "status", o.status, "publishOrderTime", o.publishOrderTime,
                    "startAddress", o.est.fromAddress, "destinationAddress", o.est.toAddress,
                    "cityName", cityName(o.est.cityId), "passengerPhone", o.phone);
            if (driverPos(o) != null) {
                m.put("driverName", DRIVER_NAME);
                m.put("plateNo", PLATE);
                m.put("driverMobilePhone", DRIVER_PHONE);
            }
            l.add(0, m); // newest first
        }
        return ok(l);
    }

    private Order ownOrder(String phone, String no) throws Refusal {
        Order o = no == null ? null : orders.get(no);
        if (o == null || !o.phone.equals(phone)) throw new Refusal("0200003", "订单不存在");
        return o;
    }

    /** Where the stand-in driver is for the order's state; null while there is no driver. */
    private static double[] driverPos(Order o) {
        Estimate e = o.est;
        switch (o.status) {
            case "ON_THE_WAY": return new double[]{e.fromLat + 0.005, e.fromLng + 0.005};
            case "WAITING_PASSENGER": return new double[]{e.fromLat, e.fromLng};
            case "TAKING_PASSENGER": return new double[]{(e.fromLat + e.toLat) / 2, (e.fromLng + e.toLng) / 2};
            case "WAITING_SEND_BILLING": case "WAITING_PAYMENT": case "PAID": return new double[]{e.toLat, e.toLng};
            default: return null;
        }
    }

    private static Map<String, Object> driverInfo() {
        return obj("car_color", CAR_COLOR, "license_plant_number", PLATE, "driver_name", DRIVER_NAME,
                "driver_phone", DRIVER_PHONE, "driver_evaluation_star", 5, "car_brand", CAR_BRAND, "ride_type", RIDE_TYPE);
    }

    private static String cityName(int id) { return id == 1 ? "北京市" : id == 2 ? "上海市" : null; }

    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    private static double round2(double v) { return Math.round(v * 100.0) / 100.0; }

    private static JsonObject json(String body) throws Refusal {
        try {
            return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) { // not a JSON object
            throw new Refusal("0100001", "请求参数错误");
        }
    }

    private static String str(JsonObject in, String key) {
        JsonElement el = in.get(key);
        return el == null || !el.isJsonPrimitive() ? null : el.getAsString();
    }

    private static Double num(JsonObject in, String key) {
        try {
            String s = str(in, key);
            return s == null ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(name))
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(Object data) { return envelope(true, "0", "成功", data); }

    private static Map<String, Object> envelope(boolean success, String code, String message, Object data) {
        return obj("success", success, "code", code, "message", message, "data", data);
    }
}
