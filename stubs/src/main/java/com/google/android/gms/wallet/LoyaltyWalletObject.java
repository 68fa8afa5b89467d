// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// a loyalty card pass.
package com.google.android.gms.wallet;

import com.google.android.gms.wallet.wobs.LoyaltyPoints;

public final class LoyaltyWalletObject {
    private String id, classId, accountId, accountName, issuerName, programName, barcodeType, barcodeValue;
    private int state;
    private LoyaltyPoints loyaltyPoints;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() { return id; }
    public String getClassId() { return classId; }
    public String getAccountId() { return accountId; }
    public String getAccountName() { return accountName; }
    public String getIssuerName() { return issuerName; }
    public String getProgramName() { return programName; }
    public String getBarcodeType() { return barcodeType; }
    public String getBarcodeValue() { return barcodeValue; }
    public int getState() { return state; }
    public LoyaltyPoints getLoyaltyPoints() { return loyaltyPoints; }

    public static final class Builder {
        private final LoyaltyWalletObject o = new LoyaltyWalletObject();

        public Builder setId(String v) { o.id = v; return this; }
        public Builder setClassId(String v) { o.classId = v; return this; }
        public Builder setAccountId(String v) { o.accountId = v; return this; }
        public Builder setAccountName(String v) { o.accountName = v; return this; }
        public Builder setIssuerName(String v) { o.issuerName = v; return this; }
        public Builder setProgramName(String v) { o.programName = v; return this; }
        public Builder setBarcodeType(String v) { o.barcodeType = v; return this; }
        public Builder setBarcodeValue(String v) { o.barcodeValue = v; return this; }
        public Builder setState(int v) { o.state = v; return this; }
        public Builder setLoyaltyPoints(LoyaltyPoints v) { o.loyaltyPoints = v; return this; }
        public LoyaltyWalletObject build() { return o; }
    }
}
