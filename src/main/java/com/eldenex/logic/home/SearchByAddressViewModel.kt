package com.eldenex.logic.home

import com.eldenex.logic.BaseViewModel
import location.AddressRepository

/**
 * The repository parameter is not stored as a property.
 */
class SearchByAddressViewModel(
    locationRepository: AddressRepository
) : BaseViewModel()
