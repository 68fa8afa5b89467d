// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// the opaque card data (descriptor and value) a successful tokenization gives.
package net.authorize.acceptsdk.datamodel.transaction.response;

public final class EncryptTransactionResponse {
    private final String dataDescriptor, dataValue;

    public EncryptTransactionResponse(String dataDescriptor, String dataValue) {
        this.dataDescriptor = dataDescriptor;
        this.dataValue = dataValue;
    }

    public String getDataDescriptor() { return dataDescriptor; }
    public String getDataValue() { return dataValue; }
}
