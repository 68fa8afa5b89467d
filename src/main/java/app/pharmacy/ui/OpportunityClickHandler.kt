/*
 * Routes a tap on a care opportunity by where its type navigates. Bottom-sheet types go back to
 * the fragment's own handler along with the callback. Web-link types open a site page, with
 * tracking parameters added for two scheduler paths. Feature types either go to linked accounts
 * for the three refill-due kinds or start a session fetch for prescription refill. All other
 * targets and feature kinds are ignored.
 */
package app.pharmacy.ui

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import app.pharmacy2.CareOpportunity
import app.pharmacy2.CareOpportunityStatus
import app.pharmacy2.NavigationTarget
import app.preferences.UtmLinks
import web.WebTask
import app.pharmacy2.type
import com.eldenex.android.R
import com.eldenex.android.pharmacy.CareRemindersFragment
import pharmacy.rx.CareRemindersErrorConsumer
import pharmacy.rx.CareRemindersSessionConsumer

class OpportunityClickHandler(
    private val fragment: CareRemindersFragment,
    private val composeView: ComposeView,
) : (CareOpportunity, () -> Unit) -> Unit {

    override fun invoke(opportunity: CareOpportunity, callBack: () -> Unit) {
        val opportunityType = opportunity.opportunityType
        when (opportunityType.type) {
            NavigationTarget.BOTTOM_SHEET -> {
                fragment.opportunityClickHandler.invoke(opportunity, callBack)
            }
            NavigationTarget.WEB_LINK -> {
                val utmTag = (opportunity.webUrlLink)?.let { it: String ->
                    when {
                        // The prefix match ignores case. Each ? in the built suffix becomes &, so
                        // it is joined onto the path as more query parameters.
                        it.startsWith("pharmacy/scheduler", true) -> {
                            it + UtmLinks.utmSuffixBuilder("ritecare_vaccine").replace("?", "&")
                        }
                        it.startsWith("pharmacy/services/scheduler", true) -> {
                            it + UtmLinks.utmSuffixBuilder("ritecare_medication_review").replace("?", "&")
                        }
                        else -> it
                    }
                }
                // Nothing opens when the view has no context. A null webUrlLink leaves utmTag
                // null, and string templating then puts the text null into the path.
                composeView.context?.let { context ->
                    val link = "https://www.pharmacy.example/${utmTag}"
                    WebTask.openUrl(context, link)
                }
            }
            NavigationTarget.FEATURE -> {
                when (opportunityType) {
                    CareOpportunityStatus.REFILL_DUE_PAST,
                    CareOpportunityStatus.REFILL_DUE_ACUTE,
                    CareOpportunityStatus.REFILL_DUE_UPCOMING -> {
                        // The flag and the type's toString value go along as navigation arguments
                        // to the linked accounts screen.
                        val bundle = Bundle().apply {
                            putBoolean("is_from_care_reminder", true)
                            putString("opportunityType", opportunityType.toString())
                        }
                        fragment.findNavController().navigate(R.id.action_CareReminderFragment_to_RxLinkedAccountsFragment, bundle)
                    }
                    CareOpportunityStatus.PRESCRIPTION_REFILL -> {
                        val viewModel = fragment.viewModel
                        // Loading is posted before the request starts. The session is fetched on
                        // the IO scheduler and handed to the consumers on the main thread. A null
                        // session source means no subscription is made.
                        viewModel.loadingState.postValue(true)
                        viewModel.accountManager.getStandardSession()
                            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                            ?.subscribe(
                                CareRemindersSessionConsumer(viewModel),
                                CareRemindersErrorConsumer(viewModel)
                            )
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
