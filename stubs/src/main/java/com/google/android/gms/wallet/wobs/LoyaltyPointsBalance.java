// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// a points balance of a loyalty card.
package com.google.android.gms.wallet.wobs;

public final class LoyaltyPointsBalance {
    private int intValue;

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getInt() { return intValue; }

    public static final class Builder {
        private final LoyaltyPointsBalance b = new LoyaltyPointsBalance();

        public Builder setInt(int v) { b.intValue = v; return this; }
        public LoyaltyPointsBalance build() { return b; }
    }
}
