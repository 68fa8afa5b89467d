// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// a PaymentDataRequest, carried as its JSON text.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        if (json == null) throw new NullPointerException("json must not be null");
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
