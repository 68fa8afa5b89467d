/*
 * Lets an AddressForm survive saved-state restoration. It flattens every field's current value
 * into a map keyed by field name, then rebuilds a form from that map. The save and restore lambdas
 * must use the same keys and value types.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver

/**
 * Saver for [AddressForm]
 */
object AddressSaver {
    /**
     * restore casts each entry with "as String" or "as Int", so a missing key or a value of
     * another type throws. The restored form gets fresh MutableState objects with the saved
     * values.
     */
    val addressSaver: Saver<AddressForm, Any> = mapSaver(
        save = {
            mapOf(
                "firstName" to it.firstName.value,
                "lastName" to it.lastName.value,
                "company" to it.company.value,
                "streetLine1" to it.streetLine1.value,
                "streetLine2" to it.streetLine2.value,
                "zipCode" to it.zipCode.value,
                "city" to it.city.value,
                "stateId" to it.stateId.value,
                "stateCode" to it.stateCode.value,
                "stateName" to it.stateName.value,
                "phoneNumber" to it.phoneNumber.value,
            )
        },
        restore = {
            AddressForm(
                firstName = mutableStateOf(it["firstName"] as String),
                lastName = mutableStateOf(it["lastName"] as String),
                company = mutableStateOf(it["company"] as String),
                streetLine1 = mutableStateOf(it["streetLine1"] as String),
                streetLine2 = mutableStateOf(it["streetLine2"] as String),
                zipCode = mutableStateOf(it["zipCode"] as String),
                city = mutableStateOf(it["city"] as String),
                stateId = mutableStateOf(it["stateId"] as Int),
                stateCode = mutableStateOf(it["stateCode"] as String),
                stateName = mutableStateOf(it["stateName"] as String),
                phoneNumber = mutableStateOf(it["phoneNumber"] as String)
            )
        }
    )
}
