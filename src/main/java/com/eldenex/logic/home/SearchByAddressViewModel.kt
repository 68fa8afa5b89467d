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

        /** Available once a location has come in, so a zip code can be looked up for it. */
        fun status() = Status(repository.lastLocation.hasValue())

        /**
         * The first zip code the repository finds for the location; empty when none is found within
         * 10 seconds (a failed lookup emits nothing and the location stream never ends).
         */
        fun zipCode(): Maybe<String> = repository.address.firstElement().timeout(10, TimeUnit.SECONDS, Maybe.empty())
    }
}
