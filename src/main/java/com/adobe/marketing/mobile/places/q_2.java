package com.adobe.marketing.mobile.places;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.n8_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import services.Logger;
import services.PlacesDataStore;
import util.ContextStrings;

/**
 * Maintains current membership state, that represents which pois the user is in at the given time.
 */
public final class q_2 {

    public long h;

    /** Current updated POI */
    public k_2 b;

    /** Last POI which triggered an entry event */
    public k_2 c;

    /** Last POI which triggered an exit event */
    public k_2 d;

    /** Current auth status */
    public String e;

    /**
     * The end timestamp of current membership state.
     * Once the current time reaches it, the membership state is cleared.
     */
    public long g;

    /** Nearby POIs */
    public LinkedHashMap<String, k_2> a;

    /** Data store used to persist the membership state */
    public PlacesDataStore f;

    /**
     * Get map of data for membership state
     *
     * @return the map of data for membership state
     */
    public final HashMap<String, Object> a() {
        final HashMap<String, Object> data = new HashMap<String, Object>();

        // reset everything once the membership state has expired
        if (ContextStrings.getCurrentTime() >= this.g) {
            this.b = null;
            this.c = null;
            this.d = null;
            this.g = 0;

            // Without a data store the in-memory state is still cleared; only the persisted copy
            // survives.
            if (this.f == null) {
                Logger.error("Unable to clear membership data, placesDataStore not available.");
            } else {
                this.f.remove("currentpoi");
                this.f.remove("lastenteredpoi");
                this.f.remove("lastexitedpoi");
                this.f.remove("places_membership_valid_until");
            }
        }

        // only include nearby POIs when there are any
        if (this.a != null && !this.a.isEmpty()) {
            // Nearby POIs are omitted entirely when the map is null or empty rather than sent as
            // an empty list.
            data.put("nearbypois", n8_2.z(new ArrayList<k_2>(this.a.values())));
        }

        if (this.e != null) {
            data.put("authstatus", this.e);
        }

        if (this.b != null) {
            data.put("currentpoi", this.b.b());
        }

        if (this.c != null) {
            data.put("lastenteredpoi", this.c.b());
        }

        if (this.d != null) {
            data.put("lastexitedpoi", this.d.b());
        }

        // validuntil is always present, even when every POI entry is absent.
        data.put("validuntil", this.g);
        return data;
    }

    /**
     * Persist List of POI's in persistence
     */
    public final void b() {
        // Nothing is written or removed without a data store, so persisted state keeps its
        // previous values.
        if (this.f == null) {
            Logger.warning("Unable to persist POI's in persistence, placesDataStore not available.");
            return;
        }

        // persist nearby POIs, or remove them when there are none
        if (this.a != null && !this.a.isEmpty()) {
            try {
                final JSONObject nearbyPoisJson = new JSONObject();

                // Entries are written in the LinkedHashMap's order, keyed by POI id.
                for (final String poiId : this.a.keySet()) {
                    nearbyPoisJson.put(poiId, new JSONObject(this.a.get(poiId).b()));
                }

                this.f.putString("nearbypois", nearbyPoisJson.toString());
                Logger.debug("nearbyPOIs persisted, %s", nearbyPoisJson.toString());
            } catch (Exception ex) {
                Logger.error(String.format("Unable to persist nearByPOIs in persistence, Exception: %s",
                                ex.getLocalizedMessage()));
            }
        } else {
            this.f.remove("nearbypois");
        }

        // persist current POI
        if (this.b != null) {
            // Each null field removes its key rather than storing an empty value, so persistence
            // mirrors memory exactly.
            final String jsonString = new JSONObject(this.b.b()).toString();
            this.f.putString("currentpoi", jsonString);
            Logger.debug("currentPOI persisted, %s", jsonString);
        } else {
            this.f.remove("currentpoi");
        }

        // persist last entered POI
        if (this.c != null) {
            final String jsonString = new JSONObject(this.c.b()).toString();
            this.f.putString("lastenteredpoi", jsonString);
            Logger.debug("lastEnteredPOI persisted, %s", jsonString);
        } else {
            this.f.remove("lastenteredpoi");
        }

        // persist last exited POI
        if (this.d != null) {
            final String jsonString = new JSONObject(this.d.b()).toString();
            this.f.putString("lastexitedpoi", jsonString);
            Logger.debug(jsonString);

        } else {
            this.f.remove("lastexitedpoi");
        }

        // end timestamp
        this.f.putLong("places_membership_valid_until", this.g);

    }

    // persist last known latitude and longitude
    public final void c(final double latitude, final double longitude) {
        if (f == null) {
            Logger.error("Unable to persist authorization status, PlacesDatastore not available.");
            return;
        }

        // Both coordinates must pass validation; if either fails, both stored values are removed
        // so a half-valid pair is never kept.
        if (n8_2.L(latitude) && n8_2.M(longitude)) {
            final SharedPreferences.Editor editor = this.f.editor;
            // Doubles are stored as their raw bit pattern in a long, since SharedPreferences has
            // no double type; reading back needs Double.longBitsToDouble.
            final long longLatInBits = Double.doubleToRawLongBits(latitude);
            editor.putLong("lastknownlatitude", longLatInBits);
            this.f.save();

            final long longLngInBits = Double.doubleToRawLongBits(longitude);
            editor.putLong("lastknownlongitude", longLngInBits);
            this.f.save();
        } else {
            this.f.remove("lastknownlatitude");
            this.f.remove("lastknownlongitude");
        }
    }

    /**
     * Stores the authorization status in memory and in the data store.
     */
    public final void d(final String authStatus) {
        this.e = authStatus;

        // A null status is replaced by the default before being stored, so the field is never left
        // null by this method.
        if (this.e == null) {
            this.e = a_2.DEFAULT_VALUE;
        }

        if (f == null) {
            Logger.error("localStorage services from mobile core is not available, unable to persist authorization status");
            return;
        }

        this.f.putString("authstatus", this.e);
        Logger.debug(String.format("Authorization status persisted, %s", this.e));
    }
}
