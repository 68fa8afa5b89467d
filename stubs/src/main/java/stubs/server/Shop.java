package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.server.Json.*;

/** Commerce side of the stand-in server (catalog, reviews, carts, checkout, saved cards, orders), read by the GraphQL API. */
final class Shop {
    final Db db;
    final JsonObject catalog;
    final List<JsonObject> products;
    final List<JsonObject> categories;
    final List<JsonObject> reviews;
    final Map<String, Cart> carts = new ConcurrentHashMap<>();
    final Map<String, List<Map<String, Object>>> cards = new ConcurrentHashMap<>();
    final Map<String, String> paypalCancel = new ConcurrentHashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>();

    /** A cart: items, coupon, addresses, shipping and payment choices, bonus cash applied. */
    static final class Cart {
        final String id;
        final String owner;
        final Map<String, Object[]> items = new LinkedHashMap<>(); // uid -> {sku, quantity}
        String email, coupon;
        Map<String, Object> shippingAddress, billingAddress, payment;
        JsonObject shippingMethod;
        double bonusCash;
        boolean active = true;

        Cart(String id, String owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    Shop(Db db, JsonObject catalog) {
        this.db = db;
        this.catalog = catalog;
        this.products = objects(a(catalog, "products"));
        this.categories = objects(a(catalog, "categories"));
        this.reviews = objects(a(catalog, "reviews"));
    }

    static String currency(Db db) {
        return s(db.settings, "currency");
    }

    Map<String, Object> money(double v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", Json.money(v));
        m.put("currency", currency(db));
        return m;
    }

    // ---------------------------------------------------------------- catalog

    JsonObject product(String sku) {
        for (JsonObject p : products) if (s(p, "sku").equalsIgnoreCase(sku)) return p;
        return null;
    }

    static double finalPrice(JsonObject p) {
        return p.get("special_price") != null && !p.get("special_price").isJsonNull() ? d(p, "special_price") : d(p, "price");
    }

    double ratingSummary(String sku) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : reviews) {
            if (!sku.equals(s(r, "sku"))) continue;
            sum += averageRating(r);
            n++;
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /** A review's rating as a percentage (Magento style): mean of its 1..5 votes times 20. */
    static double averageRating(JsonObject review) {
        List<JsonObject> votes = objects(a(review, "ratings"));
        if (votes.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject v : votes) sum += d(v, "value");
        return sum / votes.size() * 20;
    }

    int reviewCount(String sku) {
        int n = 0;
        for (JsonObject r : reviews) if (sku.equals(s(r, "sku"))) n++;
        return n;
    }

    Map<String, Object> productMap(JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        String sku = s(p, "sku");
        double regular = d(p, "price"), fin = finalPrice(p);
        Map<String, Object> discount = new LinkedHashMap<>();
        discount.put("amount_off", Json.money(regular - fin));
        discount.put("percent_off", regular == 0 ? 0 : Math.round((regular - fin) / regular * 1000) / 10.0);
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("regular_price", money(regular));
        price.put("final_price", money(fin));
        price.put("discount", discount);
        Map<String, Object> range = new LinkedHashMap<>();
        range.put("minimum_price", price);
        range.put("maximum_price", price);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("__typename", "ProductImage");
        image.put("url", "http://127.0.0.1/img/" + sku + ".png");
        image.put("label", s(p, "name"));
        image.put("position", 1);
        image.put("disabled", false);
        m.put("__typename", "SimpleProduct");
        m.put("uid", s(p, "uid"));
        m.put("sku", sku);
        m.put("name", s(p, "name"));
        m.put("url_key", s(p, "url_key"));
        m.put("fsa_ind", i(p, "fsa"));
        m.put("special_price", p.get("special_price") == null || p.get("special_price").isJsonNull() ? null : d(p, "special_price"));
        m.put("price_range", range);
        m.put("thumbnail", image);
        m.put("small_image", image);
        m.put("media_gallery", List.of(image));
        m.put("stock_status", i(p, "qty") > 0 ? "IN_STOCK" : "OUT_OF_STOCK");
        m.put("where_sold_text", s(p, "where_sold"));
        m.put("availablity_shipipping", i(p, "ship"));
        m.put("only_x_left_in_stock", i(p, "qty") > 0 && i(p, "qty") <= 5 ? (double) i(p, "qty") : null);
        m.put("upc", s(p, "upc"));
        JsonObject bc = p.has("bonuscash") && p.get("bonuscash").isJsonObject() ? p.getAsJsonObject("bonuscash") : null;
        if (bc != null) {
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("title", s(bc, "title"));
            offer.put("description", s(bc, "description"));
            offer.put("up_coupon_amount", d(bc, "up_coupon_amount"));
            offer.put("bonuscash_trigger_type", s(bc, "trigger_type"));
            offer.put("bonuscash_trigger_val", i(bc, "trigger_val"));
            offer.put("bonuscash_limit", i(bc, "limit"));
            offer.put("bonuscash_offer_group_id", s(bc, "group_id"));
            m.put("bonuscash_offers", List.of(offer));
        } else {
            m.put("bonuscash_offers", List.of());
        }
        m.put("description", Map.of("html", s(p, "description")));
        m.put("manufacturer", optionValue("manufacturer", s(p, "manufacturer")));
        m.put("country_of_manufacture", s(p, "country"));
        m.put("rating_summary", ratingSummary(sku));
        m.put("review_count", reviewCount(sku));
        return m;
    }

    Integer optionValue(String attribute, String label) {
        for (JsonObject o : objects(a(catalog.getAsJsonObject("attributeOptions"), attribute))) {
            if (s(o, "label").equalsIgnoreCase(label)) return Integer.valueOf(s(o, "value"));
        }
        return null;
    }

    Map<String, Object> reviewMap(JsonObject r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", s(r, "nickname"));
        m.put("summary", s(r, "summary"));
        m.put("text", s(r, "text"));
        m.put("average_rating", averageRating(r));
        m.put("product", productMap(product(s(r, "sku"))));
        List<Map<String, Object>> breakdown = new ArrayList<>();
        for (JsonObject v : objects(a(r, "ratings"))) breakdown.add(Map.of("name", s(v, "name"), "value", s(v, "value")));
        m.put("ratings_breakdown", breakdown);
        m.put("created_at", s(r, "created_at"));
        return m;
    }

    /** Reviews of a product, newest first, one page. */
    Map<String, Object> reviewsPage(String sku, int pageSize, int page) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : reviews) if (sku.equals(s(r, "sku"))) mine.add(r);
        mine.sort((x, y) -> s(y, "created_at").compareTo(s(x, "created_at")));
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject r : Db.page(mine, String.valueOf((page - 1) * pageSize), String.valueOf(pageSize))) items.add(reviewMap(r));
        return Map.of("items", items, "page_info", pageInfo(pageSize, page, mine.size()));
    }

    static Map<String, Object> pageInfo(int pageSize, int page, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page_size", pageSize);
        m.put("current_page", page);
        m.put("total_pages", pageSize <= 0 ? 1 : Math.max(1, (total + pageSize - 1) / pageSize));
        return m;
    }

    /** Adds a review; the votes come as rating ids and value ids of the ratings metadata. */
    Map<String, Object> addReview(String sku, String nickname, String summary, String text, List<Map<String, Object>> ratings) {
        if (product(sku) == null) throw new IllegalArgumentException("The product that was requested doesn't exist.");
        List<JsonObject> votes = new ArrayList<>();
        for (Map<String, Object> vote : ratings) {
            for (JsonObject meta : objects(a(catalog, "ratingsMetadata"))) {
                if (!s(meta, "id").equals(vote.get("id"))) continue;
                for (JsonObject v : objects(a(meta, "values"))) {
                    if (s(v, "value_id").equals(vote.get("value_id"))) votes.add(obj("name", s(meta, "name"), "value", Integer.parseInt(s(v, "value"))));
                }
            }
        }
        if (votes.size() != ratings.size()) throw new IllegalArgumentException("Unknown rating or rating value");
        JsonObject r = obj("sku", s(product(sku), "sku"), "nickname", nickname, "summary", summary, "text", text, "ratings", votes,
                "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        reviews.add(r);
        return reviewMap(r);
    }

    JsonObject category(int id) {
        for (JsonObject c : categories) if (i(c, "id") == id) return c;
        return null;
    }

    int productCount(int categoryId) {
        int n = 0;
        for (JsonObject p : products) for (JsonElement c : a(p, "categories")) if (c.getAsInt() == categoryId) { n++; break; }
        return n;
    }

    Map<String, Object> categoryMap(JsonObject c) {
        int children = 0;
        for (JsonObject x : categories) if (i(x, "parent_id") == i(c, "id")) children++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "CategoryTree");
        m.put("uid", s(c, "uid"));
        m.put("name", s(c, "name"));
        m.put("level", i(c, "level"));
        m.put("url_key", s(c, "url_key"));
        m.put("url_path", s(c, "url_path"));
        m.put("mobile_app_image", s(c, "image"));
        m.put("children_count", String.valueOf(children));
        m.put("product_count", productCount(i(c, "id")));
        return m;
    }

    static String decodeUid(String uid) {
        try {
            return new String(Base64.getDecoder().decode(uid));
        } catch (IllegalArgumentException e) {
            return uid;
        }
    }

    /** Categories matching the filter inputs (eq / in / match on uid, id, parent, url key or path, name). */
    List<Map<String, Object>> findCategories(Map<String, Object> filters) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : categories) {
            if (filters != null && !categoryMatches(c, filters)) continue;
            out.add(categoryMap(c));
        }
        return out;
    }

    private boolean categoryMatches(JsonObject c, Map<String, Object> filters) {
        for (Map.Entry<String, Object> f : filters.entrySet()) {
            if (!(f.getValue() instanceof Map<?, ?> cond)) continue;
            String actual;
            switch (f.getKey()) {
                case "category_uid": actual = s(c, "uid"); break;
                case "ids": actual = String.valueOf(i(c, "id")); break;
                case "parent_id": actual = String.valueOf(i(c, "parent_id")); break;
                case "parent_category_uid": actual = Base64.getEncoder().encodeToString(String.valueOf(i(c, "parent_id")).getBytes()); break;
                case "url_key": actual = s(c, "url_key"); break;
                case "url_path": actual = s(c, "url_path"); break;
                case "name": actual = s(c, "name"); break;
                default: continue;
            }
            if (!conditionHolds(actual, cond)) return false;
        }
        return true;
    }

    static boolean conditionHolds(String actual, Map<?, ?> cond) {
        if (cond.get("eq") != null && !String.valueOf(cond.get("eq")).equalsIgnoreCase(actual)) return false;
        if (cond.get("in") instanceof List<?> in) {
            boolean any = false;
            for (Object x : in) any |= String.valueOf(x).equalsIgnoreCase(actual);
            if (!any) return false;
        }
        if (cond.get("match") != null) {
            String m = String.valueOf(cond.get("match")).toLowerCase(Locale.ROOT);
            if (actual == null || !actual.toLowerCase(Locale.ROOT).contains(m)) return false;
        }
        return true;
    }

    /** Product search: words of the search text in name or description, filters, sort, one page. */
    Map<String, Object> searchProducts(String search, Map<String, Object> filter, Map<String, Object> sort, int pageSize, int page) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (search != null && !search.isBlank()) {
                String hay = (s(p, "name") + " " + s(p, "description") + " " + s(p, "manufacturer")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : search.toLowerCase(Locale.ROOT).split("\\s+")) all &= hay.contains(w);
                if (!all) continue;
            }
            if (filter != null && !productMatches(p, filter)) continue;
            found.add(p);
        }
        if (sort != null && !sort.isEmpty()) {
            Map.Entry<String, Object> key = sort.entrySet().iterator().next();
            java.util.Comparator<JsonObject> cmp = key.getKey().startsWith("price")
                    ? java.util.Comparator.comparingDouble(Shop::finalPrice)
                    : key.getKey().equals("name") ? java.util.Comparator.comparing(p -> s(p, "name"))
                    : java.util.Comparator.comparingInt(p -> products.indexOf(p));
            if ("DESC".equals(String.valueOf(key.getValue()))) cmp = cmp.reversed();
            found.sort(cmp);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject p : Db.page(found, String.valueOf((page - 1) * pageSize), String.valueOf(pageSize))) items.add(productMap(p));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", items);
        m.put("page_info", pageInfo(pageSize, page, found.size()));
        m.put("total_count", found.size());
        return m;
    }

    private boolean productMatches(JsonObject p, Map<String, Object> filter) {
        for (Map.Entry<String, Object> f : filter.entrySet()) {
            if (!(f.getValue() instanceof Map<?, ?> cond)) continue;
            switch (f.getKey()) {
                case "sku": if (!conditionHolds(s(p, "sku"), cond)) return false; break;
                case "url_key": if (!conditionHolds(s(p, "url_key"), cond)) return false; break;
                case "name": if (!conditionHolds(s(p, "name"), cond)) return false; break;
                case "manufacturer": if (!conditionHolds(String.valueOf(optionValue("manufacturer", s(p, "manufacturer"))), cond)) return false; break;
                case "category_id":
                case "category_uid": {
                    boolean any = false;
                    for (JsonElement c : a(p, "categories")) {
                        String actual = f.getKey().equals("category_id") ? c.getAsString() : s(category(c.getAsInt()), "uid");
                        any |= conditionHolds(actual, cond);
                    }
                    if (!any) return false;
                    break;
                }
                case "price": {
                    double v = finalPrice(p);
                    if (cond.get("from") != null && v < Double.parseDouble(String.valueOf(cond.get("from")))) return false;
                    if (cond.get("to") != null && v > Double.parseDouble(String.valueOf(cond.get("to")))) return false;
                    break;
                }
                default: break;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- carts

    String createCart(String owner) {
        Cart c = new Cart(UUID.randomUUID().toString().replace("-", ""), owner);
        carts.put(c.id, c);
        return c.id;
    }

    /** A live cart; a customer's cart only for that customer. */
    Cart cart(String id, String requester) {
        Cart c = id == null ? null : carts.get(id);
        if (c == null || !c.active) throw new IllegalArgumentException("Could not find a cart with ID \"" + id + "\"");
        if (c.owner != null && !c.owner.equals(requester)) {
            throw new IllegalArgumentException("The current user cannot perform operations on cart \"" + id + "\"");
        }
        return c;
    }

    /** Adds items; unknown SKUs and quantities beyond stock become user errors and are left out. */
    List<Map<String, Object>> addItems(Cart c, List<Map<String, Object>> items) {
        List<Map<String, Object>> errors = new ArrayList<>();
        for (Map<String, Object> item : items) {
            String sku = String.valueOf(item.get("sku"));
            double qty = ((Number) item.get("quantity")).doubleValue();
            JsonObject p = product(sku);
            String uid = null;
            for (Map.Entry<String, Object[]> e : c.items.entrySet()) if (e.getValue()[0].equals(sku)) uid = e.getKey();
            double total = qty + (uid == null ? 0 : (double) c.items.get(uid)[1]);
            if (p == null) {
                errors.add(Map.of("code", "PRODUCT_NOT_FOUND", "message", "Could not find a product with SKU \"" + sku + "\""));
            } else if (qty <= 0) {
                errors.add(Map.of("code", "UNDEFINED", "message", "The product quantity should be greater than 0"));
            } else if (total > i(p, "qty")) {
                errors.add(Map.of("code", "INSUFFICIENT_STOCK", "message", "The requested qty is not available"));
            } else {
                c.items.put(uid == null ? Base64.getEncoder().encodeToString(UUID.randomUUID().toString().substring(0, 8).getBytes()) : uid,
                        new Object[] {s(p, "sku"), total});
            }
        }
        return errors;
    }

    void setQuantity(Cart c, String uid, double qty) {
        Object[] item = c.items.get(uid);
        if (item == null) throw new IllegalArgumentException("Could not find cart item with id: " + uid);
        if (qty <= 0) {
            c.items.remove(uid);
            return;
        }
        if (qty > i(product((String) item[0]), "qty")) throw new IllegalArgumentException("The requested qty is not available");
        item[1] = qty;
    }

    void applyCoupon(Cart c, String code) {
        if (c.items.isEmpty()) throw new IllegalArgumentException("Cart does not contain products.");
        if (c.coupon != null) throw new IllegalArgumentException("A coupon is already applied to the cart. Please remove it to apply another");
        JsonObject coupon = coupon(code);
        if (coupon == null) throw new IllegalArgumentException("The coupon code isn't valid. Verify the code and try again.");
        if (subtotal(c) < d(coupon, "min_subtotal")) throw new IllegalArgumentException("The coupon code \"" + code + "\" isn't valid for this cart.");
        c.coupon = s(coupon, "code");
    }

    JsonObject coupon(String code) {
        for (JsonObject x : objects(a(catalog, "coupons"))) if (s(x, "code").equalsIgnoreCase(code)) return x;
        return null;
    }

    /** Bonus cash applied to a customer's cart: at most the balance and the amount left to pay for goods. */
    String applyBonusCash(Cart c, JsonObject user, double amount, boolean apply) {
        if (user == null) throw new IllegalArgumentException("Sign in to use bonus cash");
        if (!apply) {
            c.bonusCash = 0;
            return "Bonus cash removed";
        }
        if (amount <= 0) throw new IllegalArgumentException("Enter a bonus cash amount");
        if (amount > d(user, "bonusCash")) throw new IllegalArgumentException("You don't have that much bonus cash");
        c.bonusCash = 0;
        if (amount > subtotal(c) - couponDiscount(c)) throw new IllegalArgumentException("Bonus cash can't exceed the order amount");
        c.bonusCash = amount;
        return "Bonus cash applied";
    }

    double subtotal(Cart c) {
        double sum = 0;
        for (Object[] item : c.items.values()) sum += finalPrice(product((String) item[0])) * (double) item[1];
        return Json.money(sum);
    }

    double couponDiscount(Cart c) {
        JsonObject coupon = c.coupon == null ? null : coupon(c.coupon);
        if (coupon == null) return 0;
        double sub = subtotal(c);
        if (sub < d(coupon, "min_subtotal")) return 0;
        double off = coupon.has("percent_off") ? sub * d(coupon, "percent_off") / 100 : d(coupon, "amount_off");
        return Json.money(Math.min(off, sub));
    }

    double shippingAmount(Cart c) {
        if (c.shippingMethod == null) return 0;
        if (subtotal(c) - couponDiscount(c) >= d(db.settings, "freeShippingSubtotal")) return 0;
        return d(c.shippingMethod, "amount");
    }

    JsonObject shippingMethod(String carrier, String method) {
        for (JsonObject m : objects(a(catalog, "shippingMethods"))) {
            if (s(m, "carrier_code").equals(carrier) && s(m, "method_code").equals(method)) return m;
        }
        return null;
    }

    /** The cart with its prices: subtotal, coupon and bonus cash discounts, tax on the discounted goods, shipping, grand total. */
    Map<String, Object> cartMap(Cart c, JsonObject user) {
        double subtotal = subtotal(c), coupon = couponDiscount(c), bonus = Math.min(c.bonusCash, subtotal - coupon);
        double taxable = Json.money(subtotal - coupon - bonus);
        double tax = Json.money(taxable * d(db.settings, "taxRate"));
        double shipping = shippingAmount(c);
        double grand = Json.money(taxable + tax + shipping);
        double regularSavings = 0, earnable = 0, quantity = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Object[]> e : c.items.entrySet()) {
            JsonObject p = product((String) e.getValue()[0]);
            double qty = (double) e.getValue()[1];
            quantity += qty;
            double price = finalPrice(p), row = Json.money(price * qty);
            double itemCoupon = subtotal == 0 ? 0 : Json.money(coupon * row / subtotal);
            regularSavings += (d(p, "price") - price) * qty;
            JsonObject bc = p.has("bonuscash") && p.get("bonuscash").isJsonObject() ? p.getAsJsonObject("bonuscash") : null;
            if (bc != null && i(bc, "trigger_val") > 0) {
                earnable += Math.min((int) (qty / i(bc, "trigger_val")), i(bc, "limit")) * d(bc, "up_coupon_amount");
            }
            Map<String, Object> prices = new LinkedHashMap<>();
            prices.put("price", money(price));
            prices.put("row_total", money(row));
            prices.put("row_total_including_tax", money(row * (1 + d(db.settings, "taxRate"))));
            prices.put("total_item_discount", money(itemCoupon));
            prices.put("discounts", itemCoupon > 0 ? List.of(discount(itemCoupon, c.coupon)) : List.of());
            Map<String, Object> applied = new LinkedHashMap<>();
            applied.put("regular_price", d(p, "price"));
            applied.put("coupon_detail", itemCoupon > 0
                    ? List.of(Map.of("coupon_applied_amount", itemCoupon, "coupon_code", c.coupon, "label", s(coupon(c.coupon), "label"), "type", "cart_rule"))
                    : List.of());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("__typename", "SimpleCartItem");
            item.put("uid", e.getKey());
            item.put("quantity", qty);
            item.put("product", productMap(p));
            item.put("prices", prices);
            item.put("applied_discount_data", applied);
            items.add(item);
        }
        List<Map<String, Object>> discounts = new ArrayList<>();
        if (coupon > 0) discounts.add(discount(coupon, s(coupon(c.coupon), "label")));
        if (bonus > 0) discounts.add(discount(bonus, "Bonus Cash"));
        Map<String, Object> prices = new LinkedHashMap<>();
        prices.put("applied_taxes", tax > 0 ? List.of(Map.of("amount", money(tax), "label", "Sales tax")) : List.of());
        prices.put("discounts", discounts);
        prices.put("gift_options", Map.of("gift_wrapping_for_items", money(0), "gift_wrapping_for_order", money(0), "printed_card", money(0)));
        prices.put("grand_total", money(grand));
        prices.put("subtotal_excluding_tax", money(subtotal));
        prices.put("subtotal_including_tax", money(subtotal + tax));
        prices.put("subtotal_with_discount_excluding_tax", money(taxable));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("email", c.email != null ? c.email : user == null ? null : s(user, "email"));
        m.put("total_quantity", quantity);
        m.put("applied_coupons", c.coupon == null ? null : List.of(Map.of("code", c.coupon)));
        m.put("items", items);
        m.put("prices", prices);
        m.put("selected_payment_method", c.payment == null ? Map.of("code", "", "title", "") : c.payment);
        if (c.shippingAddress != null) {
            Map<String, Object> ship = new LinkedHashMap<>(c.shippingAddress);
            ship.put("__typename", "ShippingCartAddress");
            if (c.shippingMethod != null) {
                ship.put("selected_shipping_method", Map.of("method_title", s(c.shippingMethod, "title"), "amount", money(shipping),
                        "carrier_code", s(c.shippingMethod, "carrier_code"), "method_code", s(c.shippingMethod, "method_code")));
            }
            m.put("shipping_addresses", List.of(ship));
        } else {
            m.put("shipping_addresses", List.of());
        }
        m.put("billing_address", c.billingAddress);
        m.put("applied_reward_points", null);
        m.put("bonuscash_amount", bonus);
        m.put("bonuscash_earnable", earnable);
        m.put("bonuscash_redeemable", user == null ? 0.0 : Json.money(Math.min(d(user, "bonusCash"), subtotal - coupon)));
        m.put("total_savings", money(regularSavings + coupon + bonus));
        return m;
    }

    Map<String, Object> discount(double amount, String label) {
        return Map.of("amount", money(amount), "label", label == null ? "Discount" : label);
    }

    /** A cart address from the app's CartAddressInput, or from a saved customer address. */
    Map<String, Object> address(Map<String, Object> input, Integer customerAddressId, JsonObject user, String typename) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (customerAddressId != null) {
            if (user == null) throw new IllegalArgumentException("Sign in to use a saved address");
            JsonObject saved = null;
            for (JsonObject a : objects(a(user, "addresses"))) if (i(a, "id") == customerAddressId) saved = a;
            if (saved == null) throw new IllegalArgumentException("Could not find an address with ID \"" + customerAddressId + "\"");
            input = new LinkedHashMap<>();
            input.put("firstname", s(saved, "firstname"));
            input.put("lastname", s(saved, "lastname"));
            input.put("street", strings(a(saved, "street")));
            input.put("city", s(saved, "city"));
            input.put("region", s(saved, "region_code"));
            input.put("region_id", i(saved, "region_id"));
            input.put("postcode", s(saved, "postcode"));
            input.put("country_code", s(saved, "country_code"));
            input.put("telephone", s(saved, "telephone"));
        }
        if (input == null) throw new IllegalArgumentException("The address is missing");
        for (String field : new String[] {"firstname", "lastname", "city", "country_code"}) {
            if (input.get(field) == null || String.valueOf(input.get(field)).isBlank()) throw new IllegalArgumentException("Field \"" + field + "\" is required");
        }
        JsonObject region = null;
        Object code = input.get("region_code") != null ? input.get("region_code") : input.get("region");
        for (JsonObject r : objects(a(catalog, "regions"))) {
            if (String.valueOf(code).equalsIgnoreCase(s(r, "code")) || (input.get("region_id") instanceof Number n && n.intValue() == i(r, "id"))) region = r;
        }
        m.put("__typename", typename);
        m.put("firstname", input.get("firstname"));
        m.put("lastname", input.get("lastname"));
        m.put("company", input.get("company"));
        m.put("street", input.get("street") instanceof List<?> l ? l : List.of(String.valueOf(input.get("street"))));
        m.put("city", input.get("city"));
        m.put("postcode", input.get("postcode"));
        m.put("telephone", input.get("telephone"));
        m.put("country", Map.of("code", String.valueOf(input.get("country_code")), "label", String.valueOf(input.get("country_code"))));
        Map<String, Object> reg = new LinkedHashMap<>();
        reg.put("region_id", region == null ? null : i(region, "id"));
        reg.put("code", region == null ? code : s(region, "code"));
        reg.put("label", region == null ? code : s(region, "name"));
        m.put("region", reg);
        return m;
    }

    /** Payment choice: a saved TokenBase card must belong to the customer; PayPal needs its express token. */
    void setPayment(Cart c, Map<String, Object> method, JsonObject user) {
        String code = String.valueOf(method.get("code"));
        Map<String, Object> sel = new LinkedHashMap<>();
        sel.put("code", code);
        sel.put("purchase_order_number", method.get("purchase_order_number"));
        sel.put("tokenbase_save", null);
        sel.put("tokenbase_card_id", null);
        sel.put("tokenbase_data", null);
        if (method.get("tokenbase_data") instanceof Map<?, ?> tb) {
            Object cardId = tb.get("card_id");
            if (cardId != null) {
                Map<String, Object> card = card(user, String.valueOf(cardId));
                if (card == null) throw new IllegalArgumentException("Unable to load card. Please try again.");
                sel.put("tokenbase_card_id", cardId);
                sel.put("tokenbase_data", Map.of("cc_last4", card.get("cc_last4"), "cc_type", card.get("cc_type")));
            } else {
                String[] card = acceptCard(castMap(tb));
                sel.put("tokenbase_data", Map.of("cc_last4", card != null ? card[0] : String.valueOf(tb.get("cc_last4")), "cc_type", String.valueOf(tb.get("cc_type"))));
            }
            sel.put("tokenbase_save", tb.get("save"));
        }
        if (method.get("paypal_express") instanceof Map<?, ?> express) paypalReturn(c, express);
        // Google Pay's token reaches the card gateway as opaque data of its own kind
        boolean googlePay = method.get("tokenbase_data") instanceof Map<?, ?> tb && "COMMON.GOOGLE.INAPP.PAYMENT".equals(pick(castMap(tb), "acceptjs_key", "acceptjsKey"));
        sel.put("title", code.startsWith("paypal") ? "PayPal Express Checkout" : googlePay ? "Google Pay" : "Credit Card");
        c.payment = sel;
    }

    /**
     * Places the order: goods, shipping address and method, billing address, payment and an email are
     * needed. Stock and applied bonus cash are taken; the order waits for payment (no processor here).
     */
    String placeOrder(Cart c, JsonObject user) {
        if (c.items.isEmpty()) throw new IllegalArgumentException("Unable to place order: the cart has no items");
        if (c.shippingAddress == null) throw new IllegalArgumentException("Unable to place order: Some addresses can't be used due to the configurations for specific countries.");
        if (c.shippingMethod == null) throw new IllegalArgumentException("Unable to place order: The shipping method is missing. Select the shipping method and try again.");
        if (c.billingAddress == null) throw new IllegalArgumentException("Unable to place order: Please check the billing address information.");
        if (c.payment == null) throw new IllegalArgumentException("Unable to place order: Enter a valid payment method and try again.");
        if (c.email == null && user == null) throw new IllegalArgumentException("Unable to place order: Guest email for cart is missing.");
        for (Object[] item : c.items.values()) {
            if ((double) item[1] > i(product((String) item[0]), "qty")) throw new IllegalArgumentException("Unable to place order: Not all of your products are available in the requested quantity.");
        }
        Map<String, Object> totals = cartMap(c, user);
        for (Object[] item : c.items.values()) {
            JsonObject p = product((String) item[0]);
            p.addProperty("qty", i(p, "qty") - (int) Math.ceil((double) item[1]));
        }
        if (user != null && c.bonusCash > 0) user.addProperty("bonusCash", Json.money(d(user, "bonusCash") - (double) totals.get("bonuscash_amount")));
        String number = String.format(Locale.US, "%09d", db.sequence.incrementAndGet());
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_number", number);
        order.put("status", "pending_payment");
        order.put("customer", user == null ? c.email : s(user, "username"));
        order.put("cart", totals);
        orders.add(order);
        // The saved card an order is paid with becomes the customer's last used one
        Object cardId = c.payment.get("tokenbase_card_id");
        Map<String, Object> used = user == null || cardId == null ? null : card(user, String.valueOf(cardId));
        if (used != null) {
            for (Map<String, Object> card : cardsOf(user)) card.remove("last_used");
            used.put("last_used", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).toString().replace('T', ' '));
        }
        c.active = false;
        return number;
    }

    String paypalToken(Cart c, String returnUrl, String cancelUrl) {
        if (c.items.isEmpty()) throw new IllegalArgumentException("The cart has no items");
        String token = "EC-" + UUID.randomUUID().toString().replace("-", "").substring(0, 17).toUpperCase(Locale.ROOT);
        paypalCancel.put(token, cancelUrl);
        return token;
    }

    /**
     * PayPal's return: as the commerce server asks PayPal for the express checkout's details, the cart takes the
     * payer's address (shipping and billing) and email where it has none. The token must be one issued here.
     */
    void paypalReturn(Cart c, Map<?, ?> express) {
        JsonObject payer = catalog.getAsJsonObject("paypalPayers").getAsJsonObject(String.valueOf(express.get("payer_id")));
        if (payer == null || !paypalCancel.containsKey(String.valueOf(express.get("token")))) throw new IllegalArgumentException("PayPal gateway has rejected request.");
        Map<String, Object> address = castMap(StubServer.GSON.fromJson(payer, Map.class));
        if (c.shippingAddress == null) c.shippingAddress = address(address, null, null, "ShippingCartAddress");
        if (c.billingAddress == null) c.billingAddress = address(address, null, null, "BillingCartAddress");
        if (c.email == null) c.email = s(payer, "email");
    }

    String paypalCancelUrl(String token) {
        return token == null ? null : paypalCancel.get(token);
    }

    // ---------------------------------------------------------------- saved cards (TokenBase)

    /** The customer's saved cards, starting from the seed's (users[].cards, each kept as createTokenBaseCard keeps a card). */
    List<Map<String, Object>> cardsOf(JsonObject user) {
        return cards.computeIfAbsent(s(user, "username"), k -> StubServer.GSON.fromJson(a(user, "cards"), new TypeToken<ArrayList<Map<String, Object>>>() {}.getType()));
    }

    Map<String, Object> card(JsonObject user, String hash) {
        if (user == null) return null;
        for (Map<String, Object> c : cardsOf(user)) if (c.get("hash").equals(hash)) return c;
        return null;
    }

    /** Saves a card from the Accept.js opaque data the app got on the device (only last four digits and type are kept). */
    Map<String, Object> saveCard(JsonObject user, Map<String, Object> input) {
        Map<String, Object> add = input.get("additional") instanceof Map<?, ?> m ? castMap(m) : Map.of();
        Object opaque = pick(add, "acceptjs_value", "acceptjsValue");
        String[] accepted = acceptCard(add);
        String number = accepted != null ? accepted[0] : String.valueOf(pick(add, "cc_last4", "cc_number", "ccNumber"));
        if (opaque == null && number.equals("null")) throw new IllegalArgumentException("Card data is missing");
        checkExpiry(add);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("hash", UUID.randomUUID().toString().replace("-", ""));
        card.put("method", input.getOrDefault("method", "authnetcim"));
        card.put("active", input.getOrDefault("active", true));
        card.put("cc_last4", number.equals("null") ? "" : number.substring(Math.max(0, number.length() - 4)));
        card.put("cc_type", String.valueOf(pick(add, "cc_type", "ccType")));
        card.put("expires", input.get("expires"));
        card.put("address", input.get("address"));
        boolean first = cardsOf(user).isEmpty();
        card.put("is_default", first || Boolean.TRUE.equals(pick(input, "is_default", "isDefault")));
        cardsOf(user).add(card);
        return card;
    }

    /** An edited card's expiry, type and last four digits, as the card data of the update carries them. */
    void updateCardData(Map<String, Object> card, Map<String, Object> add) {
        checkExpiry(add);
        Object type = pick(add, "cc_type", "ccType");
        if (type != null) card.put("cc_type", String.valueOf(type));
        Object number = pick(add, "cc_number", "ccNumber", "cc_last4");
        if (number != null) card.put("cc_last4", String.valueOf(number).substring(Math.max(0, String.valueOf(number).length() - 4)));
    }

    /** The card's expiry month is 1 to 12 and its year has four digits, as the payment module checks. */
    static void checkExpiry(Map<String, Object> add) {
        Object month = pick(add, "cc_exp_month", "ccExpMonth"), year = pick(add, "cc_exp_year", "ccExpYear");
        if (month != null && !String.valueOf(month).matches("0?[1-9]|1[0-2]")) throw new IllegalArgumentException("Invalid credit card expiration month.");
        if (year != null && !String.valueOf(year).matches("\\d{4}")) throw new IllegalArgumentException("Invalid credit card expiration year.");
    }

    /**
     * The card that Accept's in-app opaque data (key COMMON.ACCEPT.INAPP.PAYMENT) stands for: its last four digits,
     * expiry month and year; null for data of another kind (a wallet's). Accept's data that reads as no card is refused.
     */
    static String[] acceptCard(Map<String, Object> data) {
        if (!"COMMON.ACCEPT.INAPP.PAYMENT".equals(pick(data, "acceptjs_key", "acceptjsKey"))) return null;
        try {
            String[] card = new String(Base64.getDecoder().decode(String.valueOf(pick(data, "acceptjs_value", "acceptjsValue"))), StandardCharsets.UTF_8).split(":");
            if (card.length == 3 && card[0].matches("\\d{4}")) return card;
        } catch (IllegalArgumentException e) {
            // not Base64: no card
        }
        throw new IllegalArgumentException("The payment data is not valid.");
    }

    /** The first present value of a field the app may send under its GraphQL or its Kotlin name. */
    static Object pick(Map<String, Object> m, String... names) {
        for (String n : names) if (m.get(n) != null) return m.get(n);
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) {
        return (T) o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Map<?, ?> m) {
        return (Map<String, Object>) m;
    }
}
