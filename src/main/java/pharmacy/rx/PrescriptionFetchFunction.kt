package pharmacy.rx

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import kotlinx.coroutines.runBlocking
import wx.o_2
import tx.n_2
import kotlin.coroutines.EmptyCoroutineContext

class PrescriptionFetchFunction(
    val useCache: Boolean,
    val repository: RxPrescriptionRepository,
    val isPrimary: Boolean
) : o_2<Session, n_2<RAResponseWrapper<*>>> {
    override fun apply(session: Session): n_2<RAResponseWrapper<*>> {
        // The cache path ignores the session and the primary flag.
        return if (useCache) {
            // Blocks until the data manager hands back its observable.
            runBlocking(EmptyCoroutineContext, PrimaryUserPrescriptionsCoroutine(repository.newRxApiDataManager))!! as n_2<RAResponseWrapper<*>>
        } else if (isPrimary) {
            // The sessionId is assumed non-null here; a null one throws.
            repository.services.getPrimaryUserPrescriptionsWithACR(session.sessionId!!, "2")
        } else {
            // Non-primary users get the call without the extra argument passed on the primary
            // path.
            repository.services.getPrimaryUserPrescriptions(session.sessionId!!)
        }
    }
}
