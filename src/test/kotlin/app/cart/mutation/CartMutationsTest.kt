package app.cart.mutation

import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class CartMutationsTest {

    @Test
    fun placeOrderWithoutPayloadGivesNullOrderNotAnError() {
        val response = PlaceOrderMutation("cart-42").parseJsonResponse("""{"data":{"placeOrder":null}}""")
        assertNull(response.data!!.placeOrder)
        assertFalse(response.hasErrors())
    }
}
