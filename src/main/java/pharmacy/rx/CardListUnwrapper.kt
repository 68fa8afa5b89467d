package pharmacy.rx

import wx.o_2

/**
 * Casts the item to a list and returns it unchanged.
 */
object CardListUnwrapper : o_2 {
    override fun apply(t: Any?): Any {
        val list = t as List<*>
        return list
    }
}
