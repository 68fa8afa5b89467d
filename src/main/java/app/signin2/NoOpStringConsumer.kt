/*
 * Phone-number consumer that ignores its input; it is the default submit action for
 * PhoneNumberContent.
 */
package app.signin2

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(phone: String) = Unit
}
