package app.adapter

import app.checkout2.BraintreeInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentMethodInputAdapterTest {

    @Test
    fun theCardsNonceAndTokenFlagAreSent() {
        val writer = MapJsonWriter()
        writer.beginObject()
        PaymentMethodInputAdapter.toJson(writer, CustomScalarAdapters.Empty, BraintreeInput(isActivePaymentTokenEnabler = true, paymentMethodNonce = "card-nonce"))
        writer.endObject()

        assertEquals(mapOf("is_active_payment_token_enabler" to true, "payment_method_nonce" to "card-nonce"), writer.root())
    }
}
