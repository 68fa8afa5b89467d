package app.pharmacy.signup

import androidx.annotation.StringRes

/**
 * What a connect-pharmacy field shows and requires: its label and placeholder texts, whether it can be
 * edited and whether it must be filled.
 */
data class ConnectPharmacyDataField(
    @StringRes val label: Int,
    @StringRes val placeholder: Int,
    val isEnabled: Boolean = true,
    val isRequired: Boolean = true,
)
