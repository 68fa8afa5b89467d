package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stubs.server.Json.*;

/**
 * In-memory data of the stand-in server, loaded from seed.json, and the rules that the app's jobs rest
 * on: sign-in and sessions, store search, prescriptions and refills, rewards conversion, coupon clips.
 */
final class Db {
    final JsonObject seed;
    final JsonObject settings;
    final List<JsonObject> users;
    final List<JsonObject> stores;
    final List<JsonObject> places;
    final List<JsonObject> prescriptions;
    final List<JsonObject> offers;
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, Set<Long>> clipped = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> reminders = new ConcurrentHashMap<>();
    final Map<String, String> verificationCodes = new ConcurrentHashMap<>();
    final Map<String, JsonObject> pushProfiles = new ConcurrentHashMap<>();
    // new ids and guids start above every id of the seed data (users are G-1001, G-1002 ...)
    final AtomicLong sequence = new AtomicLong(1_000_000);
    final Shop shop;
    private volatile Session lastSession;

    /** A signed-in session; times are epoch milliseconds. */
    static final class Session {
        final String token;
        final JsonObject user;
        final long standard, standardRenewable, elevated, elevatedRenewable;

        Session(String token, JsonObject user, long standard, long standardRenewable, long elevated, long elevatedRenewable) {
            this.token = token;
            this.user = user;
            this.standard = standard;
            this.standardRenewable = standardRenewable;
            this.elevated = elevated;
            this.elevatedRenewable = elevatedRenewable;
        }
    }

    Db(Path dataDir) throws IOException {
        this(JsonParser.parseString(Files.readString(dataDir.resolve("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    Db(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
        this.users = objects(a(seed, "users"));
        this.stores = objects(a(seed, "stores"));
        this.places = objects(a(seed, "places"));
        this.prescriptions = objects(a(seed, "prescriptions"));
        this.offers = objects(a(seed, "offers"));
        this.shop = new Shop(this, seed.getAsJsonObject("catalog"));
        long now = now();
        for (JsonObject o : offers) for (String k : new String[] {"clipStart", "clipEnd", "expires"}) o.addProperty(k, date(s(o, k), now));
        for (JsonObject u : users) {
            for (JsonObject h : objects(a(u, "pointsHistory"))) h.addProperty("captureDate", date(s(h, "captureDate"), now));
            for (JsonObject h : objects(a(u, "bonusCashHistory"))) {
                h.addProperty("date", date(s(h, "date"), now));
                if (h.has("expires")) h.addProperty("expires", date(s(h, "expires"), now));
            }
        }
    }

    long now() {
        return System.currentTimeMillis();
    }

    String nextNumber(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    // ---------------------------------------------------------------- accounts and sessions

    JsonObject userByName(String username) {
        if (username == null) return null;
        for (JsonObject u : users) if (username.trim().equalsIgnoreCase(s(u, "username"))) return u;
        return null;
    }

    /**
     * Signs in from the login call's Authorization header ("Basic base64(user:password)" or
     * "user:password"); a wrong password or unknown user is refused with 401.
     */
    Session signIn(String authorization) {
        if (authorization == null || authorization.isBlank()) throw new ApiError(401, "INVALID_CREDENTIALS", "Missing credentials");
        String raw = authorization.trim();
        if (raw.regionMatches(true, 0, "Basic ", 0, 6)) {
            raw = new String(Base64.getDecoder().decode(raw.substring(6).trim()), StandardCharsets.UTF_8);
        } else if (!raw.contains(":")) {
            try {
                raw = new String(Base64.getDecoder().decode(raw), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // not base64: taken as it is
            }
        }
        int colon = raw.indexOf(':');
        if (colon < 0) throw new ApiError(401, "INVALID_CREDENTIALS", "Malformed credentials");
        return signIn(raw.substring(0, colon), raw.substring(colon + 1));
    }

    Session signIn(String username, String password) {
        JsonObject user = userByName(username);
        if (user == null || password == null || !password.equals(s(user, "password"))) {
            throw new ApiError(401, "INVALID_CREDENTIALS", "The username or password you entered is incorrect.");
        }
        return openSession(user);
    }

    Session openSession(JsonObject user) {
        long now = now();
        long minute = 60_000L;
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), user,
                now + (long) (d(settings, "sessionMinutes") * minute), now + i(settings, "renewableMinutes") * minute,
                now + i(settings, "elevatedMinutes") * minute, now + (i(settings, "elevatedMinutes") - 2) * minute);
        sessions.put(session.token, session);
        lastSession = session;
        return session;
    }

    /** The live session for a token; an unknown token is refused, an expired one too (and dropped). */
    Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new ApiError(401, "UNAUTHORIZED", "Sign in required");
        if (now() > s.standard) {
            sessions.remove(token);
            throw new ApiError(401, "SESSION_EXPIRED", "Your session has expired");
        }
        return s;
    }

    /**
     * Replaces a live session by a new one with fresh expiry times. A guest (signed in with her phone number) has no
     * session yet: her coupon vendor token opens one for its member.
     */
    Session refresh(String token) {
        for (JsonObject u : users) if (token != null && token.equals(s(u, "load2cardToken"))) return openSession(u);
        Session old = session(token);
        sessions.remove(old.token);
        return openSession(old.user);
    }

    void signOut(String token) {
        if (token != null) sessions.remove(token);
    }

    /**
     * The signed-in user of a request: its token, else the coupon vendor token (x-auth-token), else the
     * session signed in last on this server (clients that send no credential, as the offers client).
     */
    JsonObject user(Req req) {
        String token = req.token();
        if (token != null) return session(token).user;
        String l2c = req.header("x-auth-token");
        if (l2c != null) {
            for (JsonObject u : users) if (l2c.equals(s(u, "load2cardToken"))) return u;
        }
        Session last = lastSession;
        if (last != null && now() <= last.standard && sessions.containsKey(last.token)) return last.user;
        throw new ApiError(401, "UNAUTHORIZED", "Sign in required");
    }

    JsonObject sessionJson(Session s) {
        JsonObject u = s.user;
        // the app parses the expiry times as ISO UTC strings with milliseconds
        JsonObject exp = obj("standard", iso(s.standard), "standardRenewable", s.standardRenewable,
                "elevated", iso(s.elevated), "elevatedRenewable", s.elevatedRenewable,
                "standardStr", iso(s.standard), "elevatedStr", iso(s.elevated),
                "standardTimeInMillies", s.standard, "elevatedTimeInMilies", s.elevated);
        return obj("serviceToken", s.token, "token", s.token, "pharmacy", b(u, "pharmacy"), "wellness", b(u, "wellness"),
                "uba", b(u, "uba"), "expiration", exp, "sessionExpiryDateTime", s.standard,
                "firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "emailAddress", s(u, "email"),
                "wellnessCustomerNumber", s(u, "wellnessCustomerNumber"), "automatedCourtseyRefillFlag", b(u, "acr") ? "Y" : "N",
                "isChildAccount", false, "hasChildAccounts", !a(u, "linkedAccounts").isEmpty(),
                "guid", s(u, "guid"), "userName", s(u, "username"),
                "passwordUpdateDate", null, "passwordReminderTimestamp", null, "passwordReminderCounter", 0);
    }

    JsonObject createUser(String username, String password, String firstName, String lastName, String phone) {
        if (userByName(username) != null) throw new ApiError(409, "ACCOUNT_EXISTS", "An account with this email already exists");
        if (password == null || password.length() < 8) throw new ApiError(400, "INVALID_PASSWORD", "Password must have at least 8 characters");
        String id = String.valueOf(sequence.incrementAndGet());
        JsonObject u = obj("username", username, "password", password, "guid", "G-" + id, "userId", id,
                "firstName", firstName, "lastName", lastName, "email", username, "phone", phone,
                "pharmacy", false, "wellness", false, "uba", true, "load2cardToken", "L2C-" + id,
                "points", 0, "bonusCash", 0, "autoConversion", "N", "acr", false,
                "favorites", new JsonArray(), "addresses", new JsonArray(), "linkedAccounts", new JsonArray(),
                "pointsHistory", new JsonArray(), "bonusCashHistory", new JsonArray());
        users.add(u);
        return u;
    }

    // ---------------------------------------------------------------- stores

    /** Latitude/longitude of an address text: a ZIP code or a city of the places table, else a store's own address. */
    double[] geocode(String address) {
        if (address == null || address.isBlank()) return null;
        String text = address.toLowerCase(Locale.ROOT);
        java.util.regex.Matcher zip = java.util.regex.Pattern.compile("\\b(\\d{5})\\b").matcher(text);
        if (zip.find()) {
            for (JsonObject p : places) if (zip.group(1).equals(s(p, "zip"))) return new double[] {d(p, "lat"), d(p, "lng")};
            for (JsonObject st : stores) if (zip.group(1).equals(s(st, "zipcode"))) return new double[] {d(st, "latitude"), d(st, "longitude")};
        }
        for (JsonObject p : places) if (text.contains(s(p, "city").toLowerCase(Locale.ROOT))) return new double[] {d(p, "lat"), d(p, "lng")};
        for (JsonObject st : stores) {
            if (text.contains(s(st, "address").toLowerCase(Locale.ROOT))) return new double[] {d(st, "latitude"), d(st, "longitude")};
        }
        return null;
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /**
     * Store search: by store numbers, or around a point (latitude/longitude or a geocoded address)
     * within a radius in miles, nearest first, at most count stores; pharmacyOnly keeps pharmacies.
     */
    List<JsonObject> searchStores(String storeNumbers, String latitude, String longitude, String address,
                                  String radius, String count, String pharmacyOnly) {
        double[] center = null;
        if (latitude != null && longitude != null && !latitude.isBlank() && !longitude.isBlank()) {
            center = new double[] {Double.parseDouble(latitude), Double.parseDouble(longitude)};
        } else if (address != null && !address.isBlank()) {
            center = geocode(address);
            if (center == null) return new ArrayList<>();
        }
        Set<Integer> numbers = new LinkedHashSet<>();
        if (storeNumbers != null) {
            for (String n : storeNumbers.split("[,\\s]+")) if (!n.isBlank()) numbers.add(Integer.parseInt(n.trim()));
        }
        boolean rxOnly = "true".equalsIgnoreCase(pharmacyOnly) || "y".equalsIgnoreCase(pharmacyOnly);
        double maxMiles = radius == null || radius.isBlank() ? 25 : Double.parseDouble(radius);
        int limit = count == null || count.isBlank() ? 10 : Integer.parseInt(count);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : stores) {
            if (!numbers.isEmpty() && !numbers.contains(i(st, "storeNumber"))) continue;
            if (rxOnly && !b(st, "pharmacy")) continue;
            JsonObject view = storeJson(st);
            if (center != null) {
                double m = miles(center[0], center[1], d(st, "latitude"), d(st, "longitude"));
                if (numbers.isEmpty() && m > maxMiles) continue;
                view.addProperty("milesFromCenter", Math.round(m * 100) / 100.0);
            }
            out.add(view);
        }
        if (center != null) out.sort(Comparator.comparingDouble(v -> d(v, "milesFromCenter")));
        return out.size() > limit ? new ArrayList<>(out.subList(0, limit)) : out;
    }

    JsonObject storeJson(JsonObject st) {
        String hours = s(st, "hours"), rx = s(st, "rxHours");
        // Store and pharmacy hours per day in the form the app's store cards and pickup-time rules parse:
        // "9:00am-9:00pm" (or "Open 24 Hours"). A store without a pharmacy has its pharmacy "Closed" every day,
        // as the app's store mapper expects.
        hours = "24 Hours".equals(hours) ? "Open 24 Hours" : hours.replace(" AM", "am").replace(" PM", "pm");
        rx = rx == null ? "Closed" : rx.replace(" AM", "am").replace(" PM", "pm");
        JsonArray holidays = new JsonArray();
        for (JsonObject h : objects(a(st, "holidayHours"))) {
            JsonObject c = h.deepCopy();
            c.addProperty("storeId", String.valueOf(i(st, "storeNumber")));
            holidays.add(c);
        }
        return obj("storeNumber", i(st, "storeNumber"), "originalStoreNumber", i(st, "storeNumber"), "name", s(st, "name"),
                "address", s(st, "address"), "city", s(st, "city"), "state", s(st, "state"), "zipcode", s(st, "zipcode"),
                "fullZipCode", s(st, "fullZipCode"), "fullPhone", s(st, "fullPhone"), "latitude", d(st, "latitude"),
                "longitude", d(st, "longitude"), "timeZone", s(st, "timeZone"), "storeType", s(st, "storeType"),
                "locationDescription", s(st, "locationDescription"), "milesFromCenter", null,
                "storeHoursMonday", hours, "storeHoursTuesday", hours, "storeHoursWednesday", hours, "storeHoursThursday", hours,
                "storeHoursFriday", hours, "storeHoursSaturday", hours, "storeHoursSunday", hours,
                "rxHrsMon", rx, "rxHrsTue", rx, "rxHrsWed", rx, "rxHrsThu", rx, "rxHrsFri", rx, "rxHrsSat", rx, "rxHrsSun", rx,
                "specialServiceKeys", a(st, "specialServiceKeys"), "holidayHours", holidays, "event", obj("startDate", null));
    }

    JsonObject storeByNumber(int number) {
        for (JsonObject st : stores) if (i(st, "storeNumber") == number) return st;
        return null;
    }

    /**
     * Default pickup time of a store: two hours from now on the half hour, at least an hour after the
     * pharmacy opens and an hour before it closes, as the app's pickup rule asks (the next day's first
     * such slot when that is past it). Stores without a pharmacy have none.
     */
    String defaultPickupTime(JsonObject st, java.time.LocalDateTime now) {
        String rx = s(st, "rxHours");
        if (rx == null || !rx.contains("-")) return null;
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("h:mm a", Locale.US);
        String[] parts = rx.split("-");
        java.time.LocalTime open = java.time.LocalTime.parse(parts[0].trim().toUpperCase(Locale.US), f);
        java.time.LocalTime close = java.time.LocalTime.parse(parts[1].trim().toUpperCase(Locale.US), f);
        java.time.LocalDateTime t = now.plusHours(2).withSecond(0).withNano(0);
        t = t.getMinute() == 0 || t.getMinute() == 30 ? t : t.plusMinutes(30 - t.getMinute() % 30);
        java.time.LocalTime first = open.plusHours(1), last = close.minusHours(1);
        if (t.toLocalTime().isBefore(first) && t.toLocalDate().equals(now.toLocalDate())) t = t.with(first);
        if (t.toLocalTime().isAfter(last) || !t.toLocalDate().equals(now.toLocalDate())) t = now.toLocalDate().plusDays(1).atTime(first);
        return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd h:mm a", Locale.US));
    }

    JsonArray favorites(JsonObject user, JsonArray add, JsonArray remove, boolean removeAll) {
        JsonArray fav = a(user, "favorites");
        Set<Integer> set = new LinkedHashSet<>();
        if (!removeAll) for (JsonElement e : fav) set.add(e.getAsInt());
        if (remove != null) for (JsonElement e : remove) set.remove(e.getAsInt());
        if (add != null) for (JsonElement e : add) {
            if (storeByNumber(e.getAsInt()) == null) throw new ApiError(400, "STORE_NOT_FOUND", "No store " + e.getAsInt());
            set.add(e.getAsInt());
        }
        JsonArray out = arr(set);
        user.add("favorites", out);
        return out;
    }

    // ---------------------------------------------------------------- pharmacy

    List<JsonObject> scriptsOf(String customerId) {
        List<JsonObject> out = new ArrayList<>();
        if (customerId == null) return out;
        for (JsonObject rx : prescriptions) if (customerId.equals(s(rx, "owner"))) out.add(rx);
        return out;
    }

    JsonObject script(JsonObject user, String rxNumber) {
        List<String> owners = new ArrayList<>();
        owners.add(s(user, "customerId"));
        for (JsonObject la : objects(a(user, "linkedAccounts"))) owners.add(s(la, "customerId"));
        for (JsonObject rx : prescriptions) {
            if (owners.contains(s(rx, "owner")) && String.valueOf(l(rx, "rxNumber")).equals(rxNumber == null ? null : rxNumber.trim())) return rx;
        }
        return null;
    }

    /**
     * Refill request: each refillable script with refills left becomes an order (number, status
     * SUBMITTED) and leaves the refillable state; others are answered with a failure item.
     */
    JsonObject refill(JsonObject user, List<String> rxNumbers, String location, String pickUpDate, String pickUpTime) {
        JsonArray items = new JsonArray();
        for (String number : rxNumbers) {
            JsonObject rx = script(user, number);
            if (rx == null) {
                items.add(obj("prescriptionNumber", number, "status", "FAILURE", "responseText", "Prescription not found", "errorCode", null));
            } else if (!b(rx, "refillable") || i(rx, "refillsRemaining") <= 0) {
                items.add(obj("prescriptionNumber", number, "status", "FAILURE", "responseText", "This prescription cannot be refilled", "errorCode", null));
            } else {
                String order = nextNumber("R");
                rx.addProperty("refillable", false);
                rx.addProperty("refillsRemaining", i(rx, "refillsRemaining") - 1);
                rx.addProperty("status", "IN_PROCESS");
                String store = location != null && !location.isBlank() ? location : String.valueOf(i(rx, "location"));
                orders.add(obj("orderNumber", order, "type", "REFILL", "status", "SUBMITTED", "rxNumber", number,
                        "location", store, "pickUpDate", pickUpDate, "pickUpTime", pickUpTime, "user", s(user, "username")));
                items.add(obj("prescriptionNumber", number, "status", "SUCCESS", "responseText", order, "errorCode", pickUpDate));
            }
        }
        return obj("refillResponses", items);
    }

    // ---------------------------------------------------------------- rewards

    int bonusCashPerThousand() {
        return i(settings, "bonusCashPerThousandPoints");
    }

    /**
     * Points to bonus cash at the app's rule: whole thousands only (capped by the balance), each
     * thousand worth bonusCashPerThousandPoints; less than the threshold is refused.
     */
    JsonObject convertPoints(JsonObject user, int requested) {
        int balance = i(user, "points");
        int points = (Math.min(requested, balance) / 1000) * 1000;
        if (points < i(settings, "conversionThreshold") || points <= 0) {
            throw new ApiError(400, "INSUFFICIENT_POINTS", "At least " + i(settings, "conversionThreshold") + " points are needed to convert");
        }
        double cash = points / 1000 * bonusCashPerThousand();
        user.addProperty("points", balance - points);
        user.addProperty("bonusCash", d(user, "bonusCash") + cash);
        String when = iso(now());
        a(user, "pointsHistory").add(obj("points", points, "captureDate", when, "description", "Converted to bonus cash", "converted", true));
        JsonArray bc = a(user, "bonusCashHistory");
        bc.add(obj("amount", cash, "date", when, "description", "Points conversion",
                "expires", iso(now() + 90 * 86_400_000L)));
        user.add("bonusCashHistory", bc);
        return obj("convertedBonusCash", cash, "convertedRewardsPoints", points, "currentBonusCash", d(user, "bonusCash"),
                "currentRewardsPoints", i(user, "points"), "id", nextNumber("CONV-"));
    }

    /** The auto-conversion end as the app reads it ("yyyy-MM-dd hh:mm:ss"), none while it was never set. */
    private static String conversionEnd(JsonObject user) {
        String end = s(user, "autoConversionEnd");
        if (end == null || end.isBlank()) return null;
        return end.length() == 10 ? end + " 12:00:00" : end;
    }

    JsonObject conversionStatus(JsonObject user) {
        int points = i(user, "points");
        JsonArray rules = new JsonArray();
        for (int level = 1; level <= 5; level++) {
            rules.add(obj("amount", (double) level * bonusCashPerThousand(), "level", level, "thresholdFrom", level * 1000,
                    "thresholdTo", level * 1000 + 999, "offerDescription", "$" + level * bonusCashPerThousand() + " bonus cash"));
        }
        return obj("rewardsRules", rules, "custRewardsLevel", points / 1000, "pendingConvAmount", (double) (points / 1000 * bonusCashPerThousand()),
                "pointsToRewardFlag", points >= i(settings, "conversionThreshold") ? "Y" : "N", "wellnessPoints", points,
                "autoPointConversionFlag", s(user, "autoConversion"), "startDate", null, "endDate", conversionEnd(user),
                "thresholdAmount", i(settings, "conversionThreshold"));
    }

    // ---------------------------------------------------------------- digital coupons

    Set<Long> clipsOf(JsonObject user) {
        return clipped.computeIfAbsent(s(user, "username"), k -> ConcurrentHashMap.newKeySet());
    }

    boolean offerActive(JsonObject offer) {
        long t = now();
        return t >= Instant.parse(s(offer, "clipStart")).toEpochMilli() && t <= Instant.parse(s(offer, "expires")).toEpochMilli();
    }

    JsonObject offer(long mdid) {
        for (JsonObject o : offers) if (l(o, "mdid") == mdid) return o;
        return null;
    }

    /** Clips an offer for a user; clipping twice keeps one clip, an unknown or ended offer is refused. */
    JsonObject clip(JsonObject user, long mdid) {
        JsonObject offer = offer(mdid);
        if (offer == null) throw new ApiError(404, "OFFER_NOT_FOUND", "Offer " + mdid + " does not exist");
        if (now() > Instant.parse(s(offer, "clipEnd")).toEpochMilli() || !offerActive(offer)) {
            throw new ApiError(400, "OFFER_NOT_CLIPPABLE", "This offer can no longer be clipped");
        }
        Set<Long> clips = clipsOf(user);
        clips.add(mdid);
        double value = 0;
        for (long id : clips) value += d(offer(id), "value");
        Long next = null;
        for (JsonObject o : offers) if (!clips.contains(l(o, "mdid")) && offerActive(o)) { next = l(o, "mdid"); break; }
        return obj("clipped", true, "status", "SUCCESS", "clippedCount", clips.size(), "clippedValue", money(value),
                "nextOffer", next == null ? null : String.valueOf(next));
    }

    JsonObject offerJson(JsonObject o, JsonObject user) {
        JsonObject clipStart = obj("iso", s(o, "clipStart")), clipEnd = obj("iso", s(o, "clipEnd")), exp = obj("iso", s(o, "expires"));
        boolean isClipped = user != null && clipsOf(user).contains(l(o, "mdid"));
        return obj("mdid", l(o, "mdid"), "id", String.valueOf(l(o, "mdid")), "brand", s(o, "brand"), "description", s(o, "description"),
                "shortDescription", s(o, "shortDescription"), "imageUrl", s(o, "imageUrl"), "enhancedImageUrl", s(o, "imageUrl"),
                "value", d(o, "value"), "valueText", String.format(Locale.US, "$%.2f off", d(o, "value")),
                "minPurchase", i(o, "minPurchase"), "badge", i(o, "minPurchase") > 1 ? "BUY " + i(o, "minPurchase") : null,
                "terms", s(o, "terms"), "clipType", "CLIP", "category", s(o, "category"),
                "clipStartDateTime", clipStart, "redemptionStartDateTime", clipStart, "clipEndDate", clipEnd,
                "expirationDate", exp, "expirationDateTime", exp, "clipped", isClipped, "isActive", offerActive(o), "isAlcoholOffer", "N");
    }

    /** Offers of a category (or all), sorted by sb (value, expiration, brand) and so (asc/desc), paged by a (offset) and n (size). */
    List<JsonObject> listOffers(JsonObject user, String category, String sortBy, String order, boolean onlyClipped) {
        List<JsonObject> out = new ArrayList<>();
        // the coupon filter asks for a category by its id, a scanned product's offers by the category's key
        for (JsonObject c : objects(a(seed, "offerCategories"))) if (s(c, "id").equals(category)) category = s(c, "key");
        for (JsonObject o : offers) {
            if (category != null && !category.isBlank() && !category.equalsIgnoreCase("all") && !category.equalsIgnoreCase(s(o, "category"))) continue;
            if (onlyClipped && !clipsOf(user).contains(l(o, "mdid"))) continue;
            out.add(offerJson(o, user));
        }
        Comparator<JsonObject> cmp;
        String sb = sortBy == null ? "" : sortBy.toLowerCase(Locale.ROOT);
        if (sb.contains("value")) cmp = Comparator.comparingDouble(o -> d(o, "value"));
        else if (sb.contains("brand")) cmp = Comparator.comparing(o -> s(o, "brand"));
        else cmp = Comparator.comparing(o -> s(o.getAsJsonObject("expirationDate"), "iso"));
        if ("desc".equalsIgnoreCase(order) || "-1".equals(order)) cmp = cmp.reversed();
        out.sort(cmp);
        return out;
    }

    static <T> List<T> page(List<T> all, String offset, String size) {
        // the coupon client asks for its clipped offers with a=a: an offset that is no number starts at the first
        int from = offset == null || !offset.matches("\\d+") ? 0 : Integer.parseInt(offset);
        int n = size == null || size.isBlank() ? all.size() : Integer.parseInt(size);
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
    }

    Map<String, Integer> offerCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : offers) counts.merge(s(o, "category"), 1, Integer::sum);
        return counts;
    }
}
