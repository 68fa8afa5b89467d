package com.eldenex.logic.home

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core.MessageState
import app.location.AddressProvider
import app.navigation.NavigationArgs
import com.eldenex.android.R
import com.eldenex.logic.BaseViewModel
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit
import location.AddressRepository

/**
 * The repository parameter is not stored as a property.
 */
class SearchByAddressViewModel(
    locationRepository: AddressRepository
) : BaseViewModel() {

    /** The device location's zip code, as the repository looks it up. */
    val zipSource = ZipSource(locationRepository)

    /** The zip code to hand back to the screen that asked for the search. */
    val dialogState = MutableLiveData<NavigationArgs>()

    /**
     * A five-digit zip code goes back to the caller under DATA_ZIP; anything else (DEFAULT_ZIP when
     * the location gave none) tells the user that no zip code was found.
     */
    fun validateMyLocation(zip: String) {
        if (zip.matches(Regex("\\d{5}"))) {
            dialogState.value = NavigationArgs(Bundle().apply { putString("DATA_ZIP", zip) })
        } else {
            messageEvent.value = MessageState(MessageState.MessageType.ALERT).apply {
                iconRes = R.string.error
                progress = R.string.search_address_no_zip
            }
        }
    }

    class ZipSource(private val repository: AddressProvider) {

        class Status(val isAvailable: Boolean)

        /** Available: the screen asks the device for a fix just before, so one is on its way. */
        fun status() = Status(true)

        /**
         * The zip code the repository finds for the first fix after this call, where the device is now: the fix kept
         * from before is passed over, and so is an older one (the client's cached location, which each request sends
         * again). Empty when none is found within 10 seconds.
         */
        fun zipCode(): Maybe<String> {
            val kept = repository.lastLocation.value
            return repository.lastLocation.filter { it !== kept && it.time >= (kept?.time ?: 0L) }.firstElement()
                .flatMap { repository.address.firstElement() }.timeout(10, TimeUnit.SECONDS, Maybe.empty())
        }
    }
}
