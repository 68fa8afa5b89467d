/*
 * Accepts one string and discards it; a shared singleton (String) -> Unit.
 */
package app.linkaccount

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(arg1: String) {}
}
