/*
 * Exposes a fixed Boolean as a read-only State that never changes.
 */
package app.analytics3

import androidx.compose.runtime.State

class BooleanState(@JvmField val booleanValue: Boolean) : State<Boolean> {
    override val value: Boolean
        get() = booleanValue
}
