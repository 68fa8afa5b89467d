/*
 * Holds one untyped object and uses it differently per method: findJpegEnd trims JPEG bytes using
 * a LargeJpegImageQuirk, g turns Places response events into Assurance log lines, spreadInto
 * appends arrays, collections, iterables or iterators to an ArrayList, and accept starts a
 * location-settings check with a LocationSettingsRequest. The constructor chosen decides what
 * holder is. Each method casts holder to its own type, so calling a method that does not match the
 * construction fails with ClassCastException. holder is the only state the methods share.
 */
package app.places;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import app.cart2.Cart;

import com.adobe.marketing.mobile.assurance.internal.AssuranceExtension;
import com.adobe.marketing.mobile.c0_2;
import com.adobe.marketing.mobile.j0_2;
import com.google.android.gms.location.LocationSettingsRequest;

import common.Checks;
import common.RemoteClient;

import data.MapReader;
import data.ReadException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import location.internal.LocationManagerInterface;
import location.internal.LocationServiceClient;
import location.internal.SettingsCallback;

import lz.l_2;

import placeslog.EventKeys;
import placeslog.Visibility;

import quirks.QuirkRegistry;

import remote.RemoteCall;

import services.Logger;

import tasks.TaskSource;

public class NearbyPlacesHandler implements j0_2, RemoteCall {
    public final Object holder;

    public NearbyPlacesHandler(Object holder) {
        this.holder = holder;
    }

    /**
     * The list built here is the one spreadInto fills; i is only its initial capacity.
     */
    public NearbyPlacesHandler(int i) {
        this.holder = new ArrayList(i);
    }

    /**
     * Walks the JPEG segments and returns the offset just past the end-of-image marker that follows
     * the start-of-scan segment; falls back to the full length when it is not found or not needed.
     */
    public final int findJpegEnd(byte[] bArr) {
        LargeJpegImageQuirk largeJpegImageQuirk = (LargeJpegImageQuirk) this.holder;
        // A null quirk leaves the array whole.
        if (largeJpegImageQuirk == null) {
            return bArr.length;
        }
        // Trimming is attempted only on the listed Samsung models (model compared in upper case
        // with Locale.US), when LargeJpegImageQuirk.b() returns true, or for arrays over ten
        // million bytes.
        if ("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.b() || bArr.length > 10000000) {
            // Scanning starts at offset 2, past the two-byte start-of-image marker; the loop stops
            // when no 0xFF (-1 as a signed byte) begins a segment or fewer than 4 bytes remain.
            int i2 = 2;
            while (i2 + 4 <= bArr.length && bArr[i2] == -1) {
                int lengthIndex = i2 + 2;
                // The big-endian length counts its own two bytes but not the marker, so the next
                // segment starts at i2 + length + 2; e.g. a segment at offset 2 with length 16
                // moves i2 to 20.
                int segmentLength = ((bArr[lengthIndex] & 255) << 8) | (bArr[i2 + 3] & 255);
                // 0xDA (-38) is start of scan; the scan data carries no length, so the search goes
                // byte by byte from the length field for 0xFF 0xD9.
                if (bArr[i2 + 1] == -38) {
                    int i3 = lengthIndex;
                    while (true) {
                        int end = i3 + 2;
                        if (end > bArr.length) {
                            return bArr.length;
                        }
                        if (bArr[i3] == -1 && bArr[i3 + 1] == -39) {
                            // The returned length includes the two-byte end marker; if none is
                            // found the full length is kept.
                            return end;
                        }
                        i3++;
                    }
                }
                i2 += segmentLength + 2;
            }
            return bArr.length;
        }
        return bArr.length;
    }

    @Override
    public final void g(c0_2 event) {
        List pois;
        String str = event.a;
        Map<String, Object> map = event.e;
        // Both the event name and its data are required; only the two names below are acted on,
        // any other is ignored.
        if (str == null || map == null) {
            Logger.trace("[hear] Event data is null");
            return;
        }
        boolean isNearbyResponse = str.equals("responsegetnearbyplaces");
        Object obj = this.holder;
        if (isNearbyResponse) {
            try {
                // A read failure is treated like a missing list, so a summary is still logged,
                // reporting zero POIs.
                pois = MapReader.readList(Map.class, map, "nearbypois");
            } catch (ReadException unused) {
                pois = null;
            }
            if (pois == null) {
                pois = new ArrayList();
            }
            String str2 = "";
            StringBuilder sb = new StringBuilder();
            // Example: two POIs give "Places - Found 2 nearby POIs:" followed by one tab-indented
            // line per named POI; an empty list gives a single line ending in a period.
            sb.append(String.format(Locale.US, "Places - Found %d nearby POIs%s", Integer.valueOf(pois.size()), !pois.isEmpty() ? ":" : "."));
            int size = pois.size();
            for (int i = 0; i < size; i++) {
                Map map2 = (Map) pois.get(i);
                HashSet<String> names = EventKeys.NAMES;
                // Null entries and maps with any non-string key add no line but still count in the
                // total above.
                if (map2 == null) {
                    continue;
                }
                // Entries with a non-string key are skipped.
                boolean hasStringKeys = true;
                for (Object entry : map2.entrySet()) {
                    if (!(((Map.Entry) entry).getKey() instanceof String)) {
                        hasStringKeys = false;
                        break;
                    }
                }
                if (!hasStringKeys) {
                    continue;
                }
                String str3 = (String) MapReader.optString(map2, "regionname", null);
                if (str3 != null) {
                    boolean isInside = MapReader.optBoolean("useriswithin", map2, false);
                    // POIs outside the region get no suffix, since str2 is empty.
                    sb.append(String.format(Locale.US, "\n\t- %s%s", str3, isInside ? " (inside)" : str2));
                }
            }
            AssuranceExtension assuranceExtension = (AssuranceExtension) obj;
            Visibility level = Visibility.NORMAL;
            String string = sb.toString();
            com.adobe.marketing.mobile.assurance.internal.b_2 log = assuranceExtension.c.e;
            // When assuranceExtension.c.e is null the summary is dropped.
            if (log != null) {
                log.c(level, string);
                return;
            }
            return;
        }
        if (str.equals("responseprocessregionevent")) {
            // A missing triggering region becomes an empty map, so the name lookup yields null and
            // nothing is logged.
            Map<String, Object> region = MapReader.optMap(Object.class, map, "triggeringregion", new HashMap());
            String str4 = (String) MapReader.optString(region, "regionname", null);
            if (str4 == null) {
                return;
            }
            // A missing event type prints as an empty string, e.g. "Places - Processed  for region
            // "Home"."
            String str5 = (String) MapReader.optString(map, "regioneventtype", "");
            String str6 = String.format(Locale.US, "Places - Processed %s for region \"%s\".", str5, str4);
            AssuranceExtension assuranceExtension2 = (AssuranceExtension) obj;
            // Region events log at HIGH, the nearby summary at NORMAL.
            Visibility level2 = Visibility.HIGH;
            com.adobe.marketing.mobile.assurance.internal.b_2 log2 = assuranceExtension2.c.e;
            if (log2 != null) {
                log2.c(level2, str6);
            }
        }
    }

    public final void spreadInto(Object obj) {
        // null adds nothing.
        if (obj == null) {
            return;
        }
        Object obj2 = this.holder;
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            // Empty arrays are skipped; otherwise capacity is reserved once before the bulk add.
            if (objArr.length > 0) {
                ArrayList arrayList = (ArrayList) obj2;
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll((ArrayList) obj2, objArr);
            }
            return;
        }
        // Collection is tested before Iterable, since every Collection is Iterable, so addAll is
        // used where possible.
        if (obj instanceof Collection) {
            ArrayList arrayList2 = (ArrayList) obj2;
            arrayList2.addAll((Collection) obj);
            return;
        }
        if (obj instanceof Iterable) {
            ArrayList arrayList4 = (ArrayList) obj2;
            for (Object item : (Iterable) obj) {
                arrayList4.add(item);
            }
            return;
        }
        // Anything else, such as a Map or a plain object, throws.
        if (!(obj instanceof Iterator)) {
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
        ArrayList arrayList3 = (ArrayList) obj2;
        Iterator it = (Iterator) obj;
        // The iterator is drained, so it cannot be spread again.
        while (it.hasNext()) {
            arrayList3.add(it.next());
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            LocationSettingsRequest request = (LocationSettingsRequest) this.holder;
            RemoteClient client = (LocationServiceClient) obj;
            TaskSource source = (TaskSource) obj2;
            // The request check runs before the service is asked, so a null request never reaches
            // checkLocationSettings.
            Checks.check("locationSettingsRequest can't be null", request != null);
            ((LocationManagerInterface) client.service()).checkLocationSettings(request, new SettingsCallback(source));
        } catch (Throwable th) {
            // Every throwable, checked ones included, leaves unchanged and unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the declared
        // RuntimeException only lets callers write throw.
        throw (T) th;
    }

    /**
     * kind 1 gives a HashMap, kind 5 an AtomicInteger, any other kind the registered
     * LargeJpegImageQuirk, which may be null; variant is not read.
     */
    public NearbyPlacesHandler(int kind, int variant) {
        if (kind != 1) {
            if (kind != 5) {
                this.holder = (LargeJpegImageQuirk) QuirkRegistry.QUIRKS.c(LargeJpegImageQuirk.class);
                return;
            }
            this.holder = new AtomicInteger();
            return;
        }
        this.holder = new HashMap();
    }

    public NearbyPlacesHandler(Cart cart) {
        l_2.f(cart, "cart");
        this.holder = cart;
    }
}
