/*
 * Builds, once at construction, a table of camera ids that the camera manager reports in usable
 * pairs. It then answers which partner of a given id is present among the registered camera infos.
 * pairsByCamera maps each id to its partners in discovery order, and cameraPairs holds each pair
 * as a two-element set. findCameraId matches against cameraInfos, so it returns null until that
 * list holds entries.
 */
package camera.cache;

import androidx.camera.core.impl.e0_2;

import b0.d_2;

import c0.q_2;
import c0.x0_2;

import com.google.gson.internal.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.bridge.e2_2;
import app.bridge.o0_2;
import app.bridge.w1_2;

import w.w_2;

public final class CameraIdCache implements d0.a_2 {
    public int generation;
    public final HashMap pairsByCamera;
    public final HashSet cameraPairs;
    public final ArrayList pendingCameras;
    public final ArrayList cameraInfos;

    public CameraIdCache(w_2 cameraManager) {
        this.generation = 0;
        this.pairsByCamera = new HashMap();
        this.cameraPairs = new HashSet();
        this.pendingCameras = new ArrayList();
        this.cameraInfos = new ArrayList();

        Set<Set<String>> set = new HashSet<>();
        try {
            // If the query throws w.a_2, the set stays empty and no pairs are recorded.
            set = cameraManager.a.c();
        } catch (w.a_2 e) {
        }

        for (Set<String> idSet : set) {
            ArrayList arrayList = new ArrayList(idSet);
            // Only the first two ids in the set's iteration order are used; sets with one id are
            // skipped and ids past the second are ignored.
            if (arrayList.size() >= 2) {
                String firstId = (String) arrayList.get(0);
                String secondId = (String) arrayList.get(1);
                // Both ids must pass e2_2.a; a false result or an x0_2 for either id drops the
                // whole pair.
                try {
                    if (!e2_2.a(cameraManager, firstId)) {
                        continue;
                    }
                    if (!e2_2.a(cameraManager, secondId)) {
                        continue;
                    }
                } catch (x0_2 e) {
                    continue;
                }
                // Each id is recorded as the other's partner; for sets {"0","1"} and {"0","2"},
                // "0" maps to both "1" and "2", while "1" and "2" each map to ["0"].
                HashSet hashSet = new HashSet(Arrays.asList(firstId, secondId));
                this.cameraPairs.add(hashSet);
                HashMap hashMap = this.pairsByCamera;
                if (!hashMap.containsKey(firstId)) {
                    hashMap.put(firstId, new ArrayList());
                }
                if (!hashMap.containsKey(secondId)) {
                    hashMap.put(secondId, new ArrayList());
                }
                ((List) hashMap.get(firstId)).add((String) arrayList.get(1));
                ((List) hashMap.get(secondId)).add((String) arrayList.get(0));
            }
        }
    }

    /**
     * Returns the first partner of cameraId, in recorded order, that equals interopInfo.a.a of
     * some entry in cameraInfos; an unknown cameraId or no match gives null.
     */
    public final String findCameraId(String cameraId) {
        if (!this.pairsByCamera.containsKey(cameraId)) {
            return null;
        }
        for (String pairedId : (List<String>) this.pairsByCamera.get(cameraId)) {
            Iterator it = this.cameraInfos.iterator();
            while (it.hasNext()) {
                q_2 cameraInfo = (q_2) it.next();
                d_2 interopInfo = null;
                if (cameraInfo instanceof w1_2) {
                    // this kind of camera info carries no interop info
                } else {
                    e0_2 implementation = ((e0_2) cameraInfo).d();
                    c_2.d("CameraInfo doesn't contain Camera2 implementation.", implementation instanceof o0_2);
                    interopInfo = ((o0_2) implementation).c;
                }
                if (pairedId.equals(interopInfo.a.a)) {
                    return pairedId;
                }
            }
        }
        return null;
    }
}
