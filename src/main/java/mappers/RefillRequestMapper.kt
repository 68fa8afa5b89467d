package mappers

import app.mapper.StoreDataMappers
import com.eldenex.core.refill.RefillData
import com.eldenex.entity.request.RefillPrescriptionsRequest

/** Builds the refill request of a review: the chosen prescriptions, pickup slot and store. */
object RefillRequestMapper {
    @JvmStatic
    fun toRequest(data: RefillData, storeNumber: String, serviceToken: String?): RefillPrescriptionsRequest =
        StoreDataMappers.toRefillPrescriptionsRequest(data, storeNumber, serviceToken)
}
