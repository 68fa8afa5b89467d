package pharmacy.rx

import app.mapper.StoreDataMappers
import app.pharmacy2.Script
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.entity.rx.TElviVio

/** A refill-API script in the history form that the primary-user prescription list carries. */
fun Script.toTElviVio(): TElviVio = TElviVio().also {
    val scriptStatus = status?.scriptStatus
    val refillable = scriptStatus.equals(RxStatus.READY_FOR_REFILL.status, true) ||
        scriptStatus.equals(RxStatus.REFILLABLE.status, true)
    val enrolled = if (status?.courtesyRefillScriptStatus.equals("Enrolled", true)) "Y" else ""
    it.readyForPickup =
        if (scriptStatus.equals(RxStatus.YOUR_PRESCRIPTION_IS_READY.status, true)) "Y" else "N"
    it.dateOfService = dateOfService
    it.location = location?.toLong() ?: 0L
    it.automatedCourtseyEnroll = enrolled
    it.automatedCourtseyEligible = enrolled
    it.webServiceRefiilableIndicator = if (refillable) "Y" else "N"
    it.refillableInd = (medicationType.equals(RxItemType.DRUG.type, true) ||
        medicationType.equals(RxItemType.COMPOUND.type, true)) && refillable
    it.rxNumber = rxNumber?.toLong() ?: 0L
    it.readyToRefill = if (scriptStatus.equals(RxStatus.READY_FOR_REFILL.status, true)) "Y" else "N"
    it.medicineName = when (medicationType?.lowercase()) {
        RxItemType.DRUG.type.lowercase() -> medication?.drug?.labelName
        RxItemType.IMMUNIZATION.type.lowercase() -> medication?.immunization?.labelName
        RxItemType.NON_RA_STOCK.type.lowercase() -> medication?.nonRaStock?.labelName
        else -> medication?.compound?.compoundName
    }
    it.quantityRemaining = refillRemaining?.toDouble() ?: 0.0
}

/** A refill-API script as a prescription of the pharmacy lists. */
fun Script.toElviVio(): ElviVio = StoreDataMappers.toElviVioList(listOf(toTElviVio())).first()
