// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// the payments client. Google Pay is not available here: the device is not ready to pay and a payment sheet request
// fails (nothing is paid), unless a test's own call to setReadyToPayWith gives the device a wallet: then it is ready
// to pay, and the sheet hands back that wallet's payment data.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {
    private static volatile String walletsPaymentData;
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) {
        this.options = options;
    }

    /**
     * For a test's own call only: the PaymentData JSON (card, addresses, token) that the device's Google Pay sheet
     * hands back; null, as at the start, leaves the device without a wallet.
     */
    public static void setReadyToPayWith(String paymentDataJson) {
        walletsPaymentData = paymentDataJson;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(walletsPaymentData != null);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String paymentData = walletsPaymentData;
        if (paymentData != null) return Tasks.forResult(PaymentData.fromJson(paymentData));
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
    }
}
