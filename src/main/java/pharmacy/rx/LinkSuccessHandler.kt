/*
 * Reports a completed de-link by posting a DeLinkResponse that carries the account id given at
 * construction.
 */
package pharmacy.rx

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.delink.DeLinkResponse

class LinkSuccessHandler(
    private val viewModel: RxLinkedAccountsViewModel,
    val accountId: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        val responseWrapper: RAResponseWrapper<Unit> = t as RAResponseWrapper<Unit>
        // The comparison is exact and case-sensitive; any other status posts nothing.
        if (responseWrapper.status == "SUCCESS") {
            viewModel.removeLiveData.value = DeLinkResponse(responseWrapper.status, accountId)
        }
    }
}
