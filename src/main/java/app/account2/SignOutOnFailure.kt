package app.account2

import app.errors.ApiException
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.entity.response.RAResponseWrapper
import tx.n_2
import wx.o_2

object SignOutOnFailure: o_2<RAResponseWrapper<*>, n_2<RAResponseWrapper<*>>> {

    /**
     * Any status other than "SUCCESS" is reported under "sign_out_user", yet the response is still
     * passed on unchanged.
     */
    override fun apply(raResponse: RAResponseWrapper<*>): n_2<RAResponseWrapper<*>> {
        if (raResponse.status != "SUCCESS") {

            k6_2.J(
                "sign_out_user",
                ApiException(
                    k6_2.n(
                        raResponse.errorMessage,
                        raResponse.errorCode
                    )
                )
            )
        }
        return n_2.just(raResponse)
    }
}
