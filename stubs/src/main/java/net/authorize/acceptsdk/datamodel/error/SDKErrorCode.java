// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// the errors a card check can give, plus the answer that the payment service is not available.
package net.authorize.acceptsdk.datamodel.error;

public enum SDKErrorCode {
    E_WC_04("Merchant authentication and card data are required."),
    E_WC_05("Please provide a valid card number."),
    E_WC_06("Please provide a valid expiration month."),
    E_WC_07("Please provide a valid expiration year."),
    E_WC_08("The card has expired."),
    E_WC_15("Please provide a valid CVV code."),
    E_WC_16("Please provide a valid ZIP code."),
    E_WC_17("Please provide a valid card holder name."),
    SERVICE_NOT_AVAILABLE("The payment service is not available.");

    private final String message;

    SDKErrorCode(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return name();
    }

    public String getErrorMessage() {
        return message;
    }
}
