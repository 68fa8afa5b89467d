/*
 * String callback that discards its argument and does nothing.
 */
package app.linkaccount

object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(value: String) {}
}
