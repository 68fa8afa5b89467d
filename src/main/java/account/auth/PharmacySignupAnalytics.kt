/*
 * Builds param maps for the new pharmacy signup form. The start and complete maps differ only in
 * eVar67, the error map carries the exception message, and verificationTypeLabel names a
 * verification type.
 */
package account.auth

fun pharmacySignupStartParams(step:String) = hashMapOf(
        "eVar4" to "app:form:new-pharmacy-signup-form",
        "eVar79" to "pharmacy signup - $step",
        "eVar173" to "pharmacy",
        "eVar67" to "step1: connect pharmacy management",
    )

fun pharmacySignupCompleteParams(step:String) = hashMapOf(
    "eVar4" to "app:form:new-pharmacy-signup-form",
    "eVar79" to "pharmacy signup - $step",
    "eVar173" to "pharmacy",
    "eVar67" to "step5: pharmacy signup complete",
)

fun pharmacySignupErrorParams(exception: Throwable): HashMap<String, String> =
    hashMapOf(
        "eVar4" to "app:form:new-pharmacy-signup-form",
        "eVar44" to exception.message.orEmpty()
    )

/**
 * Returns the same labels as OptionLabelMapper: email, text or voice call.
 */
fun verificationTypeLabel(option: VerificationOption) = when (option.type) {
    VerificationOption.VerificationType.EMAIL -> "email"
    VerificationOption.VerificationType.TEXT_MESSAGE -> "text"
    VerificationOption.VerificationType.VOICE_CALL -> "voice call"
}
