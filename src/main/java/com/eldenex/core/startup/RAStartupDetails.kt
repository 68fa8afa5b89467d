package com.eldenex.core.startup

import androidx.annotation.Keep

import java.util.ArrayList

/**
 * Same key set as StartupDetails, except the flu shot dates here are nullable and the later flags
 * are absent.
 */
@Keep
class RAStartupDetails {
    var webserviceTimeOut: Int = 0
    var message: String? = null // msg from server if you need to show a lightbox
    /**
     * Defaults to an empty string rather than null, so callers get "" when the key is missing.
     */
    var enrollmentUrl: String ="" // url to the enrollment page
    var enrollmentReturnToUrl: ArrayList<String>? = null // url(s) that user is allowed to return to after enrolling account
    var eldenexUrl: String = "" // url of the desktop page
    var downloadLink: String? =null // url of the downloads
    /**
     * Kept as a string rather than a boolean, so its value is not restricted to true or false.
     */
    var appDisabled: String? =null // app disabled flag
    var ecommerceUrl: String? = null // ecommerce redirect url
    var chatWithPharmacistUrl: String ="" // chat with pharmacist bot url for pharmacy services
    var chatWithPharmacistOffHoursUrl: String? = null// chat with pharmacist url for pharmacy services during off hours
    var photo_prints: Boolean = false // photo prints flag which enables/disables photo prints functionality in the app
    var photo_prints_url: String = ""// photo prints url
    var plentiAppVirtualCardUri: String? = null
    var plentiGooglePlayUrl: String? = null
    var plentiAppStoreUrl: String? = null
    var plentiquicklinksUrl: String? = null
    var plentiMobileSiteUrl: String? = null
    var weeklycircularUrl: String? = null
    var googleAnalytics: String? = null
    /**
     * Type is inferred from the initializer, so this is an Int.
     */
    var flushotCampaignId = 0
    var flushotFirstDate: String? = null
    var flushotLastDate: String? = null
    var flushotPriority: Int = 0
    var errorCount: Int = 0
    var daysBetweenAlerts: Int = 0
    var flushotTimeToShow: Int = 0
    var startDateAlert: String? = null
    var endDateAlert: String? =null
}
