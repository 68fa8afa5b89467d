package pharmacy.rx

import com.eldenex.core.signup.Session
import com.eldenex.entity.response.RAResponseWrapper
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Its isPrimary is the script-level auto refill (ACR) flag that the prescriptions list passes (isSortedAscending), so
 * "primary" and "non-primary" below stand for that flag on and off.
 */
class PrescriptionFetchFunction(
    val useCache: Boolean,
    val repository: RxPrescriptionRepository,
    val isPrimary: Boolean
) : Function<Session, Observable<RAResponseWrapper<*>>> {
    override fun apply(session: Session): Observable<RAResponseWrapper<*>> {
        // The cache path ignores the session and the primary flag.
        return if (useCache) {
            // Blocks until the data manager hands back its observable.
            runBlocking(EmptyCoroutineContext) { repository.newRxApiDataManager.getPrimaryUserPrescriptions() }
                .map<RAResponseWrapper<*>> { it }
        } else if (isPrimary) {
            // The sessionId is assumed non-null here; a null one throws.
            repository.services.getPrimaryUserPrescriptionsWithACR(session.sessionId!!, "2")
                .map<RAResponseWrapper<*>> { it }
        } else {
            // Non-primary users get the call without the extra argument passed on the primary
            // path.
            repository.services.getPrimaryUserPrescriptions(session.sessionId!!)
                .map<RAResponseWrapper<*>> { it }
        }
    }
}
