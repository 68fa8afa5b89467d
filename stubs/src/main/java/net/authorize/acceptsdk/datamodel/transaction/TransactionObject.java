// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// the entry point of request builders.
package net.authorize.acceptsdk.datamodel.transaction;

public final class TransactionObject {
    private TransactionObject() {}

    public static EncryptTransactionObject.Builder createTransactionObject(TransactionType type) {
        if (type == null) throw new NullPointerException("TransactionType must not be null");
        return new EncryptTransactionObject.Builder();
    }
}
