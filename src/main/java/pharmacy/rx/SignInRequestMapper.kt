package pharmacy.rx

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.pharmacy.PasswordViewModel

/**
 * Chains a sign-in after an earlier response, using the captured credentials.
 */
class SignInRequestMapper(
    private val viewModel: PasswordViewModel,
    private val userName: String,
    private val password: String
) : wx.o_2<RAResponseWrapper<*>, Any> {
    /**
     * The incoming response is ignored, and only its arrival triggers the sign-in.
     */
    override fun apply(it: RAResponseWrapper<*>): Any {
        return viewModel.accountManager.signIn(userName, password)
    }
}
