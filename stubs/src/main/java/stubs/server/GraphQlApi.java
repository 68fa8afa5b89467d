package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Year;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Json.*;

/** The shop's GraphQL endpoint (POST /graphql): schema.graphqls executed by graphql-java over {@link Shop}. */
final class GraphQlApi {
    private final Db db;
    private final Shop shop;
    private final GraphQL graphQl;

    GraphQlApi(Db db, Path schemaFile) throws IOException {
        this.db = db;
        this.shop = db.shop;
        TypeResolver byTypename = env -> env.getSchema().getObjectType(String.valueOf(((Map<?, ?>) env.getObject()).get("__typename")));
        RuntimeWiring.Builder w = RuntimeWiring.newRuntimeWiring();
        for (String name : new String[] {"CartAddressInput", "PaymentMethodInput", "TokenBaseCardCreateInput", "TokenBaseCardUpdateInput"}) {
            w.scalar(objectScalar(name));
        }
        for (String name : new String[] {"ProductInterface", "MediaGalleryInterface", "CategoryInterface", "CartItemInterface", "CartAddressInterface"}) {
            w.type(name, t -> t.typeResolver(byTypename));
        }
        w.type("SimpleProduct", t -> t.dataFetcher("reviews", env -> {
            Map<?, ?> product = env.getSource();
            return shop.reviewsPage(String.valueOf(product.get("sku")), env.getArgumentOrDefault("pageSize", 20), env.getArgumentOrDefault("currentPage", 1));
        }));
        w.type("Query", t -> t
                .dataFetcher("cart", env -> shop.cartMap(shop.cart(env.getArgument("cart_id"), owner(env)), user(env)))
                .dataFetcher("categories", env -> {
                    List<Map<String, Object>> all = shop.findCategories(env.getArgument("filters"));
                    int size = env.getArgumentOrDefault("pageSize", 20), page = env.getArgumentOrDefault("currentPage", 1);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("items", Db.page(all, String.valueOf((page - 1) * size), String.valueOf(size)));
                    m.put("page_info", Shop.pageInfo(size, page, all.size()));
                    m.put("total_count", all.size());
                    return m;
                })
                .dataFetcher("categoryList", env -> shop.findCategories(env.getArgument("filters")))
                .dataFetcher("customer", env -> customer(requireUser(env)))
                .dataFetcher("customerPaymentTokens", env -> paymentTokens(requireUser(env)))
                .dataFetcher("country", env -> {
                    List<Map<String, Object>> regions = new ArrayList<>();
                    for (JsonObject r : objects(a(shop.catalog, "regions"))) regions.add(Map.of("id", i(r, "id"), "code", s(r, "code"), "name", s(r, "name")));
                    return "US".equalsIgnoreCase(env.getArgument("id")) ? Map.of("available_regions", regions) : null;
                })
                .dataFetcher("storeConfig", env -> {
                    double standard = d(objects(a(shop.catalog, "shippingMethods")).get(0), "amount");
                    return Map.of("free_shipping_subtotal", d(db.settings, "freeShippingSubtotal"), "shipping_amount", standard);
                })
                .dataFetcher("products", env -> shop.searchProducts(env.getArgument("search"), env.getArgument("filter"),
                        env.getArgument("sort"), env.getArgumentOrDefault("pageSize", 20), env.getArgumentOrDefault("currentPage", 1)))
                .dataFetcher("customAttributeMetadata", env -> {
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (Map<String, Object> attr : env.<List<Map<String, Object>>>getArgument("attributes")) {
                        List<Map<String, Object>> options = new ArrayList<>();
                        for (JsonObject o : objects(a(shop.catalog.getAsJsonObject("attributeOptions"), String.valueOf(attr.get("attribute_code"))))) {
                            options.add(Map.of("value", s(o, "value"), "label", s(o, "label")));
                        }
                        items.add(Map.of("attribute_options", options));
                    }
                    return Map.of("items", items);
                })
                .dataFetcher("productReviewRatingsMetadata", env -> Map.of("items",
                        StubServer.GSON.fromJson(a(shop.catalog, "ratingsMetadata"), new TypeToken<List<Map<String, Object>>>() {}.getType())))
                .dataFetcher("tokenBaseCheckoutConfig", env -> checkoutConfig(env.getArgument("method"))));
        w.type("Mutation", t -> t
                .dataFetcher("runR81", env -> Map.of("r81_response", "OK"))
                .dataFetcher("createEmptyCart", env -> shop.createCart(owner(env)))
                .dataFetcher("addProductsToCart", env -> {
                    Shop.Cart c = shop.cart(env.getArgument("cartId"), owner(env));
                    List<Map<String, Object>> errors = shop.addItems(c, env.getArgument("cartItems"));
                    return Map.of("cart", shop.cartMap(c, user(env)), "user_errors", errors);
                })
                .dataFetcher("updateCartItems", cartInput(env -> (c, in) -> {
                    for (Map<String, Object> item : Shop.<List<Map<String, Object>>>cast(in.get("cart_items"))) {
                        Object uid = item.get("cart_item_uid") != null ? item.get("cart_item_uid") : String.valueOf(item.get("cart_item_id"));
                        shop.setQuantity(c, String.valueOf(uid), ((Number) item.get("quantity")).doubleValue());
                    }
                }))
                .dataFetcher("removeItemFromCart", cartInput(env -> (c, in) -> shop.setQuantity(c,
                        String.valueOf(in.get("cart_item_uid") != null ? in.get("cart_item_uid") : in.get("cart_item_id")), 0)))
                .dataFetcher("applyCouponToCart", cartInput(env -> (c, in) -> shop.applyCoupon(c, String.valueOf(in.get("coupon_code")))))
                .dataFetcher("removeCouponFromCart", cartInput(env -> (c, in) -> c.coupon = null))
                .dataFetcher("applyBonusCash", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    Shop.Cart c = shop.cart(String.valueOf(in.get("masked_cart_id")), owner(env));
                    try {
                        String msg = shop.applyBonusCash(c, user(env), Double.parseDouble(String.valueOf(in.get("bonuscash_amount"))),
                                Boolean.TRUE.equals(in.get("apply_bonuscash")));
                        return Map.of("success", true, "message", msg);
                    } catch (IllegalArgumentException e) {
                        return Map.of("success", false, "message", String.valueOf(e.getMessage()));
                    }
                })
                .dataFetcher("setShippingAddressesOnCart", cartInput(env -> (c, in) -> {
                    Map<String, Object> first = Shop.<List<Map<String, Object>>>cast(in.get("shipping_addresses")).get(0);
                    c.shippingAddress = shop.address(Shop.cast(first.get("address")), (Integer) first.get("customer_address_id"), user(env), "ShippingCartAddress");
                    c.shippingMethod = null;
                }))
                .dataFetcher("setBillingAddressOnCart", cartInput(env -> (c, in) -> {
                    Map<String, Object> billing = Shop.cast(in.get("billing_address"));
                    if (Boolean.TRUE.equals(billing.get("same_as_shipping"))) {
                        if (c.shippingAddress == null) throw new IllegalArgumentException("The shipping address is missing. Set the address and try again.");
                        c.billingAddress = new LinkedHashMap<>(c.shippingAddress);
                        c.billingAddress.remove("selected_shipping_method");
                        c.billingAddress.put("__typename", "BillingCartAddress");
                    } else {
                        c.billingAddress = shop.address(Shop.cast(billing.get("address")), (Integer) billing.get("customer_address_id"), user(env), "BillingCartAddress");
                    }
                }))
                .dataFetcher("setShippingMethodsOnCart", cartInput(env -> (c, in) -> {
                    Map<String, Object> m = Shop.<List<Map<String, Object>>>cast(in.get("shipping_methods")).get(0);
                    if (c.shippingAddress == null) throw new IllegalArgumentException("The shipping address is missing. Set the address and try again.");
                    JsonObject method = shop.shippingMethod(String.valueOf(m.get("carrier_code")), String.valueOf(m.get("method_code")));
                    if (method == null) throw new IllegalArgumentException("Carrier with such method not found: " + m.get("carrier_code") + ", " + m.get("method_code"));
                    c.shippingMethod = method;
                }))
                .dataFetcher("setPaymentMethodOnCart", cartInput(env -> (c, in) -> shop.setPayment(c, Shop.cast(in.get("payment_method")), user(env))))
                .dataFetcher("setGuestEmailOnCart", cartInput(env -> (c, in) -> {
                    String email = String.valueOf(in.get("email"));
                    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new IllegalArgumentException("Invalid email format");
                    c.email = email;
                }))
                .dataFetcher("placeOrder", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    Shop.Cart c = shop.cart(String.valueOf(in.get("cart_id")), owner(env));
                    return Map.of("order", Map.of("order_number", shop.placeOrder(c, user(env))));
                })
                .dataFetcher("createPaypalExpressToken", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    Shop.Cart c = shop.cart(String.valueOf(in.get("cart_id")), owner(env));
                    Map<String, Object> urls = Shop.cast(in.get("urls"));
                    String token = shop.paypalToken(c, String.valueOf(urls.get("return_url")), String.valueOf(urls.get("cancel_url")));
                    String start = StubServer.baseUrl() + "paypal/express?token=" + token;
                    return Map.of("token", token, "paypal_urls", Map.of("start", start, "edit", start));
                })
                .dataFetcher("createProductReview", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    return Map.of("review", shop.addReview(String.valueOf(in.get("sku")), String.valueOf(in.get("nickname")),
                            String.valueOf(in.get("summary")), String.valueOf(in.get("text")), Shop.cast(in.get("ratings"))));
                })
                .dataFetcher("deletePaymentToken", env -> {
                    JsonObject u = requireUser(env);
                    boolean removed = shop.cardsOf(u).removeIf(card -> card.get("hash").equals(env.getArgument("public_hash")));
                    if (!removed) throw new IllegalArgumentException("We can't find a payment token with that public hash.");
                    return Map.of("result", true, "customerPaymentTokens", paymentTokens(u));
                })
                .dataFetcher("createTokenBaseCard", env -> shop.saveCard(requireUser(env), env.getArgument("input")))
                .dataFetcher("updateTokenBaseCard", env -> {
                    Map<String, Object> in = env.getArgument("input");
                    Map<String, Object> card = shop.card(requireUser(env), String.valueOf(in.get("hash")));
                    if (card == null) throw new IllegalArgumentException("Unable to load card. Please try again.");
                    for (String k : new String[] {"active", "expires", "address"}) if (in.containsKey(k)) card.put(k, in.get(k));
                    shop.updateCardData(card, in.get("additional") instanceof Map<?, ?> m ? Shop.castMap(m) : Map.of());
                    if (Boolean.TRUE.equals(Shop.pick(in, "is_default", "isDefault"))) {
                        for (Map<String, Object> other : shop.cardsOf(requireUser(env))) other.put("is_default", other == card);
                    }
                    return card;
                }));
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(Files.readString(schemaFile)), w.build());
        // errors carry the rule's own message, as the real shop's do
        this.graphQl = GraphQL.newGraphQL(schema).defaultDataFetcherExceptionHandler(params -> {
            Throwable e = params.getException();
            return java.util.concurrent.CompletableFuture.completedFuture(graphql.execution.DataFetcherExceptionHandlerResult.newResult()
                    .error(graphql.GraphqlErrorBuilder.newError(params.getDataFetchingEnvironment()).message(String.valueOf(e.getMessage())).build())
                    .build());
        }).build();
    }

    /** Runs one POSTed operation {query, operationName, variables}; the user comes from the bearer token, if any. */
    JsonObject execute(Req req) {
        Map<String, Object> variables = req.body.has("variables") && req.body.get("variables").isJsonObject()
                ? StubServer.GSON.fromJson(req.body.get("variables"), new TypeToken<Map<String, Object>>() {}.getType())
                : Map.of();
        normalizeNumbers(variables);
        String token = req.token();
        JsonObject user = token == null ? null : db.session(token).user;
        ExecutionInput.Builder in = ExecutionInput.newExecutionInput()
                .query(s(req.body, "query"))
                .operationName(s(req.body, "operationName"))
                .variables(variables);
        if (user != null) in.graphQLContext(b -> b.of("user", user));
        ExecutionResult result = graphQl.execute(in.build());
        return StubServer.GSON.toJsonTree(result.toSpecification()).getAsJsonObject();
    }

    /** Gson reads every JSON number as a Double; whole numbers become Integers so Int inputs keep working. */
    @SuppressWarnings("unchecked")
    private static Object normalizeNumbers(Object v) {
        if (v instanceof Map<?, ?> m) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) m).entrySet()) e.setValue(normalizeNumbers(e.getValue()));
        } else if (v instanceof List<?> l) {
            List<Object> list = (List<Object>) l;
            for (int k = 0; k < list.size(); k++) list.set(k, normalizeNumbers(list.get(k)));
        } else if (v instanceof Double d && d == Math.rint(d) && Math.abs(d) < Integer.MAX_VALUE) {
            return d.intValue();
        }
        return v;
    }

    private static JsonObject user(DataFetchingEnvironment env) {
        GraphQLContext ctx = env.getGraphQlContext();
        return ctx.get("user");
    }

    private static String owner(DataFetchingEnvironment env) {
        JsonObject u = user(env);
        return u == null ? null : s(u, "username");
    }

    private static JsonObject requireUser(DataFetchingEnvironment env) {
        JsonObject u = user(env);
        if (u == null) throw new IllegalStateException("The current customer isn't authorized.");
        return u;
    }

    interface CartChange {
        void apply(Shop.Cart cart, Map<String, Object> input);
    }

    /** A mutation that takes input{cart_id, ...}, changes the cart and answers {cart}. */
    private DataFetcher<Object> cartInput(java.util.function.Function<DataFetchingEnvironment, CartChange> change) {
        return env -> {
            Map<String, Object> in = env.getArgument("input");
            Shop.Cart c = shop.cart(String.valueOf(in.get("cart_id")), owner(env));
            change.apply(env).apply(c, in);
            return Map.of("cart", shop.cartMap(c, user(env)));
        };
    }

    private Map<String, Object> customer(JsonObject u) {
        List<Map<String, Object>> addresses = new ArrayList<>();
        for (JsonObject a : objects(a(u, "addresses"))) {
            Map<String, Object> m = StubServer.GSON.fromJson(a, new TypeToken<Map<String, Object>>() {}.getType());
            normalizeNumbers(m);
            m.put("region", Map.of("region_id", i(a, "region_id"), "region_code", s(a, "region_code"), "region", s(a, "region")));
            addresses.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("firstname", s(u, "firstName"));
        m.put("lastname", s(u, "lastName"));
        m.put("email", s(u, "email"));
        m.put("addresses", addresses);
        m.put("reward_points", Map.of("balance", Map.of("money", shop.money(d(u, "bonusCash")), "points", (double) i(u, "points"))));
        return m;
    }

    private Map<String, Object> paymentTokens(JsonObject u) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> card : shop.cardsOf(u)) {
            if (Boolean.FALSE.equals(card.get("active"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("details", StubServer.GSON.toJson(Map.of("type", card.get("cc_type"), "maskedCC", card.get("cc_last4"),
                    "expirationDate", String.valueOf(card.get("expires")))));
            m.put("payment_method_code", card.get("method"));
            m.put("public_hash", card.get("hash"));
            m.put("hash", card.get("hash"));
            m.put("is_default", card.get("is_default"));
            m.put("type", "card");
            m.put("billing_address", card.get("address") instanceof Map<?, ?> a ? billingJson(Shop.castMap(a)) : null);
            m.put("is_last_used", card.get("last_used") != null);
            m.put("last_used_timestamp", card.get("last_used"));
            items.add(m);
        }
        return Map.of("items", items);
    }

    /** A saved card's billing address as the JSON text TokenBase keeps (street lines joined by newlines). */
    private static String billingJson(Map<String, Object> a) {
        Map<String, Object> region = a.get("region") instanceof Map<?, ?> r ? Shop.castMap(r) : Map.of();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("firstname", a.get("firstname"));
        m.put("lastname", a.get("lastname"));
        m.put("company", a.get("company") == null ? "" : a.get("company"));
        m.put("street", a.get("street") instanceof List<?> l ? String.join("\n", l.stream().map(String::valueOf).toList()) : String.valueOf(a.get("street")));
        m.put("city", a.get("city"));
        m.put("postcode", a.get("postcode"));
        m.put("telephone", a.get("telephone") == null ? "" : a.get("telephone"));
        m.put("country_id", "US");
        m.put("region", region.get("region"));
        m.put("region_code", region.get("region_code"));
        m.put("region_id", region.get("region_id") instanceof Number n ? n.intValue() : 0);
        return StubServer.GSON.toJson(m);
    }

    private Map<String, Object> checkoutConfig(String method) {
        List<Map<String, Object>> months = new ArrayList<>(), years = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(Map.of("key", String.valueOf(m), "value", String.format(Locale.US, "%02d", m)));
        int year = Year.now().getValue();
        for (int y = year; y < year + 10; y++) years.add(Map.of("key", String.valueOf(y), "value", String.valueOf(y)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("method", method);
        m.put("apiLoginId", "stub-api-login");
        m.put("clientKey", "stub-client-key");
        m.put("sandbox", true);
        m.put("canSaveCard", true);
        m.put("canStoreBin", false);
        m.put("defaultSaveCard", false);
        m.put("forceSaveCard", false);
        m.put("hasVerification", true);
        m.put("requireCcv", true);
        m.put("isCcDetectionEnabled", true);
        m.put("useVault", true);
        m.put("availableTypes", List.of(Map.of("key", "VI", "value", "Visa"), Map.of("key", "MC", "value", "MasterCard"),
                Map.of("key", "AE", "value", "American Express"), Map.of("key", "DI", "value", "Discover")));
        m.put("achAccountTypes", List.of());
        m.put("months", months);
        m.put("years", years);
        m.put("achImage", null);
        m.put("cvvImageUrl", null);
        m.put("logoImage", null);
        return m;
    }

    private static Object literal(Value<?> v, CoercedVariables vars) {
        if (v instanceof graphql.language.ObjectValue o) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (graphql.language.ObjectField f : o.getObjectFields()) m.put(f.getName(), literal(f.getValue(), vars));
            return m;
        }
        if (v instanceof graphql.language.ArrayValue a) {
            List<Object> l = new ArrayList<>();
            for (Value<?> x : a.getValues()) l.add(literal(x, vars));
            return l;
        }
        if (v instanceof graphql.language.StringValue x) return x.getValue();
        if (v instanceof graphql.language.IntValue x) return x.getValue().intValue();
        if (v instanceof graphql.language.FloatValue x) return x.getValue().doubleValue();
        if (v instanceof graphql.language.BooleanValue x) return x.isValue();
        if (v instanceof graphql.language.EnumValue x) return x.getName();
        if (v instanceof graphql.language.VariableReference x) return vars.get(x.getName());
        return null;
    }

    /** A scalar that carries an input object through as a map (variables) or from a literal. */
    private static GraphQLScalarType objectScalar(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object dataFetcherResult, GraphQLContext context, Locale locale) {
                return dataFetcherResult;
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale) {
                return input;
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) {
                return literal(input, variables);
            }
        }).build();
    }
}
