package payment;

import com.google.android.gms.wallet.Wallet;

import app.network3.Environment;

/**
 * Google Pay's client options of the app's graph: the environment's payments environment.
 */
public final class WalletOptionsFactory {
    private WalletOptionsFactory() {
    }

    public static Wallet.WalletOptions walletOptions(WalletModule module, Environment environment) {
        return new Wallet.WalletOptions.Builder().setEnvironment(environment.paymentsEnvironment).build();
    }
}
