/*
 * Acts as an o_2 function that hands each BarCodeDisplayData, unchanged, to n_2.just.
 */
package app.signup

import com.eldenex.core.signup.BarCodeDisplayData
import tx.n_2
import wx.o_2

object BarCodeMapper :
        o_2<BarCodeDisplayData, n_2<BarCodeDisplayData>> {
    override fun apply(barCodeDisplayData: BarCodeDisplayData):
            n_2<BarCodeDisplayData> = n_2.just(barCodeDisplayData)
}
