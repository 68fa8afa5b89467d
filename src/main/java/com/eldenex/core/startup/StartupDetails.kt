package com.eldenex.core.startup

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class StartupDetails {
    var webserviceTimeOut: Int = 0
    var message: String? = null // msg from server if you need to show a lightbox
    var enrollmentUrl: String = "" // url to the enrollment page
    var enrollmentReturnToUrl: ArrayList<String>? = null // url(s) that user is allowed to return to after enrolling account
    var eldenexUrl: String = "" // url of the desktop page
    var downloadLink: String? = null // url of the downloads
    var appDisabled: String? = null // app disabled flag
    var ecommerceUrl: String? = null // ecommerce redirect url
    var chatWithPharmacistUrl: String = "" // chat with pharmacist bot url for pharmacy services
    var chatWithPharmacistOffHoursUrl: String? = null // chat with pharmacist url for pharmacy services during off hours
    var photo_prints: Boolean = false // photo prints flag which enables/disables photo prints functionality in the app
    var photo_prints_url: String = "" // photo prints url
    var plentiAppVirtualCardUri: String? = null
    var plentiGooglePlayUrl: String? = null
    var plentiAppStoreUrl: String? = null
    var plentiquicklinksUrl: String? = null
    var plentiMobileSiteUrl: String? = null
    var weeklycircularUrl: String? = null
    var googleAnalytics: String? = null
    var flushotCampaignId  = 0
    /**
     * Non-null with an empty default, unlike the nullable date in RAStartupDetails, so an absent
     * date reads as "".
     */
    var flushotFirstDate: String = ""
    var flushotLastDate: String = ""
    var flushotPriority: Int = 0
    var errorCount: Int = 0
    var daysBetweenAlerts: Int = 0
    var flushotTimeToShow: Int = 0
    var startDateAlert: String? = null
    var endDateAlert: String? = null
    var requestImmunization: Boolean = false
    var geo_fence_enabled : Boolean = false
    /**
     * Null means no radius was given, which is distinct from a radius of zero.
     */
    var geo_fence_radius_in_meters : Float? = null
    /**
     * Nullable array; null when the key is absent, so check before indexing.
     */
    var rite: Array<String>? = null
    var disable_coupons: Boolean = false
}
