package app.cart

import app.cart3.CartAddressFragment
import app.model.address.Address
import app.model.address.StateRegion
/**
 * The 0 fills the first Address parameter, and the company name is used as the first address line.
 */
fun toCartSummary(cart: CartAddressFragment): Address =
     Address(
         0,
         firstName = cart.firstname,
         lastName = cart.lastname,
         addressLine1 = cart.company.orEmpty(),
         addressLine2 = cart.street.filterNotNull(),
         city = cart.city,
         state = cart.region?.regionFragment?.let { region ->
             StateRegion(
                 stateCode = region.regionId!!,
                 abbreviation = region.code!!,
                 stateName = region.label!!
             )
         }!!,
         zipCode = cart.postcode.orEmpty(),
         phoneNumber = cart.telephone?.replace(" ", "")
     )
