package stubs.server;

import app.pharmacy.CareOpportunitiesResult;
import app.pharmacy.CareOpportunitiesRequest;
import app.pharmacy.UpdateCareOpportunityCustomerActionRequest;
import com.eldenex.feature.pharmacy.data.rest.CareReminderService;
import com.eldenex.feature.pharmacy.data.rest.ConfigurationService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.coroutines.Continuation;
import notification.model.Item;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;

import static stubs.server.Json.*;

/**
 * The care reminders: a customer's open care opportunities (the seed's prescriptions name the programs each qualifies
 * for; an action on one closes it) and the content document whose notifications describe the programs. The routes are
 * read from the app's Retrofit service interfaces, and the answers are the app's own result classes that Gson serialises
 * with their annotated field names.
 */
final class CareReminders {
    private CareReminders() {}

    static void register(RestApi api, Db db) {
        on(api, CareReminderService.class, CareOpportunitiesRequest.class, req -> {
            JsonArray open = new JsonArray();
            for (JsonObject rx : db.scriptsOf(s(db.user(req), "customerId"))) {
                for (JsonElement id : a(rx, "careOpportunities")) {
                    open.add(obj("id", id, "owningLocation", i(rx, "location"),
                            "rxDetails", obj("rxNumber", l(rx, "rxNumber"), "location", i(rx, "location"))));
                }
            }
            return RestApi.ok(StubServer.GSON.toJsonTree(make(CareOpportunitiesResult.class, open)));
        });
        // An action (a notification's success or cancel id) closes the opportunity on the customer's scripts at its store.
        on(api, CareReminderService.class, UpdateCareOpportunityCustomerActionRequest.class, req -> {
            JsonObject u = db.user(req);
            JsonObject content = db.seed.getAsJsonObject("careContent");
            for (JsonObject action : objects(a(req.body, "opportunityIds"))) {
                JsonElement id = tree(i(action, "opportunityId"));
                boolean known = false;
                for (JsonObject n : objects(a(content, "notifications"))) {
                    known |= a(n, "opportunityId").contains(id) && (i(n, "successActionId") == i(action, "actionId") || i(n, "cancelActionId") == i(action, "actionId"));
                }
                if (!known) throw new ApiError(400, "INVALID_ACTION", "Unknown action " + s(action, "actionId") + " for opportunity " + id);
                for (JsonObject rx : db.scriptsOf(s(u, "customerId"))) {
                    if (i(rx, "location") == i(action, "owningLocation")) a(rx, "careOpportunities").remove(id);
                }
            }
            return RestApi.ok("Update successful");
        });
        on(api, ConfigurationService.class, Continuation.class, req -> {
            JsonObject content = db.seed.getAsJsonObject("careContent");
            Object item = make(Item.class, content.get("acrContent"), content.get("ninetyDayEnrollment"), content.get("notifications"));
            // The document's class is the one the service method answers in the common envelope.
            Method get = method(ConfigurationService.class, Continuation.class);
            Type envelope = ((WildcardType) ((ParameterizedType) get.getGenericParameterTypes()[0]).getActualTypeArguments()[0]).getLowerBounds()[0];
            Class<?> document = (Class<?>) ((ParameterizedType) envelope).getActualTypeArguments()[0];
            Object list = make(document.getConstructors()[0].getParameterTypes()[0], List.of(item));
            return RestApi.ok(StubServer.GSON.toJsonTree(make(document, list)));
        });
    }

    /** The service's method whose first parameter is of the given type. */
    private static Method method(Class<?> service, Class<?> firstParameter) {
        for (Method m : service.getDeclaredMethods()) if (m.getParameterTypes()[0] == firstParameter) return m;
        throw new IllegalStateException(service + " has no method taking " + firstParameter);
    }

    /** Routes that method's request, at the method and path of its Retrofit annotation (GET, POST, PATCH ...), to h. */
    private static void on(RestApi api, Class<?> service, Class<?> firstParameter, RestApi.Handler h) {
        for (Annotation a : method(service, firstParameter).getAnnotations()) {
            if (a.annotationType().getPackageName().equals("retrofit2.http")) {
                try {
                    String path = (String) a.annotationType().getMethod("value").invoke(a);
                    api.on(a.annotationType().getSimpleName(), path.replaceAll("^/+", ""), h);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no route on " + service);
    }

    /** An instance of the app's class made by its constructor; a JSON argument is read by Gson as its parameter's type. */
    private static Object make(Class<?> type, Object... args) {
        try {
            Constructor<?> k = type.getConstructors()[0];
            for (int n = 0; n < args.length; n++) {
                if (args[n] instanceof JsonElement e) args[n] = StubServer.GSON.fromJson(e, k.getGenericParameterTypes()[n]);
            }
            return k.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
