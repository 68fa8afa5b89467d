/*
 * Holds no state or behavior beyond the base ViewModel.
 */
package com.eldenex.feature.pharmacy.fragment

import androidx.lifecycle.ViewModel

class PharmacyViewModel : ViewModel()
