/*
 * Handles a scanned barcode. It turns off the torch, logs the display value, marks the view model
 * as loading and uses BarcodeParser to split the value into a prefix section, a store section and
 * a date. A good parse becomes a source holding one BarCodeDisplayData, and an empty prefix
 * becomes an ApiException source instead. Either source goes through BarCodeMapper.instance and is
 * subscribed with BarCodeDisplayConsumer and BarCodeErrorConsumer, which close the dialog and
 * update the fragment.
 */
package app.signup.recovery

import app.interop.LogMessageBuilder
import app.error.ApiException
import app.refill.BarcodeParser
import app.signup.BarCodeMapper
import com.google.android.gms.vision.barcode.Barcode
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment
import com.eldenex.core.signup.BarCodeDisplayData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import sx.b_2
import tx.n_2
import ty.a_2
import wx.g_2

class BarCodeScanConsumer<T>(private val fragment: RAPharmacyFamilyRegistrationFragment) : g_2<T> {
    override fun accept(barCode: T) {
        val barcodeValue = barCode as Barcode
        
        fragment.scanPresenter?.turnOffTorch()
        fragment.disposables.clear()
        fragment.logger.println(LogMessageBuilder.build("found barcode", barcodeValue.displayValue))

        val viewModel = fragment.viewModel
        val barCodeValueStr = barcodeValue.displayValue
        
        viewModel.mutableLoading.value = true
        val barCodeDisplayData = BarCodeDisplayData()
        val rxPrefix: Int
        val rxStoreSection: String

        val source1: n_2<BarCodeDisplayData>
        val prefixSection: String? = BarcodeParser.getPrefixSection(barCodeValueStr)

        // An empty prefix section marks the barcode as invalid, so none of the other fields are
        // parsed.
        if ("" == prefixSection) {
            val e = ApiException("Barcode is invalid")
            e.errorType = 2
            source1 = n_2.error(e)
        } else {
            rxStoreSection = BarcodeParser.getStoreSection(barCodeValueStr)
            rxPrefix = BarcodeParser.parseRxCounter(barCodeValueStr)
            val rxYear = BarcodeParser.parseRxPrefix(barCodeValueStr)
            val rxMonth = BarcodeParser.parseRxSuffix(barCodeValueStr)

            val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val calendar = Calendar.getInstance()
            // The parseRxCounter value becomes the year, parseRxPrefix minus one becomes the
            // zero-based Calendar month, and parseRxSuffix becomes the day. For example, 2023, 3
            // and 15 format as 03/15/2023. Calendar is lenient by default, so a day past the end
            // of the month rolls over into the next one.
            calendar[Calendar.YEAR] = rxPrefix
            calendar[Calendar.MONTH] = rxYear - 1
            calendar[Calendar.DAY_OF_MONTH] = rxMonth
            val time = Date(calendar.timeInMillis)

            barCodeDisplayData.apply {
                this.prefixSection = prefixSection
                this.storeSection = rxStoreSection
                this.date = dateFormat.format(time)
                this.note = null
            }
            source1 = n_2.just(barCodeDisplayData)
        }

         source1.subscribeOn(a_2.b)
             .flatMap(BarCodeMapper.instance)
             .observeOn(b_2.a())
             .subscribe(
                BarCodeDisplayConsumer(fragment),
                BarCodeErrorConsumer(fragment, viewModel)
            )

    }
}
