/*
 * Two-case state: Disabled, or Enabled carrying an onlyHighPriorityEvents flag.
 */
package app.sync

sealed class ConfigState {
    data object Disabled : ConfigState()

    data class Enabled(
        val onlyHighPriorityEvents: Boolean,
    ) : ConfigState()
}
