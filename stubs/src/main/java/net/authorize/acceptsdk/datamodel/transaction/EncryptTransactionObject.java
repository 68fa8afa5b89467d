// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// a tokenization request: card data, merchant authentication and a request id.
package net.authorize.acceptsdk.datamodel.transaction;

import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;

import java.util.UUID;

public final class EncryptTransactionObject {
    private final String guid = UUID.randomUUID().toString();
    private CardData cardData;
    private ClientKeyBasedMerchantAuthentication merchantAuthentication;

    public String getGuid() { return guid; }
    public CardData getCardData() { return cardData; }
    public ClientKeyBasedMerchantAuthentication getMerchantAuthentication() { return merchantAuthentication; }

    public static final class Builder {
        private final EncryptTransactionObject o = new EncryptTransactionObject();

        public Builder cardData(CardData v) { o.cardData = v; return this; }
        public Builder merchantAuthentication(ClientKeyBasedMerchantAuthentication v) { o.merchantAuthentication = v; return this; }
        public EncryptTransactionObject build() { return o; }
    }
}
