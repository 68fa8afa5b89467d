/*
 * Shared (selected, value) callback that ignores both arguments.
 */
package app.rewards

internal object IgnoreValueChangeAction : (Boolean, String) -> Unit {
    override fun invoke(selected: Boolean, value: String) {}
}
