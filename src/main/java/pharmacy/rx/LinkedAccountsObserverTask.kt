/*
 * Rebuilds the linked-accounts list each time the view model's member LiveData emits, collected as
 * a Flow until the calling coroutine is cancelled. Each rebuild starts with the primary user's
 * row. It then adds one row per account entry, with its scripts sorted newest refill first, and
 * one unlinked row per pending detail. It reports the row count to analytics and posts the list
 * together with familyMemberListener to analyticsLiveData. An exception inside one rebuild is
 * printed, and collection carries on with the next emission.
 */
package pharmacy.rx

import analytics2.AnalyticsEvent
import androidx.lifecycle.asFlow
import app.delink.RxLinkedSetData
import com.eldenex.core.pharmacy.linkedaccounts.model.AdapterItem
import com.eldenex.core.pharmacy.linkedaccounts.model.LinkStatus
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import kotlinx.coroutines.flow.collect
import app.analytics.bridge.invokeWith

internal class LinkedAccountsObserverTask(private val viewModel: RxLinkedAccountsViewModel)  {

    suspend operator fun invoke() {
        viewModel.memberLiveData.asFlow().collect { account ->
            viewModel.apply {
                try {
                    // A fresh list per emission, so rows from an earlier member value are not
                    // kept.
                    linkedAccounts = ArrayList()
                    val familyAccount = AdapterItem()
                    familyAccount.primary = true
                    // The primary row is always added, but it only gets a name and is only marked
                    // linked when personal info is non-null.
                    networkScheduler.getPharmacyPersonalInfo()?.let {
                        familyAccount.firstName = it.firstName
                        familyAccount.lastName = it.lastName
                        familyAccount.setLinked(true)
                    }

                    linkedAccounts?.add(familyAccount)

                    account?.let {
                        it.accounts?.entries?.forEach { entryData ->
                            val historyList = ArrayList<ElviVio>()
                            val entryFinal = entryData.value
                            val item = AdapterItem()
                            rxDataManager.let { _ ->
                                entryFinal.scripts?.let { entryList ->
                                    if (entryList.isNotEmpty()) {
                                        historyList.addAll(entryList)
                                        historyList.sortWith(ElviVioDateOrderComparator)
                                    }
                                }
                            }
                            item.apply {
                                setFirstName(entryFinal.firstName)
                                setLastName(entryFinal.lastName)
                                // A null pharmacyAccountId gives type 0.
                                type = entryFinal.pharmacyAccountId?.toInt() ?: 0
                                status = entryFinal.status
                                setLinked(entryFinal.isLinked)
                                histories = historyList
                            }
                            linkedAccounts?.add(item)
                        }
                    }
                    account?.let {
                        it.details?.forEach { entryFinal ->
                            if (entryFinal.status == LinkStatus.PENDING.value) {
                                val item = AdapterItem()
                                item.apply {
                                    setFirstName(entryFinal.firstName)
                                    setLastName(entryFinal.lastName)
                                    status = entryFinal.status
                                    setLinked(false)
                                }
                                linkedAccounts?.add(item)
                            }
                        }
                    }
                    analyticsTracker.invokeWith(
                        AnalyticsEvent(
                        eventName = "linkedaccounts",
                        eventsMap = hashMapOf("event54" to 1),
                        evarsMap = hashMapOf(
                            "eVar93" to "" + linkedAccounts?.size,
                            "eVar1" to "app:pharmacy:linkedaccounts"
                            )
                        )
                    )
                    // This runs after the analytics call, so if the tracker call throws, this
                    // emission's list is never posted.
                    analyticsLiveData.value = RxLinkedSetData(linkedAccounts, familyMemberListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
