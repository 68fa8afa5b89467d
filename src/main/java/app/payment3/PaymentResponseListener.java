/*
 * Callback contract for transaction encryption: one method receives the encrypted response on
 * success, the other the error response on failure.
 */
package app.payment3;

import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

public interface PaymentResponseListener {

    void onEncryptSuccess(EncryptTransactionResponse encryptTransactionResponse);

    void onEncryptError(ErrorTransactionResponse errorTransactionResponse);
}
