// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// identities by namespace.
package com.adobe.marketing.mobile.edge.identity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IdentityMap {
    private final Map<String, List<IdentityItem>> items = new LinkedHashMap<>();

    public void addItem(IdentityItem item, String namespace) {
        if (item == null || namespace == null) return;
        List<IdentityItem> list = items.computeIfAbsent(namespace, k -> new ArrayList<>());
        list.removeIf(i -> i.getId().equalsIgnoreCase(item.getId()));
        list.add(item);
    }

    public void removeItem(IdentityItem item, String namespace) {
        List<IdentityItem> list = items.get(namespace);
        if (list != null && item != null) list.removeIf(i -> i.getId().equalsIgnoreCase(item.getId()));
    }

    public List<IdentityItem> getIdentitiesForNamespace(String namespace) {
        List<IdentityItem> list = items.get(namespace);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public List<String> getNamespaces() {
        return new ArrayList<>(items.keySet());
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }
}
