package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend (no address known, not to be had): the in-memory state of one
 * running server, seeded from seed.json beside this file. Routes lock on this object
 * (synchronized (state)) while they read or change it.
 */
public class State {

    /** One account. Fields are read and written by the routes files. */
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String uid;          // third-party account bound to it (one-key login), or null
        public String nickName;
        public String sex = "";
        public String birth = "";
        public String email = "";
        public String carBrand = "";
        public String carName = "";
        public String photoUrl = "";
        public String type = "1";   // "2" = a company (bloc) user
        public String blocName = "";
        public String usePowerType = "0"; // 0 charging, 1 power supply
        public String latitude;
        public String longitude;
        public double balance;
        public int points;
    }

    /**
     * A change of a user's balance (plus in, minus out), as the balance details list them; type 0 is
     * money in, else what was paid: the order's type (1-5), 6 an invoice's postage, 7 a margin.
     */
    public static class Movement {
        public int userId;
        public int type;
        public double amount;
        public Date time;
    }

    /** A coupon a user holds, of a seed coupon kind. */
    public static class Coupon {
        public String code;
        public int userId;
        public JsonObject kind;
        public Date expires;
        public boolean used;
    }

    /** Points granted to a user, as the points list shows them (useType "1" a call, "2" a booking, "0" a charge). */
    public static class PointsRecord {
        public int userId;
        public String useType = "0";
        public int points;
        public Date time;
    }

    public static class Message {
        public int id;
        public int userId;
        public String title;
        public String content;
        public Date createTime;
        public String status = "0"; // 0 unread, 1 read
    }

    /** An order of a user. type as the app reads it: "1", "4", "5" charging, others a call-car order. */
    public static class Order {
        public String orderRecordNum;
        public int userId;
        public String type;
        public String runCode = "";
        public String chargingGunCode = "";
        public boolean finished;
        public boolean paid;
        public double totalFee;
        // the lifecycle of call-car and charging orders (ChargingRoutes)
        /** As the order list reads it: 0 going, 1 finished, 3 cancelled by the user, 4 by the platform. */
        public int status;
        public Date createTime;
        public Date modifyTime;
        public String plateNumber = "";
        /** The address where it happens: the user's for a call, the station's or vehicle's for a charge. */
        public String location = "";
        public double latitude;
        public double longitude;
        /** A call: where the vehicle set out, and when it sets out and arrives (clock ms). */
        public double fromLatitude;
        public double fromLongitude;
        public long departAt;
        public long arriveAt;
        public Date reserverTime;
        public double callFee;
        public double reserverFee;
        /** A charge: its start and (planned or actual) end (clock ms, 0 none), power kW, prices per kWh. */
        public long chargeStart;
        public long chargeEnd;
        public double power;
        public double rate;
        public double serviceRate;
        public String ratedElectric = "";
        public String ratedVoltage = "";
        /** 01 the amount set is reached, 02 the battery is full, 03 stopped by the user. */
        public String stopReason = "";
        /** Why the platform ended it. */
        public String reason = "";
        public double energy;
        public double chargingFee;
        public double serviceFee;
        /** Paying: the coupon used, the discount rate, the amount paid, when. */
        public String couponCode = "";
        public double discount = 1;
        public double paidFee;
        public Date paidTime;
        public boolean invoiced;

        /** kWh charged by clock time t (two decimals, rounded down). */
        public double energyAt(long t) {
            long end = chargeEnd > 0 ? Math.min(t, chargeEnd) : t;
            return chargeStart == 0 ? 0 : down(power * Math.max(0, end - chargeStart) / 3600000.0);
        }

        /** Sets the energy, fees and total as at clock time t. */
        public void reckon(long t) {
            energy = energyAt(t);
            chargingFee = times(energy, rate);
            serviceFee = times(energy, serviceRate);
            totalFee = decimal(chargingFee).add(decimal(serviceFee)).add(decimal(callFee)).add(decimal(reserverFee)).doubleValue();
        }

        /** Ends the order at clock time t; a total of 0 needs no paying. */
        public void end(long t, int status) {
            reckon(t);
            if (chargeStart > 0) {
                chargeEnd = Math.min(chargeEnd > 0 ? chargeEnd : t, t);
            }
            this.status = status;
            finished = true;
            paid = totalFee == 0;
            modifyTime = new Date(t);
            if (paid) {
                paidTime = modifyTime;
            }
        }
    }

    public final JsonObject seed;
    public final Map<String, User> users = new LinkedHashMap<String, User>();
    public final Map<String, User> tokens = new HashMap<String, User>();
    public final Map<String, String> captchas = new HashMap<String, String>();
    public final List<Message> messages = new ArrayList<Message>();
    public final List<Order> orders = new ArrayList<Order>();
    public final List<String> feedbacks = new ArrayList<String>();
    public final List<Movement> movements = new ArrayList<Movement>();
    public final List<PointsRecord> pointsRecords = new ArrayList<PointsRecord>();
    public final List<Coupon> coupons = new ArrayList<Coupon>();
    /** Uploaded images by file name, served under img/. */
    public final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private final SecureRandom random = new SecureRandom();
    private int lastId;

    public State() {
        Reader in = new InputStreamReader(State.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8);
        seed = new JsonParser().parse(in).getAsJsonObject();
        for (JsonElement e : seedList("demoUsers")) {
            JsonObject d = e.getAsJsonObject();
            User u = newUser(d.get("phone").getAsString());
            u.password = d.get("password").getAsString();
            credit(u, d.get("balance").getAsDouble());
        }
    }

    public int nextId() {
        return ++lastId;
    }

    public JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    public JsonObject seedObject(String name) {
        return seed.getAsJsonObject(name);
    }

    /** The seed entries whose "city" is the given city code. */
    public List<JsonObject> inCity(String listName, int city) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : seedList(listName)) {
            if (e.getAsJsonObject().get("city").getAsInt() == city) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    public String newCaptcha(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        return code;
    }

    /** True when code is the last captcha made for phone; a matching code is used up. */
    public boolean useCaptcha(String phone, String code) {
        if (code == null || !code.equals(captchas.get(phone))) {
            return false;
        }
        captchas.remove(phone);
        return true;
    }

    public User newUser(String phone) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(phone, u);
        for (JsonElement e : seedList("couponKinds")) {
            JsonObject kind = e.getAsJsonObject();
            if (kind.has("onRegister") && kind.get("onRegister").getAsBoolean()) {
                giveCoupon(u, kind);
            }
        }
        JsonObject welcome = seedObject("messages").getAsJsonObject("welcome");
        addMessage(u, welcome.get("title").getAsString(), welcome.get("content").getAsString());
        return u;
    }

    public User userByUid(String uid) {
        for (User u : users.values()) {
            if (uid != null && uid.equals(u.uid)) {
                return u;
            }
        }
        return null;
    }

    public String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    public Message addMessage(User u, String title, String content) {
        Message m = new Message();
        m.id = nextId();
        m.userId = u.id;
        m.title = title;
        m.content = content;
        m.createTime = new Date();
        messages.add(m);
        return m;
    }

    public Message message(int id) {
        for (Message m : messages) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    public Coupon giveCoupon(User u, JsonObject kind) {
        Coupon c = new Coupon();
        c.code = String.format("C%08d", nextId());
        c.userId = u.id;
        c.kind = kind;
        c.expires = new Date(System.currentTimeMillis() + kind.get("days").getAsLong() * 24 * 3600 * 1000);
        coupons.add(c);
        return c;
    }

    /** The user's coupons that are not used and not expired. */
    public List<Coupon> usableCoupons(User u) {
        List<Coupon> found = new ArrayList<Coupon>();
        for (Coupon c : coupons) {
            if (c.userId == u.id && !c.used && c.expires.after(new Date())) {
                found.add(c);
            }
        }
        return found;
    }

    /** Money into the user's balance: a top-up the payment service reported paid, or a refund. */
    public void credit(User u, double amount) {
        u.balance += amount;
        addMovement(u, amount);
    }

    /** Pays from the balance (type as a Movement's): noBalance (214) when it is short; a point per whole yuan of an order. */
    public void payFromBalance(User u, double amount, int type) {
        if (u.balance + 1e-9 < amount) {
            throw new Json.Fail(Json.NO_BALANCE);
        }
        u.balance -= amount;
        addMovement(u, -amount).type = type;
        if ((int) amount > 0 && type != 6) {
            PointsRecord r = new PointsRecord();
            r.userId = u.id;
            r.useType = type == 2 || type == 4 ? "1" : type == 3 || type == 5 || type == 7 ? "2" : "0";
            r.points = (int) amount;
            r.time = new Date();
            u.points += r.points;
            pointsRecords.add(r);
        }
    }

    private Movement addMovement(User u, double amount) {
        Movement m = new Movement();
        m.userId = u.id;
        m.amount = amount;
        m.time = new Date();
        movements.add(m);
        return m;
    }

    /** The user's order that is still going on, or null. */
    public Order goingOn(User u) {
        for (Order o : orders) {
            if (o.userId == u.id && !o.finished) {
                return o;
            }
        }
        return null;
    }

    /** The user's finished order that is not paid yet, or null. */
    public Order unpaid(User u) {
        for (Order o : orders) {
            if (o.userId == u.id && o.finished && !o.paid) {
                return o;
            }
        }
        return null;
    }

    /** True when a going order uses the gun. */
    public boolean gunBusy(String gunCode) {
        for (Order o : orders) {
            if (!o.finished && gunCode.equals(o.chargingGunCode)) {
                return true;
            }
        }
        return false;
    }

    /** True when a going order holds the vehicle of this run code. */
    public boolean vehicleBusy(String runCode) {
        for (Order o : orders) {
            if (!o.finished && runCode.equals(o.runCode)) {
                return true;
            }
        }
        return false;
    }

    public static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    /** A supply-vehicle appointment of a user (a supply order); the request's fields as sent. */
    public static class SupplyOrder {
        public String orderRecordNum;
        public int userId;
        public JsonObject request;
        public Date createTime;
        public double margin;
        public double fee;
        public boolean paid;
    }

    public final List<SupplyOrder> supplyOrders = new ArrayList<SupplyOrder>();

    /** A paper invoice a user asked for: the form as sent, its orders and their total, the postage. */
    public static class Invoice {
        public int id;
        public String recordNum;
        public int userId;
        public JsonObject info;
        public List<Order> orders = new ArrayList<Order>();
        public double amount;
        public double postage;
        public boolean paid;
        public Date createTime;
    }

    public final List<Invoice> invoices = new ArrayList<Invoice>();

    /** The server's clock: real time moved forward by tests (BackendServer.later). */
    public long clockOffset;

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /**
     * Ends what the clock has ended: charges that reached their planned end, and calls whose
     * vehicle waited too long for the charge to start (the platform cancels them).
     */
    public void settle() {
        long now = now();
        for (Order o : orders) {
            if (!o.finished && o.chargeStart > 0 && o.chargeEnd > 0 && now >= o.chargeEnd) {
                o.end(o.chargeEnd, 1);
            } else if (!o.finished && o.chargeStart == 0 && o.arriveAt > 0 && now >= o.arriveAt + WAIT_MS) {
                o.reason = "车辆等待超时，订单已取消";
                o.end(o.arriveAt + WAIT_MS, 4);
            }
        }
    }

    /** How long an arrived vehicle waits for the charge to start before the platform cancels. */
    public static final long WAIT_MS = 30 * 60 * 1000L;

    /** Two decimals, rounded down (as the app shows money). */
    public static double down(double d) {
        return decimal(d).setScale(2, java.math.BigDecimal.ROUND_DOWN).doubleValue();
    }

    /** The decimal that a double prints as (36.0 * 1.2 may be 43.199999999999996; 43.2 is 43.2). */
    public static java.math.BigDecimal decimal(double d) {
        return new java.math.BigDecimal(String.valueOf(d));
    }

    /** a times b worked out on decimals, so that an exact product stays exact; two decimals, rounded down. */
    public static double times(double a, double b) {
        return decimal(a).multiply(decimal(b)).setScale(2, java.math.BigDecimal.ROUND_DOWN).doubleValue();
    }

    /** A user's rating of a charging vehicle or station (their ids differ: the app asks both under chargingVehicleId). */
    public static class Comment {
        public int vehicleId;
        public User user;
        public int stars;
        public String text;
        public Date time = new Date();
    }

    public final List<Comment> comments = new ArrayList<Comment>();
}
