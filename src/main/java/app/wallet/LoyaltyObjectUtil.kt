package app.wallet

import app.email.ResourceProvider
import app.network3.Environment
import app.preferences.PreferenceManager
import com.google.android.gms.wallet.WalletConstants

/**
 * What the Google Wallet loyalty pass is built with: the wallet environment follows the app's
 * server environment (production saves real passes, any other server the wallet's test environment).
 */
class LoyaltyObjectUtil(
    resourcesProvider: ResourceProvider,
    preferenceManager: PreferenceManager
) {
    val environment: Int
        get() = if (Environment.fromSettings().isProduction) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
}
