package app.cart

import app.cart3.CartAddressFragment
import app.model.address.Address
import app.model.address.StateRegion
/**
 * The 0 fills the first Address parameter; the company name is the label and the phone number
 * stands in the country slot, as in app.cart2.Address.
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
                 id = region.region_id!!,
                 code = region.code!!,
                 name = region.label!!
             )
         }!!,
         zipCode = cart.postcode.orEmpty(),
         country = cart.telephone?.replace(" ", "")
     )
