/*
 * Wraps a label callback as a function object that forwards each tap unchanged.
 */
package app.ui.filter

import app.coupon.ColoredLabel

class CategoryClickHandler(val callback: (ColoredLabel) -> Unit) : (ColoredLabel) -> Unit {
    override fun invoke(it: ColoredLabel) {
        callback(it)
    }
}
