// Stand-in for the Authorize.Net Accept mobile SDK (net.authorize:accept-sdk-android), which no registry here serves:
// the merchant's API login id and public client key.
package net.authorize.acceptsdk.datamodel.merchant;

public final class ClientKeyBasedMerchantAuthentication {
    private final String apiLoginId, clientKey;

    private ClientKeyBasedMerchantAuthentication(String apiLoginId, String clientKey) {
        this.apiLoginId = apiLoginId;
        this.clientKey = clientKey;
    }

    public static ClientKeyBasedMerchantAuthentication createMerchantAuthentication(String apiLoginId, String clientKey) {
        return new ClientKeyBasedMerchantAuthentication(apiLoginId == null ? null : apiLoginId.trim(), clientKey == null ? null : clientKey.trim());
    }

    public String getApiLoginId() { return apiLoginId; }
    public String getClientKey() { return clientKey; }
}
