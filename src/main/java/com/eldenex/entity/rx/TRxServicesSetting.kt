/*
 * Mutable holder of one service's contact settings: for each of five channels (push, text, call,
 * email, mail) it keeps a subscribed, an original-subscribed and an active flag, all false by
 * default. @JvmField exposes each one as a plain public field with no getter or setter.
 */
package com.eldenex.entity.rx

class TRxServicesSetting {
    @JvmField
    var serviceCode: String? = null

    @JvmField
    var serviceName: String? = null

    @JvmField
    var subscribedMobilePushFlag = false

    @JvmField
    var subscribedTextMessageFlag = false

    @JvmField
    var subscribedCallingNumFlag = false

    @JvmField
    var subscribedEmailFlag = false

    @JvmField
    var subscribedMailFlag = false

    /**
     * Nothing in this class copies values between these and the subscribed flags above.
     */
    @JvmField
    var originalSubscribedMobilePushFlag = false

    @JvmField
    var originalSubscribedTextMessageFlag = false

    @JvmField
    var originalSubscribedCallingNumFlag = false

    @JvmField
    var originalSubscribedEmailFlag = false

    @JvmField
    var originalSubscribedMailFlag = false

    @JvmField
    var activeTextMessageFlag = false

    @JvmField
    var activeMobilePushFlag = false

    @JvmField
    var activeCallingNumFlag = false

    @JvmField
    var activeEmailFlag = false

    @JvmField
    var activeMailFlag = false
}
