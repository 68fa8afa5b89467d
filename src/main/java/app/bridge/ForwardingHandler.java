/*
 * Wraps one object and forwards each interface call to it, casting the object to the single type
 * that call needs. A handler is built for one role, so only the method that matches the target's
 * real type may be called; any other throws ClassCastException. The longest path, g, reads a
 * privacy status from event data and applies it to an AudienceExtension: it sends an opt-out
 * request when possible, updates the stored state, steers the hit queue and hands the resulting
 * state back through the extension's API.
 */
package app.bridge;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.ColorSpace;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;

import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.adobe.marketing.mobile.audience.AudienceExtension;

import java.util.Map;

import audience.AudienceState;
import audience.OptOutData;
import camera.CharacteristicsLookup;
import colorspace.DoubleOperator;
import compat.CharacteristicsCompat;
import data.DataReader;
import encoding.Encoding;
import fragment.ResultListener;
import functions.Function2;
import futures.FutureAdapter;
import network.NetworkCallback;
import services.HitQueue;
import services.HttpMethod;
import services.NetworkRequest;
import services.ServiceProvider;
import store.EventStore;
import text.TextSanitizer;

public final class ForwardingHandler implements CharacteristicsLookup, FutureAdapter.Resolver, DoubleOperator, ResultListener, com.adobe.marketing.mobile.j0_2 {
    /**
     * Shared by every method and never reassigned; its runtime type decides which of the interface
     * methods can be used.
     */
    public final Object target;

    public ForwardingHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onResult(String str, Bundle bundle) {
        ((Function2) this.target).invoke(str, bundle);
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        CameraControl.TorchTask task = (CameraControl.TorchTask) this.target;
        // The future is completed with null in both branches, and enableTorch runs only when a
        // flash is reported as available; the returned string is the completer's tag.
        if (!task.flashState.isFlashAvailable()) {
            completer.set(null);
        } else {
            task.control.enableTorch(true);
            completer.set(null);
        }
        return "EnableTorchInternal";
    }

    @Override
    public final Object get(CameraCharacteristics.Key key) {
        return ((CharacteristicsCompat) this.target).get(key);
    }

    public final Object produce() {
        SQLiteDatabase database = (SQLiteDatabase) this.target;
        Encoding encoding = EventStore.ENCODING;
        database.beginTransaction();
        return null;
    }

    @Override
    public final double apply(double d) {
        // Applies the color space's EOTF, turning an encoded component value into a linear one.
        return ((ColorSpace.Rgb) this.target).getEotf().applyAsDouble(d);
    }

    @Override
    public final void g(com.adobe.marketing.mobile.c0_2 event) {
        AudienceExtension audienceExtension = (AudienceExtension) this.target;
        Map<String, Object> map = event.e;
        // Status comes from the "global.privacy" key of the event data, with an empty string when
        // the key is absent.
        MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.fromString(DataReader.optString(map, "global.privacy", ""));
        com.adobe.marketing.mobile.i0_2 extensionApi = audienceExtension.a;
        AudienceState state = audienceExtension.b;
        if (privacyStatus.equals(MobilePrivacyStatus.OPT_OUT)) {
            String server = DataReader.optString(map, "audience.server", null);
            String uuid = state.getUuid();
            boolean sent = !TextSanitizer.isNullOrEmpty(server) && !TextSanitizer.isNullOrEmpty(uuid);
            // The opt-out request goes out only when both the server and the UUID are known.
            if (sent) {
                String url = String.format("https://%s/demoptout.jpg?", server) + String.format("d_uuid=%s", uuid);
                // Defaults to 2 when the key is absent; the same value is used for both timeout
                // arguments.
                int timeout = DataReader.optInt(map, "audience.timeout", 2);
                NetworkRequest request = new NetworkRequest(url, HttpMethod.GET, null, null, timeout, timeout);
                ServiceProvider.Holder.INSTANCE.networkService.connectAsync(request, new NetworkCallback());
            }
            // The response event is dispatched even when no request went out, and the flag records
            // whether one did.
            OptOutData optOutData = new OptOutData(sent);
            com.adobe.marketing.mobile.c0_2.a_2 builder = new com.adobe.marketing.mobile.c0_2.a_2("Audience Manager Opt Out Event", "com.adobe.eventType.audienceManager", "com.adobe.eventSource.responseContent", null);
            builder.d(optOutData);
            extensionApi.e(builder.a());
        }
        // The UUID is cleared only after it has been read for the opt-out URL above, so that read
        // must stay before this block.
        state.privacyStatus = privacyStatus;
        if (privacyStatus == MobilePrivacyStatus.OPT_OUT) {
            state.setUuid(null);
            state.setProfile(null);
        }
        HitQueue hitQueue = audienceExtension.c;
        if (hitQueue != null) {
            // OPT_IN starts processing, OPT_OUT suspends and drops queued hits, and any other
            // status suspends but keeps them.
            switch (privacyStatus) {
                case OPT_IN:
                    hitQueue.beginProcessing();
                    break;
                case OPT_OUT:
                    hitQueue.suspend();
                    hitQueue.clear();
                    break;
                default:
                    hitQueue.suspend();
                    break;
            }
        }
        // Runs for every status, so the updated state data is handed on with the triggering event
        // even when nothing was opted out.
        extensionApi.c(event, state.getStateData());
    }
}
