// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the authenticated state of an identity.
package com.adobe.marketing.mobile.edge.identity;

public enum AuthenticatedState {
    AMBIGUOUS, AUTHENTICATED, LOGGED_OUT
}
