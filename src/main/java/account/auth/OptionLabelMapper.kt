/*
 * Callable object that maps an option's type to a short label. The when covers all three enum
 * values, so it needs no else branch.
 */
package account.auth

object OptionLabelMapper : (VerificationOption) -> String {
    override fun invoke(option: VerificationOption): String {
        return when (option.type) {
            VerificationOption.VerificationType.EMAIL -> "email"
            VerificationOption.VerificationType.TEXT_MESSAGE -> "text"
            VerificationOption.VerificationType.VOICE_CALL -> "voice call"
        }
    }
}
