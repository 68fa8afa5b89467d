package app.cart

import app.cart3.CartAddressCountryFragment
import app.cart3.CartAddressFragment
import app.model.address.StateRegion
import org.junit.Assert.assertEquals
import org.junit.Test

class CartSummaryMapperTest {

    @Test
    fun aCartAddressWithoutARegionMapsWithNoStateChosen() {
        val address = toCartSummary(
            CartAddressFragment(
                city = "Albany", company = null, country = CartAddressFragment.Country("CartAddressCountry", CartAddressCountryFragment("US", "US")),
                firstname = "Jane", lastname = "Doe", postcode = "12207", region = null, street = listOf("1 Main St"), telephone = "5185550100"
            )
        )
        assertEquals(StateRegion(), address.state)
    }
}
