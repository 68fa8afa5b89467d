// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// one identity (id, authenticated state, primary flag) of an identity map.
package com.adobe.marketing.mobile.edge.identity;

public final class IdentityItem {
    private final String id;
    private final AuthenticatedState authenticatedState;
    private final boolean primary;

    public IdentityItem(String id, AuthenticatedState state, boolean primary) {
        this.id = id;
        this.authenticatedState = state == null ? AuthenticatedState.AMBIGUOUS : state;
        this.primary = primary;
    }

    public IdentityItem(String id) {
        this(id, AuthenticatedState.AMBIGUOUS, false);
    }

    public String getId() { return id; }
    public AuthenticatedState getAuthenticatedState() { return authenticatedState; }
    public boolean isPrimary() { return primary; }
}
