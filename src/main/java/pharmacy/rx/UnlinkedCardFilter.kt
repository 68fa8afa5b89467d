/*
 * Accepts an ElviVioState only when its history is unlinked.
 */
package pharmacy.rx

import pharmacy.ElviVioState
import wx.p_2

object UnlinkedCardFilter : p_2 {
    override fun test(c: Any?): Boolean {
        val state = c as ElviVioState
        return state.history.isUnlinked
    }
}
