package app.account2

import app.errors.ApiException
import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.entity.ResponseWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object CourtesyRefillChecker : Function<ResponseWrapper<Any>, Observable<Any>> {

    /**
     * Any status other than exactly "SUCCESS" is reported and fails the stream; on success a null
     * data throws NullPointerException.
     */
    override fun apply(raResponse: ResponseWrapper<Any>): Observable<Any> {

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
                Observable.error(ApiException(raResponse.errorMessage))
            }
            else -> Observable.just<Any>(raResponse.data!!)
        }
    }
}
