/*
 * Maps an upstream response to the account manager's sign-in stream, using the user name and
 * password captured at construction.
 */
package pharmacy.rx

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.logic.pharmacy.PasswordViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class SignInRequestMapper(
    private val viewModel: PasswordViewModel,
    private val userName: String,
    private val password: String
) : Function<RAResponseWrapper<*>, Observable<LoyaltyDetail>> {
    override fun apply(it: RAResponseWrapper<*>): Observable<LoyaltyDetail> {
        // The incoming wrapper is never read, so every emission triggers the same sign-in call.
        return viewModel.accountManager.signIn(userName, password)
    }
}
