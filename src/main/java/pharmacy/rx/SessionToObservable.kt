package pharmacy.rx

import com.eldenex.core.signup.Session
import tx.n_2
import wx.o_2

object SessionToObservable : o_2 {
    override fun apply(t: Any?): Any {
        // Throws if the item is not a Session.
        val session = t as Session
        return n_2.just(session)
    }
}
