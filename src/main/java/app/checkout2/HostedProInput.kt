/*
 * Holds optional cancel and return URLs, printed with snake_case names.
 */
package app.checkout2

data class HostedProInput(
    val cancelUrl: String? = null,
    val returnUrl: String? = null,
) {
  override fun toString(): String = "HostedProInput(cancel_url=$cancelUrl, return_url=$returnUrl)"
}
