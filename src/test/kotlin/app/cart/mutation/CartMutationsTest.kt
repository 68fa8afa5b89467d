package app.cart.mutation

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class CartMutationsTest {

    @Test
    fun placeOrderSendsCartIdAndReadsOrderNumber() {
        val mutation = PlaceOrderMutation(cart_id = "cart-42")
        val writer = MapJsonWriter()
        mutation.composeJsonRequest(writer)
        val request = writer.root() as Map<*, *>
        assertEquals("PlaceOrder", request["operationName"])
        assertEquals(mapOf("cart_id" to "cart-42"), request["variables"])

        val response = mutation.parseJsonResponse(
            """{"data":{"placeOrder":{"order":{"order_number":"000000123"}}}}"""
        )
        assertEquals("000000123", response.data!!.placeOrder!!.order.orderNumber)
    }

    @Test
    fun placeOrderWithoutPayloadGivesNullOrderNotAnError() {
        val response = PlaceOrderMutation("cart-42").parseJsonResponse("""{"data":{"placeOrder":null}}""")
        assertNull(response.data!!.placeOrder)
        assertFalse(response.hasErrors())
    }

    @Test
    fun createEmptyCartReadsTheNewCartId() {
        val response = CreateEmptyCartMutation().parseJsonResponse("""{"data":{"createEmptyCart":"new-cart"}}""")
        assertEquals("new-cart", response.data!!.createEmptyCart)
    }

    @Test
    fun applyBonusCashSendsItsVariablesAndKeepsANullSuccessAsNull() {
        val mutation = ApplyBonusCashToCartMutation(cartId = "cart-42", bonusCashAmount = "5.00", apply = true)
        val writer = MapJsonWriter()
        mutation.composeJsonRequest(writer)
        assertEquals(
            mapOf("cartId" to "cart-42", "bonusCashAmount" to "5.00", "apply" to true),
            (writer.root() as Map<*, *>)["variables"]
        )

        val applied = mutation.parseJsonResponse(
            """{"data":{"runR81":null,"applyBonusCash":{"success":true,"message":"Applied"}}}"""
        )
        assertEquals(true, applied.data!!.applyBonusCash!!.success)
        val unknown = mutation.parseJsonResponse(
            """{"data":{"runR81":null,"applyBonusCash":{"success":null,"message":null}}}"""
        )
        assertNull(unknown.data!!.applyBonusCash!!.success)
    }
}
