package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The stand-in server's rules, through its HTTP routes as the app's clients call them. */
public class StubServerTest {
    private static final HttpClient http = HttpClient.newHttpClient();
    private static String base;

    @BeforeClass
    public static void startServer() {
        StubServer.start(0);
        base = StubServer.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static HttpResponse<String> send(String method, String path, String json, String... headers) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) b.header("Content-Type", "application/json");
        for (int i = 0; i < headers.length; i += 2) b.header(headers[i], headers[i + 1]);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private static String signIn(String user, String password) throws Exception {
        String basic = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> r = send("POST", "digital/account/authenticate/user-secure", null, "Authorization", basic);
        return r.statusCode() == 200 ? json(r).getAsJsonObject("Data").get("serviceToken").getAsString() : null;
    }

    private static JsonObject graphQl(String query, String token) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        HttpResponse<String> r = token == null ? send("POST", "graphql", body.toString())
                : send("POST", "graphql", body.toString(), "Authorization", "Bearer " + token);
        JsonObject out = json(r);
        assertFalse(r.body(), out.has("errors"));
        return out.getAsJsonObject("data");
    }

    @Test
    public void signInChecksThePassword() throws Exception {
        String basic = "Basic " + Base64.getEncoder().encodeToString("jane@example.com:wrong".getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> refused = send("POST", "digital/account/authenticate/user-secure", null, "Authorization", basic);
        assertEquals(401, refused.statusCode());
        assertEquals("INVALID_CREDENTIALS", json(refused).get("ErrCde").getAsString());

        String token = signIn("jane@example.com", "Secret123");
        HttpResponse<String> info = send("POST", "digital/account/user-info", "{\"casTgt\":\"" + token + "\"}");
        assertEquals("G-1001", json(info).getAsJsonObject("Data").get("GUID").getAsString());
        assertEquals(401, send("POST", "digital/account/user-info", "{\"casTgt\":\"forged\"}").statusCode());
    }

    @Test
    public void storesComeNearestFirstWithinTheRadius() throws Exception {
        JsonArray stores = json(send("GET", "services/ext/v2/stores/getStores?latitude=40.7681&longitude=-73.9819&radius=50&count=10", null))
                .getAsJsonObject("Data").getAsJsonArray("stores");
        List<Integer> numbers = new ArrayList<>();
        double last = -1;
        for (JsonElement e : stores) {
            numbers.add(e.getAsJsonObject().get("storeNumber").getAsInt());
            double miles = e.getAsJsonObject().get("milesFromCenter").getAsDouble();
            assertTrue(miles >= last);
            last = miles;
        }
        assertEquals(List.of(102, 101, 103), numbers);

        JsonArray byZip = json(send("GET", "services/ext/v2/stores/getStores?address=90012&radius=10&pharmacyOnly=true", null))
                .getAsJsonObject("Data").getAsJsonArray("stores");
        assertEquals(1, byZip.size());
        assertEquals(201, byZip.get(0).getAsJsonObject().get("storeNumber").getAsInt());
    }

    @Test
    public void cartTotalsFollowItemsCouponTaxAndShipping() throws Exception {
        String id = graphQl("mutation { createEmptyCart }", null).get("createEmptyCart").getAsString();
        JsonObject added = graphQl("mutation { addProductsToCart(cartId: \"" + id + "\", cartItems: [{sku: \"VP-MULTI-100\", quantity: 2},"
                + " {sku: \"GLOW-CREAM-50\", quantity: 1}, {sku: \"VP-OMEGA-180\", quantity: 9}]) { cart { total_quantity } user_errors { code } } }", null)
                .getAsJsonObject("addProductsToCart");
        assertEquals(3.0, added.getAsJsonObject("cart").get("total_quantity").getAsDouble(), 0);
        assertEquals("INSUFFICIENT_STOCK", added.getAsJsonArray("user_errors").get(0).getAsJsonObject().get("code").getAsString());
        graphQl("mutation { applyCouponToCart(input: {cart_id: \"" + id + "\", coupon_code: \"SAVE10\"}) { cart { id } } }", null);
        graphQl("mutation { setShippingAddressesOnCart(input: {cart_id: \"" + id + "\", shipping_addresses: [{address: {firstname: \"A\","
                + " lastname: \"B\", street: [\"1 Main\"], city: \"Hoboken\", region: \"NJ\", postcode: \"07030\", country_code: \"US\"}}]}) { cart { id } } }", null);
        JsonObject prices = graphQl("mutation { setShippingMethodsOnCart(input: {cart_id: \"" + id + "\", shipping_methods: [{carrier_code: \"flatrate\","
                + " method_code: \"flatrate\"}]}) { cart { prices { subtotal_excluding_tax { value } grand_total { value }"
                + " applied_taxes { amount { value } } discounts { amount { value } } } } } }", null)
                .getAsJsonObject("setShippingMethodsOnCart").getAsJsonObject("cart").getAsJsonObject("prices");
        assertEquals(33.47, prices.getAsJsonObject("subtotal_excluding_tax").get("value").getAsDouble(), 0.001);
        assertEquals(3.35, prices.getAsJsonArray("discounts").get(0).getAsJsonObject().getAsJsonObject("amount").get("value").getAsDouble(), 0.001);
        assertEquals(2.11, prices.getAsJsonArray("applied_taxes").get(0).getAsJsonObject().getAsJsonObject("amount").get("value").getAsDouble(), 0.001);
        // 33.47 - 3.35 + 2.11 tax + 5.99 shipping (under the free-shipping subtotal)
        assertEquals(38.22, prices.getAsJsonObject("grand_total").get("value").getAsDouble(), 0.001);
    }

    @Test
    public void clippingAnOfferMarksItClipped() throws Exception {
        String[] auth = {"Authorization", "Bearer " + signIn("jane@example.com", "Secret123"), "x-auth-token", "L2C-1001"};
        assertFalse(send("GET", "loyalty/digital-offers/user/offers/clipped", null, auth).body().contains("\"mdid\":5002"));
        JsonObject clip = json(send("POST", "loyalty/digital-offers/user/offers/clip", "{\"id\":\"5002\"}", auth)).getAsJsonObject("Data");
        assertTrue(clip.get("clipped").getAsBoolean());
        JsonArray clipped = json(send("GET", "loyalty/digital-offers/user/offers/clipped", null, auth)).getAsJsonArray("Data");
        assertEquals(5002, clipped.get(0).getAsJsonObject().get("mdid").getAsLong());
        assertEquals(404, send("POST", "loyalty/digital-offers/user/offers/clip", "{\"id\":\"1\"}", auth).statusCode());
    }

    @Test
    public void pointsConvertInWholeThousands() throws Exception {
        String token = signIn("jane@example.com", "Secret123");
        JsonObject done = json(send("POST", "loyalty/rewards/points/conversion",
                "{\"serviceToken\":\"" + token + "\",\"rewardsPoints\":2750,\"sourceChannel\":\"APP\"}")).getAsJsonObject("Data");
        assertEquals(2000, done.get("convertedRewardsPoints").getAsInt());
        assertEquals(4.0, done.get("convertedBonusCash").getAsDouble(), 0);
        assertEquals(750, done.get("currentRewardsPoints").getAsInt());
        HttpResponse<String> refused = send("POST", "loyalty/rewards/points/conversion",
                "{\"serviceToken\":\"" + token + "\",\"rewardsPoints\":750,\"sourceChannel\":\"APP\"}");
        assertEquals(400, refused.statusCode());
        assertEquals("INSUFFICIENT_POINTS", json(refused).get("ErrCde").getAsString());
    }
}
