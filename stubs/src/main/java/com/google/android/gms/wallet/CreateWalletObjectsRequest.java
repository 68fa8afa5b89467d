// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// a request to save one wallet object.
package com.google.android.gms.wallet;

public final class CreateWalletObjectsRequest {
    private LoyaltyWalletObject loyaltyWalletObject;

    public static Builder newBuilder() {
        return new Builder();
    }

    public LoyaltyWalletObject getLoyaltyWalletObject() {
        return loyaltyWalletObject;
    }

    public static final class Builder {
        private final CreateWalletObjectsRequest request = new CreateWalletObjectsRequest();

        public Builder setLoyaltyWalletObject(LoyaltyWalletObject object) {
            request.loyaltyWalletObject = object;
            return this;
        }

        public CreateWalletObjectsRequest build() {
            if (request.loyaltyWalletObject == null) throw new IllegalStateException("CreateWalletObjectsRequest must have exactly one Wallet Object");
            return request;
        }
    }
}
