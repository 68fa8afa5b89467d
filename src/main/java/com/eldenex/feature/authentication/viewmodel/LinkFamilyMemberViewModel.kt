package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.linkaccount.DobChangedHandler
import app.linkaccount.LinkFamilyMemberSubmitHandler
import app.linkaccount.LinkTrackingEventAction
import kotlinx.coroutines.launch
import account.auth.PasswordResetOptions
import app.analytics.bridge.AepEventForwarder
import com.eldenex.feature.authentication.model.UserDetails
import app.auth.interactor.LinkAdultAccount
import app.auth.interactor.LinkMinorAccount
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import signin.state.LinkFamilyMemberState
import app.ui2.Destination
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate")
class LinkFamilyMemberViewModel(
    val repository: LinkAdultAccount,
    val linkRepository: LinkMinorAccount,
    val analytics: AepEventForwarder
) :
    ViewModel() {

    val state = MutableStateFlow(LinkFamilyMemberState())
    val stateFlow = state

    sealed class LinkFamilyEvent : Destination() {
        object Idle : LinkFamilyEvent()
        object Started : LinkFamilyEvent()
        object Completed : LinkFamilyEvent()

        data class GotVerificationOptions(
            val options: PasswordResetOptions,
            val verificationFlow: String = "pharmacy_minor_linking",
            val userDetails: UserDetails
        ) : LinkFamilyEvent()

        data class AccountLinkingFailure(val throwable: Throwable, val errorMessageDetails: List<String>?) :
            LinkFamilyEvent()
    }

    val eventsChannel = Channel<LinkFamilyEvent>()

    val eventFlow: Flow<LinkFamilyEvent> = eventsChannel.receiveAsFlow()

    /** The form's date of birth changed: the state says whether the member is a minor (the acknowledgement shows). */
    fun onDateOfBirthChange(dateOfBirth: String) = DobChangedHandler(this)(dateOfBirth)

    /**
     * The form's submit: an adult is sent a link request, a minor is linked (by Rx label at once, by patient
     * information after the verification code); the six values go on in this order.
     */
    fun linkFamilyMember(firstName: String, lastName: String, dateOfBirth: String, rxFillDate: String?, rxNumber: String?, zipCode: String?) =
        LinkFamilyMemberSubmitHandler(this)(firstName, lastName, dateOfBirth, rxFillDate, rxNumber, zipCode)

    /** The member started filling the form: the start of the link-family form is reported (once a start). */
    fun onEventTriggered(isEventTriggered: Boolean) {
        if (isEventTriggered) viewModelScope.launch { SendLinkFamilyInfoEventCoroutine() }
    }

    /** The "how do I find my prescription number" link was followed. */
    fun onRxLabelHelpClick() = LinkTrackingEventAction(this)()

    companion object {
        // An unparseable date counts as a minor.
        fun isMinor(dob: String): Boolean {
            // Locale.US keeps the month/day/year parsing independent of the device locale.
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            // SimpleDateFormat is lenient by default, so "13/01/2000" parses as January 2001
            // rather than failing.
            val dateOfBirth: Date? = try {
                sdf.parse(dob)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val cal = Calendar.getInstance()
            // Defaults to minor, so an unparseable date still takes the minor path.
            var minor = true
            if (dateOfBirth != null) {
                cal.time = dateOfBirth
                val today = Calendar.getInstance()
                var age: Int = today.get(Calendar.YEAR) - cal.get(Calendar.YEAR)
                // Age is the year difference minus one if this year's birthday has not yet come;
                // born 06/15/2000, on 06/14/2019 age is 18.
                if (today.get(Calendar.MONTH) < cal.get(Calendar.MONTH)) {
                    age--
                } else if (today.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < cal.get(Calendar.DAY_OF_MONTH)
                ) {
                    age--
                }
                // Someone exactly 18 is no longer a minor; 18 or
                // older is an adult.
                if (age >= 18) {
                    minor = false
                }
            }
            return minor
        }
    }
}
