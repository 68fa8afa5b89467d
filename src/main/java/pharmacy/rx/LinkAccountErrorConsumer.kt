/*
 * Handles a failure from adding a linked family account. The item is cast to Throwable, false is
 * passed to loadingLiveData, and an AddNewAccountFailed built from the parsed error message is
 * passed to familyAccountsLiveData.
 */
package pharmacy.rx

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel
import app.api.ApiException
import app.account4.AddNewAccountFailed
import wx.g_2
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class LinkAccountErrorConsumer<T>(
    val viewModel: RxLinkedFamilyAccountsViewModel
) : g_2<T> {

    override fun accept(it: T) {
        k6_2.J("add_new_link_accounts", it as Throwable)
        viewModel.apply {
            loadingLiveData.i(false)
            val failedLiveData = familyAccountsLiveData
            try {
                // Unknown host, socket timeout and API failures also go to errorLiveData and build
                // the result with false. Any other throwable builds it with true.
                if (it is UnknownHostException || it is SocketTimeoutException || it is ApiException) {
                    errorLiveData.i(it)
                    // A null parsed message throws here, and the catch below only prints the
                    // trace, so familyAccountsLiveData receives nothing.
                    val message = parseErrorMessage(it)!!
                    AddNewAccountFailed(
                        message,
                        false
                    ).also { result -> failedLiveData.i(result) }
                } else {
                    val message = parseErrorMessage(it)!!
                    AddNewAccountFailed(
                        message,
                        true
                    ).also { result -> failedLiveData.i(result) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
