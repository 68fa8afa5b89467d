package app.signup

import com.eldenex.core.signup.BarCodeDisplayData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object BarCodeMapper :
        Function<BarCodeDisplayData, Observable<BarCodeDisplayData>> {
    /**
     * Wraps the input unchanged in Observable.just so it can feed a chain expecting Observable.
     */
    override fun apply(barCodeDisplayData: BarCodeDisplayData):
            Observable<BarCodeDisplayData> = Observable.just(barCodeDisplayData)
}
