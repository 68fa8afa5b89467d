package app.account2

import com.eldenex.entity.response.RAResponseWrapper
import tx.Observable
import wx.Function

class ClearCachedUserMapper(private val accountManager: AccountManager) : Function<RAResponseWrapper<*>, Observable<*>> {
    /**
     * Ignores the response and emits the user settings looked up with an empty key.
     */
    override fun apply(rx: RAResponseWrapper<*>): Observable<*> {
        return Observable.just(accountManager.sessionStorage.getUserSettings(""))
    }
}
