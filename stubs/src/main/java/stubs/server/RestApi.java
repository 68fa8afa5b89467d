package stubs.server;

import app.startup2.StartupDetailsResponse;
import com.eldenex.core.featureflag.domain.model.FeatureFlag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static stubs.server.Json.*;

/**
 * The REST routes of the app's Retrofit services (main, config, coupon, offers, mobile, home, RA and
 * sign-up clients all reach the same host). Paths are matched without leading/trailing slashes and
 * without case; each answers in the envelope the app's client reads.
 */
final class RestApi {
    interface Handler {
        JsonElement handle(Req req);
    }

    private final Db db;
    private final Map<String, Handler> routes = new HashMap<>();
    /**
     * The security questions an account can choose (code to text); a user's "securityQuestion" names one. The sign-up
     * forms show them in four groups, one dropdown a group: Qn is in group (n - 1) % 4 + 1.
     */
    private static final Map<String, String> SECURITY_QUESTIONS = new LinkedHashMap<>();
    static {
        SECURITY_QUESTIONS.put("Q1", "What was the name of your first pet?");
        SECURITY_QUESTIONS.put("Q2", "In what city were you born?");
        SECURITY_QUESTIONS.put("Q3", "What is your mother's maiden name?");
        SECURITY_QUESTIONS.put("Q4", "What was the make of your first car?");
        SECURITY_QUESTIONS.put("Q5", "What was the name of your elementary school?");
        SECURITY_QUESTIONS.put("Q6", "In what city did your parents meet?");
        SECURITY_QUESTIONS.put("Q7", "What is your oldest sibling's middle name?");
        SECURITY_QUESTIONS.put("Q8", "What was your childhood nickname?");
        SECURITY_QUESTIONS.put("Q9", "What was the name of your favorite teacher?");
        SECURITY_QUESTIONS.put("Q10", "What street did you grow up on?");
        SECURITY_QUESTIONS.put("Q11", "What was your first job?");
        SECURITY_QUESTIONS.put("Q12", "What is your favorite book?");
    }

    private static int questionGroup(String code) {
        return (Integer.parseInt(code.substring(1)) - 1) % 4 + 1;
    }

    RestApi(Db db) {
        this.db = db;
        accounts();
        push();
        storesRoutes();
        pharmacy();
        CareReminders.register(this, db);
        rewards();
        coupons();
        content();
        flyers();
        legacySignup();
    }

    void on(String method, String path, Handler h) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), h);
    }

    StubServer.Resp handle(Req req) {
        Handler h = routes.get(req.method + " " + req.path.toLowerCase(Locale.ROOT));
        if (h == null) throw new ApiError(404, "NOT_FOUND", "No route " + req.method + " /" + req.path);
        return new StubServer.Resp(200, h.handle(req));
    }

    // ---------------------------------------------------------------- envelopes

    /** The common envelope ("Data"/"Status"/"ErrCde"/"ErrMsg"/"ErrMsgDtl") of the digital, loyalty and pharmacy services. */
    static JsonObject ok(Object data) {
        return obj("Data", data, "Status", "SUCCESS", "ErrCde", null, "ErrMsg", null, "ErrMsgDtl", null);
    }

    /** The push (AJO) services' envelope. */
    static JsonObject ajo(Object data) {
        return obj("data", data, "responseStatus", obj("status", "SUCCESS", "messages", obj("message", new JsonArray())));
    }

    /** The bonus-cash summary's envelope. */
    static JsonObject loyalty(Object data) {
        return obj("Data", data, "ResponseStatus", obj("Status", "SUCCESS", "Message", obj("code", "0", "text", "OK")));
    }

    /** An error in every envelope form at once, so whichever client reads it sees the code and message. */
    static JsonObject error(ApiError e) {
        JsonObject message = obj("code", e.code, "text", e.getMessage());
        JsonArray list = new JsonArray();
        list.add(message);
        return obj("Data", null, "Status", "ERROR", "ErrCde", e.code, "ErrMsg", e.getMessage(), "ErrMsgDtl", null,
                "message", e.getMessage(), "responseStatus", obj("status", "FAILURE", "messages", obj("message", list)),
                "ResponseStatus", obj("Status", "FAILURE", "Message", message));
    }

    private static String required(Req req, String field) {
        String v = req.field(field);
        if (v == null || v.isBlank()) throw new ApiError(400, "MISSING_FIELD", field + " is required");
        return v;
    }

    /**
     * The start-up details, written through the app's own response class (Gson takes its annotated names): the seed's
     * update prompt, urls and flags; the care program's flag (the one feature key that ends in "Care") is on with the seed's "care".
     */
    private static JsonElement startupDetails(JsonObject seed) {
        Map<String, Boolean> flags = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("enabledFeatures").entrySet()) flags.put(f.getKey(), f.getValue().getAsBoolean());
        for (FeatureFlag f : FeatureFlag.values()) {
            if (f.getId().endsWith("Care")) flags.put(f.getId(), seed.get("care").getAsBoolean());
        }
        return StubServer.GSON.toJsonTree(new StartupDetailsResponse(s(seed, "appDisabled"), s(seed, "chatWithPharmacistUrl"),
                s(seed, "chatWithPharmacistOffHoursUrl"), List.of(), flags));
    }

    // ---------------------------------------------------------------- accounts and sessions

    private void accounts() {
        on("GET", "digital/mobile/startup-details", req -> ok(startupDetails(db.seed.getAsJsonObject("startup"))));
        on("POST", "digital/account/authenticate/user-secure", req -> ok(db.sessionJson(db.signIn(req.header("Authorization")))));
        on("POST", "digital/account/refresh-token", req -> ok(db.sessionJson(db.refresh(req.token()))));
        on("POST", "digital/account/signout", req -> {
            db.signOut(req.token());
            return ok(obj("LoggedOut", "true"));
        });
        on("POST", "digital/account/user-info", req -> {
            JsonObject u = db.session(req.token()).user;
            return ok(obj("UserName", s(u, "username"), "UserID", s(u, "userId"), "GUID", s(u, "guid"), "FirstName", s(u, "firstName"),
                    "LastName", s(u, "lastName"), "Address1", s(u, "address1"), "Address2", s(u, "address2"), "City", s(u, "city"),
                    "State", s(u, "state"), "ZipCodePrefix", s(u, "zip"), "Country", "US", "PhoneNumber", s(u, "phone"),
                    "EmailAddress", s(u, "email"), "WellnessOriginalCardNumber", s(u, "wellnessCustomerNumber"),
                    "Load2cardToken", s(u, "load2cardToken")));
        });
        on("GET", "digital/account/exists", req -> ok(obj("accountExists", db.userByName(required(req, "username")) != null)));
        on("POST", "digital/account/basic/signup", req -> {
            JsonObject u = db.createUser(required(req, "emailAddress"), req.field("password"), req.field("firstName"), req.field("lastName"), null);
            return ok(db.sessionJson(db.openSession(u)));
        });
        on("POST", "digital/account/basic/signup/wellness", req -> {
            JsonObject u = db.user(req);
            u.addProperty("phone", required(req, "phoneNumber"));
            u.addProperty("wellness", true);
            if (s(u, "wellnessCustomerNumber") == null) u.addProperty("wellnessCustomerNumber", db.nextNumber("W-"));
            // The enrolled account gets a new session (the app waits for a session other than the one it enrolled with).
            JsonObject out = db.sessionJson(db.openSession(u));
            out.addProperty("verificationRequired", "N");
            out.add("emailAddress", arr(List.of(s(u, "email"))));
            out.addProperty("phoneNumber", s(u, "phone"));
            out.addProperty("emailSent", false);
            return ok(out);
        });
        on("POST", "digital/account/pharmacy/signup", req -> {
            JsonObject u = db.user(req);
            JsonObject rx = null;
            for (JsonObject x : db.prescriptions) if (String.valueOf(l(x, "rxNumber")).equals(required(req, "scriptNumber"))) rx = x;
            if (rx == null) throw new ApiError(400, "RX_NOT_FOUND", "We could not find a prescription with that number");
            for (JsonObject other : db.users) {
                if (other != u && s(rx, "owner").equals(s(other, "customerId"))) throw new ApiError(409, "PHARMACY_ACCOUNT_EXISTS", "This pharmacy profile is already linked to an account");
            }
            u.addProperty("customerId", s(rx, "owner"));
            u.addProperty("pharmacy", true);
            // The connected account gets a new session (the app waits for a session other than the one it connected with).
            return ok(db.sessionJson(db.openSession(u)));
        });
        on("POST", "digital/account/pharmacy/signup/verification-options", req -> {
            for (JsonObject u : db.users) {
                if (required(req, "lastName").equalsIgnoreCase(s(u, "lastName")) && required(req, "dateOfBirth").equals(s(u, "dateOfBirth"))) {
                    return ok(obj("userName", s(u, "username"), "guid", s(u, "guid"), "emailAddress", arr(List.of(s(u, "email"))), "phoneNumber", s(u, "phone")));
                }
            }
            throw new ApiError(404, "NO_MATCH", "We could not find a matching pharmacy customer");
        });
        on("POST", "digital/account/password/reset/verification-options", req -> {
            JsonObject u = db.userByName(required(req, "username"));
            if (u == null) throw new ApiError(404, "USER_NOT_FOUND", "We could not find an account with that username");
            return ok(obj("guid", s(u, "guid"), "emailAddress", arr(List.of(s(u, "email"))), "phoneNumber", s(u, "phone"), "userName", s(u, "username")));
        });
        on("POST", "digital/account/verification/initiation", req -> {
            JsonObject u = userByGuid(required(req, "guid"));
            String code = String.format(Locale.US, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            db.verificationCodes.put(s(u, "guid"), code);
            System.out.println("[stub server] verification code for " + s(u, "username") + " (" + req.field("contact") + "): " + code);
            return ok(obj("guid", s(u, "guid"), "successFlag", "Y"));
        });
        on("POST", "digital/account/verification", req -> {
            JsonObject u = userByGuid(required(req, "guid"));
            String expected = db.verificationCodes.get(s(u, "guid"));
            if (expected == null || !expected.equals(req.field("code"))) throw new ApiError(400, "INVALID_CODE", "The code you entered is not correct");
            db.verificationCodes.remove(s(u, "guid"));
            return ok(db.sessionJson(db.openSession(u)));
        });
        on("POST", "digital/account/password/reset", req -> {
            if (req.field("newPassword") == null) {
                // account recovery form: the reset starts by the user's e-mail or username
                JsonObject u = db.userByName(req.field("username") != null ? req.field("username") : req.field("emailAddress"));
                if (u == null) throw new ApiError(404, "USER_NOT_FOUND", "We could not find an account with those details");
                String question = s(u, "securityQuestion");
                if (question != null) {
                    // the account has a security question: it is asked first, and the reset starts only on its answer
                    if (req.field("securityAnswer") == null) return ok(obj("securityQuestions", obj(question, SECURITY_QUESTIONS.get(question))));
                    if (!question.equals(req.field("securityQuestionCode")) || !req.field("securityAnswer").trim().equalsIgnoreCase(s(u, "securityAnswer"))) {
                        throw new ApiError(400, "INVALID_ANSWER", "The answer to the security question is not correct");
                    }
                }
                // the reset is sent: a one-time code to the account's e-mail address, which the verification route checks
                String code = String.format(Locale.US, "%06d", ThreadLocalRandom.current().nextInt(1_000_000));
                db.verificationCodes.put(s(u, "guid"), code);
                System.out.println("[stub server] password reset code for " + s(u, "username") + " (" + s(u, "email") + "): " + code);
                return ok(obj("userName", s(u, "username"), "successFlag", "Y", "securityQuestions", null));
            }
            Db.Session s = db.session(required(req, "securityToken"));
            if (!s.user.equals(db.userByName(required(req, "username")))) throw new ApiError(403, "TOKEN_MISMATCH", "The reset was not verified for this account");
            if (!req.field("newPassword").equals(req.field("confirmPassword"))) throw new ApiError(400, "PASSWORD_MISMATCH", "The passwords do not match");
            if (req.field("newPassword").length() < 8) throw new ApiError(400, "INVALID_PASSWORD", "Password must have at least 8 characters");
            s.user.addProperty("password", req.field("newPassword"));
            db.signOut(s.token);
            JsonObject out = db.sessionJson(db.openSession(s.user));
            out.addProperty("successFlag", "Y");
            return ok(out);
        });
        on("POST", "digital/account/username", req -> {
            for (JsonObject u : db.users) {
                if (String.valueOf(req.field("emailAddress")).equalsIgnoreCase(s(u, "email"))) return ok(obj("userName", s(u, "username"), "successFlag", "Y"));
            }
            throw new ApiError(404, "USER_NOT_FOUND", "We could not find an account with that e-mail address");
        });
        on("GET", "digital/account/user-security-questions", req -> {
            List<Object> questions = new ArrayList<>();
            // read as AccountEntry (questionNumber = its group, questionId, questionText = its question)
            SECURITY_QUESTIONS.forEach((code, question) -> questions.add(obj("questionNumber", questionGroup(code), "questionId", code, "questionText", question)));
            return ok(arr(questions));
        });
        on("DELETE", "digital/account/web", req -> {
            JsonObject u = db.session(req.token()).user;
            db.users.remove(u);
            db.sessions.values().removeIf(s -> s.user == u);
            return ok(obj("deleted", true));
        });
        on("POST", "loyalty/digital-offers/vendor-token/phone-number", req -> {
            String phone = required(req, "phoneNumber").replaceAll("\\D", "");
            for (JsonObject u : db.users) {
                if (phone.equals(s(u, "phone"))) return ok(obj("load2cardtoken", s(u, "load2cardToken"), "Status", "SUCCESS"));
            }
            throw new ApiError(404, "NOT_FOUND", "No rewards member with that phone number");
        });
        Handler linkFamily = req -> {
            JsonObject u = db.user(req);
            boolean minor = req.path.toLowerCase(Locale.ROOT).endsWith("minor-account");
            String scriptNumber = req.field("scriptNumber");
            String owner = null;
            JsonObject patient = null;
            if (scriptNumber == null || scriptNumber.isEmpty()) {
                // Patient information only: the person is found by name and date of birth (and the zip code, when the
                // form sends one) among the pharmacy's customers.
                String zip = req.field("zipCode");
                for (JsonObject x : db.users) {
                    if (s(x, "customerId") != null && required(req, "firstName").equalsIgnoreCase(s(x, "firstName"))
                            && required(req, "lastName").equalsIgnoreCase(s(x, "lastName")) && required(req, "dateOfBirth").equals(s(x, "dateOfBirth"))
                            && (zip == null || zip.isEmpty() || zip.equals(s(x, "zip")))) patient = x;
                }
                if (patient == null) throw new ApiError(400, "PATIENT_NOT_FOUND", "We could not find a patient with that information");
                owner = s(patient, "customerId");
            } else {
                for (JsonObject x : db.prescriptions) if (String.valueOf(l(x, "rxNumber")).equals(scriptNumber)) owner = s(x, "owner");
            }
            if (owner == null || owner.equals(s(u, "customerId"))) throw new ApiError(400, "RX_NOT_FOUND", "We could not match that prescription");
            for (JsonObject la : objects(a(u, "linkedAccounts"))) {
                if (owner.equals(s(la, "customerId"))) throw new ApiError(409, "ALREADY_LINKED", "This person is already linked");
            }
            if (minor && patient != null) {
                // A minor found by patient information is linked once the code sent to the patient's contacts is verified.
                return ok(obj("emailAddress", arr(List.of(s(patient, "email"))), "phoneNumber", s(patient, "phone"), "guid", s(patient, "guid")));
            }
            // A minor is linked at once; an adult has to approve the request first.
            String status = minor ? "Approved" : "Pending";
            JsonObject link = obj("personId", db.sequence.incrementAndGet(), "customerId", owner, "firstName", required(req, "firstName"),
                    "lastName", required(req, "lastName"), "dateOfBirth", req.field("dateOfBirth"), "status", status, "linkId", db.sequence.incrementAndGet());
            JsonArray links = a(u, "linkedAccounts");
            links.add(link);
            u.add("linkedAccounts", links);
            return ok(obj("firstName", s(link, "firstName"), "lastName", s(link, "lastName"), "linkStatus", status,
                    "emailAddress", arr(List.of(s(u, "email"))), "phoneNumber", s(u, "phone"), "guid", s(u, "guid")));
        };
        on("POST", "digital/account/dependent-management/link-minor-account", linkFamily);
        on("POST", "digital/account/dependent-management/link-adult-account", linkFamily);
        on("POST", "digital/account/dependent-management/notification-displayed", req -> {
            JsonObject u = db.user(req);
            List<String> ids = strings(a(req.body, "linkIds"));
            for (JsonObject la : objects(a(u, "linkedAccounts"))) if (ids.contains(String.valueOf(l(la, "linkId")))) la.addProperty("notified", true);
            return ok("SUCCESS");
        });
    }

    private JsonObject userByGuid(String guid) {
        for (JsonObject u : db.users) if (guid.equals(s(u, "guid"))) return u;
        throw new ApiError(404, "USER_NOT_FOUND", "Unknown account");
    }

    // ---------------------------------------------------------------- push consent (AJO)

    private void push() {
        on("POST", "digital/commpref/mobilepush/profile-stitching", req -> {
            JsonObject r = req.body.getAsJsonObject("registerDeRegister");
            if (r == null || s(r, "ecid") == null) throw new ApiError(400, "MISSING_FIELD", "ecid is required");
            JsonObject u = db.session(s(r, "serviceToken")).user;
            db.pushProfiles.put(s(r, "ecid"), obj("username", s(u, "username"), "pushToken", s(r, "pushToken")));
            for (JsonObject c : objects(a(r, "customerConsent"))) {
                if ("PUSH".equalsIgnoreCase(s(c, "channel")) || c.has("optIn")) u.addProperty("pushOptIn", b(c, "optIn"));
            }
            return ajo(obj("profileStitchingResponse", obj("profileStitchingStatus", "SUCCESS")));
        });
        on("POST", "digital/commpref/mobilepush/profile-unstitching", req -> {
            JsonObject r = req.body.getAsJsonObject("registerDeRegister");
            boolean removed = r != null && db.pushProfiles.remove(s(r, "ecid")) != null;
            return ajo(obj("profileUnStitchingResponse", obj("profileStitchingStatus", removed ? "SUCCESS" : "NOT_FOUND")));
        });
        on("POST", "digital/commpref/mobilepush/pharmacy-preferences", req -> {
            JsonObject u = db.session(req.token()).user;
            return ajo(obj("retrieveConsentsResp", obj("channelDetail", obj("pushOptInIndicator", b(u, "pushOptIn")), "messageType", "PHARMACY")));
        });
        on("GET", "digital/commpref/mobilepush/check-ecid-verification", req -> {
            JsonObject p = db.pushProfiles.get(String.valueOf(req.q("ecid")));
            boolean verified = p != null && String.valueOf(req.q("userName")).equalsIgnoreCase(s(p, "username"));
            String status = p == null ? "NO_LINK_FOUND" : verified ? "ALREADY_LINKED" : "LINKED_TO_DIFF_USER";
            return ajo(obj("checkECIDStatusResp", obj("ecidStatus", status,
                    "displayMessage", verified ? null : "This device is not registered for this account")));
        });
    }

    // ---------------------------------------------------------------- stores

    /**
     * The weekly-ad flyer service: the flyers that serve a postal code (a flyer lists the postal
     * codes of its stores), each marked with the postal code it was asked for.
     */
    private void flyers() {
        on("GET", "flyerkit/v4.0/publications/eldenex", req -> {
            String postalCode = required(req, "postal_code");
            required(req, "access_token");
            JsonArray found = new JsonArray();
            for (JsonObject flyer : objects(a(db.seed, "flyers"))) {
                if (!a(flyer, "postalCodes").contains(new com.google.gson.JsonPrimitive(postalCode))) continue;
                JsonObject out = flyer.deepCopy();
                out.remove("postalCodes");
                out.addProperty("postalCode", postalCode);
                out.addProperty("locale", req.field("locale"));
                found.add(out);
            }
            return found;
        });
    }

    private void storesRoutes() {
        on("GET", "services/ext/v2/stores/getStores", req -> ok(obj("stores", db.searchStores(req.q("storeNumbers"), req.q("latitude"),
                req.q("longitude"), req.q("address"), req.q("radius"), req.q("count"), req.q("pharmacyOnly")))));
        on("GET", "services/ext/v2/pharmacy/getPickupDateAndTime", req -> {
            JsonObject data = new JsonObject();
            for (String n : String.valueOf(req.q("storeNumbers")).split(",")) {
                JsonObject st = n.isBlank() ? null : db.storeByNumber(Integer.parseInt(n.trim()));
                if (st != null) data.add(n.trim(), obj("defaultTime", db.defaultPickupTime(st, LocalDateTime.now())));
            }
            return obj("Status", "SUCCESS", "Data", data);
        });
        // The attribute groups in the order the store screens read them: services (watch, physical, merchandise
        // codes), preferred services, photo, speciality.
        on("GET", "services/ext/v2/stores/getAllStoreAttributes", req -> {
            List<JsonObject> groups = new ArrayList<>();
            for (JsonElement group : a(db.seed, "storeAttributes")) groups.add(obj("storeAttributes", group));
            return obj("Status", "SUCCESS", "Data", arr(groups));
        });
        on("POST", "services/ext/v2/stores/favorites", req -> ok(db.favorites(db.user(req),
                req.body.has("add") ? a(req.body, "add") : null, req.body.has("remove") ? a(req.body, "remove") : null, b(req.body, "removeAll"))));
    }

    // ---------------------------------------------------------------- pharmacy

    private void pharmacy() {
        on("POST", "pharmacy/services/pharmacy-personal-info", req -> {
            JsonObject u = db.user(req);
            return ok(obj("firstName", s(u, "firstName"), "lastName", s(u, "lastName"), "primaryPhoneNumber", s(u, "phone"),
                    "mobilePhoneNumber", s(u, "phone"), "customerAutomatedCourtesyRefillIndicator", b(u, "acr"),
                    "address1", s(u, "address1"), "address2", s(u, "address2"), "city", s(u, "city"), "state", s(u, "state"),
                    "zipCode", s(u, "zip"), "email", s(u, "email")));
        });
        on("POST", "pharmacy/services/history", req -> {
            JsonObject u = db.user(req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject rx : db.scriptsOf(s(u, "customerId"))) rows.add(historyRow(rx, u));
            return ok(obj("Prescription", rows, "LinkAccountExists", !a(u, "linkedAccounts").isEmpty()));
        });
        on("POST", "pharmacy/services/prescription-counts", req -> {
            int pickUp = 0, refill = 0;
            for (JsonObject rx : db.scriptsOf(s(db.user(req), "customerId"))) {
                if ("READY_TO_PICK_UP".equals(s(rx, "status"))) pickUp++;
                if (b(rx, "refillable") && i(rx, "refillsRemaining") > 0) refill++;
            }
            return ok(obj("readyForPickUp", pickUp, "readyForRefill", refill));
        });
        on("POST", "pharmacy/services/prescription-details", req -> {
            JsonObject data = req.body.getAsJsonObject("PrescriptionData");
            JsonObject rx = db.script(db.user(req), data == null ? null : s(data, "prescriptionNumber"));
            if (rx == null) throw new ApiError(404, "RX_NOT_FOUND", "Prescription not found");
            return ok(obj("PrescriptionDetail", obj("dateWritten", s(rx, "dateWritten"), "copay", d(rx, "copay"),
                    "numberOfRefillsAuthorized", i(rx, "refillsAuthorized"), "quantityDispensed", d(rx, "quantityDispensed"),
                    "quantityRemaining", d(rx, "quantityRemaining"), "sigDirections", s(rx, "sig"), "ndc", s(rx, "ndc"),
                    "dateExpiry", s(rx, "dateExpiry"), "refillRemainingStatus", i(rx, "refillsRemaining") + " refills left",
                    "daysSupply", i(rx, "daysSupply"), "medication", s(rx, "medication"))));
        });
        on("POST", "pharmacy/services/refill", req -> {
            JsonObject u = db.user(req);
            List<String> numbers = new ArrayList<>(strings(a(req.body, "refillPrescriptions")));
            for (JsonObject r : objects(a(req.body, "refillPrescriptionsWithDate"))) numbers.add(s(r, "prescriptionNumber"));
            if (numbers.isEmpty()) throw new ApiError(400, "MISSING_FIELD", "No prescriptions to refill");
            // The app sends each label as its 5-digit store prefix followed by the 7-digit Rx number.
            numbers.replaceAll(n -> n != null && n.matches("\\d{12}") ? String.valueOf(Long.parseLong(n.substring(5))) : n);
            return ok(db.refill(u, numbers, req.field("location"), req.field("pickUpDate"), req.field("pickUpTime")));
        });
        on("POST", "pharmacy/services/prescription-transfer", req -> {
            JsonObject u = db.user(req);
            required(req, "pharmacyName");
            // The patient's address names its state by the two-letter code.
            String state = req.field("state");
            if (state != null && !state.isBlank() && !state.matches("[A-Z]{2}")) {
                throw new ApiError(400, "INVALID_FIELD", "The state must be a two-letter state code");
            }
            String order = db.nextNumber("T");
            db.orders.add(obj("orderNumber", order, "type", "TRANSFER", "status", "RECEIVED", "user", s(u, "username"),
                    "pharmacyName", req.field("pharmacyName"), "medication", req.field("medicationNameOne"),
                    "transferAll", req.field("transferAllPrescriptions")));
            return ok(obj("orderNumber", order));
        });
        on("GET", "pharmacy/services/drugs/name-search", req -> {
            String text = required(req, "searchText").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject dr : objects(a(db.seed, "drugs"))) {
                if (s(dr, "labelName").toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(obj("labelName", s(dr, "labelName"), "patientEducationCode", s(dr, "patientEducationCode"),
                            "urlDrugLabelName", s(dr, "labelName").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-")));
                }
            }
            return ok(obj("Count", found.size(), "DrugInformation", found));
        });
        on("POST", "pharmacy/services/linked-account-info", req -> ok(linkedAccountInfo(db.user(req))));
        on("GET", "pharmacy/services/immunization-types", req -> ok(a(db.seed, "immunizationTypes")));
        // An immunization request names offered vaccines (comma-separated codes) and a known store; it is kept as an
        // order, for someone else with their personal details.
        on("POST", "pharmacy/services/immunization-request", req -> {
            String codes = required(req, "vaccinationCode");
            List<String> offered = new ArrayList<>();
            for (JsonObject t : objects(a(db.seed, "immunizationTypes"))) offered.add(s(t, "id"));
            for (String code : codes.split(",")) {
                if (!offered.contains(code.trim())) throw new ApiError(400, "INVALID_FIELD", "Unknown immunization " + code);
            }
            String store = required(req, "storeNumber");
            if (db.storeByNumber(Integer.parseInt(store)) == null) throw new ApiError(404, "STORE_NOT_FOUND", "Store not found");
            JsonObject person = req.body.getAsJsonObject("personalInfo");
            if (!req.body.has("isImmunizationSelf") || !req.body.get("isImmunizationSelf").getAsBoolean()) {
                if (person == null) throw new ApiError(400, "MISSING_FIELD", "personalInfo is required");
            }
            JsonObject u = db.user(req);
            String order = db.nextNumber("I");
            db.orders.add(obj("orderNumber", order, "type", "IMMUNIZATION", "status", "RECEIVED", "user", s(u, "username"),
                    "storeNumber", Integer.parseInt(store), "vaccinationCode", codes, "personalInfo", person));
            return ok(obj("orderNumber", order));
        });
        on("POST", "digital/pharmacy/prescription-management/prescriptionprofile", req -> {
            JsonObject u = db.user(req);
            String state = req.field("scriptWorkflowState");
            JsonObject out = obj("customerId", s(u, "customerId"), "lastName", s(u, "lastName"), "firstName", s(u, "firstName"),
                    "customerCourtesyRefillindicator", b(u, "acr") ? "Y" : "N", "primaryPhoneNumber", s(u, "phone"),
                    "scripts", scripts(s(u, "customerId"), state));
            JsonObject links = linkedAccounts(u);
            for (Map.Entry<String, JsonElement> e : links.entrySet()) out.add(e.getKey(), e.getValue());
            for (JsonObject la : objects(a(out, "linkedAccounts"))) la.add("scripts", scripts(s(la, "customerId"), state));
            return ok(out);
        });
        on("POST", "pharmacy/services/link-account", req -> {
            JsonObject u = db.user(req);
            JsonObject other = db.signIn(required(req, "linkAccountUserName"), req.field("linkAccountPassword")).user;
            if (other == u || s(other, "customerId") == null) throw new ApiError(400, "NOT_LINKABLE", "That account has no pharmacy profile to link");
            JsonArray links = a(u, "linkedAccounts");
            links.add(obj("personId", db.sequence.incrementAndGet(), "customerId", s(other, "customerId"), "firstName", s(other, "firstName"),
                    "lastName", s(other, "lastName"), "dateOfBirth", s(other, "dateOfBirth"), "status", "LINKED", "linkId", db.sequence.incrementAndGet()));
            u.add("linkedAccounts", links);
            return ok("SUCCESS");
        });
        on("POST", "pharmacy/services/create-linked-account", req -> {
            JsonObject u = db.user(req);
            JsonObject rx = null;
            for (JsonObject x : db.prescriptions) if (String.valueOf(l(x, "rxNumber")).equals(required(req, "scriptNumber"))) rx = x;
            if (rx == null) throw new ApiError(400, "RX_NOT_FOUND", "We could not match that prescription");
            JsonObject member = db.createUser(required(req, "username"), req.field("password"), req.field("firstNameOnLabel"),
                    req.field("lastNameOnLabel"), req.field("phoneNumber"));
            member.addProperty("customerId", s(rx, "owner"));
            member.addProperty("pharmacy", true);
            member.addProperty("dateOfBirth", req.field("dateOfBirth"));
            JsonArray links = a(u, "linkedAccounts");
            links.add(obj("personId", db.sequence.incrementAndGet(), "customerId", s(rx, "owner"), "firstName", s(member, "firstName"),
                    "lastName", s(member, "lastName"), "dateOfBirth", req.field("dateOfBirth"), "status", "LINKED", "linkId", db.sequence.incrementAndGet()));
            u.add("linkedAccounts", links);
            return ok("SUCCESS");
        });
        on("POST", "digital/mobile/user-cart", req -> {
            String owner = s(db.user(req), "username");
            double quantity = 0;
            for (Shop.Cart c : db.shop.carts.values()) {
                if (c.active && owner.equals(c.owner)) for (Object[] item : c.items.values()) quantity += (double) item[1];
            }
            return ok(obj("items_qty", (int) quantity));
        });
        on("POST", "pharmacy/services/delink-account", req -> {
            JsonObject u = db.user(req);
            long person = Long.parseLong(required(req, "personId"));
            JsonArray kept = new JsonArray();
            for (JsonObject la : objects(a(u, "linkedAccounts"))) if (l(la, "personId") != person) kept.add(la);
            if (kept.size() == a(u, "linkedAccounts").size()) throw new ApiError(404, "NOT_LINKED", "No linked account " + person);
            u.add("linkedAccounts", kept);
            return ok("SUCCESS");
        });
        on("POST", "pharmacy/services/update-Customer-Automated-Courtesy-Refill", req -> {
            JsonObject u = db.user(req);
            u.addProperty("acr", b(req.body, "customerAutomatedCourtesyRefillIndicator"));
            return ok(obj("customerAutomatedCourtesyRefillIndicator", b(u, "acr")));
        });
        on("PATCH", "digital/pharmacy/update-acr-refill", req -> {
            JsonObject u = db.user(req);
            String gcn = req.field("listOfGcnNos");
            if (gcn != null) {
                // The app's form: ENROLL-/UNENROLL-MEDICATION for every script of the customer whose drug has
                // that GCN. The customer is the owner of the script that the eid (owner-rxNumber, as the history
                // rows give it) names, if the member may see it, else the member herself; customerNumber is her
                // rewards card number.
                String eid = req.field("eid");
                JsonObject named = eid == null ? null : db.script(u, eid.substring(eid.lastIndexOf('-') + 1));
                String owner = named != null ? s(named, "owner") : s(u, "customerId");
                boolean enroll = String.valueOf(req.field("action")).startsWith("ENROLL");
                int changed = 0;
                for (JsonObject rx : db.scriptsOf(owner)) if (gcn.equals(s(rx, "gcn"))) { rx.addProperty("acr", enroll); changed++; }
                if (changed == 0) throw new ApiError(404, "RX_NOT_FOUND", "No prescription with that drug");
                return ok("SUCCESS");
            }
            String number = req.field("rxNumber") != null ? req.field("rxNumber") : req.field("prescriptionNumber");
            JsonObject rx = db.script(u, number);
            if (rx == null) throw new ApiError(404, "RX_NOT_FOUND", "Prescription not found");
            rx.addProperty("acr", !b(rx, "acr"));
            return ok(obj("rxNumber", number, "enrolled", b(rx, "acr")));
        });
        on("PATCH", "digital/pharmacy/refill-opportunity", req -> {
            JsonObject u = db.user(req);
            u.add("ninetyDayPreferences", a(req.body, "preferences"));
            return ok("SUCCESS");
        });
        on("POST", "digital/mobile/medication-list", req -> ok(reminders(db.user(req))));
        on("POST", "digital/mobile/medication-add", req -> {
            JsonObject data = req.body.getAsJsonObject("data");
            if (data == null || s(data, "medicationName") == null) throw new ApiError(400, "MISSING_FIELD", "medicationName is required");
            JsonObject r = data.deepCopy();
            r.addProperty("id", db.sequence.incrementAndGet());
            r.addProperty("userId", Long.parseLong(s(db.user(req), "userId")));
            r.addProperty("deleted", false);
            r.addProperty("lastUpdate", db.now());
            reminders(db.user(req)).add(r);
            return ok(r);
        });
        on("POST", "digital/mobile/medication-update", req -> {
            JsonObject data = req.body.getAsJsonObject("data");
            JsonObject r = reminder(db.user(req), data == null ? -1 : l(data, "id"));
            for (Map.Entry<String, JsonElement> e : data.entrySet()) if (!e.getKey().equals("id")) r.add(e.getKey(), e.getValue());
            r.addProperty("lastUpdate", db.now());
            return ok(r);
        });
        on("POST", "digital/mobile/medication-delete", req -> {
            JsonObject r = reminder(db.user(req), Long.parseLong(required(req, "reminderId")));
            reminders(db.user(req)).remove(r);
            return ok("SUCCESS");
        });
        on("POST", "digital/mobile/medication-toggle", req -> {
            JsonObject u = db.user(req);
            boolean enable = b(req.body, "enable");
            for (JsonObject r : reminders(u)) r.addProperty("privacyFlag", !enable);
            u.addProperty("remindersEnabled", enable);
            return ok("SUCCESS");
        });
    }

    /** The history list carries its dates as the app reads them there (MM/dd/yyyy). */
    private static String slashDate(String iso) {
        return iso == null ? null : java.time.LocalDate.parse(iso).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    private JsonObject historyRow(JsonObject rx, JsonObject u) {
        boolean refillable = b(rx, "refillable") && i(rx, "refillsRemaining") > 0;
        return obj("location", l(rx, "location"), "prescriptionNumber", l(rx, "rxNumber"), "gcnSequenceNumber", s(rx, "gcn"),
                "medication", s(rx, "medication"), "refillableIndicator", refillable, "readyForRefill", refillable ? "Y" : "N",
                "readyToPickUp", "READY_TO_PICK_UP".equals(s(rx, "status")) ? "Y" : "N", "customerProfileIndicator", "P",
                "dateOfService", slashDate(s(rx, "dateOfService")), "quantityRemaining", d(rx, "quantityRemaining"), "eid", s(rx, "owner") + "-" + l(rx, "rxNumber"),
                "status", obj("courtesyRefillScriptStatus", b(rx, "acr") ? "Enrolled" : refillable ? "Eligible" : "Not Enrolled", "digitalExclusionStatus", "N"),
                "enrolledAutomatedCourtesyRefillIndicator", b(rx, "acr") ? "Y" : "N", "eligibleAutomatedCourtesyRefillIndicator", refillable ? "Y" : "N",
                "webServiceRefiilableIndicator", refillable ? "Y" : "N", "customerCourtesyRefillIndicator", b(u, "acr") ? "Y" : "N",
                "customerCourtesyRefillType", null, "customerCourtesyRefillStore", i(rx, "location"), "customerCourtesyConsentRequired", false,
                "unitsPerDay", 1);
    }

    private JsonArray scripts(String customerId, String state) {
        JsonArray out = new JsonArray();
        for (JsonObject rx : db.scriptsOf(customerId)) {
            if (state != null && !state.isBlank() && !state.equalsIgnoreCase("ALL") && !state.equalsIgnoreCase(s(rx, "status"))) continue;
            out.add(obj("location", i(rx, "location"), "rxNumber", String.valueOf(l(rx, "rxNumber")), "dateOfService", s(rx, "dateOfService"),
                    "quantityAuthorized", String.valueOf(d(rx, "quantityDispensed") * (1 + i(rx, "refillsAuthorized"))),
                    "quantityDispensed", d(rx, "quantityDispensed"), "owedQuantity", "0", "daysSupply", i(rx, "daysSupply"),
                    "numberOfRefillsAuthorized", i(rx, "refillsAuthorized"), "refillNumber", i(rx, "refillsAuthorized") - i(rx, "refillsRemaining"),
                    "refillRemaining", i(rx, "refillsRemaining"), "refillUntilDate", s(rx, "dateExpiry"), "dateAuthorized", s(rx, "dateWritten"),
                    "medicationType", "DRUG", "expirationDate", s(rx, "dateExpiry"), "directions", s(rx, "sig"), "patientPayAmount", d(rx, "copay"),
                    "recentRefill", s(rx, "dateOfService"), "fullPrescriptionNumber", i(rx, "location") + "-" + l(rx, "rxNumber"),
                    "status", obj("scriptStatus", s(rx, "status"), "location", i(rx, "location"), "courtesyRefillScriptStatus", b(rx, "acr") ? "ENROLLED" : "NOT_ENROLLED"),
                    "medication", obj("drug", obj("drugName", s(rx, "medication"), "labelName", s(rx, "medication"), "ndc", s(rx, "ndc"), "gcnSequenceNumber", s(rx, "gcn")))));
        }
        return out;
    }

    /** The linked-account answer in the form the app reads it: link details and the accounts by position, with their scripts. */
    /** Whether a family link is in force (linked directly, or a request the member approved). */
    private static boolean linked(JsonObject la) {
        String status = s(la, "status");
        return "LINKED".equals(status) || "ACTIVE".equals(status) || "Approved".equals(status);
    }

    private JsonObject linkedAccountInfo(JsonObject u) {
        JsonArray details = new JsonArray();
        JsonObject accounts = new JsonObject();
        int index = 0;
        for (JsonObject la : objects(a(u, "linkedAccounts"))) {
            details.add(obj("linkId", String.valueOf(l(la, "linkId")), "status", s(la, "status"), "firstName", s(la, "firstName"),
                    "lastName", s(la, "lastName"), "expDate", null, "relationship", null));
            JsonArray scripts = new JsonArray();
            for (JsonObject rx : db.scriptsOf(s(la, "customerId"))) {
                scripts.add(obj("rxNumber", l(rx, "rxNumber"), "storeId", i(rx, "location"), "medicineName", s(rx, "medication"), "lastRefillDate", s(rx, "dateOfService"),
                        "refillsRemaining", i(rx, "refillsRemaining"), "status", s(rx, "status"),
                        "readyToRefill", "READY_FOR_REFILL".equals(s(rx, "status")), "isReadyForPickup", "READY_TO_PICK_UP".equals(s(rx, "status")),
                        "isRefillable", b(rx, "refillable"), "isAcrEnrolled", b(rx, "acr")));
            }
            boolean valid = linked(la);
            if (!valid) continue; // a request not yet approved gives no access to the member's prescriptions
            accounts.add(String.valueOf(index++), obj("firstName", s(la, "firstName"), "lastName", s(la, "lastName"),
                    "pharmacyAccountId", String.valueOf(l(la, "personId")), "status", valid ? "Valid" : "Invalid", "scripts", scripts));
        }
        return obj("details", details, "accounts", accounts);
    }

    private JsonObject linkedAccounts(JsonObject u) {
        JsonArray accounts = new JsonArray(), statuses = new JsonArray();
        for (JsonObject la : objects(a(u, "linkedAccounts"))) {
            accounts.add(obj("customerId", s(la, "customerId"), "personId", String.valueOf(l(la, "personId")), "firstName", s(la, "firstName"),
                    "lastName", s(la, "lastName"), "valid", linked(la),
                    "customerCourtesyRefillindicator", "N"));
            statuses.add(obj("linkId", l(la, "linkId"), "status", s(la, "status"), "firstName", s(la, "firstName"), "lastName", s(la, "lastName"),
                    "contactType", "EMAIL", "contactInfo", s(u, "email"), "expDate", null));
        }
        return obj("linkedAccountExists", accounts.size() > 0, "numberOfLinkedAccounts", accounts.size(), "linkedAccounts", accounts, "linkStatus", statuses);
    }

    private List<JsonObject> reminders(JsonObject u) {
        return db.reminders.computeIfAbsent(s(u, "username"), k -> new ArrayList<>());
    }

    private JsonObject reminder(JsonObject u, long id) {
        for (JsonObject r : reminders(u)) if (l(r, "id") == id) return r;
        throw new ApiError(404, "NOT_FOUND", "No reminder " + id);
    }

    // ---------------------------------------------------------------- rewards

    private void rewards() {
        Handler dashboard = req -> {
            JsonObject u = db.user(req);
            if (!b(u, "wellness")) throw new ApiError(400, "NOT_ENROLLED", "Join rewards to see points and bonus cash");
            JsonObject details = obj("BonusCash", d(u, "bonusCash"), "BonusCashTotal", d(u, "bonusCash"), "EnrollmentStatus", 1,
                    "WellnessPoints", i(u, "points"), "WellnessTier", s(u, "tier"));
            JsonObject out = details.deepCopy();
            out.add("DashboardDetails", details);
            return ok(out);
        };
        on("POST", "loyalty/digital/dashboard-detail/getDashboardDetails", dashboard);
        on("POST", "loyalty/digital/wellness/points/conversion/status", req -> ok(db.conversionStatus(db.user(req))));
        on("POST", "loyalty/rewards/points/conversion", req -> ok(db.convertPoints(db.user(req), Integer.parseInt(required(req, "rewardsPoints")))));
        on("POST", "loyalty/digital/wellness/points/preferences", req -> {
            JsonObject u = db.user(req);
            u.addProperty("autoConversion", required(req, "autoPointConversionFlag").toUpperCase(Locale.ROOT));
            if (req.field("endDate") != null) u.addProperty("autoConversionEnd", req.field("endDate"));
            return ok(obj("autoPointConversionFlag", s(u, "autoConversion")));
        });
        on("POST", "loyalty/digital/wellness/points/conversions", req -> {
            JsonObject u = db.user(req);
            u.addProperty("autoConversion", required(req, "autoPointConversionFlag").toUpperCase(Locale.ROOT));
            int points = req.field("rewardsPoints") == null ? 0 : Integer.parseInt(req.field("rewardsPoints"));
            JsonObject out = points > 0 ? db.convertPoints(u, points)
                    : obj("convertedRewardsPoints", 0, "convertedBonusCash", 0.0, "currentRewardsPoints", i(u, "points"), "currentBonusCash", d(u, "bonusCash"));
            out.addProperty("autoPointConversionFlag", s(u, "autoConversion"));
            return ok(out);
        });
        on("POST", "loyalty/digital/wellness/points/transactions/history", req -> {
            JsonObject u = db.user(req);
            String filter = required(req, "filterPointType");
            JsonArray rows = new JsonArray();
            for (JsonObject h : objects(a(u, "pointsHistory"))) {
                if (!pointsBucket(h).equals(filter)) continue;
                rows.add(obj("points", i(h, "points"), "captureDate", s(h, "captureDate"), "expirationDate", pointsExpiry(h)));
            }
            return ok(obj("id", s(u, "userId"), "filterPointType", filter, "pointsTransaction", rows, "configDays", i(db.settings, "pointsExpireDays")));
        });
        on("POST", "loyalty/digital/wellness/points/transactions/details", req -> {
            JsonObject u = db.user(req);
            String filter = required(req, "filterPointType");
            String day = String.valueOf(req.field("captureDate"));
            JsonArray rows = new JsonArray();
            for (JsonObject h : objects(a(u, "pointsHistory"))) {
                if (pointsBucket(h).equals(filter) && day.length() >= 10 && s(h, "captureDate").startsWith(day.substring(0, 10))) {
                    rows.add(obj("points", i(h, "points"), "captureDate", s(h, "captureDate"), "description", s(h, "description")));
                }
            }
            return ok(obj("id", s(u, "userId"), "filterPointType", filter, "pointsTransactionDetails", rows));
        });
        on("POST", "loyalty/digital/bonuscash-summary", req -> {
            JsonObject u = db.user(req);
            Map<String, JsonArray> buckets = new LinkedHashMap<>();
            for (String k : new String[] {"Available", "AvailableSoon", "ExpiringSoon", "Consumed", "Expired"}) buckets.put(k, new JsonArray());
            long now = db.now();
            for (JsonObject h : objects(a(u, "bonusCashHistory"))) {
                long date = Instant.parse(s(h, "date")).toEpochMilli();
                long expires = h.has("expires") ? Instant.parse(s(h, "expires")).toEpochMilli() : Long.MAX_VALUE;
                String bucket = b(h, "consumed") ? "Consumed" : expires < now ? "Expired" : date > now ? "AvailableSoon"
                        : expires - now < 14 * 86_400_000L ? "ExpiringSoon" : "Available";
                int amount = (int) Math.round(d(h, "amount") * 100); // the app reads cents
                JsonObject detail = obj("EarnDescription", s(h, "description"), "EarnBalance", amount, "EarnDate", s(h, "date"),
                        "EarnedAmount", amount, "ExpireDate", h.has("expires") ? s(h, "expires") : s(h, "date"), "ExpiredAmount", "Expired".equals(bucket) ? amount : 0,
                        "BurnPoints", 0, "BurnStore", "");
                buckets.get(bucket).add(obj("Date", s(h, "date"), "TotalAmount", amount, "BonuscashDetails", arr(List.of(detail))));
            }
            JsonObject history = new JsonObject();
            buckets.forEach((k, v) -> history.add(k + "Transactions", v));
            return loyalty(obj("BonusCashTransactionHistoryData", history));
        });
    }

    /** Available, ExpiringSoon (within 30 days), Converted or Expired (the app's filter names), from capture date and the points' lifetime. */
    private String pointsBucket(JsonObject h) {
        if (b(h, "converted")) return "Converted";
        long expires = Instant.parse(pointsExpiry(h)).toEpochMilli();
        if (expires < db.now()) return "Expired";
        return expires - db.now() < 30 * 86_400_000L ? "ExpiringSoon" : "Available";
    }

    private String pointsExpiry(JsonObject h) {
        return iso(Instant.parse(s(h, "captureDate")).toEpochMilli() + i(db.settings, "pointsExpireDays") * 86_400_000L);
    }

    // ---------------------------------------------------------------- digital coupons

    /** A signed-out shopper browses and searches the offers as a guest (null), with none clipped; a sent session must still be live. */
    private JsonObject shopper(Req req) {
        try { return db.user(req); } catch (ApiError e) { if (req.token() != null) throw e; return null; }
    }

    private void coupons() {
        on("GET", "loyalty/digital-offers/user/offers", req -> {
            List<JsonObject> all = db.listOffers(shopper(req), req.q("category"), req.q("sb"), req.q("so"), false);
            // the coupon client (x-auth-token) reads a list, as for the clipped offers
            if (req.header("x-auth-token") != null) return ok(Db.page(all, req.q("a"), req.q("n")));
            return obj("Data", obj("totalRecords", all.size(), "offerList", Db.page(all, req.q("a"), req.q("n"))), "Status", "SUCCESS",
                    "ErrCde", null, "ErrMsg", null, "ErrMsgDtl", null);
        });
        on("GET", "loyalty/digital-offers/user/offers/clipped", req -> {
            JsonObject u = db.user(req);
            List<JsonObject> all = db.listOffers(u, req.q("category"), req.q("sb"), req.q("so"), true);
            List<JsonObject> page = Db.page(all, req.q("a"), req.q("n"));
            // the coupon client (x-auth-token) reads a list; the older offers client reads {totalRecords, offerList}
            return req.header("x-auth-token") != null ? ok(page) : ok(obj("totalRecords", all.size(), "offerList", page));
        });
        on("GET", "loyalty/digital-offers/user/offers/categories", req -> {
            Map<String, Integer> counts = db.offerCounts();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : objects(a(db.seed, "offerCategories"))) {
                int n = counts.getOrDefault(s(c, "key"), 0);
                out.add(obj("id", s(c, "id"), "name", s(c, "name"), "key", s(c, "key"), "value", n, "enabled", n > 0));
            }
            return ok(out);
        });
        on("GET", "loyalty/digital-offers/user/offers/search", req -> {
            String text = required(req, "searchQuery").toLowerCase(Locale.ROOT);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db.listOffers(shopper(req), null, "brand", "asc", false)) {
                if ((s(o, "brand") + " " + s(o, "description")).toLowerCase(Locale.ROOT).contains(text)) out.add(o);
            }
            return ok(out);
        });
        on("GET", "loyalty/digital-offers/user/offers/details", req -> {
            // one id, or several joined by commas (a scanned product with several offers)
            List<JsonObject> out = new ArrayList<>();
            for (String id : required(req, "id").split(",")) {
                JsonObject o = db.offer(Long.parseLong(id.trim()));
                if (o == null) throw new ApiError(404, "OFFER_NOT_FOUND", "Offer not found");
                out.add(db.offerJson(o, db.user(req)));
            }
            return ok(arr(out));
        });
        on("POST", "loyalty/digital-offers/user/offers/clip", req -> ok(db.clip(db.user(req), Long.parseLong(required(req, "id")))));
        on("GET", "loyalty/digital-offers/products/offers", req -> {
            String upc = required(req, "upc");
            List<String> ids = new ArrayList<>(), categories = new ArrayList<>();
            for (JsonObject o : db.offers) {
                if (strings(a(o, "upcs")).contains(upc) && db.offerActive(o)) {
                    ids.add(String.valueOf(l(o, "mdid")));
                    if (!categories.contains(s(o, "category"))) categories.add(s(o, "category"));
                }
            }
            // A product without offers is answered without ids or categories, and with the message.
            if (ids.isEmpty()) return ok(obj("message", "No offers for this product"));
            return ok(obj("offerIDs", ids, "categories", categories));
        });
        on("GET", "loyalty/digital-offers/user/offers/all", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db.offers) {
                if (!db.offerActive(o)) continue;
                out.add(obj("OfferId", String.valueOf(l(o, "mdid")), "OfferCode", String.valueOf(l(o, "mdid")), "ActiveDate", s(o, "clipStart"),
                        "ExpirationDate", s(o, "expires"), "OfferValue", String.format(Locale.US, "%.2f", d(o, "value")),
                        "BuyQuantity", i(o, "minPurchase"), "Brand", s(o, "brand"), "ShortDescription", s(o, "shortDescription"),
                        "OfferDescription", s(o, "description"), "Terms", s(o, "terms"), "CouponType", "DIGITAL",
                        "ClipStartDate", s(o, "clipStart"), "ClipEndDate", s(o, "clipEnd"), "InmarID", null,
                        "Redemption", obj("ValidatingUPCs", obj("UPC", a(o, "upcs"))), "badge", i(o, "minPurchase") > 1 ? "BUY " + i(o, "minPurchase") : "",
                        "UPCACode", strings(a(o, "upcs")).isEmpty() ? null : strings(a(o, "upcs")).get(0), "OfferType", "MFR", "DiscountType", "AMOUNT_OFF"));
            }
            return ok(obj("Offer", out));
        });
    }

    // ---------------------------------------------------------------- legacy sign-up (ext/v2/user, the sign-up client)

    /**
     * The older sign-up screens' calls. Their client reads an error from the answer's body (Status "ERROR", ErrCde,
     * ErrMsg, and errorDetail's errorType and responseMessage), so a refusal is answered with 200 in that form; the
     * identity check's refusals carry an errorType starting with EXPRN, which that screen shows.
     */
    private void legacySignup() {
        on("POST", "services/ext/v2/user/getCustomerByRXLabel", inBody("", req -> {
            JsonObject customer = customerOnLabel(req);
            if (customer == null) return ok(obj("accountId", null, "registrationStatus", "No"));
            if (accountOf(s(customer, "customerId")) != null) {
                throw new ApiError(409, "PHARMACY_ACCOUNT_EXISTS", "This pharmacy profile already has an online account. Sign in instead.");
            }
            return ok(obj("accountId", s(customer, "customerId"), "registrationStatus", "Yes"));
        }));
        on("POST", "services/ext/v2/user/getSecurityQuestionSet", inBody("EXPRN_", req -> {
            JsonObject customer = customerNamed(req);
            if (customer == null) throw new ApiError(404, "NO_MATCH", "We could not verify your identity with the details you gave");
            List<Object> set = new ArrayList<>();
            for (int q = 0; q < IDENTITY_QUESTIONS.length; q++) {
                set.add(obj("questionType", q + 1, "questionText", IDENTITY_QUESTIONS[q][0],
                        "questionSelect", obj("questionChoice", identityChoices(customer, q))));
            }
            return ok(obj("pharmacyAccountFound", String.valueOf(accountOf(s(customer, "customerId")) != null), "questionSet", arr(set)));
        }));
        on("POST", "services/ext/v2/user/pharmacySignupV2", req -> {
            if (req.body.has("answers")) {
                // the identity questions answered (positions 1 to 5 of each question's choices)
                return inBody("EXPRN_", r -> {
                    JsonObject customer = customerNamed(r);
                    if (customer == null) throw new ApiError(404, "NO_MATCH", "We could not verify your identity with the details you gave");
                    JsonObject answers = r.body.getAsJsonObject("answers");
                    for (int q = 0; q < IDENTITY_QUESTIONS.length; q++) {
                        String given = answers == null ? null : s(answers, "outWalletAnswer" + (q + 1));
                        if (!String.valueOf(correctChoice(customer, q) + 1).equals(given)) {
                            throw new ApiError(400, "FAILED", "Your answers do not match our records");
                        }
                    }
                    return ok(pharmacySignup(r, customer));
                }).handle(req);
            }
            // the prescription label with the new account's security questions and answers
            return inBody("", r -> {
                JsonObject customer = customerOnLabel(r);
                if (customer == null) throw new ApiError(404, "RX_NOT_FOUND", "We could not find a pharmacy profile for that prescription label");
                List<String> questions = strings(a(r.body, "securityQuestions")), answers = strings(a(r.body, "securityAnswers"));
                java.util.Set<Integer> groups = new java.util.HashSet<>();
                for (String code : questions) if (SECURITY_QUESTIONS.containsKey(code)) groups.add(questionGroup(code));
                if (groups.size() != 4 || questions.size() != 4 || answers.size() != 4) {
                    throw new ApiError(400, "SECURITY_QUESTIONS", "Choose a question from each list and answer all four");
                }
                for (String answer : answers) if (answer.isBlank()) throw new ApiError(400, "SECURITY_ANSWERS", "Answer all four security questions");
                JsonObject out = pharmacySignup(r, customer);
                JsonObject u = db.userByName(s(out, "userName"));
                u.addProperty("securityQuestion", questions.get(0));
                u.addProperty("securityAnswer", answers.get(0));
                return ok(out);
            }).handle(req);
        });
        on("POST", "services/ext/v2/user/wellnessSignupV2", inBody("", req -> {
            String email = required(req, "emailAddress");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "INVALID_EMAIL", "Enter a valid e-mail address");
            JsonObject u = newAccount(req);
            boolean found = false;
            for (JsonObject c : pharmacyCustomers()) {
                found |= accountOf(s(c, "customerId")) == null && String.valueOf(req.field("firstName")).equalsIgnoreCase(s(c, "firstName"))
                        && String.valueOf(req.field("lastName")).equalsIgnoreCase(s(c, "lastName")) && String.valueOf(req.field("zipCodePrefix")).equals(s(c, "zip"));
            }
            // accountFound: a pharmacy profile with these details that no account holds yet, which the member can connect next
            return ok(obj("accountCreated", true, "accountStatus", "ACTIVE", "accountFound", found,
                    "serviceToken", db.openSession(u).token, "userName", s(u, "username")));
        }));
        on("POST", "digital/account/search-customer", req -> {
            JsonObject customer = customerNamed(req);
            boolean found = customer != null && accountOf(s(customer, "customerId")) == null
                    && (req.field("zipCode") == null || req.field("zipCode").isBlank() || req.field("zipCode").equals(s(customer, "zip")));
            return ok(obj("accountFound", found, "serviceToken", null));
        });
    }

    /** The identity questions: what each asks, the customer's member that answers it, and the wrong choices offered beside it. */
    private static final String[][] IDENTITY_QUESTIONS = {
            {"Which of these addresses have you lived at?", "address1", "18 Birch Rd", "700 Lake Shore Dr", "5 Cedar Ct", "233 Hill St", "91 Park Ave"},
            {"In which of these cities have you lived?", "city", "Albany", "Tucson", "Omaha", "Raleigh", "Boise"},
    };

    /** Where the true answer stands among question q's five choices (0-4), fixed per customer. */
    private static int correctChoice(JsonObject customer, int q) {
        return Math.floorMod(s(customer, "customerId").hashCode() + 3 * q, 5);
    }

    private static List<String> identityChoices(JsonObject customer, int q) {
        String truth = s(customer, IDENTITY_QUESTIONS[q][1]);
        List<String> choices = new ArrayList<>();
        for (int k = 2; k < IDENTITY_QUESTIONS[q].length && choices.size() < 4; k++) {
            if (!IDENTITY_QUESTIONS[q][k].equalsIgnoreCase(truth)) choices.add(IDENTITY_QUESTIONS[q][k]);
        }
        choices.add(correctChoice(customer, q), truth);
        return choices;
    }

    /** Answers a route's refusals in the body (see legacySignup), their error type prefixed. */
    private static Handler inBody(String typePrefix, Handler h) {
        return req -> {
            try {
                return h.handle(req);
            } catch (ApiError e) {
                return obj("Data", null, "Status", "ERROR", "ErrCde", e.code, "ErrMsg", e.getMessage(), "ErrMsgDtl", null,
                        "errorDetail", obj("errorType", typePrefix + e.code, "responseMessage", e.getMessage()));
            }
        };
    }

    /** The pharmacy's customers: the accounts' pharmacy profiles and those of the seed's pharmacyCustomers (no account yet). */
    private List<JsonObject> pharmacyCustomers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : db.users) if (s(u, "customerId") != null) out.add(u);
        out.addAll(objects(a(db.seed, "pharmacyCustomers")));
        return out;
    }

    private JsonObject accountOf(String customerId) {
        for (JsonObject u : db.users) if (customerId.equals(s(u, "customerId"))) return u;
        return null;
    }

    /** A date as yyyy-MM-dd, from that form or MM/dd/yyyy (the seed's dates of birth); null for anything else. */
    private static String isoDay(String date) {
        if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2}")) return date;
        if (date != null && date.matches("\\d{2}/\\d{2}/\\d{4}")) return date.substring(6) + "-" + date.substring(0, 2) + "-" + date.substring(3, 5);
        return null;
    }

    private static String requiredDay(Req req, String field) {
        String day = isoDay(required(req, field).trim());
        if (day == null) throw new ApiError(400, "INVALID_FIELD", field + " must be a date");
        return day;
    }

    /** The customer with the request's first and last name and date of birth, or null. */
    private JsonObject customerNamed(Req req) {
        String first = required(req, "firstName"), last = required(req, "lastName"), born = requiredDay(req, "dateOfBirth");
        for (JsonObject c : pharmacyCustomers()) {
            if (first.trim().equalsIgnoreCase(s(c, "firstName")) && last.trim().equalsIgnoreCase(s(c, "lastName"))
                    && born.equals(isoDay(s(c, "dateOfBirth")))) return c;
        }
        return null;
    }

    /**
     * The customer a prescription label names: the script number (or the full number "store-number", or the label's
     * 12 digits, whose last 7 are the script number) filled on that day, whose owner has the label's first and last
     * name and the date of birth given; null when nothing matches.
     */
    private JsonObject customerOnLabel(Req req) {
        String number = required(req, "scriptNumber").trim(), filled = requiredDay(req, "dateFilled");
        if (number.length() == 12) number = number.substring(5);
        String first = required(req, "firstNameOnLabel").trim(), last = required(req, "lastNameOnLabel").trim();
        String born = requiredDay(req, "dateOfBirth");
        for (JsonObject rx : db.prescriptions) {
            String n = String.valueOf(l(rx, "rxNumber"));
            if (!(number.equals(n) || number.equals(i(rx, "location") + "-" + n)) || !filled.equals(s(rx, "dateOfService"))) continue;
            for (JsonObject c : pharmacyCustomers()) {
                if (s(rx, "owner").equals(s(c, "customerId")) && first.equalsIgnoreCase(s(c, "firstName"))
                        && last.equalsIgnoreCase(s(c, "lastName")) && born.equals(isoDay(s(c, "dateOfBirth")))) return c;
            }
        }
        return null;
    }

    /** A new wellness account from a sign-up form (e-mail as username, password, name, phone, address). */
    private JsonObject newAccount(Req req) {
        JsonObject u = db.createUser(required(req, "emailAddress").trim(), req.field("password"), required(req, "firstName").trim(),
                required(req, "lastName").trim(), req.field("phoneNumber") == null ? null : req.field("phoneNumber").replaceAll("\\D", ""));
        for (String[] f : new String[][] {{"address1", "streetAddress1"}, {"address2", "streetAddress2"}, {"city", "city"}, {"state", "state"}, {"zip", "zipCodePrefix"}}) {
            u.addProperty(f[0], req.field(f[1]));
        }
        u.addProperty("wellness", true);
        u.addProperty("wellnessCustomerNumber", db.nextNumber("W-"));
        return u;
    }

    /**
     * Connects a customer's pharmacy profile to the signed-in wellness account (the request's serviceToken) or to a
     * new account made from the form, and answers the new session in the form the sign-up screens store it.
     */
    private JsonObject pharmacySignup(Req req, JsonObject customer) {
        if (accountOf(s(customer, "customerId")) != null) {
            throw new ApiError(409, "PHARMACY_ACCOUNT_EXISTS", "This pharmacy profile already has an online account. Sign in instead.");
        }
        JsonObject u;
        if (req.token() != null) {
            u = db.session(req.token()).user;
            if (s(u, "customerId") != null) throw new ApiError(409, "PHARMACY_ACCOUNT_EXISTS", "This account already has a pharmacy profile");
        } else {
            u = newAccount(req);
        }
        u.addProperty("customerId", s(customer, "customerId"));
        u.addProperty("pharmacy", true);
        u.addProperty("dateOfBirth", s(customer, "dateOfBirth"));
        Db.Session session = db.openSession(u);
        return obj("enrolledInWellness", b(u, "wellness"), "enrolledInPharmacy", true, "token", session.token, "serviceToken", session.token,
                "userName", s(u, "username"), "expiration", obj("accessTokenExpiry", iso(session.standard), "refreshTokenExpiry", iso(session.standardRenewable)));
    }

    // ---------------------------------------------------------------- CMS content

    private void content() {
        for (Map.Entry<String, JsonElement> e : db.seed.getAsJsonObject("cms").entrySet()) {
            on("GET", e.getKey(), req -> e.getValue());
        }
    }
}
