package com.eldenex.android.profile

import android.webkit.CookieManager
import app.account2.AccountManager

/**
 * Writes a signed-in member's session as the cookies of the web site at [domainSso], so its pages see her signed in:
 * the shop page (WebviewShopFragment) and the cached pages (WebviewCacheFragment) hand over the same session.
 */
internal fun writeSessionCookies(
    cookieManager: CookieManager,
    accountManager: AccountManager,
    domainSso: String?,
    data: String,
    sessionExpiryStandard: String?,
    sessionExpiryElevated: String?,
    sessionNextRefresh: String?,
) {
    var session = "domain=" + domainSso
    var sessionExpiry = sessionExpiryStandard
    var sessionExpiryElevated = sessionExpiryElevated
    val sessionNextRefresh = sessionNextRefresh
    // With a token "T", a standard expiry 100, an elevated expiry 200 and a next refresh
    // 50, this produces
    // {"serviceToken":"T","expirationDates":{"standard":100,"elevated":200},"nextTokenRefreshTime":50,"keepMeLoggedIn":true}.
    // The expiry values are inserted unquoted, as JSON numbers.
    var sessionCookie =
        "{\"serviceToken\":\"" + data + "\",\"expirationDates\":{\"standard\":" + sessionExpiry + ",\"elevated\":" + sessionExpiryElevated +
                "},\"nextTokenRefreshTime\":" + sessionNextRefresh + ",\"keepMeLoggedIn\":true}"
    val userPharmacy = accountManager.isPharmacyEnrolled()
    val userWellness = accountManager.isLoyaltyEnrolled()
    val uba = accountManager.sessionStorage.getUser().isUba
    var userDataMobile = "userDataMobile={\"Data\":{\"authInfo\":{\"pharmacy\":$userPharmacy,\"wellness\":$userWellness,\"uba\":$uba}}}"

    // All four cookies use domainSso as the URL, so they are stored against the same site
    // and sent together.
    cookieManager.setCookie(domainSso, "casTgt=$data")
    cookieManager.setCookie(domainSso, session)
    cookieManager.setCookie(domainSso, "userSession=$sessionCookie")
    cookieManager.setCookie(domainSso, userDataMobile)
}
