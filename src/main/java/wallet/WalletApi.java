/*
 * Describes the Wallet API: a ServiceApi named "Wallet.API" that carries WalletClientOptions.
 * Options come from a builder that checks the environment value, and they compare by environment,
 * theme and enabled.
 */
package wallet;

import android.accounts.Account;

import java.util.Arrays;
import java.util.Locale;

import se.ServiceApi;
import we.ObjectUtils;

/**
 * Descriptor of the Wallet API and its client options.
 */
public final class WalletApi {
    public static final ServiceApi<WalletClientOptions> API;

    /**
     * Options built from a builder; no account is attached to them.
     */
    public static final class WalletClientOptions implements ServiceApi.Options.AccountOptions {
        public final int environment;
        public final int theme;
        public final boolean enabled;

        public WalletClientOptions(WalletOptionsBuilder walletOptionsBuilder) {
            this.environment = walletOptionsBuilder.environment;
            this.theme = walletOptionsBuilder.theme;
            // enabled is set to true here with no builder input, so every instance has it true.
            this.enabled = true;
        }

        @Override
        public final Account getAccount() {
            // Always null, so these options never name an account.
            return null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof WalletClientOptions)) {
                return false;
            }
            WalletClientOptions walletOptions = (WalletClientOptions) obj;
            // A null or non-options argument gives false. Otherwise environment, theme and enabled
            // must match, and the null-to-null term is always equal.
            return ObjectUtils.equal(Integer.valueOf(this.environment), Integer.valueOf(walletOptions.environment)) && ObjectUtils.equal(Integer.valueOf(this.theme), Integer.valueOf(walletOptions.theme)) && ObjectUtils.equal(null, null) && ObjectUtils.equal(Boolean.valueOf(this.enabled), Boolean.valueOf(walletOptions.enabled));
        }

        @Override
        public final int hashCode() {
            // Hashes the same values that equals compares, with a fixed null in the same slot, so
            // equal options give equal hashes.
            return Arrays.hashCode(new Object[]{Integer.valueOf(this.environment), Integer.valueOf(this.theme), null, Boolean.valueOf(this.enabled)});
        }

        public WalletClientOptions() {
            this(new WalletOptionsBuilder());
        }

        public static final class WalletOptionsBuilder {
            /**
             * Defaults are environment 3 and theme 1, and the no-argument constructor uses them.
             */
            public int environment = 3;
            public int theme = 1;

            public final void setEnvironment(int i) {
                // Accepted values are 0, 1, 2, 3 and 23. For example, setEnvironment(5) throws
                // with the message "Invalid environment value 5" and leaves environment unchanged.
                if (!(i == 0 || i == 0)) {
                    if (!(i == 2 || i == 1 || i == 23 || i == 3)) {
                        throw new IllegalArgumentException(String.format(Locale.US, "Invalid environment value %d", new Object[]{Integer.valueOf(i)}));
                    }
                }
                this.environment = i;
            }
        }
    }

    static {
        // Built once when the class is initialized. API joins the name, a client builder and a new
        // client key.
        ServiceApi.ClientKey clientKey = new ServiceApi.ClientKey<>();
        WalletClientBuilder builder = new WalletClientBuilder();
        API = new ServiceApi<>("Wallet.API", builder, clientKey);
    }
}
