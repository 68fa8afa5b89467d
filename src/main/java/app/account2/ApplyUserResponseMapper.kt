package app.account2

import java.io.Serializable
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.signup.TUser
import app.core.DebugLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ApplyUserResponseMapper(private val accountManager: AccountManager,
                              private val tag: String,
                              private val forceRefresh: Boolean,
                              private val notifyChange: Boolean ) : Function<TUser, Observable<out Serializable>> {
    /**
     * Wraps the user in a response wrapper and hands it to the shared login response handling.
     */
    @Throws(InterruptedException::class)
    override fun apply(user: TUser): Observable<out Serializable> {
        // Logs whether the user is a UBA user.
        DebugLog.logFormatted("response", user.isUBA.toString())
        val wrapper = RAResponseWrapper(user)

                    return accountManager.handleLoginResponse(Result.success(wrapper), tag, forceRefresh, notifyChange)

    }
}
