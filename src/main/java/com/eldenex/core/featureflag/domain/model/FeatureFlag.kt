/*
 * Lists the feature switches. Each switch pairs a string id with a Boolean default, which is false
 * unless the entry gives one. @Keep keeps code shrinking from removing or renaming the enum.
 */
package com.eldenex.core.featureflag.domain.model

import androidx.annotation.Keep

@Keep
enum class FeatureFlag(val id: String, val defaultValue: Boolean = false) {
    /**
     * Ids are not derived from the constant names; for example, SHOP uses nativeShop, so any
     * lookup must go by id, not by name.
     */
    PHARMACY("pharmacy", true),
    SHOP("nativeShop", true),
    COUPONS("coupons",true),
    REWARD("reward", true),
    WEEKLY_AD("weekly_ad", true),
    MORE("more", true),
    /**
     * GOOGLE_PAY and the last three entries leave out the default and take false.
     */
    GOOGLE_PAY("google_pay"),
    PAYPAL("paypal", true),
    SIMULATE_SHOP("shop_simulate", true),
    SIMULATE_SHOP_VALUE("shop_simulate_value", true),
    SHOW_IN_STORE_PICKUP("instore_pickup", false),
    SHOW_DELIVERY_METHOD("delivery_method", false),
    SHOW_SAVE_FOR_LATER("save_for_later", false),
    PRODUCT_EXTRAS("product_extras", true),
    SHOP_REWARDS("shop_rewards", true),
    SHOP_COUPONS("shop_coupons", true),
    IN_STOCK_FILTER("enableInStockFilter", false),
    SHOP_STORE_PAYMENT("enableStoredPayment", false),
    SHIPPING_FLAT_RATE("mobile_enable_flat_rate_shipping", false),
    AUTHENTICATION("authentication", true),
    SELECTED_STORE("enableSelectedStore", false),
    ELIGIBLE_REFILL("enableEligibleRefills", false),
    REQUEST_REFILL("enableRequestRefill", false),
    ORDER_HISTORY("enableOrderHistory", false),
    RITE_CARE("enableRiteCare", false),
    MANAGE_FAMILY("enableZalvaZo", false),
    MOBILE_NEW_RX_API("mobile_enable_new_rx_api"),
    MOBILE_ENABLE_PUSH_NOTIFICATIONS("mobile_enable_push_notifications"),
    ENABLE_ACR_SCRIPT_LEVEL_ENROLLMENT("enable_acr_script_level_enrollment");

    //  A 'companion object'
    companion object {}
}
