/*
 * Receives PharmacyCard-keyed account events, optionally carrying a Bundle of extras.
 */
package app.account4

import android.os.Bundle
import pharmacy.PharmacyCard

interface AccountEventListener {
	fun onAccountEvent(eventId: PharmacyCard)
	fun onAccountEventWithExtras(eventId: PharmacyCard, extras: Bundle)
}
