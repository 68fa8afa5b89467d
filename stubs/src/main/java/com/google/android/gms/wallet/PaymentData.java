// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// a PaymentData, carried as its JSON text.
package com.google.android.gms.wallet;

public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        if (json == null) throw new NullPointerException("json must not be null");
        return new PaymentData(json);
    }

    /** The payment data a payment sheet put in its result intent; this stand-in's sheet never runs, so there is none. */
    public static PaymentData getFromIntent(android.content.Intent data) {
        String json = data == null ? null : data.getStringExtra("com.google.android.gms.wallet.PaymentData");
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
