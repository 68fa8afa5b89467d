package app.refill

import app.errors.ApiException
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.TTransferRxResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules that refill by Rx number, by label scan and the transfer answer rest on. */
@RunWith(RobolectricTestRunner::class)
class RefillRulesTest {

    @Test
    fun typedRxNumberSplitsIntoStorePrefixAndRxSection() {
        assertTrue(BarcodeParser.isValidBarcode("012345678901"))
        assertEquals("01234", BarcodeParser.getPrefixSection("012345678901"))
        assertEquals("5678901", BarcodeParser.getStoreSection("012345678901"))
        // A typed number has no rx section of its own.
        assertEquals("", BarcodeParser.getRxSection("012345678901"))
    }

    @Test
    fun malformedRxNumbersGiveEmptySections() {
        for (bad in listOf("", "01234567890", "0123456789012", "01234567890A", "0123 5678901")) {
            assertFalse(bad, BarcodeParser.isValidBarcode(bad))
            assertEquals(bad, "", BarcodeParser.getPrefixSection(bad))
            assertEquals(bad, "", BarcodeParser.getStoreSection(bad))
        }
    }

    @Test
    fun longLabelSkipsItsLeadingDigit() {
        val label = "9" + "01234" + "5678901" + "23456789" + "012"
        assertEquals("01234", BarcodeParser.getPrefixSection(label))
        assertEquals("5678901", BarcodeParser.getStoreSection(label))
        assertEquals("23456789", BarcodeParser.getRxSection(label))
        val medium = "01234" + "5678901" + "23456789" + "0"
        assertEquals("23456789", BarcodeParser.getRxSection(medium))
    }

    @Test
    fun transferAnswerGivesTheOrderNumberOrTheServersError() {
        val ok = RAResponseWrapper<TTransferRxResponse>(TTransferRxResponse().apply { orderNumber = "T-1001" }, "SUCCESS")
        assertEquals("T-1001", TransferRxResponseMapper.apply(ok).blockingFirst())

        fun errorOf(response: RAResponseWrapper<TTransferRxResponse>): ApiException = try {
            TransferRxResponseMapper.apply(response); fail("no error"); throw AssertionError()
        } catch (e: ApiException) { e }
        val refused = errorOf(RAResponseWrapper(null, "ERROR", "E1", "Store not found", "Check the store number"))
        assertEquals("Store not found", refused.message)
        assertEquals("Check the store number", refused.errorMessageDetail)
        assertEquals("Sorry! Request could not be completed. Please try again later.",
            errorOf(RAResponseWrapper(TTransferRxResponse(), "SUCCESS")).message)
    }
}
