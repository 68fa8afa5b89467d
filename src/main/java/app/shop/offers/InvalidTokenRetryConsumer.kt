/*
 * Error handler for the offers request that logs every failure. When a signed-in user hits an
 * invalid-token error, it clears the stored tokens and reloads the same offers page instead of
 * reporting the error.
 */
package app.shop.offers

import app.datastore.putString
import crash.CrashLogger
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

public class InvalidTokenRetryConsumer<T>(
    private val viewModel: ValreZoViewModel,
    private val category: String?,
    private val sortKey: String?,
    private val sortType: String?,
    private val keyword: String?,
    private val page: Int
) : Consumer<Any> {

    override fun accept(o: Any) {
        val throwable: Throwable = o as Throwable;
        CrashLogger.logError("get_offers", throwable);
        if (viewModel.accountManager.hasUsername()) {
            val message: String? = throwable.message;
            // The match ignores case, and a null message falls through to reporting the error.
            if (message != null && message.contains("invalid token", true)) {
                viewModel.userSession.saveInMartToken("");
                viewModel.shopRepository.prefs.putString("guest_session_id", "");
                viewModel.loadOffers(category, sortKey, sortType, keyword, page);
                // Returning here keeps the error out of errorState once the reload has been
                // requested.
                return;
            }
        }
        viewModel.errorState.postValue(throwable) // doOnError runs on the request's thread
    }
}
