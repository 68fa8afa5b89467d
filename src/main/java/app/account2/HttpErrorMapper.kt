package app.account2

import app.errors.ApiException
import app.network.messageOf
import retrofit2.HttpException
import tx.n_2
import wx.o_2

class HttpErrorMapper(
        private val parent: AccountManager
) : o_2<Throwable, n_2<Nothing>> {

    /**
     * When pharmacy-enrolled, these HTTP codes become an ApiException with code 4; every other
     * error is rethrown wrapped in RuntimeException.
     */
    override fun apply(throwable: Throwable): n_2<Nothing> {

        if (throwable is HttpException) {

            if (
                (throwable.code() == 404 || throwable.code() == 403 || throwable.code() == 400
                        || throwable.code() == 500 || throwable.code() == 410 || throwable.code() == 409
                        ) && parent.isPharmacyEnrolled
            ) {
                val apiException = ApiException(
                    messageOf(throwable)
                )
                apiException.code = 4
                throw apiException
            }
        }
        throw RuntimeException(throwable)
    }
}
