package app.account2

import app.errors.ApiException
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.entity.ResponseWrapper
import tx.n_2
import wx.o_2

object CourtesyRefillChecker : o_2<ResponseWrapper<Any>, n_2<Any>> {

    /**
     * Any status other than exactly "SUCCESS" is reported and fails the stream; on success a null
     * data throws NullPointerException.
     */
    override fun apply(raResponse: ResponseWrapper<Any>): n_2<Any> {

        return when {
            !raResponse.status.equals("SUCCESS") -> {

                k6_2.J(
                    "automatic_courtesy_refill",
                    ApiException(
                        k6_2.n(
                            raResponse.errorMessage,
                            raResponse.errorCode
                        )
                    )
                )
                n_2.error(ApiException(raResponse.errorMessage))
            }
            else -> n_2.just<Any>(raResponse.data!!)
        }
    }
}
