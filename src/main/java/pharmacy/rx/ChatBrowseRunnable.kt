/*
 * Picks a pharmacist-chat address based on the day and the Eastern hour. It fills that address's
 * placeholders from the user's first loyalty profile and posts the result as web-view arguments.
 * run calls getEasternHour first, and that call also overwrites the shared calendar, so the
 * weekend check reads the shifted date. HTTP failures from the profile stream become an alert
 * message event, and other stream errors are dropped.
 */
package pharmacy.rx

import android.content.res.Resources
import app.core.MessageState
import app.network.messageOf
import navigation.WebViewArgs
import com.eldenex.android.R
import com.eldenex.logic.pharmacy.PharmacyViewModel
import retrofit2.HttpException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class ChatBrowseRunnable(
    private val viewModel: PharmacyViewModel,
    private val calendar: Calendar,
) : Runnable {

    override fun run() {
        println("validateAndBrowseChat:: run()")
        try {
            var url: String? = null

            println("validateAndBrowseChat:: try" + viewModel.sessionRepository.startUpDetails)
            val currentTime = getEasternHour()

            // Saturday and Sunday always take the off-hours address, whatever the hour.
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || calendar.get(
                    Calendar.DAY_OF_WEEK
                ) == Calendar.SATURDAY
            ) {
                url =
                    viewModel.sessionRepository.startUpDetails?.chatWithPharmacistOffHoursUrl
            } else if (currentTime >= 9 &&
                currentTime < 20
            ) {
                // Weekday hours 9 through 19 inclusive use the staffed address. For example, hour
                // 19 lands here, while hour 20 falls through to the off-hours address below.
                url = viewModel.sessionRepository.startUpDetails?.chatWithPharmacistUrl
            } else {
                url = viewModel.sessionRepository.startUpDetails?.chatWithPharmacistOffHoursUrl
            }

            val finalUrl = url
            // Only the first profile emission is used. At that point the chosen address, the user
            // name, the cell number and the email must all be non-null, or the assertions below
            // throw inside this callback.
            viewModel.accountManager.getLoyaltyProfile().take(1).subscribe({
                println("validateAndBrowseChat:: run() loyaltyProfile")
                var wellnessNumber = "" + it.loyaltyNumber
                val username = viewModel.sessionRepository.getUser().userName!!
                val phoneNumber = it.cellNumber!!
                val email = it.email!!
                val chatUrl = finalUrl!!

                // Every occurrence of each placeholder is replaced as plain text. The email is
                // appended right after each RAEmail= marker rather than replacing a token.
                val replacedNumber = chatUrl
                    .replace("{wellnessnumber}", wellnessNumber)
                    .replace("{username}", username)
                    .replace("{phonenumber}", phoneNumber)
                    .replace("RAEmail=", "RAEmail=" + email)
                val bundle = WebViewArgs.build(R.string.title_pharmacy_chat, replacedNumber, replacedNumber)
                viewModel.pharmacySignUpBundleEvent.postValue(bundle)
            }, { err ->
                if (err is HttpException) {
                    // Only HTTP errors produce an alert; any other error type is ignored here.
                    val msg = messageOf(err)
                    try {
                        // Posted for the pharmacy screen's alert, as no dialog shows on the application context; any failure
                        // is caught and printed.
                        viewModel.messageEvent.postValue(MessageState(MessageState.MessageType.ALERT).apply { title = msg })
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Shifts the current instant by the Eastern offset minus the device offset, counting daylight
     * saving on each side when active, then reads the hour in the shared calendar's zone. Example:
     * a device at UTC+1 without DST at 15:00 drops 1 hour to 14:00, then 5 more to 09:00, and
     * gains 1 Eastern DST hour to reach 10:00 in summer.
     */
    private fun getEasternHour(): Int {
        val currentCalendar: Calendar = Calendar.getInstance()
        val deviceTimeZone = currentCalendar.timeZone
        val easternTimeZone = TimeZone.getTimeZone("America/New_York")
        currentCalendar.timeZone = deviceTimeZone

        // remove the raw offset of the device time zone
        currentCalendar.add(
            Calendar.MILLISECOND,
            deviceTimeZone.rawOffset * -1
        )

        // if we are in dst, subtract  the dst
        if (deviceTimeZone.inDaylightTime(currentCalendar.getTime())) {
            currentCalendar.add(
                Calendar.MILLISECOND,
                currentCalendar.getTimeZone().dstSavings * -1
            )
        }

        // add the offsets of the eastern time zone
        currentCalendar.add(
            Calendar.MILLISECOND,
            easternTimeZone.rawOffset
        )
        if (easternTimeZone.inDaylightTime(currentCalendar.getTime())) {
            currentCalendar.add(
                Calendar.MILLISECOND,
                easternTimeZone.dstSavings
            )
        }
        val date: Date =
            currentCalendar.getTime()
        calendar.time = date

        return calendar.get(Calendar.HOUR_OF_DAY)
    }
}
