// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile), which no registry here serves:
// the privacy (consent) status of the SDK.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN("optedin"), OPT_OUT("optedout"), UNKNOWN("optunknown");

    private final String value;

    MobilePrivacyStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The status for its text value; anything else is UNKNOWN. */
    public static MobilePrivacyStatus fromString(String text) {
        for (MobilePrivacyStatus s : values()) if (s.value.equalsIgnoreCase(text)) return s;
        return UNKNOWN;
    }
}
