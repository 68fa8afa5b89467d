package app.refill

import com.eldenex.core.localriteaid.Store
import errors.ApiException
import tx.n_2
import wx.g_2
import wx.o_2

/**
 * Passes store lists through unchanged; accept builds an error stream that is never returned or
 * subscribed.
 */
class StoreListHandler : g_2<Throwable>,
        o_2<List<Store?>, n_2<List<Store?>>> {

    override fun accept(t: Throwable) {
        n_2.error<Any>(ApiException(t.message))
    }

    /**
     * Null store entries are kept.
     */
    override fun apply(list: List<Store?>): n_2<List<Store?>> = n_2.just(list)

    companion object {

        val INSTANCE_LIST = StoreListHandler()
        val INSTANCE = StoreListHandler()
    }
}
