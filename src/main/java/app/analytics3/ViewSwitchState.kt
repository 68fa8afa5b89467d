/*
 * Holds either a view group with two views, or a State with its value at construction and an
 * optional parent, in the same three fields; isActive reads the State form.
 */
package app.analytics3

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State

class ViewSwitchState {
    @JvmField
    val state: Any?

    @JvmField
    val parent: Any?

    @JvmField
    val initialValue: Any?

    constructor(viewGroup: ViewGroup, view: View, otherView: View) {
        this.state = viewGroup
        this.parent = view
        this.initialValue = otherView
    }

    constructor(state: State<*>, parent: ViewSwitchState?) {
        this.state = state
        this.parent = parent
        this.initialValue = state.value
    }

    // Active once the state moved away from its initial value, or while a parent is active
    val isActive: Boolean
        get() {
            // The comparison is by identity, so a new object equal to the initial value still
            // counts as changed.
            if ((state as State<*>).value === initialValue) {
                val p = parent as ViewSwitchState?
                if (p == null || !p.isActive) return false
            }
            return true
        }

}
