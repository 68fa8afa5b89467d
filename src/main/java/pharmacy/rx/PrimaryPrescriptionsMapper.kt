package pharmacy.rx

import com.google.android.gms.internal.measurement.k6_2
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.PrimaryUserPrescriptions
import app.api.ApiException
import app.mapper.StoreDataMappers
import tx.n_2
import wx.o_2
import java.util.ArrayList

class PrimaryPrescriptionsMapper(
    val repository: RxPrescriptionRepository
) : o_2<RAResponseWrapper<*>, n_2<List<ElviVio>>> {
    override fun apply(wrapper: RAResponseWrapper<*>): n_2<List<ElviVio>> {
        // Only a successful wrapper with a non-empty prescription list yields data.
        if (wrapper.status == "SUCCESS" && wrapper.data != null) {
            val preData = wrapper.data as PrimaryUserPrescriptions?
            if (preData?.primaryUserPrescriptions?.isNotEmpty() == true) {
                val list = StoreDataMappers.toElviVioList((wrapper.data as PrimaryUserPrescriptions?)?.primaryUserPrescriptions!!)
                // Sorted with ElviVioDateComparator, not the date comparator used in the
                // repository.
                list.sortWith(ElviVioDateComparator)
                return n_2.just(list)
            }
        }
        // Failures and empty lists are reported as errors but emit an empty list, so the stream
        // never errors here.
        val apiException =
            ApiException(k6_2.n(wrapper.getErrorMessage(), wrapper.getErrorCode()))
        k6_2.J("get_primary_user_prescriptions", apiException)
        return n_2.just(ArrayList())
    }
}
