package app.cart

import app.cart3.CartAddressFragment
import app.model.address.Address
import app.model.address.StateRegion
/**
 * The 0 fills the first Address parameter; the company name is the label and the phone number
 * stands in the country slot, as in app.cart2.Address.
 * A missing region, or a missing part of it, gives id 0 and empty strings, as for a customer address.
 */
fun toCartSummary(cart: CartAddressFragment): Address =
     Address(
         0,
         firstName = cart.firstname,
         lastName = cart.lastname,
         label = cart.company.orEmpty(),
         street = cart.street.filterNotNull(),
         city = cart.city,
         state = cart.region?.cartAddressRegionFragment?.let { region ->
             StateRegion(
                 id = region.region_id ?: 0,
                 code = region.code ?: "",
                 name = region.label ?: ""
             )
         } ?: StateRegion(),
         zipCode = cart.postcode.orEmpty(),
         country = cart.telephone?.replace(" ", "")
     )
