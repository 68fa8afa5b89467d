/*
 * Maps each verification option's type to a short lowercase channel name: email, sms or call.
 */
package app.security

import account.auth.VerificationOption
import account.auth.VerificationOption.VerificationType

fun VerificationOption.channelName(): String {
    return when(this.type) {
        VerificationType.EMAIL -> "email"
        VerificationType.TEXT_MESSAGE -> "sms"
        VerificationType.VOICE_CALL -> "call"
    }
}
