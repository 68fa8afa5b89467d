/*
 * Startup configuration from the server: a disable switch, an alert window, service limits,
 * feature flags, web links and campaigns. Each field is a public @JvmField, and @SerializedName
 * binds each JSON key, so several Kotlin names use snake_case or different casing from their keys.
 * Defaults sit in the no-argument constructor, so a key missing from the response leaves its
 * default. Missing links become an empty string or null depending on the field, and missing
 * primitives become false or 0.
 */
package com.eldenex.entity.response

import com.google.gson.annotations.SerializedName

class TStartupDetails {

    /**
     * appDisabled is a String, not a Boolean, so callers compare its text rather than test a flag.
     */
    @JvmField
    @SerializedName("appDisabled")
    var appDisabled: String? = null

    /**
     * If the key is absent this stays 0, as do the other Int fields here.
     */
    @JvmField
    @SerializedName("daysBetweenAlerts")
    var daysBetweenAlerts: Int = 0

    @JvmField
    @SerializedName("startDateAlert")
    var startDateAlert: String? = null

    @JvmField
    @SerializedName("endDateAlert")
    var endDateAlert: String? = null

    @JvmField
    @SerializedName("downloadLink")
    var downloadLink: String? = null

    @JvmField
    @SerializedName("webserviceTimeOut")
    var webserviceTimeOut: Int = 0

    @JvmField
    @SerializedName("errorCount")
    var errorCount: Int = 0

    @JvmField
    @SerializedName("message")
    var message: String? = null

    /**
     * Defaults to an empty string while the off-hours link defaults to null, so callers must
     * handle both empty and null.
     */
    @JvmField
    @SerializedName("chatWithPharmacistUrl")
    var chatWithPharmacistUrl: String? = ""

    @JvmField
    @SerializedName("chatWithPharmacistOffHoursUrl")
    var chatWithPharmacistOffHoursUrl: String? = null

    @JvmField
    @SerializedName("enrollmentUrl")
    var enrollmentUrl: String? = ""

    @JvmField
    @SerializedName("weeklyCircularUrl")
    var weeklycircularUrl: String? = null

    @JvmField
    @SerializedName("photoPrintsUrl")
    var photo_prints_url: String? = ""

    @JvmField
    @SerializedName("disableCoupons")
    var disable_coupons: Boolean = false

    @JvmField
    @SerializedName("photoPrints")
    var photo_prints: Boolean = false

    @JvmField
    @SerializedName("plentiMobileSiteUrl")
    var plentiMobileSiteUrl: String? = null

    @JvmField
    @SerializedName("plentiGooglePlayUrl")
    var plentiGooglePlayUrl: String? = null

    @JvmField
    @SerializedName("plentiAppStoreUrl")
    var plentiAppStoreUrl: String? = null

    @JvmField
    @SerializedName("plentiQuickLinksUrl")
    var plentiquicklinksUrl: String? = null

    @JvmField
    @SerializedName("plentiAppVirtualCardUri")
    var plentiAppVirtualCardUri: String? = null

    @JvmField
    @SerializedName("rite")
    var rite: Array<String>? = null

    @JvmField
    @SerializedName("requestImmunization")
    var requestImmunization: Boolean = false

    @JvmField
    @SerializedName("ecommerceUrl")
    var ecommerceUrl: String? = null

    /**
     * Declared as ArrayList, so Gson builds an ArrayList for this key.
     */
    @JvmField
    @SerializedName("enrollmentReturnToUrl")
    var enrollmentReturnToUrl: ArrayList<String>? = null

    /**
     * Each entry is parsed as a TCampaign; the list is null when the key is absent.
     */
    @JvmField
    @SerializedName("campaigns")
    var campaigns: List<TCampaign>? = null

    @JvmField
    @SerializedName("googleAnalytics")
    var googleAnalytics: String? = null

    @JvmField
    @SerializedName("eldenexUrl")
    var eldenexUrl: String? = ""


    @JvmField
    @SerializedName("geoFenceEnabled")
    var geo_fence_enabled: Boolean = false

    /**
     * The radius is a nullable Float, so a missing key shows as null and stays distinct from 0.
     * The enabled flag above falls back to false.
     */
    @JvmField
    @SerializedName("geoFenceRadiusInMeters")
    var geo_fence_radius_in_meters: Float? = null
}
