// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the Edge Identity extension. This device's ECID is made here once (random, 38 digits, as the
// SDK's are) instead of being fetched from Adobe; other identities are kept in memory.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Extension;

import java.security.SecureRandom;

public final class Identity {
    public static final Class<? extends Extension> EXTENSION = IdentityExtension.class;
    private static final IdentityMap identities = new IdentityMap();
    private static String ecid;

    private Identity() {}

    static synchronized String ecid() {
        if (ecid == null) {
            SecureRandom r = new SecureRandom();
            StringBuilder sb = new StringBuilder();
            sb.append(1 + r.nextInt(9));
            while (sb.length() < 38) sb.append(r.nextInt(10));
            ecid = sb.toString();
            identities.addItem(new IdentityItem(ecid, AuthenticatedState.AMBIGUOUS, false), "ECID");
        }
        return ecid;
    }

    public static String extensionVersion() {
        return "0-stand-in";
    }

    public static void getExperienceCloudId(AdobeCallback<String> callback) {
        if (callback != null) callback.call(ecid());
    }

    public static void getUrlVariables(AdobeCallback<String> callback) {
        if (callback != null) callback.call("adobe_mc=MCMID%3D" + ecid() + "%7CTS%3D" + System.currentTimeMillis() / 1000);
    }

    public static void getIdentities(AdobeCallback<IdentityMap> callback) {
        ecid();
        if (callback != null) {
            synchronized (Identity.class) {
                IdentityMap copy = new IdentityMap();
                for (String ns : identities.getNamespaces()) for (IdentityItem i : identities.getIdentitiesForNamespace(ns)) copy.addItem(i, ns);
                callback.call(copy);
            }
        }
    }

    public static synchronized void updateIdentities(IdentityMap map) {
        if (map == null) return;
        for (String ns : map.getNamespaces()) {
            if (ns.equalsIgnoreCase("ECID")) continue;
            for (IdentityItem i : map.getIdentitiesForNamespace(ns)) identities.addItem(i, ns);
        }
    }

    public static synchronized void removeIdentity(IdentityItem item, String namespace) {
        if (!"ECID".equalsIgnoreCase(namespace)) identities.removeItem(item, namespace);
    }

    public static synchronized void resetIdentities() {
        for (String ns : identities.getNamespaces()) for (IdentityItem i : identities.getIdentitiesForNamespace(ns)) identities.removeItem(i, ns);
        ecid = null;
    }

    static final class IdentityExtension extends Extension {}
}
