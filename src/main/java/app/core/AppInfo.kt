/*
 * Bundles the app's version, application ID, service base addresses, domain and label as one
 * immutable value; every field has a default, so a bare constructor call gives a full set, and
 * baseUrl just returns eldeNexUrl.
 */
package app.core

data class AppInfo(
    val version: String = "12.9.0",
    val versionCode: String = "1209006",
    val applicationId: String = "com.maplepharmacy.android",
    val flyerKitUrl: String = "https://api.fenrolor.com/",
    val eldeNexUrl: String = "https://www.maplepharmacy.example/",
    val apiGatewayUrl: String = "https://api.maplepharmacy.example",
    val apiGatewayInfo: String = "c3ZjQVBJUHJvZEFuZHJvaWRNMjpobmRBVCZhenA0ZWYybSZm",
    val maplePharmacyDomain: String = ".maplepharmacy.example",
    val encKey: String? = null,
    val appLabel: String = "Maple Pharmacy"
) {
    /** The web site's address, which the single sign-on links start with. */
    val baseUrl: String
        get() = eldeNexUrl
}
