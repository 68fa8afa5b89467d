/*
 * Callable object that delegates to verificationTypeLabel to label an option.
 */
package account.auth

object OptionTextMapper: (VerificationOption) -> String {
    override fun invoke(option: VerificationOption) = verificationTypeLabel(option)
}
