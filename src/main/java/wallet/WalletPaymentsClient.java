/*
 * A second client typed on WalletApi.WalletClientOptions; its constructor passes all five
 * arguments straight to ServiceClient.
 */
package wallet;

import android.app.Activity;
import android.content.Context;

import se.ServiceApi;
import se.ServiceClient;

public final class WalletPaymentsClient extends ServiceClient<WalletApi.WalletClientOptions> {
    public WalletPaymentsClient(Context context, Activity activity, ServiceApi api, ServiceApi.Options options, ServiceClient.Settings settings) {
        super(context, activity, api, options, settings);
    }
}
