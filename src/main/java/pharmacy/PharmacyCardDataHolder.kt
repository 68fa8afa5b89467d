/*
 * Bundles a nullable list of pharmacy cards with an account event listener.
 */
package pharmacy

import app.account4.AccountEventListener

data class PharmacyCardDataHolder(
    val pharmacyCardDataList: ArrayList<PharmacyCard>?,
    val cardListener: AccountEventListener
)
