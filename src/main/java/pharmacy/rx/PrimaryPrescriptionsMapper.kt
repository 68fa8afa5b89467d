/*
 * Turns a prescriptions response into an observable that emits one list of ElviVio. A SUCCESS
 * response with a non-empty primaryUserPrescriptions is converted by StoreDataMappers and sorted.
 * Any other response is logged as an API error and yields an empty list.
 */
package pharmacy.rx

import crash.CrashLogger
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.PrimaryUserPrescriptions
import app.errors.ApiException
import app.mapper.StoreDataMappers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList

class PrimaryPrescriptionsMapper(
    val repository: RxPrescriptionRepository
) : Function<RAResponseWrapper<*>, Observable<List<ElviVio>>> {
    override fun apply(wrapper: RAResponseWrapper<*>): Observable<List<ElviVio>> {
        if (wrapper.status == "SUCCESS" && wrapper.data != null) {
            val preData = wrapper.data as PrimaryUserPrescriptions?
            if (preData?.primaryUserPrescriptions?.isNotEmpty() == true) {
                val list = StoreDataMappers.toElviVioList((wrapper.data as PrimaryUserPrescriptions?)?.primaryUserPrescriptions!!)
                // Sorted with ElviVioDateComparator, not the date comparator used in the
                // repository.
                list.sortWith(ElviVioDateComparator)
                return Observable.just(list)
            }
        }
        // A successful response with null or empty prescriptions also reaches this point and is
        // logged. The error text combines errorMessage and errorCode.
        val apiException =
            ApiException(ApiException.messageWithCode(wrapper.errorMessage, wrapper.errorCode))
        CrashLogger.logError("get_primary_user_prescriptions", apiException)
        // An empty list is emitted instead of an error, so downstream operators keep running.
        return Observable.just(ArrayList())
    }
}
