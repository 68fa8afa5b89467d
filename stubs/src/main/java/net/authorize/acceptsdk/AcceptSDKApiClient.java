// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// the client that turns card data into an opaque payment token. The card is checked here (number
// with its check digit, month, year, expiry, CVV, ZIP, holder name); there is no Authorize.Net
// service to reach, so a card that passes gets opaque data computed here from the card (its last
// four digits and expiry, Base64), which the stand-in server reads as the card. Nothing is charged.
package net.authorize.acceptsdk;

import android.content.Context;

import net.authorize.acceptsdk.datamodel.error.SDKErrorCode;
import net.authorize.acceptsdk.datamodel.transaction.CardData;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

import java.util.Calendar;

public final class AcceptSDKApiClient {
    public enum Environment { SANDBOX, PRODUCTION }

    private final Environment environment;
    private final int connectionTimeout;

    private AcceptSDKApiClient(Environment environment, int connectionTimeout) {
        this.environment = environment;
        this.connectionTimeout = connectionTimeout;
    }

    public Environment getEnvironment() { return environment; }

    public boolean getTokenWithRequest(EncryptTransactionObject request, EncryptTransactionCallback callback) {
        SDKErrorCode error = check(request);
        if (error != null) {
            callback.onErrorReceived(ErrorTransactionResponse.createErrorResponse(error));
        } else {
            CardData card = request.getCardData();
            String data = card.getCardNumber().substring(card.getCardNumber().length() - 4) + ":" + card.getExpirationMonth() + ":" + card.getExpirationYear();
            callback.onEncryptionFinished(new EncryptTransactionResponse("COMMON.ACCEPT.INAPP.PAYMENT",
                    java.util.Base64.getEncoder().encodeToString(data.getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        }
        return true;
    }

    /** The first problem of a request, or null when the card data is well formed. */
    static SDKErrorCode check(EncryptTransactionObject request) {
        if (request == null || request.getMerchantAuthentication() == null || request.getCardData() == null) return SDKErrorCode.E_WC_04;
        CardData card = request.getCardData();
        String number = card.getCardNumber();
        if (number == null || number.length() < 6 || !number.matches("\\d+") || !checkDigitHolds(number)) return SDKErrorCode.E_WC_05;
        String month = card.getExpirationMonth();
        if (month == null || !month.matches("\\d{2}") || Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12) return SDKErrorCode.E_WC_06;
        String year = card.getExpirationYear();
        if (year == null || !year.matches("\\d{4}")) return SDKErrorCode.E_WC_07;
        Calendar now = Calendar.getInstance();
        int y = Integer.parseInt(year), m = Integer.parseInt(month);
        if (y < now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m < now.get(Calendar.MONTH) + 1)) return SDKErrorCode.E_WC_08;
        String cvv = card.getCvvCode();
        if (cvv != null && !cvv.matches("\\d{3,4}")) return SDKErrorCode.E_WC_15;
        String zip = card.getZipCode();
        if (zip != null && (zip.isEmpty() || zip.length() > 20)) return SDKErrorCode.E_WC_16;
        String holder = card.getCardHolderName();
        if (holder != null && (holder.isEmpty() || holder.length() > 64)) return SDKErrorCode.E_WC_17;
        return null;
    }

    /** Luhn check: every second digit from the right doubled, digit sum divisible by ten. */
    static boolean checkDigitHolds(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum > 0 && sum % 10 == 0;
    }

    public static final class Builder {
        private final Environment environment;
        private int connectionTimeout = 10_000;

        public Builder(Context context, Environment environment) {
            this.environment = environment;
        }

        public Builder connectionTimeout(int millis) {
            this.connectionTimeout = millis;
            return this;
        }

        public AcceptSDKApiClient build() {
            return new AcceptSDKApiClient(environment, connectionTimeout);
        }
    }
}
