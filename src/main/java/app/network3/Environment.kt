package app.network3

import android.os.Build
import app.core.AppInfo

/**
 * The backends the app talks to and what it tells them about itself.
 *
 * [fromSettings] takes the server addresses from settings, so that a run can point the app at
 * another server (the stand-in server of stubs/, for one): the system properties
 * `eldenex.baseUrl` (REST and GraphQL gateway) and `eldenex.webUrl` (web site), or the
 * environment variables `ELDENEX_BASE_URL` and `ELDENEX_WEB_URL`. Without them the addresses of
 * [AppInfo] are used and the environment is the production one.
 */
class Environment(
    @JvmField val baseUrl: String,
    @JvmField val eldeNexUrl: String,
    @JvmField val apiGatewayProxyAuthorizationHeaderToken: String,
    @JvmField val applicationVersion: String,
    @JvmField val clientName: String,
    @JvmField val osVersion: String,
    @JvmField val osBuild: String,
    @JvmField val isProduction: Boolean,
    @JvmField val launchDarklyKey: String,
    @JvmField val paymentsEnvironment: Int,
    /** The weekly-ad flyer service (FlyerService); the stand-in server answers it beside the gateway. */
    @JvmField val flyerKitUrl: String = "",
    /** The payment gateway's merchant id that Google Pay tokenizes cards for. */
    @JvmField val googlePayConfig: String = ""
) {
    companion object {
        /** Google Pay's production and test environments (WalletConstants values). */
        private const val PAYMENTS_PRODUCTION = 1
        private const val PAYMENTS_TEST = 3

        @JvmStatic
        fun fromSettings(appInfo: AppInfo = AppInfo()): Environment {
            val baseUrl = setting("eldenex.baseUrl", "ELDENEX_BASE_URL")
            val webUrl = setting("eldenex.webUrl", "ELDENEX_WEB_URL")
            val production = baseUrl == null && webUrl == null
            return Environment(
                baseUrl = withSlash(baseUrl ?: appInfo.apiGatewayUrl),
                eldeNexUrl = withSlash(webUrl ?: appInfo.eldeNexUrl),
                apiGatewayProxyAuthorizationHeaderToken = appInfo.apiGatewayInfo,
                applicationVersion = appInfo.version,
                clientName = "Android",
                osVersion = Build.VERSION.RELEASE ?: "",
                osBuild = Build.ID ?: "",
                isProduction = production,
                launchDarklyKey = setting("eldenex.launchDarklyKey", "ELDENEX_LAUNCHDARKLY_KEY") ?: "",
                paymentsEnvironment = if (production) PAYMENTS_PRODUCTION else PAYMENTS_TEST,
                flyerKitUrl = withSlash(baseUrl ?: appInfo.flyerKitUrl),
                googlePayConfig = setting("eldenex.googlePayMerchantId", "ELDENEX_GOOGLE_PAY_MERCHANT_ID") ?: ""
            )
        }

        private fun setting(property: String, variable: String): String? =
            System.getProperty(property)?.takeIf { it.isNotBlank() }
                ?: System.getenv(variable)?.takeIf { it.isNotBlank() }

        // Retrofit wants a base URL that ends with "/".
        private fun withSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
    }
}
