package pharmacy.rx

import wx.o_2

/**
 * Casts the item to a list and passes it on unchanged.
 */
object CardListToIterable : o_2 {
    override fun apply(t: Any?): Any {
        val list = t as List<*>
        return list
    }
}
