// Stand-in for Google Pay / Google Wallet (com.google.android.gms:play-services-wallet), which no registry here serves:
// the factory of the payments and wallet-objects clients.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

public final class Wallet {
    private Wallet() {}

    public static PaymentsClient getPaymentsClient(Context context, WalletOptions options) {
        return new PaymentsClient(options);
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options);
    }

    public static WalletObjectsClient getWalletObjectsClient(Activity activity, WalletOptions options) {
        return new WalletObjectsClient(options);
    }

    public static final class WalletOptions {
        public final int environment, theme;

        WalletOptions(int environment, int theme) {
            this.environment = environment;
            this.theme = theme;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION, theme = WalletConstants.THEME_DARK;

            public Builder setEnvironment(int environment) { this.environment = environment; return this; }
            public Builder setTheme(int theme) { this.theme = theme; return this; }
            public WalletOptions build() { return new WalletOptions(environment, theme); }
        }
    }
}
