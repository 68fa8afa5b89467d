/*
 * Serves three separate callbacks: apply encodes a t_2 session event to JSON bytes, g answers
 * user-profile update and get events against the delegate as a UserProfileExtension, and f pulls a
 * registration token or an error out of a response Bundle. Only g uses the delegate, so the other
 * two work whatever it holds.
 */
package profile;

import app.sessions.SessionEvents;
import app.sessions.t_2;

import android.os.Bundle;

import b9.n_2;

import com.adobe.marketing.mobile.c0_2;
import com.adobe.marketing.mobile.j0_2;
import com.adobe.marketing.mobile.userprofile.UserProfileExtension;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lg.i;

import ud.g_2;

public final class ProfileEventHandler implements j0_2, lg.a_2, g_2 {
    public final Object delegate;

    public ProfileEventHandler(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object apply(Object value) {
        t_2 event = (t_2) value;
        String json = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
        event.a.name();
        return json.getBytes(uz.a_2.b);
    }

    @Override
    public void g(c0_2 event) {
        UserProfileExtension extension = (UserProfileExtension) delegate;
        // Without persisted data no request is served and the event is only logged.
        if (extension.b == null) {
            n_2.a("Unable to work with Persisted profile data.");
        } else {
            Map<String, Object> eventData = event.e;
            if (eventData != null && !eventData.isEmpty()) {
                // An update key wins over a get key when both are present.
                if (eventData.containsKey("userprofileupdatekey")) {
                    try {
                        Map updates = r9.b_2.g(Object.class, event.e, "userprofileupdatekey");
                        // An empty update map is ignored, and extraction errors are logged rather
                        // than rethrown.
                        if (updates.size() > 0) {
                            extension.l(event, updates);
                        }
                    } catch (Exception e) {
                        n_2.b("Could not extract the profile update request data from the Event.");
                    }
                } else if (eventData.containsKey("userprofilegetattributes")) {
                    HashMap attributes = new HashMap<>();
                    try {
                        List keys = r9.b_2.e(String.class, event.e, "userprofilegetattributes");
                        // A null or empty key list sends no response at all.
                        if (keys == null || keys.size() <= 0) {
                            return;
                        }
                        for (String key : (List<String>) keys) {
                            Object stored = extension.b.b.get(key);
                            // Keys missing from the stored data are left out of the response
                            // rather than mapped to null.
                            if (stored != null) {
                                attributes.put(key, stored);
                            }
                        }
                    } catch (Exception e) {
                        n_2.b("Could not find specific data from persisted profile data - (%s)", e);
                        return;
                    }
                    HashMap responseData = new HashMap<>();
                    responseData.put("userprofilegetattributes", attributes);
                    // The response event is built with the request event passed to builder.c and
                    // is dispatched through extension.a.
                    c0_2.a_2 builder = new c0_2.a_2("UserProfile Response Event", "com.adobe.eventType.userProfile",
                            "com.adobe.eventSource.responseProfile", null);
                    builder.d(responseData);
                    builder.c(event);
                    c0_2 responseEvent = builder.a();
                    extension.a.e(responseEvent);
                } else {
                    n_2.a("No update/get request key in eventData. Ignoring event");
                }
            } else {
                n_2.a("Unexpected Null/empty Value (Event data). Ignoring event");
            }
        }
    }

    @Override
    public Object f(i task) throws IOException {
        try {
            Bundle bundle = (Bundle) task.j();
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Checks registration_id, then unregistered, and returns whichever is found first;
            // with neither, "RST" becomes INSTANCE_ID_RESET, any other error string is thrown as
            // its own message, and no error gives SERVICE_NOT_AVAILABLE.
            String token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String error = bundle.getString("error");
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    bundle.toString();
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as the same object, so callers get the
            // original IOException with no wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, which lets a checked exception escape without being declared.
        throw (T) thrown;
    }
}
