package app.adapter

import app.checkout2.CartAddressInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddressInputAdapterTest {

    @Test
    fun absentFieldsAreLeftOutWhilePresentNullIsWritten() {
        val address = CartAddressInput(
            city = "Boise",
            company = Optional.Present(null),
            countryCode = "US",
            firstname = "Ada",
            lastname = "Lovelace",
            postcode = Optional.Present("83702"),
            street = listOf("1 Main St", null)
        )
        val writer = MapJsonWriter()
        writer.beginObject()
        AddressInputAdapter.toJson(writer, CustomScalarAdapters.Empty, address)
        writer.endObject()
        val json = writer.root() as Map<*, *>

        assertEquals(setOf("city", "company", "country_code", "firstname", "lastname", "postcode", "street"), json.keys)
        assertNull(json["company"])
        assertEquals("83702", json["postcode"])
        assertEquals(listOf("1 Main St", null), json["street"])
    }
}
