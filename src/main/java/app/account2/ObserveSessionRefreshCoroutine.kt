package app.account2

import com.eldenex.logic.profile.WebviewCacheViewModel
import kotlinx.coroutines.flow.firstOrNull
import ww.DateFormats
import app.core.DebugLog

class ObserveSessionRefreshCoroutine(private val viewModel: WebviewCacheViewModel) {
    suspend operator fun invoke() {
        // Takes only the first event with a non-empty CAS token. If none arrives, nothing is
        // cached.
        viewModel.webEvents.invokeWithUnit().firstOrNull { !it?.casToken.isNullOrEmpty() }?.also {
            viewModel.cachedId = it.casToken
            viewModel.cachedTitle = it.expiration.standardStr.dateFormatStandard().toString()
            // The elevated expiry is optional, so cachedUrl stays null when it is absent.
            viewModel.cachedUrl = it.expiration.elevatedStr?.let { elevated -> elevated.dateFormatStandard().toString() }
            viewModel.cachedBody = it.expiration.standardRenewable.toString()
        }.run {
            DebugLog.println("observeSessionRefresh : $this")
        }
    }
}
