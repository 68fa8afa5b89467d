/*
 * Accepts an ElviVioState only when its history is active.
 */
package pharmacy.rx

import pharmacy.ElviVioState
import wx.p_2

object ActiveCardFilter : p_2 {
    override fun test(c: Any?): Boolean {
        val state = c as ElviVioState
        return state.history.isActive
    }
}
