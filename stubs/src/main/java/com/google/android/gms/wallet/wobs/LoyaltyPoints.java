// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// the labelled points of a loyalty card.
package com.google.android.gms.wallet.wobs;

public final class LoyaltyPoints {
    private String label;
    private LoyaltyPointsBalance balance;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getLabel() { return label; }
    public LoyaltyPointsBalance getBalance() { return balance; }

    public static final class Builder {
        private final LoyaltyPoints p = new LoyaltyPoints();

        public Builder setLabel(String v) { p.label = v; return this; }
        public Builder setBalance(LoyaltyPointsBalance v) { p.balance = v; return this; }
        public LoyaltyPoints build() { return p; }
    }
}
