/*
 * Holds a function reference returning a ViewParent's parent, which may be null.
 */
package app.view

import android.view.ViewParent

object ViewParentGetter {
    val PARENT_GETTER: (ViewParent) -> ViewParent? = ViewParent::getParent
}
